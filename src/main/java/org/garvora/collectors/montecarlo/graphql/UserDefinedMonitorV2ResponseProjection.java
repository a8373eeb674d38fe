/*
 * Builds the field selection for a GraphQL monitor response by adding fields to the inherited
 * GraphQLResponseProjection. Most fields have two selectors: a no-argument form that passes a null
 * alias, and an alias form that wraps the field name in a GraphQLResponseField, passes it to add$
 * and returns this so calls can chain. Five fields (comparisons, ruleComparisons, samplingConfig,
 * agentSpanFilters, filters) also take a child projection of another response type. all$ selects
 * every field and recurses into those children under a depth budget kept per instance in
 * projectionDepthOnFields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selectors change this object and return it rather than building a new one, so chained calls and
 * separate calls on one reference all act on the same instance.
 */
public class UserDefinedMonitorV2ResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, for each nested field, how many times all$ on this instance has descended into it.
     * Keys join this class name, the child projection type and the field name. A counter is read
     * to decide whether to recurse, then incremented, then read again to shrink the child's
     * budget. Nothing resets it, so repeated all$ calls on one instance go one level shallower
     * each time and finally skip the nested field. The field initializer gives each new instance,
     * copies included, its own empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Adds nothing itself; fields come only from later selector calls or from all$.
     */
    public UserDefinedMonitorV2ResponseProjection() {
    }

    /**
     * Specify a {@link UserDefinedMonitorV2ResponseProjection} which
     * you need to deep copy into current query to merge.
     */
    public UserDefinedMonitorV2ResponseProjection(UserDefinedMonitorV2ResponseProjection projection) {
        // Only the inherited state is passed to super, and the initializer above gives the new
        // object a fresh map, so the depth counters are not carried over. Calling all$ on the copy
        // therefore starts again with the full budget.
        super(projection);
    }

    /**
     * Combines a list of projections through the inherited list constructor. As with the
     * single-copy form, the depth counters of the inputs do not carry over to the result.
     */
    public UserDefinedMonitorV2ResponseProjection(List<UserDefinedMonitorV2ResponseProjection> projections) {
        super(projections);
    }

    /**
     * Includes all fields for projection. Exhaustive.
     *
     * By default includes all fields up to depth 3
     */
    public UserDefinedMonitorV2ResponseProjection all$() {
        // Delegates with a budget of 3, so on a fresh instance each nested field is filled by a
        // child built with all$(2).
        return all$(3);
    }

    /**
     * Includes all fields, descending into nested projections up to the given depth.
     */
    public UserDefinedMonitorV2ResponseProjection all$(int maxDepth) {
        // Every selector here uses its no-argument form, so none of the fields that all$ adds is
        // aliased.
        uuid();
        creatorId();
        monitorType();
        name();
        accountUuid();
        udmType();
        resourceId();
        updaterId();
        // entities, projects and datasets are added without a child projection, so they are
        // selected here as leaf fields with no sub-selection.
        entities();
        projects();
        datasets();
        // comparisons and ruleComparisons both build a CustomRuleComparisonResponseProjection but
        // use different keys. Each field therefore spends its own budget and does not use up the
        // other's. On a fresh instance a negative maxDepth fails this test at once, so the nested
        // field is left out while the scalars are still added.
        if (projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0) <= maxDepth) {
            // The increment comes before the recursion, so even the first descent gives the child
            // one level less than maxDepth.
            projectionDepthOnFields.put("UserDefinedMonitorV2ResponseProjection.CustomRuleComparisonResponseProjection.comparisons", projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0) + 1);
            // A new child is created on each pass, so it has no counters from earlier calls. Its
            // depth comes only from the argument computed here.
            comparisons(new CustomRuleComparisonResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", 0) <= maxDepth) {
            projectionDepthOnFields.put("UserDefinedMonitorV2ResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", 0) + 1);
            // The subtraction reads the counter after the put above, so it uses the incremented
            // value. Reading it before the put would give the child one more level than the other
            // nested fields get.
            ruleComparisons(new CustomRuleComparisonResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", 0)));
        }
        // The scalars from here on are added unconditionally, whatever maxDepth is, even when it
        // is zero or negative.
        ruleDescription();
        ruleVariables();
        monitorFields();
        monitorTimeAxisFieldName();
        monitorTimeAxisFieldType();
        createdTime();
        lastUpdateTime();
        scheduleType();
        lastRun();
        intervalInSeconds();
        prevExecutionTime();
        nextExecutionTime();
        isDeleted();
        isTemplateManaged();
        isSnoozeable();
        isSnoozed();
        conditionalSnooze();
        snoozeUntilTime();
        isPaused();
        whereCondition();
        usePartitionClause();
        namespace();
        ruleName();
        ruleNotes();
        historyDays();
        // segmentedExpressions, like monitorSqlBlocks and domainRestrictions further down, is
        // added as a plain field without a sub-selection.
        segmentedExpressions();
        intervalMinutes();
        aggTimeInterval();
        severity();
        priority();
        highSegmentCount();
        dataSourceId();
        sourceDataSourceId();
        segmentationType();
        consolidatedMonitorStatus();
        exceptions();
        breached();
        alertIds();
        invalidRows();
        domainRestrictions();
        monitorSqlBlocks();
        // samplingConfig is the only nested field whose child type is
        // MonitorSamplingConfigResponseProjection. It follows the same counter rule, with its own
        // key.
        if (projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", 0) <= maxDepth) {
            projectionDepthOnFields.put("UserDefinedMonitorV2ResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", 0) + 1);
            samplingConfig(new MonitorSamplingConfigResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", 0)));
        }
        // id is selected as well as uuid; both are plain fields with no child projection.
        id();
        // entityMcons is likewise added as a leaf field.
        entityMcons();
        // agentSpanFilters and the filters block below follow the same counter pattern. With the
        // default budget, each child receives depth 2 on the first call.
        if (projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", 0) <= maxDepth) {
            projectionDepthOnFields.put("UserDefinedMonitorV2ResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", 0) + 1);
            agentSpanFilters(new AgentSpanFilterResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.FilterGroupResponseProjection.filters", 0) <= maxDepth) {
            projectionDepthOnFields.put("UserDefinedMonitorV2ResponseProjection.FilterGroupResponseProjection.filters", projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.FilterGroupResponseProjection.filters", 0) + 1);
            filters(new FilterGroupResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("UserDefinedMonitorV2ResponseProjection.FilterGroupResponseProjection.filters", 0)));
        }
        hasCustomRuleName();
        isTransitioningDataProvider();
        // all$ still selects notifyRuleRunFailure even though its no-argument selector is marked
        // @Deprecated. A caller who does not want that field has to pick fields one by one instead
        // of using all$.
        notifyRuleRunFailure();
        // Adds __typename through typename(), so every projection built by all$ also asks for the
        // object's GraphQL type name.
        typename();
        // Returns the same instance, so all$ can be chained with more selectors. Calling a
        // selector for a field that all$ already added calls add$ again with that name.
        return this;
    }


    /**
     * Every no-argument scalar selector has this shape: it passes a null alias, so the field is
     * requested under its own schema name.
     */
    public UserDefinedMonitorV2ResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * Builds the field from the literal schema name. A non-null alias renames the field's key in
     * the response, as GraphQL aliases do. The field is then handed to the inherited add$.
     */
    public UserDefinedMonitorV2ResponseProjection uuid(String alias) {
        super.add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection creatorId() {
        return creatorId(null);
    }

    public UserDefinedMonitorV2ResponseProjection creatorId(String alias) {
        super.add$(new GraphQLResponseField("creatorId").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection monitorType() {
        return monitorType(null);
    }

    public UserDefinedMonitorV2ResponseProjection monitorType(String alias) {
        super.add$(new GraphQLResponseField("monitorType").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection name() {
        return name(null);
    }

    public UserDefinedMonitorV2ResponseProjection name(String alias) {
        super.add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection accountUuid() {
        return accountUuid(null);
    }

    public UserDefinedMonitorV2ResponseProjection accountUuid(String alias) {
        super.add$(new GraphQLResponseField("accountUuid").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection udmType() {
        return udmType(null);
    }

    public UserDefinedMonitorV2ResponseProjection udmType(String alias) {
        super.add$(new GraphQLResponseField("udmType").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection resourceId() {
        return resourceId(null);
    }

    public UserDefinedMonitorV2ResponseProjection resourceId(String alias) {
        super.add$(new GraphQLResponseField("resourceId").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection updaterId() {
        return updaterId(null);
    }

    public UserDefinedMonitorV2ResponseProjection updaterId(String alias) {
        super.add$(new GraphQLResponseField("updaterId").alias(alias));
        return this;
    }

    /**
     * entities has only scalar-style selectors, so a caller cannot attach a sub-selection to it
     * through this class.
     */
    public UserDefinedMonitorV2ResponseProjection entities() {
        return entities(null);
    }

    public UserDefinedMonitorV2ResponseProjection entities(String alias) {
        super.add$(new GraphQLResponseField("entities").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection projects() {
        return projects(null);
    }

    public UserDefinedMonitorV2ResponseProjection projects(String alias) {
        super.add$(new GraphQLResponseField("projects").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection datasets() {
        return datasets(null);
    }

    public UserDefinedMonitorV2ResponseProjection datasets(String alias) {
        super.add$(new GraphQLResponseField("datasets").alias(alias));
        return this;
    }

    /**
     * Nested fields have no no-argument form because a GraphQL object field needs a selection set
     * of its own. The caller supplies the child projection that lists the fields to fetch inside
     * it.
     */
    public UserDefinedMonitorV2ResponseProjection comparisons(CustomRuleComparisonResponseProjection subProjection) {
        return comparisons(null, subProjection);
    }

    public UserDefinedMonitorV2ResponseProjection comparisons(String alias,
            CustomRuleComparisonResponseProjection subProjection) {
        // projection(subProjection) attaches the child's selection to this field, so the child's
        // fields are nested under comparisons when the query is rendered.
        super.add$(new GraphQLResponseField("comparisons").alias(alias).projection(subProjection));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection ruleComparisons(CustomRuleComparisonResponseProjection subProjection) {
        return ruleComparisons(null, subProjection);
    }

    public UserDefinedMonitorV2ResponseProjection ruleComparisons(String alias,
            CustomRuleComparisonResponseProjection subProjection) {
        // Built the same way as comparisons but under the ruleComparisons name. The two fields
        // share a child type, yet each keeps its own alias and child projection.
        super.add$(new GraphQLResponseField("ruleComparisons").alias(alias).projection(subProjection));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection ruleDescription() {
        return ruleDescription(null);
    }

    public UserDefinedMonitorV2ResponseProjection ruleDescription(String alias) {
        super.add$(new GraphQLResponseField("ruleDescription").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection ruleVariables() {
        return ruleVariables(null);
    }

    public UserDefinedMonitorV2ResponseProjection ruleVariables(String alias) {
        super.add$(new GraphQLResponseField("ruleVariables").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection monitorFields() {
        return monitorFields(null);
    }

    public UserDefinedMonitorV2ResponseProjection monitorFields(String alias) {
        super.add$(new GraphQLResponseField("monitorFields").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection monitorTimeAxisFieldName() {
        return monitorTimeAxisFieldName(null);
    }

    public UserDefinedMonitorV2ResponseProjection monitorTimeAxisFieldName(String alias) {
        super.add$(new GraphQLResponseField("monitorTimeAxisFieldName").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection monitorTimeAxisFieldType() {
        return monitorTimeAxisFieldType(null);
    }

    public UserDefinedMonitorV2ResponseProjection monitorTimeAxisFieldType(String alias) {
        super.add$(new GraphQLResponseField("monitorTimeAxisFieldType").alias(alias));
        return this;
    }

    /**
     * createdTime and lastUpdateTime are plain scalar selections, like the execution-time fields
     * that follow.
     */
    public UserDefinedMonitorV2ResponseProjection createdTime() {
        return createdTime(null);
    }

    public UserDefinedMonitorV2ResponseProjection createdTime(String alias) {
        super.add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection lastUpdateTime() {
        return lastUpdateTime(null);
    }

    public UserDefinedMonitorV2ResponseProjection lastUpdateTime(String alias) {
        super.add$(new GraphQLResponseField("lastUpdateTime").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection scheduleType() {
        return scheduleType(null);
    }

    public UserDefinedMonitorV2ResponseProjection scheduleType(String alias) {
        super.add$(new GraphQLResponseField("scheduleType").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection lastRun() {
        return lastRun(null);
    }

    public UserDefinedMonitorV2ResponseProjection lastRun(String alias) {
        super.add$(new GraphQLResponseField("lastRun").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection intervalInSeconds() {
        return intervalInSeconds(null);
    }

    public UserDefinedMonitorV2ResponseProjection intervalInSeconds(String alias) {
        super.add$(new GraphQLResponseField("intervalInSeconds").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection prevExecutionTime() {
        return prevExecutionTime(null);
    }

    public UserDefinedMonitorV2ResponseProjection prevExecutionTime(String alias) {
        super.add$(new GraphQLResponseField("prevExecutionTime").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection nextExecutionTime() {
        return nextExecutionTime(null);
    }

    public UserDefinedMonitorV2ResponseProjection nextExecutionTime(String alias) {
        super.add$(new GraphQLResponseField("nextExecutionTime").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection isDeleted() {
        return isDeleted(null);
    }

    public UserDefinedMonitorV2ResponseProjection isDeleted(String alias) {
        super.add$(new GraphQLResponseField("isDeleted").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection isTemplateManaged() {
        return isTemplateManaged(null);
    }

    public UserDefinedMonitorV2ResponseProjection isTemplateManaged(String alias) {
        super.add$(new GraphQLResponseField("isTemplateManaged").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection isSnoozeable() {
        return isSnoozeable(null);
    }

    public UserDefinedMonitorV2ResponseProjection isSnoozeable(String alias) {
        super.add$(new GraphQLResponseField("isSnoozeable").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection isSnoozed() {
        return isSnoozed(null);
    }

    public UserDefinedMonitorV2ResponseProjection isSnoozed(String alias) {
        super.add$(new GraphQLResponseField("isSnoozed").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection conditionalSnooze() {
        return conditionalSnooze(null);
    }

    public UserDefinedMonitorV2ResponseProjection conditionalSnooze(String alias) {
        super.add$(new GraphQLResponseField("conditionalSnooze").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection snoozeUntilTime() {
        return snoozeUntilTime(null);
    }

    public UserDefinedMonitorV2ResponseProjection snoozeUntilTime(String alias) {
        super.add$(new GraphQLResponseField("snoozeUntilTime").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection isPaused() {
        return isPaused(null);
    }

    public UserDefinedMonitorV2ResponseProjection isPaused(String alias) {
        super.add$(new GraphQLResponseField("isPaused").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection whereCondition() {
        return whereCondition(null);
    }

    public UserDefinedMonitorV2ResponseProjection whereCondition(String alias) {
        super.add$(new GraphQLResponseField("whereCondition").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection usePartitionClause() {
        return usePartitionClause(null);
    }

    public UserDefinedMonitorV2ResponseProjection usePartitionClause(String alias) {
        super.add$(new GraphQLResponseField("usePartitionClause").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection namespace() {
        return namespace(null);
    }

    public UserDefinedMonitorV2ResponseProjection namespace(String alias) {
        super.add$(new GraphQLResponseField("namespace").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection ruleName() {
        return ruleName(null);
    }

    public UserDefinedMonitorV2ResponseProjection ruleName(String alias) {
        super.add$(new GraphQLResponseField("ruleName").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection ruleNotes() {
        return ruleNotes(null);
    }

    public UserDefinedMonitorV2ResponseProjection ruleNotes(String alias) {
        super.add$(new GraphQLResponseField("ruleNotes").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection historyDays() {
        return historyDays(null);
    }

    public UserDefinedMonitorV2ResponseProjection historyDays(String alias) {
        super.add$(new GraphQLResponseField("historyDays").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection segmentedExpressions() {
        return segmentedExpressions(null);
    }

    public UserDefinedMonitorV2ResponseProjection segmentedExpressions(String alias) {
        super.add$(new GraphQLResponseField("segmentedExpressions").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection intervalMinutes() {
        return intervalMinutes(null);
    }

    public UserDefinedMonitorV2ResponseProjection intervalMinutes(String alias) {
        super.add$(new GraphQLResponseField("intervalMinutes").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection aggTimeInterval() {
        return aggTimeInterval(null);
    }

    public UserDefinedMonitorV2ResponseProjection aggTimeInterval(String alias) {
        super.add$(new GraphQLResponseField("aggTimeInterval").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection severity() {
        return severity(null);
    }

    public UserDefinedMonitorV2ResponseProjection severity(String alias) {
        super.add$(new GraphQLResponseField("severity").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection priority() {
        return priority(null);
    }

    public UserDefinedMonitorV2ResponseProjection priority(String alias) {
        super.add$(new GraphQLResponseField("priority").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection highSegmentCount() {
        return highSegmentCount(null);
    }

    public UserDefinedMonitorV2ResponseProjection highSegmentCount(String alias) {
        super.add$(new GraphQLResponseField("highSegmentCount").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection dataSourceId() {
        return dataSourceId(null);
    }

    public UserDefinedMonitorV2ResponseProjection dataSourceId(String alias) {
        super.add$(new GraphQLResponseField("dataSourceId").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection sourceDataSourceId() {
        return sourceDataSourceId(null);
    }

    public UserDefinedMonitorV2ResponseProjection sourceDataSourceId(String alias) {
        super.add$(new GraphQLResponseField("sourceDataSourceId").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection segmentationType() {
        return segmentationType(null);
    }

    public UserDefinedMonitorV2ResponseProjection segmentationType(String alias) {
        super.add$(new GraphQLResponseField("segmentationType").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection consolidatedMonitorStatus() {
        return consolidatedMonitorStatus(null);
    }

    public UserDefinedMonitorV2ResponseProjection consolidatedMonitorStatus(String alias) {
        super.add$(new GraphQLResponseField("consolidatedMonitorStatus").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection exceptions() {
        return exceptions(null);
    }

    public UserDefinedMonitorV2ResponseProjection exceptions(String alias) {
        super.add$(new GraphQLResponseField("exceptions").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection breached() {
        return breached(null);
    }

    public UserDefinedMonitorV2ResponseProjection breached(String alias) {
        super.add$(new GraphQLResponseField("breached").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection alertIds() {
        return alertIds(null);
    }

    public UserDefinedMonitorV2ResponseProjection alertIds(String alias) {
        super.add$(new GraphQLResponseField("alertIds").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection invalidRows() {
        return invalidRows(null);
    }

    public UserDefinedMonitorV2ResponseProjection invalidRows(String alias) {
        super.add$(new GraphQLResponseField("invalidRows").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection domainRestrictions() {
        return domainRestrictions(null);
    }

    public UserDefinedMonitorV2ResponseProjection domainRestrictions(String alias) {
        super.add$(new GraphQLResponseField("domainRestrictions").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection monitorSqlBlocks() {
        return monitorSqlBlocks(null);
    }

    public UserDefinedMonitorV2ResponseProjection monitorSqlBlocks(String alias) {
        super.add$(new GraphQLResponseField("monitorSqlBlocks").alias(alias));
        return this;
    }

    /**
     * Passing a child built with all$ here matches what all$ above does for this field, but it
     * skips the counter in projectionDepthOnFields.
     */
    public UserDefinedMonitorV2ResponseProjection samplingConfig(MonitorSamplingConfigResponseProjection subProjection) {
        return samplingConfig(null, subProjection);
    }

    public UserDefinedMonitorV2ResponseProjection samplingConfig(String alias,
            MonitorSamplingConfigResponseProjection subProjection) {
        // Same alias-then-projection chain as the other nested fields, so the alias applies to
        // samplingConfig itself and not to the child's fields.
        super.add$(new GraphQLResponseField("samplingConfig").alias(alias).projection(subProjection));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection id() {
        return id(null);
    }

    public UserDefinedMonitorV2ResponseProjection id(String alias) {
        super.add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection entityMcons() {
        return entityMcons(null);
    }

    public UserDefinedMonitorV2ResponseProjection entityMcons(String alias) {
        super.add$(new GraphQLResponseField("entityMcons").alias(alias));
        return this;
    }

    /**
     * agentSpanFilters and filters below are the last two nested fields. Their child types are
     * AgentSpanFilterResponseProjection and FilterGroupResponseProjection.
     */
    public UserDefinedMonitorV2ResponseProjection agentSpanFilters(AgentSpanFilterResponseProjection subProjection) {
        return agentSpanFilters(null, subProjection);
    }

    public UserDefinedMonitorV2ResponseProjection agentSpanFilters(String alias,
            AgentSpanFilterResponseProjection subProjection) {
        super.add$(new GraphQLResponseField("agentSpanFilters").alias(alias).projection(subProjection));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection filters(FilterGroupResponseProjection subProjection) {
        return filters(null, subProjection);
    }

    /**
     * Takes the alias and the child projection together and otherwise works like the other
     * alias-plus-projection overloads.
     */
    public UserDefinedMonitorV2ResponseProjection filters(String alias, FilterGroupResponseProjection subProjection) {
        super.add$(new GraphQLResponseField("filters").alias(alias).projection(subProjection));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection hasCustomRuleName() {
        return hasCustomRuleName(null);
    }

    public UserDefinedMonitorV2ResponseProjection hasCustomRuleName(String alias) {
        super.add$(new GraphQLResponseField("hasCustomRuleName").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection isTransitioningDataProvider() {
        return isTransitioningDataProvider(null);
    }

    public UserDefinedMonitorV2ResponseProjection isTransitioningDataProvider(String alias) {
        super.add$(new GraphQLResponseField("isTransitioningDataProvider").alias(alias));
        return this;
    }

    @Deprecated
    public UserDefinedMonitorV2ResponseProjection notifyRuleRunFailure() {
        return notifyRuleRunFailure(null);
    }

    public UserDefinedMonitorV2ResponseProjection notifyRuleRunFailure(String alias) {
        super.add$(new GraphQLResponseField("notifyRuleRunFailure").alias(alias));
        return this;
    }

    public UserDefinedMonitorV2ResponseProjection typename() {
        return typename(null);
    }

    public UserDefinedMonitorV2ResponseProjection typename(String alias) {
        // The method name drops the leading underscores, but the string passed here is the field
        // actually requested: the GraphQL meta-field __typename.
        super.add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UserDefinedMonitorV2ResponseProjection deepCopy$() {
        return new UserDefinedMonitorV2ResponseProjection(this);
    }
}
