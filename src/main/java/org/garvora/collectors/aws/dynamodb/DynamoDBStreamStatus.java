package org.garvora.collectors.aws.dynamodb;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDynamoDbKosTerms;

/**
 * Maps a DynamoDB stream status as the SDK spells it to its vocabulary individual.
 */
public enum DynamoDBStreamStatus {
    STREAM_STATUS_DISABLED("DISABLED", AWSDynamoDbKosTerms.STREAM_STATUS_DISABLED),
    STREAM_STATUS_DISABLING("DISABLING", AWSDynamoDbKosTerms.STREAM_STATUS_DISABLING),
    STREAM_STATUS_ENABLED("ENABLED", AWSDynamoDbKosTerms.STREAM_STATUS_ENABLED),
    STREAM_STATUS_ENABLING("ENABLING", AWSDynamoDbKosTerms.STREAM_STATUS_ENABLING);

    private final String value;
    private final Resource resource;

    DynamoDBStreamStatus(String value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Exact match; any other value or null returns null.
     */
    public static Resource getStreamStatusResource(String streamStatus) {
        return Arrays.stream(values()).filter(type -> type.value.equals(streamStatus)).map(type -> type.resource).findFirst().orElse(null);
    }
}
