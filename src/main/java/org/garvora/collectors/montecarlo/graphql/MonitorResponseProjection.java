/*
 * Builds the field selection for a GraphQL query that returns Monitor objects. Each selector adds
 * one named response field, optionally aliased, through the inherited add$ and returns the same
 * instance, so calls chain. Scalar selectors take only an alias, while selectors for object-typed
 * fields also take a nested projection that picks that object's own fields. all$ calls every
 * selector in a fixed order and builds each nested projection itself with a reduced depth,
 * recording in a private per-instance counter map how often each object field has been nested. The
 * counters persist on the instance, so repeated all$ calls on one object see the counts left by
 * earlier calls.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits field storage and add$ from the codegen library base class. Every selector here returns
 * this same instance, so a projection is built by chaining, for example new
 * MonitorResponseProjection().uuid().name().
 */
public class MonitorResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field, how many times all$ on this instance has added that field with a
     * generated sub projection. Keys join this class name, the sub projection class name and the
     * field name, so fields of the same type, such as creator and updater, keep separate counts.
     * The map starts empty, so the first getOrDefault for any key yields 0. It is a plain HashMap
     * with no locking, so one instance should not run all$ from several threads at once.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Adds no fields itself; callers select fields afterwards through the chained selectors or
     * through all$.
     */
    public MonitorResponseProjection() {
        // Default constructor
    }

    /**
     * Hands the source projection to the base class constructor, which decides what is carried
     * over. The counter map comes from this class's field initializer and is never read from the
     * source. A new instance therefore starts with empty counters, and a later all$ on it, with
     * any maxDepth of 0 or more, passes every nested guard again.
     */
    public MonitorResponseProjection(MonitorResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes the list to the base class constructor, which decides how the listed projections are
     * combined. As with the copy constructor, counts recorded by the listed projections are not
     * brought over, so the counters here start at 0.
     */
    public MonitorResponseProjection(List<MonitorResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3. On a fresh instance, the creator counter goes from 0 to 1, and
     * the nested UserResponseProjection receives all$(3 - 1), that is all$(2).
     */
    public MonitorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects every field in the order written below. Scalar fields are added on each call without
     * any check. Each object field sits inside a guard that reads its counter, raises it by one,
     * and then builds a new sub projection whose all$ receives maxDepth minus the raised count.
     * Because the counters stay on this instance, calling all$(3) four times on one object passes
     * 2, 1, 0 and -1 to each nested projection. From the fifth call on, the counters are 4 and the
     * guards skip, so only scalar fields are added.
     */
    public MonitorResponseProjection all$(int maxDepth) {
        // The first six selections, from uuid through updaterId, are plain fields with no guard.
        // They are added whatever maxDepth is, even a negative value.
        this.uuid();
        this.monitorType();
        this.createdTime();
        this.lastUpdateTime();
        this.creatorId();
        this.updaterId();
        // The guard compares with <=, so with stored count c the block runs while c <= maxDepth.
        // On a first call c is 0, so the block runs for any maxDepth of 0 or more. With maxDepth 0
        // it still nests creator, passing 0 - 1 = -1 to the child.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.UserResponseProjection.creator", 0) <= maxDepth) {
            // The count is raised before the child's depth is computed, so the child sees maxDepth
            // minus the new count, not the old one. With maxDepth 3 and an old count of 0, the
            // stored value becomes 1 and the child gets 2.
            projectionDepthOnFields.put("MonitorResponseProjection.UserResponseProjection.creator", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.UserResponseProjection.creator", 0) + 1);
            // A new UserResponseProjection is created on every pass rather than reused. It fills
            // its own selection through its all$, and the one-argument creator selector then
            // attaches it with a null alias.
            this.creator(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.UserResponseProjection.creator", 0)));
        }
        // updater nests the same projection type as creator but under its own key, so nesting
        // creator uses up none of updater's depth. On the first call both counters go from 0 to 1
        // independently.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.UserResponseProjection.updater", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.UserResponseProjection.updater", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.UserResponseProjection.updater", 0) + 1);
            // The child depth is computed from updater's counter alone. With the default 3 it is 2
            // on a first call, the same as creator's, since both counters were 0.
            this.updater(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.UserResponseProjection.updater", 0)));
        }
        // A run of unguarded scalar selections follows, up to priority. Like every scalar
        // selection in all$, these run on every call regardless of the counters.
        this.resourceId();
        this.entities();
        this.entityMcons();
        this.entityCount();
        this.scheduleType();
        this.name();
        this.ruleName();
        this.description();
        this.notes();
        this.labels();
        this.failureAudiences();
        this.severity();
        this.priority();
        // comparisons and ruleComparisons further down both nest
        // CustomRuleComparisonResponseProjection. Their keys differ only in the final segment, so
        // each field is counted separately.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.CustomRuleComparisonResponseProjection.comparisons", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0) + 1);
            // The sub projection's depth for comparisons is maxDepth minus its own count. For a
            // second all$(3) call on the same instance that is 3 - 2 = 1.
            this.comparisons(new CustomRuleComparisonResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0)));
        }
        // Each guarded block spells out its key string three times: in the check, in the update
        // and in the child-depth read. All three must stay identical, or the block would check one
        // counter and raise another.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorDataSourceResponseProjection.dataSource", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.MonitorDataSourceResponseProjection.dataSource", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorDataSourceResponseProjection.dataSource", 0) + 1);
            this.dataSource(new MonitorDataSourceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorDataSourceResponseProjection.dataSource", 0)));
        }
        // notificationSettings follows the same check, raise and build sequence. The depth rule is
        // written out inline in every guarded block, so a change to that rule has to be repeated
        // in each one.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) + 1);
            this.notificationSettings(new AccountNotificationSettingResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0)));
        }
        // The fields from notifyRuleRunFailure through isTransitioningDataProvider are unguarded
        // scalar selections. add$ receives them in this written order.
        this.notifyRuleRunFailure();
        this.isSnoozeable();
        this.isPaused();
        this.migratedToUuid();
        this.isTemplateManaged();
        this.namespace();
        this.nextExecutionTime();
        this.prevExecutionTime();
        this.isTransitioningDataProvider();
        // scheduleConfig nests ScheduleConfigOutputResponseProjection. With the default depth, the
        // child gets 3 - 1 = 2 on the first call and 3 - 2 = 1 on the second.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0) + 1);
            this.scheduleConfig(new ScheduleConfigOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0)));
        }
        // The two incident counts are scalar selections; only the history field that follows them
        // takes a sub projection.
        this.thirtyDaysIncidentCount();
        this.sevenDaysIncidentCount();
        // incidentCountHistory nests IncidentDailyCountResponseProjection. Its counter is separate
        // from every other key, so it is unaffected by how many times the other fields have been
        // nested.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.IncidentDailyCountResponseProjection.incidentCountHistory", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.IncidentDailyCountResponseProjection.incidentCountHistory", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.IncidentDailyCountResponseProjection.incidentCountHistory", 0) + 1);
            this.incidentCountHistory(new IncidentDailyCountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.IncidentDailyCountResponseProjection.incidentCountHistory", 0)));
        }
        this.weeklyIncidentCountChangeRate();
        this.sevenDaysErrorCount();
        // thirtyDaysErrorHistory and thirtyDaysTimeoutHistory both nest
        // RunDailyCountResponseProjection under separate keys. Each builds its own new instance,
        // so the two histories never share one sub projection object.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysErrorHistory", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysErrorHistory", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysErrorHistory", 0) + 1);
            this.thirtyDaysErrorHistory(new RunDailyCountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysErrorHistory", 0)));
        }
        this.sevenDaysTimeoutCount();
        // The timeout history's guard reads only its own key, so exhausting the error history's
        // counter leaves this block running.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysTimeoutHistory", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysTimeoutHistory", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysTimeoutHistory", 0) + 1);
            this.thirtyDaysTimeoutHistory(new RunDailyCountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysTimeoutHistory", 0)));
        }
        this.connectionId();
        this.version();
        this.isOotbMonitor();
        this.ootbMonitorType();
        this.isAutoThresholdAvailable();
        // tags nests TagKeyValuePairOutputResponseProjection. After a second all$ call on the same
        // instance its counter is 2, and the nested all$ receives maxDepth - 2.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) + 1);
            this.tags(new TagKeyValuePairOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0)));
        }
        // The fields from dataQualityDimension through collectionLagHours are added as plain
        // fields with no sub projection. In GraphQL that is valid only for scalar or enum results,
        // or lists of them.
        this.dataQualityDimension();
        this.isOotbReplacement();
        this.timeout();
        this.monitorFields();
        this.monitorTimeAxisFieldName();
        this.monitorTimeAxisFieldType();
        this.whereCondition();
        this.usePartitionClause();
        this.segmentedExpressions();
        this.segmentationType();
        this.historyDays();
        this.collectionLagHours();
        // selectExpressions nests MetricMonitorSelectExpressionResponseProjection, while
        // selectedMetrics just after it is selected as a plain field.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions", 0) + 1);
            this.selectExpressions(new MetricMonitorSelectExpressionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions", 0)));
        }
        this.selectedMetrics();
        this.aggTimeInterval();
        this.highSegmentCount();
        this.minSegmentSize();
        this.segmentCount();
        // bootstrap nests MonitorBootstrapResponseProjection. With all$(1), the first call passes
        // 0 and stores 1, and the second passes -1 and stores 2. A third all$(1) call finds 2 <= 1
        // false and adds no bootstrap.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorBootstrapResponseProjection.bootstrap", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.MonitorBootstrapResponseProjection.bootstrap", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorBootstrapResponseProjection.bootstrap", 0) + 1);
            this.bootstrap(new MonitorBootstrapResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorBootstrapResponseProjection.bootstrap", 0)));
        }
        this.sensitivity();
        // monitorSqlBlocks, agentSpanFilters, samplingConfig and filters are four back-to-back
        // guarded blocks with no scalar selections between them. Each reads and writes only its
        // own key.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorSqlBlocksResponseProjection.monitorSqlBlocks", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.MonitorSqlBlocksResponseProjection.monitorSqlBlocks", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorSqlBlocksResponseProjection.monitorSqlBlocks", 0) + 1);
            this.monitorSqlBlocks(new MonitorSqlBlocksResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorSqlBlocksResponseProjection.monitorSqlBlocks", 0)));
        }
        // agentSpanFilters nests AgentSpanFilterResponseProjection. Its child depth with the
        // default 3 on a first call is 2.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", 0) + 1);
            this.agentSpanFilters(new AgentSpanFilterResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters", 0)));
        }
        // samplingConfig nests MonitorSamplingConfigResponseProjection under the same guard rule
        // as its neighbours.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", 0) + 1);
            this.samplingConfig(new MonitorSamplingConfigResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig", 0)));
        }
        // filters nests FilterGroupResponseProjection. A new FilterGroupResponseProjection is made
        // each time the guard passes.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.FilterGroupResponseProjection.filters", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.FilterGroupResponseProjection.filters", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.FilterGroupResponseProjection.filters", 0) + 1);
            this.filters(new FilterGroupResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.FilterGroupResponseProjection.filters", 0)));
        }
        // hasCustomRuleName and ruleDescription are unguarded scalar selections, added even on
        // calls where every guard fails.
        this.hasCustomRuleName();
        this.ruleDescription();
        // ruleComparisons uses the same nested type as comparisons, yet its counter starts at 0 on
        // the first call because its key ends in ruleComparisons.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", 0) + 1);
            this.ruleComparisons(new CustomRuleComparisonResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.CustomRuleComparisonResponseProjection.ruleComparisons", 0)));
        }
        this.ruleNotes();
        this.ruleVariables();
        // variableDefinitions nests VariableDefinitionResponseProjection, whereas ruleVariables
        // just above is requested as a plain field.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", 0) + 1);
            this.variableDefinitions(new VariableDefinitionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", 0)));
        }
        // The fields from isSnoozed through exceptions are all scalar selections. Four of them use
        // no-arg selectors marked @Deprecated, and all$ still calls them.
        this.isSnoozed();
        this.snoozeUntilTime();
        this.slackSnoozeUser();
        this.conditionalSnooze();
        this.breachRate();
        this.intervalMinutes();
        this.customSqlRuleType();
        this.invalidRows();
        this.alertIds();
        this.breached();
        this.monitorRunStatus();
        this.monitorConfigurationStatus();
        this.monitorTrainingStatus();
        this.monitorStatus();
        this.consolidatedMonitorStatus();
        this.exceptions();
        // source and target both nest ExtendedDataSourceResponseProjection under separate keys, so
        // exhausting one counter does not stop the other from being nested.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.ExtendedDataSourceResponseProjection.source", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.ExtendedDataSourceResponseProjection.source", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.ExtendedDataSourceResponseProjection.source", 0) + 1);
            this.source(new ExtendedDataSourceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.ExtendedDataSourceResponseProjection.source", 0)));
        }
        // The last guarded block. After it, every counter in the map has risen by exactly one on
        // any call where its guard passed.
        if (projectionDepthOnFields.getOrDefault("MonitorResponseProjection.ExtendedDataSourceResponseProjection.target", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitorResponseProjection.ExtendedDataSourceResponseProjection.target", projectionDepthOnFields.getOrDefault("MonitorResponseProjection.ExtendedDataSourceResponseProjection.target", 0) + 1);
            this.target(new ExtendedDataSourceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitorResponseProjection.ExtendedDataSourceResponseProjection.target", 0)));
        }
        // __typename is added last on each all$ call, after all nested blocks.
        this.typename();
        // Returns this instance rather than a copy, so the counters it raised stay in place for
        // any later all$ call on the same object.
        return this;
    }

    /**
     * Every no-arg scalar selector, this one included, forwards null as the alias to its
     * one-argument overload, so no alias is requested.
     */
    public MonitorResponseProjection uuid() {
        return this.uuid(null);
    }

    /**
     * Creates a field named uuid, attaches the alias and registers it through the inherited add$.
     * In GraphQL an alias renames the field's key in the response, while the server still resolves
     * uuid.
     */
    public MonitorResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public MonitorResponseProjection monitorType() {
        return this.monitorType(null);
    }

    public MonitorResponseProjection monitorType(String alias) {
        add$(new GraphQLResponseField("monitorType").alias(alias));
        return this;
    }

    public MonitorResponseProjection createdTime() {
        return this.createdTime(null);
    }

    public MonitorResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public MonitorResponseProjection lastUpdateTime() {
        return this.lastUpdateTime(null);
    }

    public MonitorResponseProjection lastUpdateTime(String alias) {
        add$(new GraphQLResponseField("lastUpdateTime").alias(alias));
        return this;
    }

    public MonitorResponseProjection creatorId() {
        return this.creatorId(null);
    }

    public MonitorResponseProjection creatorId(String alias) {
        add$(new GraphQLResponseField("creatorId").alias(alias));
        return this;
    }

    public MonitorResponseProjection updaterId() {
        return this.updaterId(null);
    }

    public MonitorResponseProjection updaterId(String alias) {
        add$(new GraphQLResponseField("updaterId").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "User"
     */
    public MonitorResponseProjection creator(UserResponseProjection subProjection) {
        // Delegates to the two-argument overload with a null alias, passing the caller's sub
        // projection unchanged.
        return creator(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "User"
     */
    public MonitorResponseProjection creator(String alias, UserResponseProjection subProjection) {
        // Unlike a scalar selector, this field also carries a sub projection that lists which User
        // fields to return. GraphQL requires a selection set on object-typed fields.
        add$(new GraphQLResponseField("creator")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "User"
     */
    public MonitorResponseProjection updater(UserResponseProjection subProjection) {
        // Delegates with a null alias, mirroring creator.
        return updater(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "User"
     */
    public MonitorResponseProjection updater(String alias, UserResponseProjection subProjection) {
        // Same steps as creator but for the updater field. Because the two take separate
        // projection arguments, a caller can request different User fields for each.
        add$(new GraphQLResponseField("updater")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection resourceId() {
        return this.resourceId(null);
    }

    public MonitorResponseProjection resourceId(String alias) {
        add$(new GraphQLResponseField("resourceId").alias(alias));
        return this;
    }

    /**
     * entities is requested with no sub projection, like every one-argument scalar selector. Only
     * the quoted field name string differs between these selectors.
     */
    public MonitorResponseProjection entities() {
        return this.entities(null);
    }

    /**
     * The string passed to GraphQLResponseField is the GraphQL field name, so it must match the
     * schema spelling, not the Java method name.
     */
    public MonitorResponseProjection entities(String alias) {
        add$(new GraphQLResponseField("entities").alias(alias));
        return this;
    }

    public MonitorResponseProjection entityMcons() {
        return this.entityMcons(null);
    }

    public MonitorResponseProjection entityMcons(String alias) {
        add$(new GraphQLResponseField("entityMcons").alias(alias));
        return this;
    }

    public MonitorResponseProjection entityCount() {
        return this.entityCount(null);
    }

    public MonitorResponseProjection entityCount(String alias) {
        add$(new GraphQLResponseField("entityCount").alias(alias));
        return this;
    }

    public MonitorResponseProjection scheduleType() {
        return this.scheduleType(null);
    }

    public MonitorResponseProjection scheduleType(String alias) {
        add$(new GraphQLResponseField("scheduleType").alias(alias));
        return this;
    }

    public MonitorResponseProjection name() {
        return this.name(null);
    }

    public MonitorResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public MonitorResponseProjection ruleName() {
        return this.ruleName(null);
    }

    public MonitorResponseProjection ruleName(String alias) {
        add$(new GraphQLResponseField("ruleName").alias(alias));
        return this;
    }

    public MonitorResponseProjection description() {
        return this.description(null);
    }

    public MonitorResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public MonitorResponseProjection notes() {
        return this.notes(null);
    }

    public MonitorResponseProjection notes(String alias) {
        add$(new GraphQLResponseField("notes").alias(alias));
        return this;
    }

    public MonitorResponseProjection labels() {
        return this.labels(null);
    }

    public MonitorResponseProjection labels(String alias) {
        add$(new GraphQLResponseField("labels").alias(alias));
        return this;
    }

    public MonitorResponseProjection failureAudiences() {
        return this.failureAudiences(null);
    }

    public MonitorResponseProjection failureAudiences(String alias) {
        add$(new GraphQLResponseField("failureAudiences").alias(alias));
        return this;
    }

    @Deprecated
    public MonitorResponseProjection severity() {
        return this.severity(null);
    }

    public MonitorResponseProjection severity(String alias) {
        add$(new GraphQLResponseField("severity").alias(alias));
        return this;
    }

    public MonitorResponseProjection priority() {
        return this.priority(null);
    }

    public MonitorResponseProjection priority(String alias) {
        add$(new GraphQLResponseField("priority").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "CustomRuleComparison"
     */
    public MonitorResponseProjection comparisons(CustomRuleComparisonResponseProjection subProjection) {
        // Delegates with a null alias. The sub projection type is the one ruleComparisons also
        // accepts.
        return comparisons(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "CustomRuleComparison"
     */
    public MonitorResponseProjection comparisons(String alias, CustomRuleComparisonResponseProjection subProjection) {
        // Adds comparisons with its alias and nested CustomRuleComparison selection in one add$
        // call.
        add$(new GraphQLResponseField("comparisons")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "MonitorDataSource"
     */
    public MonitorResponseProjection dataSource(MonitorDataSourceResponseProjection subProjection) {
        // Delegates with a null alias to the dataSource overload below.
        return dataSource(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "MonitorDataSource"
     */
    public MonitorResponseProjection dataSource(String alias, MonitorDataSourceResponseProjection subProjection) {
        // Adds dataSource together with the nested MonitorDataSource fields chosen by the caller's
        // projection.
        add$(new GraphQLResponseField("dataSource")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "AccountNotificationSetting"
     */
    public MonitorResponseProjection notificationSettings(AccountNotificationSettingResponseProjection subProjection) {
        return notificationSettings(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "AccountNotificationSetting"
     */
    public MonitorResponseProjection notificationSettings(String alias, AccountNotificationSettingResponseProjection subProjection) {
        // Adds notificationSettings with the caller's nested projection. When reached from all$,
        // that projection was built with the reduced depth.
        add$(new GraphQLResponseField("notificationSettings")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection notifyRuleRunFailure() {
        return this.notifyRuleRunFailure(null);
    }

    public MonitorResponseProjection notifyRuleRunFailure(String alias) {
        add$(new GraphQLResponseField("notifyRuleRunFailure").alias(alias));
        return this;
    }

    public MonitorResponseProjection isSnoozeable() {
        return this.isSnoozeable(null);
    }

    public MonitorResponseProjection isSnoozeable(String alias) {
        add$(new GraphQLResponseField("isSnoozeable").alias(alias));
        return this;
    }

    public MonitorResponseProjection isPaused() {
        return this.isPaused(null);
    }

    public MonitorResponseProjection isPaused(String alias) {
        add$(new GraphQLResponseField("isPaused").alias(alias));
        return this;
    }

    public MonitorResponseProjection migratedToUuid() {
        return this.migratedToUuid(null);
    }

    public MonitorResponseProjection migratedToUuid(String alias) {
        add$(new GraphQLResponseField("migratedToUuid").alias(alias));
        return this;
    }

    public MonitorResponseProjection isTemplateManaged() {
        return this.isTemplateManaged(null);
    }

    public MonitorResponseProjection isTemplateManaged(String alias) {
        add$(new GraphQLResponseField("isTemplateManaged").alias(alias));
        return this;
    }

    public MonitorResponseProjection namespace() {
        return this.namespace(null);
    }

    public MonitorResponseProjection namespace(String alias) {
        add$(new GraphQLResponseField("namespace").alias(alias));
        return this;
    }

    public MonitorResponseProjection nextExecutionTime() {
        return this.nextExecutionTime(null);
    }

    public MonitorResponseProjection nextExecutionTime(String alias) {
        add$(new GraphQLResponseField("nextExecutionTime").alias(alias));
        return this;
    }

    public MonitorResponseProjection prevExecutionTime() {
        return this.prevExecutionTime(null);
    }

    public MonitorResponseProjection prevExecutionTime(String alias) {
        add$(new GraphQLResponseField("prevExecutionTime").alias(alias));
        return this;
    }

    public MonitorResponseProjection isTransitioningDataProvider() {
        return this.isTransitioningDataProvider(null);
    }

    public MonitorResponseProjection isTransitioningDataProvider(String alias) {
        add$(new GraphQLResponseField("isTransitioningDataProvider").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "ScheduleConfigOutput"
     */
    public MonitorResponseProjection scheduleConfig(ScheduleConfigOutputResponseProjection subProjection) {
        // Delegates with a null alias to the scheduleConfig overload below.
        return scheduleConfig(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "ScheduleConfigOutput"
     */
    public MonitorResponseProjection scheduleConfig(String alias, ScheduleConfigOutputResponseProjection subProjection) {
        // Adds scheduleConfig with its nested ScheduleConfigOutput selection.
        add$(new GraphQLResponseField("scheduleConfig")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection thirtyDaysIncidentCount() {
        return this.thirtyDaysIncidentCount(null);
    }

    public MonitorResponseProjection thirtyDaysIncidentCount(String alias) {
        add$(new GraphQLResponseField("thirtyDaysIncidentCount").alias(alias));
        return this;
    }

    public MonitorResponseProjection sevenDaysIncidentCount() {
        return this.sevenDaysIncidentCount(null);
    }

    public MonitorResponseProjection sevenDaysIncidentCount(String alias) {
        add$(new GraphQLResponseField("sevenDaysIncidentCount").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "IncidentDailyCount"
     */
    public MonitorResponseProjection incidentCountHistory(IncidentDailyCountResponseProjection subProjection) {
        return incidentCountHistory(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "IncidentDailyCount"
     */
    public MonitorResponseProjection incidentCountHistory(String alias, IncidentDailyCountResponseProjection subProjection) {
        add$(new GraphQLResponseField("incidentCountHistory")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection weeklyIncidentCountChangeRate() {
        return this.weeklyIncidentCountChangeRate(null);
    }

    public MonitorResponseProjection weeklyIncidentCountChangeRate(String alias) {
        add$(new GraphQLResponseField("weeklyIncidentCountChangeRate").alias(alias));
        return this;
    }

    public MonitorResponseProjection sevenDaysErrorCount() {
        return this.sevenDaysErrorCount(null);
    }

    public MonitorResponseProjection sevenDaysErrorCount(String alias) {
        add$(new GraphQLResponseField("sevenDaysErrorCount").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "RunDailyCount"
     */
    public MonitorResponseProjection thirtyDaysErrorHistory(RunDailyCountResponseProjection subProjection) {
        // Delegates with a null alias. thirtyDaysTimeoutHistory takes the same
        // RunDailyCountResponseProjection type.
        return thirtyDaysErrorHistory(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "RunDailyCount"
     */
    public MonitorResponseProjection thirtyDaysErrorHistory(String alias, RunDailyCountResponseProjection subProjection) {
        // Adds thirtyDaysErrorHistory with the caller's nested RunDailyCount selection.
        add$(new GraphQLResponseField("thirtyDaysErrorHistory")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection sevenDaysTimeoutCount() {
        return this.sevenDaysTimeoutCount(null);
    }

    public MonitorResponseProjection sevenDaysTimeoutCount(String alias) {
        add$(new GraphQLResponseField("sevenDaysTimeoutCount").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "RunDailyCount"
     */
    public MonitorResponseProjection thirtyDaysTimeoutHistory(RunDailyCountResponseProjection subProjection) {
        // Delegates with a null alias to the thirtyDaysTimeoutHistory overload below.
        return thirtyDaysTimeoutHistory(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "RunDailyCount"
     */
    public MonitorResponseProjection thirtyDaysTimeoutHistory(String alias, RunDailyCountResponseProjection subProjection) {
        add$(new GraphQLResponseField("thirtyDaysTimeoutHistory")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection connectionId() {
        return this.connectionId(null);
    }

    public MonitorResponseProjection connectionId(String alias) {
        add$(new GraphQLResponseField("connectionId").alias(alias));
        return this;
    }

    public MonitorResponseProjection version() {
        return this.version(null);
    }

    public MonitorResponseProjection version(String alias) {
        add$(new GraphQLResponseField("version").alias(alias));
        return this;
    }

    public MonitorResponseProjection isOotbMonitor() {
        return this.isOotbMonitor(null);
    }

    public MonitorResponseProjection isOotbMonitor(String alias) {
        add$(new GraphQLResponseField("isOotbMonitor").alias(alias));
        return this;
    }

    public MonitorResponseProjection ootbMonitorType() {
        return this.ootbMonitorType(null);
    }

    public MonitorResponseProjection ootbMonitorType(String alias) {
        add$(new GraphQLResponseField("ootbMonitorType").alias(alias));
        return this;
    }

    public MonitorResponseProjection isAutoThresholdAvailable() {
        return this.isAutoThresholdAvailable(null);
    }

    public MonitorResponseProjection isAutoThresholdAvailable(String alias) {
        add$(new GraphQLResponseField("isAutoThresholdAvailable").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "TagKeyValuePairOutput"
     */
    public MonitorResponseProjection tags(TagKeyValuePairOutputResponseProjection subProjection) {
        // Delegates with a null alias to the tags overload below.
        return tags(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "TagKeyValuePairOutput"
     */
    public MonitorResponseProjection tags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        // Adds tags together with the nested TagKeyValuePairOutput fields.
        add$(new GraphQLResponseField("tags")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection dataQualityDimension() {
        return this.dataQualityDimension(null);
    }

    public MonitorResponseProjection dataQualityDimension(String alias) {
        add$(new GraphQLResponseField("dataQualityDimension").alias(alias));
        return this;
    }

    public MonitorResponseProjection isOotbReplacement() {
        return this.isOotbReplacement(null);
    }

    public MonitorResponseProjection isOotbReplacement(String alias) {
        add$(new GraphQLResponseField("isOotbReplacement").alias(alias));
        return this;
    }

    public MonitorResponseProjection timeout() {
        return this.timeout(null);
    }

    public MonitorResponseProjection timeout(String alias) {
        add$(new GraphQLResponseField("timeout").alias(alias));
        return this;
    }

    public MonitorResponseProjection monitorFields() {
        return this.monitorFields(null);
    }

    public MonitorResponseProjection monitorFields(String alias) {
        add$(new GraphQLResponseField("monitorFields").alias(alias));
        return this;
    }

    public MonitorResponseProjection monitorTimeAxisFieldName() {
        return this.monitorTimeAxisFieldName(null);
    }

    public MonitorResponseProjection monitorTimeAxisFieldName(String alias) {
        add$(new GraphQLResponseField("monitorTimeAxisFieldName").alias(alias));
        return this;
    }

    public MonitorResponseProjection monitorTimeAxisFieldType() {
        return this.monitorTimeAxisFieldType(null);
    }

    public MonitorResponseProjection monitorTimeAxisFieldType(String alias) {
        add$(new GraphQLResponseField("monitorTimeAxisFieldType").alias(alias));
        return this;
    }

    public MonitorResponseProjection whereCondition() {
        return this.whereCondition(null);
    }

    public MonitorResponseProjection whereCondition(String alias) {
        add$(new GraphQLResponseField("whereCondition").alias(alias));
        return this;
    }

    public MonitorResponseProjection usePartitionClause() {
        return this.usePartitionClause(null);
    }

    public MonitorResponseProjection usePartitionClause(String alias) {
        add$(new GraphQLResponseField("usePartitionClause").alias(alias));
        return this;
    }

    public MonitorResponseProjection segmentedExpressions() {
        return this.segmentedExpressions(null);
    }

    public MonitorResponseProjection segmentedExpressions(String alias) {
        add$(new GraphQLResponseField("segmentedExpressions").alias(alias));
        return this;
    }

    public MonitorResponseProjection segmentationType() {
        return this.segmentationType(null);
    }

    public MonitorResponseProjection segmentationType(String alias) {
        add$(new GraphQLResponseField("segmentationType").alias(alias));
        return this;
    }

    public MonitorResponseProjection historyDays() {
        return this.historyDays(null);
    }

    public MonitorResponseProjection historyDays(String alias) {
        add$(new GraphQLResponseField("historyDays").alias(alias));
        return this;
    }

    public MonitorResponseProjection collectionLagHours() {
        return this.collectionLagHours(null);
    }

    public MonitorResponseProjection collectionLagHours(String alias) {
        add$(new GraphQLResponseField("collectionLagHours").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "MetricMonitorSelectExpression"
     */
    public MonitorResponseProjection selectExpressions(MetricMonitorSelectExpressionResponseProjection subProjection) {
        return selectExpressions(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "MetricMonitorSelectExpression"
     */
    public MonitorResponseProjection selectExpressions(String alias, MetricMonitorSelectExpressionResponseProjection subProjection) {
        add$(new GraphQLResponseField("selectExpressions")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection selectedMetrics() {
        return this.selectedMetrics(null);
    }

    public MonitorResponseProjection selectedMetrics(String alias) {
        add$(new GraphQLResponseField("selectedMetrics").alias(alias));
        return this;
    }

    public MonitorResponseProjection aggTimeInterval() {
        return this.aggTimeInterval(null);
    }

    public MonitorResponseProjection aggTimeInterval(String alias) {
        add$(new GraphQLResponseField("aggTimeInterval").alias(alias));
        return this;
    }

    public MonitorResponseProjection highSegmentCount() {
        return this.highSegmentCount(null);
    }

    public MonitorResponseProjection highSegmentCount(String alias) {
        add$(new GraphQLResponseField("highSegmentCount").alias(alias));
        return this;
    }

    public MonitorResponseProjection minSegmentSize() {
        return this.minSegmentSize(null);
    }

    public MonitorResponseProjection minSegmentSize(String alias) {
        add$(new GraphQLResponseField("minSegmentSize").alias(alias));
        return this;
    }

    public MonitorResponseProjection segmentCount() {
        return this.segmentCount(null);
    }

    public MonitorResponseProjection segmentCount(String alias) {
        add$(new GraphQLResponseField("segmentCount").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "MonitorBootstrap"
     */
    public MonitorResponseProjection bootstrap(MonitorBootstrapResponseProjection subProjection) {
        // Delegates with a null alias to the bootstrap overload below.
        return bootstrap(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "MonitorBootstrap"
     */
    public MonitorResponseProjection bootstrap(String alias, MonitorBootstrapResponseProjection subProjection) {
        add$(new GraphQLResponseField("bootstrap")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection sensitivity() {
        return this.sensitivity(null);
    }

    public MonitorResponseProjection sensitivity(String alias) {
        add$(new GraphQLResponseField("sensitivity").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "MonitorSqlBlocks"
     */
    public MonitorResponseProjection monitorSqlBlocks(MonitorSqlBlocksResponseProjection subProjection) {
        // Delegates with a null alias to the monitorSqlBlocks overload below.
        return monitorSqlBlocks(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "MonitorSqlBlocks"
     */
    public MonitorResponseProjection monitorSqlBlocks(String alias, MonitorSqlBlocksResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitorSqlBlocks")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "AgentSpanFilter"
     */
    public MonitorResponseProjection agentSpanFilters(AgentSpanFilterResponseProjection subProjection) {
        return agentSpanFilters(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "AgentSpanFilter"
     */
    public MonitorResponseProjection agentSpanFilters(String alias, AgentSpanFilterResponseProjection subProjection) {
        add$(new GraphQLResponseField("agentSpanFilters")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "MonitorSamplingConfig"
     */
    public MonitorResponseProjection samplingConfig(MonitorSamplingConfigResponseProjection subProjection) {
        return samplingConfig(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "MonitorSamplingConfig"
     */
    public MonitorResponseProjection samplingConfig(String alias, MonitorSamplingConfigResponseProjection subProjection) {
        add$(new GraphQLResponseField("samplingConfig")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "FilterGroup"
     */
    public MonitorResponseProjection filters(FilterGroupResponseProjection subProjection) {
        // Delegates with a null alias to the filters overload below.
        return filters(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "FilterGroup"
     */
    public MonitorResponseProjection filters(String alias, FilterGroupResponseProjection subProjection) {
        add$(new GraphQLResponseField("filters")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection hasCustomRuleName() {
        return this.hasCustomRuleName(null);
    }

    public MonitorResponseProjection hasCustomRuleName(String alias) {
        add$(new GraphQLResponseField("hasCustomRuleName").alias(alias));
        return this;
    }

    public MonitorResponseProjection ruleDescription() {
        return this.ruleDescription(null);
    }

    public MonitorResponseProjection ruleDescription(String alias) {
        add$(new GraphQLResponseField("ruleDescription").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "CustomRuleComparison"
     */
    public MonitorResponseProjection ruleComparisons(CustomRuleComparisonResponseProjection subProjection) {
        // Delegates with a null alias, like comparisons, using the same projection type.
        return ruleComparisons(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "CustomRuleComparison"
     */
    public MonitorResponseProjection ruleComparisons(String alias, CustomRuleComparisonResponseProjection subProjection) {
        // Adds ruleComparisons as its own field, separate from comparisons even though both carry
        // CustomRuleComparison selections.
        add$(new GraphQLResponseField("ruleComparisons")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection ruleNotes() {
        return this.ruleNotes(null);
    }

    public MonitorResponseProjection ruleNotes(String alias) {
        add$(new GraphQLResponseField("ruleNotes").alias(alias));
        return this;
    }

    public MonitorResponseProjection ruleVariables() {
        return this.ruleVariables(null);
    }

    public MonitorResponseProjection ruleVariables(String alias) {
        add$(new GraphQLResponseField("ruleVariables").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "VariableDefinition"
     */
    public MonitorResponseProjection variableDefinitions(VariableDefinitionResponseProjection subProjection) {
        // Delegates with a null alias to the variableDefinitions overload below.
        return variableDefinitions(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "VariableDefinition"
     */
    public MonitorResponseProjection variableDefinitions(String alias, VariableDefinitionResponseProjection subProjection) {
        add$(new GraphQLResponseField("variableDefinitions")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    public MonitorResponseProjection isSnoozed() {
        return this.isSnoozed(null);
    }

    public MonitorResponseProjection isSnoozed(String alias) {
        add$(new GraphQLResponseField("isSnoozed").alias(alias));
        return this;
    }

    public MonitorResponseProjection snoozeUntilTime() {
        return this.snoozeUntilTime(null);
    }

    public MonitorResponseProjection snoozeUntilTime(String alias) {
        add$(new GraphQLResponseField("snoozeUntilTime").alias(alias));
        return this;
    }

    public MonitorResponseProjection slackSnoozeUser() {
        return this.slackSnoozeUser(null);
    }

    public MonitorResponseProjection slackSnoozeUser(String alias) {
        add$(new GraphQLResponseField("slackSnoozeUser").alias(alias));
        return this;
    }

    public MonitorResponseProjection conditionalSnooze() {
        return this.conditionalSnooze(null);
    }

    public MonitorResponseProjection conditionalSnooze(String alias) {
        add$(new GraphQLResponseField("conditionalSnooze").alias(alias));
        return this;
    }

    public MonitorResponseProjection breachRate() {
        return this.breachRate(null);
    }

    public MonitorResponseProjection breachRate(String alias) {
        add$(new GraphQLResponseField("breachRate").alias(alias));
        return this;
    }

    public MonitorResponseProjection intervalMinutes() {
        return this.intervalMinutes(null);
    }

    public MonitorResponseProjection intervalMinutes(String alias) {
        add$(new GraphQLResponseField("intervalMinutes").alias(alias));
        return this;
    }

    public MonitorResponseProjection customSqlRuleType() {
        return this.customSqlRuleType(null);
    }

    public MonitorResponseProjection customSqlRuleType(String alias) {
        add$(new GraphQLResponseField("customSqlRuleType").alias(alias));
        return this;
    }

    public MonitorResponseProjection invalidRows() {
        return this.invalidRows(null);
    }

    public MonitorResponseProjection invalidRows(String alias) {
        add$(new GraphQLResponseField("invalidRows").alias(alias));
        return this;
    }

    public MonitorResponseProjection alertIds() {
        return this.alertIds(null);
    }

    public MonitorResponseProjection alertIds(String alias) {
        add$(new GraphQLResponseField("alertIds").alias(alias));
        return this;
    }

    public MonitorResponseProjection breached() {
        return this.breached(null);
    }

    public MonitorResponseProjection breached(String alias) {
        add$(new GraphQLResponseField("breached").alias(alias));
        return this;
    }

    @Deprecated
    public MonitorResponseProjection monitorRunStatus() {
        return this.monitorRunStatus(null);
    }

    public MonitorResponseProjection monitorRunStatus(String alias) {
        add$(new GraphQLResponseField("monitorRunStatus").alias(alias));
        return this;
    }

    /**
     * Deprecated no-arg form; it still forwards a null alias like the other scalar selectors.
     */
    @Deprecated
    public MonitorResponseProjection monitorConfigurationStatus() {
        return this.monitorConfigurationStatus(null);
    }

    public MonitorResponseProjection monitorConfigurationStatus(String alias) {
        add$(new GraphQLResponseField("monitorConfigurationStatus").alias(alias));
        return this;
    }

    /**
     * Deprecated no-arg form that forwards to the alias overload below.
     */
    @Deprecated
    public MonitorResponseProjection monitorTrainingStatus() {
        return this.monitorTrainingStatus(null);
    }

    public MonitorResponseProjection monitorTrainingStatus(String alias) {
        add$(new GraphQLResponseField("monitorTrainingStatus").alias(alias));
        return this;
    }

    /**
     * Deprecated no-arg form. Its alias overload below is not annotated.
     */
    @Deprecated
    public MonitorResponseProjection monitorStatus() {
        return this.monitorStatus(null);
    }

    public MonitorResponseProjection monitorStatus(String alias) {
        add$(new GraphQLResponseField("monitorStatus").alias(alias));
        return this;
    }

    /**
     * consolidatedMonitorStatus has no deprecation marker on either overload.
     */
    public MonitorResponseProjection consolidatedMonitorStatus() {
        return this.consolidatedMonitorStatus(null);
    }

    public MonitorResponseProjection consolidatedMonitorStatus(String alias) {
        add$(new GraphQLResponseField("consolidatedMonitorStatus").alias(alias));
        return this;
    }

    public MonitorResponseProjection exceptions() {
        return this.exceptions(null);
    }

    public MonitorResponseProjection exceptions(String alias) {
        add$(new GraphQLResponseField("exceptions").alias(alias));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "ExtendedDataSource"
     */
    public MonitorResponseProjection source(ExtendedDataSourceResponseProjection subProjection) {
        // Delegates with a null alias. target accepts the same
        // ExtendedDataSourceResponseProjection type.
        return source(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "ExtendedDataSource"
     */
    public MonitorResponseProjection source(String alias, ExtendedDataSourceResponseProjection subProjection) {
        // Adds source with the caller's nested ExtendedDataSource selection.
        add$(new GraphQLResponseField("source")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    /**
     * @param subProjection - sub projection for object type "ExtendedDataSource"
     */
    public MonitorResponseProjection target(ExtendedDataSourceResponseProjection subProjection) {
        // Delegates with a null alias to the target overload below.
        return target(null, subProjection);
    }

    /**
     * @param subProjection - sub projection for object type "ExtendedDataSource"
     */
    public MonitorResponseProjection target(String alias, ExtendedDataSourceResponseProjection subProjection) {
        // Adds target as a separate field from source, each with its own nested projection.
        add$(new GraphQLResponseField("target")
                .alias(alias)
                .projection(subProjection));
        return this;
    }

    /**
     * Calls the alias overload with null, as the other no-arg selectors do, though without the
     * this. prefix.
     */
    public MonitorResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta-field that returns the object's concrete type name. The field
     * string carries the two leading underscores, unlike the Java method name.
     */
    public MonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Overrides the base class copy hook.
     */
    @Override
    public MonitorResponseProjection deepCopy$() {
        // Calls the copy constructor with this instance. The result is a separate
        // MonitorResponseProjection whose depth counters start empty, whatever this one has
        // recorded.
        return new MonitorResponseProjection(this);
    }
}
