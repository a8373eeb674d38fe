/*
 * Declares one method resolving getSegmentedWhereConditionLabels to a list of
 * WhereConditionSegments; only monitorUuid is marked NonNull, and perPage, startCursor and
 * includeTerms may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

/**
 * Java interface for a GraphQL query "getSegmentedWhereConditionLabels".
 */
@SuppressWarnings("WeakerAccess")
public interface GetSegmentedWhereConditionLabelsQueryResolver {

    List<WhereConditionSegments> getSegmentedWhereConditionLabels(
            @NonNull String monitorUuid,
            String warehouseUuid,
            Integer perPage,
            String startCursor,
            List<String> includeTerms
    ) throws Exception;

}
