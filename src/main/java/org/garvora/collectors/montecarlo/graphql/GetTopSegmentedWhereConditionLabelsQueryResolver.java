/*
 * Declares the resolver for getTopSegmentedWhereConditionLabels: a required mcon, optional search
 * and limit yield a CategoryLabelRank list.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

@SuppressWarnings({"unused", "RedundantSuppression"})
public interface GetTopSegmentedWhereConditionLabelsQueryResolver {
    List<CategoryLabelRank> getTopSegmentedWhereConditionLabels(@NonNull String mcon, String search, Integer limit) throws Exception;
}
