package org.garvora.collectors.aws.dynamodb;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDynamoDbKosTerms;

/**
 * Maps a DynamoDB stream view type as the SDK spells it to its vocabulary individual.
 */
public enum DynamoDBStreamViewType {
    STREAM_VIEW_TYPE_KEYS_ONLY("KEYS_ONLY", AWSDynamoDbKosTerms.STREAM_VIEW_TYPE_KEYS_ONLY),
    STREAM_VIEW_TYPE_NEW_AND_OLD_IMAGE("NEW_AND_OLD_IMAGES", AWSDynamoDbKosTerms.STREAM_VIEW_TYPE_NEW_AND_OLD_IMAGE),
    STREAM_VIEW_TYPE_NEW_IMAGE("NEW_IMAGE", AWSDynamoDbKosTerms.STREAM_VIEW_TYPE_NEW_IMAGE),
    STREAM_VIEW_TYPE_OLD_IMAGE("OLD_IMAGE", AWSDynamoDbKosTerms.STREAM_VIEW_TYPE_OLD_IMAGE);

    private final String value;
    private final Resource resource;

    DynamoDBStreamViewType(String value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Exact match; any other value or null returns null.
     */
    public static Resource getStreamViewTypeResource(String streamViewType) {
        return Arrays.stream(values()).filter(type -> type.value.equals(streamViewType)).map(type -> type.resource).findFirst().orElse(null);
    }
}
