/*
 * Declares the server-side handler for enableAutomatedUcsTableMonitor, marking alertCondition and
 * mcon non-null and letting any exception propagate.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface EnableAutomatedUcsTableMonitorMutationResolver {
    EnableAutomatedUCSTableMonitor enableAutomatedUcsTableMonitor(@NonNull UCSAutomatedAlertConditionInput alertCondition, String dataQualityDimension, @NonNull String mcon, List<TagKeyValuePairInput> tags) throws Exception;
}
