/*
 * Pairs each table status string the DynamoDB SDK reports with a resource from
 * AWSDynamoDbKosTerms, and resolves a status by scanning the constants in declaration order.
 */
package org.garvora.collectors.aws.dynamodb;

import java.util.Arrays;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDynamoDbKosTerms;

/**
 * Maps a DynamoDB table status as the SDK spells it to its vocabulary individual.
 */
public enum DynamoDBTableStatus {
    TABLE_STATUS_ACTIVE("ACTIVE", AWSDynamoDbKosTerms.TABLE_STATUS_ACTIVE),
    TABLE_STATUS_ARCHIVED("ARCHIVED", AWSDynamoDbKosTerms.TABLE_STATUS_ARCHIVED),
    TABLE_STATUS_ARCHIVING("ARCHIVING", AWSDynamoDbKosTerms.TABLE_STATUS_ARCHIVING),
    TABLE_STATUS_CREATING("CREATING", AWSDynamoDbKosTerms.TABLE_STATUS_CREATING),
    TABLE_STATUS_DELETING("DELETING", AWSDynamoDbKosTerms.TABLE_STATUS_DELETING),
    TABLE_STATUS_INACCESSIBLE_ENCRYPTION_CREDENTIALS("INACCESSIBLE_ENCRYPTION_CREDENTIALS", AWSDynamoDbKosTerms.TABLE_STATUS_INACCESSIBLE_ENCRYPTION_CREDENTIALS),
    TABLE_STATUS_UPDATING("UPDATING", AWSDynamoDbKosTerms.TABLE_STATUS_UPDATING);

    private final String value;
    private final Resource resource;

    DynamoDBTableStatus(String value, Resource resource) {
        this.value = value;
        this.resource = resource;
    }

    /**
     * Exact match; any other value or null returns null.
     */
    public static Resource getTableStatusResource(String tableStatus) {
        // The comparison is case-sensitive, so "ACTIVE" yields TABLE_STATUS_ACTIVE's resource
        // while "active" yields null; calling equals on the stored value rather than on the
        // argument keeps a null argument from throwing.
        return Arrays.stream(values()).filter(type -> type.value.equals(tableStatus)).map(type -> type.resource).findFirst().orElse(null);
    }
}
