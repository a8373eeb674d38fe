package org.garvora.collectors.aws.dynamodb;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDynamoDbKosTerms;

/**
 * Maps a DynamoDB table class as the SDK spells it to its vocabulary individual.
 */
public enum DynamoDBTableClass {
    TABLE_CLASS_STANDARD("STANDARD", AWSDynamoDbKosTerms.TABLE_CLASS_STANDARD),
    TABLE_CLASS_STANDARD_INFREQUENT_ACCESS("STANDARD_INFREQUENT_ACCESS", AWSDynamoDbKosTerms.TABLE_CLASS_STANDARD_INFREQUENT_ACCESS);

    private final String value;
    private final Resource resource;

    DynamoDBTableClass(String value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Exact match; any other value or null returns null.
     */
    public static Resource getTableClassResource(String tableClass) {
        return Arrays.stream(values()).filter(type -> type.value.equals(tableClass)).map(type -> type.resource).findFirst().orElse(null);
    }
}
