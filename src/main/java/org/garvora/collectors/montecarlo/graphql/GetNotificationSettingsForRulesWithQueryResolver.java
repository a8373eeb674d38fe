/*
 * Declares a deprecated lookup of AccountNotificationSetting entries for a rule, keyed by mcon and
 * ruleUuid, both marked @NonNull, plus lists of rule types and channels.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

import lombok.NonNull;

public interface GetNotificationSettingsForRulesWithQueryResolver {
    @Deprecated
    List<AccountNotificationSetting> getNotificationSettingsForRulesWith(
            @NonNull String mcon,
            @NonNull String ruleUuid,
            List<String> ruleTypes,
            List<String> channels) throws Exception;
}
