/*
 * Declares one method resolving getSegmentedWhereConditionLabelCount to a primitive int;
 * monitorUuid is marked NonNull while warehouseUuid and includeTerms may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getSegmentedWhereConditionLabelCount".
 */
@SuppressWarnings("WeakerAccess")
public interface GetSegmentedWhereConditionLabelCountQueryResolver {

    int getSegmentedWhereConditionLabelCount(@NonNull String monitorUuid, String warehouseUuid, List<String> includeTerms) throws Exception;

}
