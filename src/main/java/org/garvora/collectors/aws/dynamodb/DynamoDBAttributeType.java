package org.garvora.collectors.aws.dynamodb;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDynamoDbKosTerms;

/**
 * Maps a DynamoDB attribute type as the SDK spells it to its vocabulary individual.
 */
public enum DynamoDBAttributeType {
    ATTRIBUTE_TYPE_BINARY("B", AWSDynamoDbKosTerms.ATTRIBUTE_TYPE_BINARY),
    ATTRIBUTE_TYPE_NUMBER("N", AWSDynamoDbKosTerms.ATTRIBUTE_TYPE_NUMBER),
    ATTRIBUTE_TYPE_STRING("S", AWSDynamoDbKosTerms.ATTRIBUTE_TYPE_STRING);

    private final String value;
    private final Resource resource;

    DynamoDBAttributeType(String value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Exact match; any other value or null returns null.
     */
    public static Resource getAttributeTypeResource(String attributeType) {
        return Arrays.stream(values()).filter(type -> type.value.equals(attributeType)).map(type -> type.resource).findFirst().orElse(null);
    }
}
