/*
 * Builds the selection set of a GraphQL query for a result that carries rule description, notes,
 * variables, snooze state, breach data and alert ids. Each field method appends one response field
 * to the list held by the superclass and returns the same instance, so calls chain. all$ selects
 * every field in one call. For object-valued fields it builds fresh nested projections whose own
 * all$ gets a smaller depth. A per-instance counter map limits how many times all$ expands each
 * object field. Monitor fields come in through an inline fragment.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ICustomRulesMonitorResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times all$ on this instance has expanded each object-valued field. Each key
     * joins this class name, the nested projection class name and the field name. The initializer
     * runs under every constructor, so any new instance, copies included, starts with all counters
     * at zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ICustomRulesMonitorResponseProjection() {
    }

    /**
     * Copy constructor used by deepCopy$. The field selections are handed to the superclass, while
     * the depth map here is a new empty one, so all$ on the copy counts from zero again.
     */
    public ICustomRulesMonitorResponseProjection(ICustomRulesMonitorResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes the list to the superclass constructor, and the depth counters here again start
     * empty.
     */
    public ICustomRulesMonitorResponseProjection(List<ICustomRulesMonitorResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3 for expanding nested object fields.
     */
    public ICustomRulesMonitorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Scalar fields are added on every call. Each of the three object-valued fields
     * (ruleComparisons, variableDefinitions and the Monitor fragment) has its own counter and is
     * added only while that counter is at most maxDepth.
     */
    public ICustomRulesMonitorResponseProjection all$(int maxDepth) {
        hasCustomRuleName();
        ruleDescription();
        // Worked example: on a fresh instance, all$(3) reads 0, passes 0 <= 3, stores 1 and builds
        // the nested projection with all$(3 - 1) = all$(2). A fourth call on the same instance
        // stores 4 and passes -1, and a fifth call is skipped because 4 > 3. With a negative
        // maxDepth the check 0 <= maxDepth fails at once, so only scalars and __typename are
        // selected.
        if (projectionDepthOnFields.getOrDefault("ICustomRulesMonitorResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", 0) <= maxDepth) {
            projectionDepthOnFields.put("ICustomRulesMonitorResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", projectionDepthOnFields.getOrDefault("ICustomRulesMonitorResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", 0) + 1);
            // The counter is read again after the put, so the depth handed down already counts
            // this expansion.
            ruleComparisons(new CustomRuleComparisonResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ICustomRulesMonitorResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", 0)));
        }
        ruleNotes();
        ruleVariables();
        // Uses its own key, so running out of ruleComparisons expansions does not stop this field.
        if (projectionDepthOnFields.getOrDefault("ICustomRulesMonitorResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", 0) <= maxDepth) {
            projectionDepthOnFields.put("ICustomRulesMonitorResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", projectionDepthOnFields.getOrDefault("ICustomRulesMonitorResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", 0) + 1);
            variableDefinitions(new VariableDefinitionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ICustomRulesMonitorResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", 0)));
        }
        isSnoozed();
        snoozeUntilTime();
        slackSnoozeUser();
        conditionalSnooze();
        breachRate();
        intervalMinutes();
        customSqlRuleType();
        invalidRows();
        alertIds();
        breached();
        migratedToUuid();
        // The Monitor fragment follows the same counting as the two object fields above.
        if (projectionDepthOnFields.getOrDefault("ICustomRulesMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0) <= maxDepth) {
            projectionDepthOnFields.put("ICustomRulesMonitorResponseProjection.MonitorResponseProjection.onMonitor", projectionDepthOnFields.getOrDefault("ICustomRulesMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0) + 1);
            onMonitor(new MonitorResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ICustomRulesMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0)));
        }
        // __typename makes the server report the concrete type of each object, which lets a reader
        // of the response tell whether the Monitor fragment applied.
        typename();
        return this;
    }

    /**
     * The no-alias overloads all delegate to the alias form with null.
     */
    public ICustomRulesMonitorResponseProjection hasCustomRuleName() {
        return hasCustomRuleName(null);
    }

    /**
     * A GraphQL alias puts the field under a different key in the response, so the same field can
     * be requested more than once under separate names.
     */
    public ICustomRulesMonitorResponseProjection hasCustomRuleName(String alias) {
        add$(new GraphQLResponseField("hasCustomRuleName").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection ruleDescription() {
        return ruleDescription(null);
    }

    public ICustomRulesMonitorResponseProjection ruleDescription(String alias) {
        add$(new GraphQLResponseField("ruleDescription").alias(alias));
        return this;
    }

    /**
     * An object field in GraphQL must have a sub-selection, so the caller supplies a projection
     * listing the nested fields to fetch.
     */
    public ICustomRulesMonitorResponseProjection ruleComparisons(CustomRuleComparisonResponseProjection subProjection) {
        return ruleComparisons(null, subProjection);
    }

    public ICustomRulesMonitorResponseProjection ruleComparisons(String alias, CustomRuleComparisonResponseProjection subProjection) {
        add$(new GraphQLResponseField("ruleComparisons").alias(alias).projection(subProjection));
        return this;
    }

    public ICustomRulesMonitorResponseProjection ruleNotes() {
        return ruleNotes(null);
    }

    public ICustomRulesMonitorResponseProjection ruleNotes(String alias) {
        add$(new GraphQLResponseField("ruleNotes").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection ruleVariables() {
        return ruleVariables(null);
    }

    public ICustomRulesMonitorResponseProjection ruleVariables(String alias) {
        add$(new GraphQLResponseField("ruleVariables").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection variableDefinitions(VariableDefinitionResponseProjection subProjection) {
        return variableDefinitions(null, subProjection);
    }

    public ICustomRulesMonitorResponseProjection variableDefinitions(String alias, VariableDefinitionResponseProjection subProjection) {
        add$(new GraphQLResponseField("variableDefinitions").alias(alias).projection(subProjection));
        return this;
    }

    public ICustomRulesMonitorResponseProjection isSnoozed() {
        return isSnoozed(null);
    }

    public ICustomRulesMonitorResponseProjection isSnoozed(String alias) {
        add$(new GraphQLResponseField("isSnoozed").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection snoozeUntilTime() {
        return snoozeUntilTime(null);
    }

    public ICustomRulesMonitorResponseProjection snoozeUntilTime(String alias) {
        add$(new GraphQLResponseField("snoozeUntilTime").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection slackSnoozeUser() {
        return slackSnoozeUser(null);
    }

    public ICustomRulesMonitorResponseProjection slackSnoozeUser(String alias) {
        add$(new GraphQLResponseField("slackSnoozeUser").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection conditionalSnooze() {
        return conditionalSnooze(null);
    }

    public ICustomRulesMonitorResponseProjection conditionalSnooze(String alias) {
        add$(new GraphQLResponseField("conditionalSnooze").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection breachRate() {
        return breachRate(null);
    }

    public ICustomRulesMonitorResponseProjection breachRate(String alias) {
        add$(new GraphQLResponseField("breachRate").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection intervalMinutes() {
        return intervalMinutes(null);
    }

    public ICustomRulesMonitorResponseProjection intervalMinutes(String alias) {
        add$(new GraphQLResponseField("intervalMinutes").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection customSqlRuleType() {
        return customSqlRuleType(null);
    }

    public ICustomRulesMonitorResponseProjection customSqlRuleType(String alias) {
        add$(new GraphQLResponseField("customSqlRuleType").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection invalidRows() {
        return invalidRows(null);
    }

    public ICustomRulesMonitorResponseProjection invalidRows(String alias) {
        add$(new GraphQLResponseField("invalidRows").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection alertIds() {
        return alertIds(null);
    }

    public ICustomRulesMonitorResponseProjection alertIds(String alias) {
        add$(new GraphQLResponseField("alertIds").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection breached() {
        return breached(null);
    }

    public ICustomRulesMonitorResponseProjection breached(String alias) {
        add$(new GraphQLResponseField("breached").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection migratedToUuid() {
        return migratedToUuid(null);
    }

    public ICustomRulesMonitorResponseProjection migratedToUuid(String alias) {
        add$(new GraphQLResponseField("migratedToUuid").alias(alias));
        return this;
    }

    public ICustomRulesMonitorResponseProjection onMonitor(MonitorResponseProjection subProjection) {
        return onMonitor(null, subProjection);
    }

    public ICustomRulesMonitorResponseProjection onMonitor(String alias, MonitorResponseProjection subProjection) {
        // Using "...on Monitor" as the field name makes the rendered query contain an inline
        // fragment. Its nested selection then applies only to objects of type Monitor.
        add$(new GraphQLResponseField("...on Monitor").alias(alias).projection(subProjection));
        return this;
    }

    public ICustomRulesMonitorResponseProjection typename() {
        return typename(null);
    }

    public ICustomRulesMonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ICustomRulesMonitorResponseProjection deepCopy$() {
        return new ICustomRulesMonitorResponseProjection(this);
    }
}
