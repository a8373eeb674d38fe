/*
 * Declares one method that performs the updateDailyUsageAlertConfig mutation from a
 * UsageAlertConfigInput.
 */
package org.garvora.collectors.montecarlo.graphql;

@SuppressWarnings("unused")
public interface UpdateDailyUsageAlertConfigMutationResolver {

    UpdateDailyUsageAlertConfig updateDailyUsageAlertConfig(UsageAlertConfigInput usageAlertConfig) throws Exception;
}
