/*
 * Declares the handler contract for enableExplicitUcsTableMonitor. alertCondition, mcon and metric
 * are marked @NonNull, while dimension and tags may be null.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface EnableExplicitUcsTableMonitorMutationResolver {
    EnableExplicitUCSTableMonitor enableExplicitUcsTableMonitor(@NonNull UCSExplicitAlertConditionInput alertCondition, String dataQualityDimension, @NonNull String mcon, @NonNull String metric, List<TagKeyValuePairInput> tags) throws Exception;
}
