package org.garvora.collectors.aws.dynamodb;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDynamoDbKosTerms;

/**
 * Maps a DynamoDB global secondary index status as the SDK spells it to its vocabulary individual.
 */
public enum DynamoDBGlobalSecondaryIndexStatus {
    GLOBAL_SECONDARY_INDEX_STATUS_ACTIVE("ACTIVE", AWSDynamoDbKosTerms.GLOBAL_SECONDARY_INDEX_STATUS_ACTIVE),
    GLOBAL_SECONDARY_INDEX_STATUS_CREATING("CREATING", AWSDynamoDbKosTerms.GLOBAL_SECONDARY_INDEX_STATUS_CREATING),
    GLOBAL_SECONDARY_INDEX_STATUS_DELETING("DELETING", AWSDynamoDbKosTerms.GLOBAL_SECONDARY_INDEX_STATUS_DELETING),
    GLOBAL_SECONDARY_INDEX_STATUS_UPDATING("UPDATING", AWSDynamoDbKosTerms.GLOBAL_SECONDARY_INDEX_STATUS_UPDATING);

    private final String value;
    private final Resource resource;

    DynamoDBGlobalSecondaryIndexStatus(String value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Exact match; any other value or null returns null.
     */
    public static Resource getGlobalSecondaryIndexStatusResource(String indexStatus) {
        return Arrays.stream(values()).filter(type -> type.value.equals(indexStatus)).map(type -> type.resource).findFirst().orElse(null);
    }
}
