/*
 * Read accessors for a custom-rule monitor, covering its rule text, comparisons, variables, snooze
 * state and breach status.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.List;

public interface ICustomRulesMonitor {
    boolean getHasCustomRuleName();

    String getRuleDescription();

    List<CustomRuleComparison> getRuleComparisons();

    String getRuleNotes();

    String getRuleVariables();

    List<VariableDefinition> getVariableDefinitions();

    boolean getIsSnoozed();

    String getSnoozeUntilTime();

    String getSlackSnoozeUser();

    /**
     * Returns a boxed Boolean, unlike getIsSnoozed, so an implementation can return null here; the
     * same holds for getIntervalMinutes.
     */
    Boolean getConditionalSnooze();

    String getBreachRate();

    Integer getIntervalMinutes();

    String getCustomSqlRuleType();

    String getInvalidRows();

    List<String> getAlertIds();

    MonitorBreachType getBreached();

    String getMigratedToUuid();
}
