package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response projection for the metric-monitoring GraphQL type. Every field method appends one entry
 * to the selection set through add$ and returns this, so calls chain. Nested object fields take a
 * sub-projection of the child type. all$ builds such sub-projections itself, with a depth budget
 * that shrinks by one level per hop.
 */
public class MetricMonitoringResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field, how many times all$ has expanded that field on this instance. Keys
     * have the form "MetricMonitoringResponseProjection.<ChildProjection>.<field>", so two fields
     * of the same child type (labels and failureAudiences, createdBy and lastUpdateUser,
     * dataSource and sourceDataSource) are counted separately. The field initializer runs in every
     * constructor, so each new instance, including a copy, starts with an empty map and counts of
     * 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Empty projection with no fields selected and no expansion counts.
     */
    public MetricMonitoringResponseProjection() {
    }

    /**
     * Copy constructor. Whatever super(parent) carries over, the expansion counts here start
     * empty, because the map is a fresh field of the new instance.
     */
    public MetricMonitoringResponseProjection(MetricMonitoringResponseProjection parent) {
        super(parent);
    }

    /**
     * Merging constructor over several parents. As with the single-parent form, this instance's
     * expansion counts start at 0.
     */
    public MetricMonitoringResponseProjection(List<MetricMonitoringResponseProjection> parents) {
        super(parents);
    }

    /** Expand ALL possible fields of MetricMonitoringResponseProjection to a deepness of 3. */
    public MetricMonitoringResponseProjection all$() {
        // The default budget of 3 matches the depth quoted in the nested-field docs. On a fresh
        // instance each nested field gets a sub-projection built with all$(2).
        return all$(3);
    }

    /** Expand ALL possible fields of MetricMonitoringResponseProjection to given deepness. */
    public MetricMonitoringResponseProjection all$(int deepnessLevel) {
        // Scalar fields are added unconditionally, whatever deepnessLevel is, even when it is zero
        // or negative. Only the nested fields below are gated by the depth check. Add nested
        // fields with their own key and the same three steps (check, increment, build child with
        // the decremented budget), or all$ will not bound them.
        this.id();
        this.uuid();
        this.accountUuid();
        this.projects();
        this.datasets();
        this.isDeleted();
        this.deletedAt();
        this.description();
        this.notes();
        // Expand labels only while its count on this instance is at most deepnessLevel. On a fresh
        // instance the count is 0, so the field is expanded for any deepnessLevel of 0 or more.
        // all$(0) still adds one nested level, and only a negative budget skips it. Calling all$
        // again on the same instance raises the count. With deepnessLevel 3 the field is expanded
        // on calls one to four (counts 0 to 3) and skipped from the fifth call on.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.MonitorLabelObjectResponseProjection.labels", 0)
                <= deepnessLevel) {
            // The count is incremented before the child budget is computed. This order is
            // required: the getOrDefault in the child call then reads the new value, so the child
            // receives deepnessLevel minus the updated count. If the increment came after, the
            // child would get the full budget and depth would never drop.
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.MonitorLabelObjectResponseProjection.labels",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.MonitorLabelObjectResponseProjection.labels",
                            0)
                            + 1);
            // Child budget is deepnessLevel minus the just-incremented count. Example: first
            // all$(3) on a fresh instance gives 3 - 1 = 2. A second all$(3) on the same instance
            // gives 3 - 2 = 1. all$(0) on a fresh instance gives -1. A new
            // MonitorLabelObjectResponseProjection is created on every expansion, so children
            // never share state with each other or with this instance.
            this.labels(
                    new MonitorLabelObjectResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.MonitorLabelObjectResponseProjection.labels",
                                                    0)));
        }
        // failureAudiences uses the same child type as labels but its own key. Expanding one does
        // not use up the budget of the other, and both get deepnessLevel - 1 on a first call.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.MonitorLabelObjectResponseProjection.failureAudiences",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.MonitorLabelObjectResponseProjection.failureAudiences",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.MonitorLabelObjectResponseProjection.failureAudiences",
                            0)
                            + 1);
            // Same rule as labels: the child budget is deepnessLevel minus the count just stored
            // for failureAudiences.
            this.failureAudiences(
                    new MonitorLabelObjectResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.MonitorLabelObjectResponseProjection.failureAudiences",
                                                    0)));
        }
        this.isTemplateManaged();
        this.namespace();
        this.severity();
        this.priority();
        // comparisons follows the same check, increment and child-build sequence under its own
        // key. Its sub-projection gets deepnessLevel - 1 on the first call to this instance.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.CustomRuleComparisonResponseProjection.comparisons",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.CustomRuleComparisonResponseProjection.comparisons",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.CustomRuleComparisonResponseProjection.comparisons",
                            0)
                            + 1);
            this.comparisons(
                    new CustomRuleComparisonResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.CustomRuleComparisonResponseProjection.comparisons",
                                                    0)));
        }
        this.isPaused();
        this.type();
        this.warehouseUuid();
        // dataSource and sourceDataSource share MonitorDataSourceResponseProjection but keep
        // separate counts. Each is expanded independently and each gets its own new child
        // instance.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.MonitorDataSourceResponseProjection.dataSource",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.MonitorDataSourceResponseProjection.dataSource",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.MonitorDataSourceResponseProjection.dataSource",
                            0)
                            + 1);
            // Child budget is deepnessLevel minus the dataSource count after the increment, for
            // example 3 - 1 = 2 on the first all$().
            this.dataSource(
                    new MonitorDataSourceResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.MonitorDataSourceResponseProjection.dataSource",
                                                    0)));
        }
        // Counted under the sourceDataSource key only. Expanding dataSource above does not affect
        // whether this field is expanded.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.MonitorDataSourceResponseProjection.sourceDataSource",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.MonitorDataSourceResponseProjection.sourceDataSource",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.MonitorDataSourceResponseProjection.sourceDataSource",
                            0)
                            + 1);
            // Child budget is deepnessLevel minus the sourceDataSource count after the increment.
            this.sourceDataSource(
                    new MonitorDataSourceResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.MonitorDataSourceResponseProjection.sourceDataSource",
                                                    0)));
        }
        this.fields();
        this.entitiesArr();
        this.createdTime();
        // createdBy and lastUpdateUser both take UserResponseProjection, but the keys differ in
        // the field name, so each is expanded once per all$ call regardless of the other.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.UserResponseProjection.createdBy", 0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.UserResponseProjection.createdBy",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.UserResponseProjection.createdBy",
                            0)
                            + 1);
            // A new UserResponseProjection per expansion, given deepnessLevel minus the createdBy
            // count just stored.
            this.createdBy(
                    new UserResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.UserResponseProjection.createdBy",
                                                    0)));
        }
        this.timeAxisFieldName();
        this.timeAxisFieldType();
        this.unnestFields();
        this.aggTimeInterval();
        this.whereCondition();
        this.usePartitionClause();
        // schedule is gated by its own count. On a first all$(3) its
        // DataCollectorScheduleResponseProjection is expanded with all$(2).
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.DataCollectorScheduleResponseProjection.schedule",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.DataCollectorScheduleResponseProjection.schedule",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.DataCollectorScheduleResponseProjection.schedule",
                            0)
                            + 1);
            this.schedule(
                    new DataCollectorScheduleResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.DataCollectorScheduleResponseProjection.schedule",
                                                    0)));
        }
        this.monitorName();
        this.disableLookBackBootstrap();
        this.highSegmentCount();
        this.segmentCountHint();
        this.segmentedExpressions();
        this.segmentationType();
        this.minSegmentSize();
        // Second user-typed field, with its own key, so it is not suppressed by createdBy having
        // been expanded earlier in this same call.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.UserResponseProjection.lastUpdateUser", 0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.UserResponseProjection.lastUpdateUser",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.UserResponseProjection.lastUpdateUser",
                            0)
                            + 1);
            // Child budget is deepnessLevel minus the lastUpdateUser count after the increment.
            this.lastUpdateUser(
                    new UserResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.UserResponseProjection.lastUpdateUser",
                                                    0)));
        }
        this.lastUpdateTime();
        this.collectionLagHours();
        this.version();
        // sqlBlocks is gated and counted under its own key, like the other nested fields.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.MonitorSqlBlocksResponseProjection.sqlBlocks",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.MonitorSqlBlocksResponseProjection.sqlBlocks",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.MonitorSqlBlocksResponseProjection.sqlBlocks",
                            0)
                            + 1);
            this.sqlBlocks(
                    new MonitorSqlBlocksResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.MonitorSqlBlocksResponseProjection.sqlBlocks",
                                                    0)));
        }
        // samplingConfig is gated and counted under its own key. A negative deepnessLevel on a
        // fresh instance skips it.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig",
                            0)
                            + 1);
            this.samplingConfig(
                    new MonitorSamplingConfigResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.MonitorSamplingConfigResponseProjection.samplingConfig",
                                                    0)));
        }
        // table is gated and counted under its own key. On a first all$(3) the
        // WarehouseTableResponseProjection gets all$(2).
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.WarehouseTableResponseProjection.table", 0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.WarehouseTableResponseProjection.table",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.WarehouseTableResponseProjection.table",
                            0)
                            + 1);
            this.table(
                    new WarehouseTableResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.WarehouseTableResponseProjection.table",
                                                    0)));
        }
        this.entities();
        this.selectedMetrics();
        this.historyDays();
        this.trainingConfig();
        this.sensitivity();
        // selectExpressions is gated and counted under its own key, following the same sequence.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions",
                            0)
                            + 1);
            this.selectExpressions(
                    new MetricMonitorSelectExpressionResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.MetricMonitorSelectExpressionResponseProjection.selectExpressions",
                                                    0)));
        }
        this.mcon();
        this.fullTableId();
        this.monitorType();
        // scheduleConfig is gated and counted under its own key, following the same sequence.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig",
                            0)
                            + 1);
            this.scheduleConfig(
                    new ScheduleConfigOutputResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig",
                                                    0)));
        }
        // notificationSettings is gated and counted under its own key, following the same
        // sequence.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings",
                            0)
                            + 1);
            this.notificationSettings(
                    new AccountNotificationSettingResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings",
                                                    0)));
        }
        this.aggSelectExpression();
        // bootstrap is gated and counted under its own key, following the same sequence.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.MonitorBootstrapResponseProjection.bootstrap",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.MonitorBootstrapResponseProjection.bootstrap",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.MonitorBootstrapResponseProjection.bootstrap",
                            0)
                            + 1);
            this.bootstrap(
                    new MonitorBootstrapResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.MonitorBootstrapResponseProjection.bootstrap",
                                                    0)));
        }
        // all$ still requests this field even though its no-argument selector is marked
        // deprecated. The schema has to keep serving it for all$ queries.
        this.notifyRuleRunFailure();
        // agentSpanFilters is gated and counted under its own key, following the same sequence.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters",
                0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters",
                            0)
                            + 1);
            this.agentSpanFilters(
                    new AgentSpanFilterResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.AgentSpanFilterResponseProjection.agentSpanFilters",
                                                    0)));
        }
        // filters is the last nested field. It is gated and counted under its own key like the
        // others.
        if (projectionDepthOnFields.getOrDefault(
                "MetricMonitoringResponseProjection.FilterGroupResponseProjection.filters", 0)
                <= deepnessLevel) {
            projectionDepthOnFields.put(
                    "MetricMonitoringResponseProjection.FilterGroupResponseProjection.filters",
                    projectionDepthOnFields.getOrDefault(
                            "MetricMonitoringResponseProjection.FilterGroupResponseProjection.filters",
                            0)
                            + 1);
            this.filters(
                    new FilterGroupResponseProjection()
                            .all$(
                                    deepnessLevel
                                            - projectionDepthOnFields.getOrDefault(
                                                    "MetricMonitoringResponseProjection.FilterGroupResponseProjection.filters",
                                                    0)));
        }
        this.connectionId();
        this.timeout();
        // __typename is added on every all$ call, at every depth, because it is one of the
        // unconditional scalar selections.
        this.typename();
        // Returns the same instance, so all$ can be chained with further field selectors.
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.id" field to the query/subscription. */
    public MetricMonitoringResponseProjection id() {
        // The no-argument form forwards a null alias, so the field is requested under its schema
        // name. Every scalar selector below follows this pattern.
        return id(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.id" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection id(String alias) {
        // Each call appends a new field entry through add$. Calling a selector twice, or calling
        // it after all$ has already added it, issues add$ again for the same field name.
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.uuid" field to the query/subscription. */
    public MetricMonitoringResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.uuid" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.accountUuid" field to the query/subscription. */
    public MetricMonitoringResponseProjection accountUuid() {
        return accountUuid(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.accountUuid" field (with the alias) to the
     * query/subscription.
     */
    public MetricMonitoringResponseProjection accountUuid(String alias) {
        add$(new GraphQLResponseField("accountUuid").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.projects" field to the query/subscription. */
    public MetricMonitoringResponseProjection projects() {
        return projects(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.projects" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection projects(String alias) {
        add$(new GraphQLResponseField("projects").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.datasets" field to the query/subscription. */
    public MetricMonitoringResponseProjection datasets() {
        return datasets(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.datasets" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection datasets(String alias) {
        add$(new GraphQLResponseField("datasets").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.isDeleted" field to the query/subscription. */
    public MetricMonitoringResponseProjection isDeleted() {
        return isDeleted(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.isDeleted" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection isDeleted(String alias) {
        add$(new GraphQLResponseField("isDeleted").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.deletedAt" field to the query/subscription. */
    public MetricMonitoringResponseProjection deletedAt() {
        return deletedAt(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.deletedAt" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection deletedAt(String alias) {
        add$(new GraphQLResponseField("deletedAt").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.description" field to the query/subscription. */
    public MetricMonitoringResponseProjection description() {
        return description(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.description" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.notes" field to the query/subscription. */
    public MetricMonitoringResponseProjection notes() {
        return notes(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.notes" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection notes(String alias) {
        add$(new GraphQLResponseField("notes").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.labels" to the query/subscription. Projection
     * depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection labels(
            MonitorLabelObjectResponseProjection subProjection) {
        // Forwards with a null alias. The caller supplies the sub-projection and its depth; no
        // depth counting applies outside all$.
        return labels(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.labels" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection labels(
            String alias, MonitorLabelObjectResponseProjection subProjection) {
        // The sub-projection is attached as given to the labels field entry. This projection keeps
        // a reference to it rather than building its own, so the caller decides its fields and
        // depth. The nested selectors below attach sub-projections the same way.
        add$(new GraphQLResponseField("labels").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.failureAudiences" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection failureAudiences(
            MonitorLabelObjectResponseProjection subProjection) {
        return failureAudiences(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.failureAudiences" to the
     * query/subscription. Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection failureAudiences(
            String alias, MonitorLabelObjectResponseProjection subProjection) {
        // Attaches the given sub-projection under the field name failureAudiences. Calling labels
        // does not affect this selection.
        add$(new GraphQLResponseField("failureAudiences").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.isTemplateManaged" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection isTemplateManaged() {
        return isTemplateManaged(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.isTemplateManaged" field (with the alias) to the
     * query/subscription.
     */
    public MetricMonitoringResponseProjection isTemplateManaged(String alias) {
        add$(new GraphQLResponseField("isTemplateManaged").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.namespace" field to the query/subscription. */
    public MetricMonitoringResponseProjection namespace() {
        return namespace(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.namespace" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection namespace(String alias) {
        add$(new GraphQLResponseField("namespace").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.severity" field to the query/subscription. */
    public MetricMonitoringResponseProjection severity() {
        return severity(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.severity" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection severity(String alias) {
        add$(new GraphQLResponseField("severity").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.priority" field to the query/subscription. */
    public MetricMonitoringResponseProjection priority() {
        return priority(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.priority" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection priority(String alias) {
        add$(new GraphQLResponseField("priority").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.comparisons" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection comparisons(
            CustomRuleComparisonResponseProjection subProjection) {
        return comparisons(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.comparisons" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection comparisons(
            String alias, CustomRuleComparisonResponseProjection subProjection) {
        add$(new GraphQLResponseField("comparisons").alias(alias).projection(subProjection));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.isPaused" field to the query/subscription. */
    public MetricMonitoringResponseProjection isPaused() {
        return isPaused(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.isPaused" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection isPaused(String alias) {
        add$(new GraphQLResponseField("isPaused").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.type" field to the query/subscription. */
    public MetricMonitoringResponseProjection type() {
        return type(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.type" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.warehouseUuid" field to the query/subscription. */
    public MetricMonitoringResponseProjection warehouseUuid() {
        return warehouseUuid(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.warehouseUuid" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection warehouseUuid(String alias) {
        add$(new GraphQLResponseField("warehouseUuid").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.dataSource" to the query/subscription. Projection
     * depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection dataSource(
            MonitorDataSourceResponseProjection subProjection) {
        return dataSource(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.dataSource" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection dataSource(
            String alias, MonitorDataSourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataSource").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.sourceDataSource" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection sourceDataSource(
            MonitorDataSourceResponseProjection subProjection) {
        return sourceDataSource(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.sourceDataSource" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection sourceDataSource(
            String alias, MonitorDataSourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("sourceDataSource").alias(alias).projection(subProjection));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.fields" field to the query/subscription. */
    public MetricMonitoringResponseProjection fields() {
        return fields(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.fields" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection fields(String alias) {
        add$(new GraphQLResponseField("fields").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.entitiesArr" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection entitiesArr() {
        return entitiesArr(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.entitiesArr" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection entitiesArr(String alias) {
        add$(new GraphQLResponseField("entitiesArr").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.createdTime" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection createdTime() {
        return createdTime(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.createdTime" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.createdBy" to the query/subscription. Projection
     * depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.createdBy" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection createdBy(
            String alias, UserResponseProjection subProjection) {
        // Attaches the given UserResponseProjection under createdBy. lastUpdateUser has its own
        // selector with the same child type.
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.timeAxisFieldName" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection timeAxisFieldName() {
        return timeAxisFieldName(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.timeAxisFieldName" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection timeAxisFieldName(String alias) {
        add$(new GraphQLResponseField("timeAxisFieldName").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.timeAxisFieldType" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection timeAxisFieldType() {
        return timeAxisFieldType(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.timeAxisFieldType" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection timeAxisFieldType(String alias) {
        add$(new GraphQLResponseField("timeAxisFieldType").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.unnestFields" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection unnestFields() {
        return unnestFields(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.unnestFields" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection unnestFields(String alias) {
        add$(new GraphQLResponseField("unnestFields").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.aggTimeInterval" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection aggTimeInterval() {
        return aggTimeInterval(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.aggTimeInterval" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection aggTimeInterval(String alias) {
        add$(new GraphQLResponseField("aggTimeInterval").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.whereCondition" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection whereCondition() {
        return whereCondition(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.whereCondition" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection whereCondition(String alias) {
        add$(new GraphQLResponseField("whereCondition").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.usePartitionClause" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection usePartitionClause() {
        return usePartitionClause(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.usePartitionClause" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection usePartitionClause(String alias) {
        add$(new GraphQLResponseField("usePartitionClause").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.schedule" to the query/subscription. Projection
     * depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection schedule(
            DataCollectorScheduleResponseProjection subProjection) {
        return schedule(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.schedule" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection schedule(
            String alias, DataCollectorScheduleResponseProjection subProjection) {
        add$(new GraphQLResponseField("schedule").alias(alias).projection(subProjection));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.monitorName" field to the query/subscription. */
    public MetricMonitoringResponseProjection monitorName() {
        return monitorName(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.monitorName" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection monitorName(String alias) {
        add$(new GraphQLResponseField("monitorName").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.disableLookBackBootstrap" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection disableLookBackBootstrap() {
        return disableLookBackBootstrap(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.disableLookBackBootstrap" field (with the alias) to the
     * query/subscription.
     */
    public MetricMonitoringResponseProjection disableLookBackBootstrap(String alias) {
        add$(new GraphQLResponseField("disableLookBackBootstrap").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.highSegmentCount" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection highSegmentCount() {
        return highSegmentCount(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.highSegmentCount" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection highSegmentCount(String alias) {
        add$(new GraphQLResponseField("highSegmentCount").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.segmentCountHint" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection segmentCountHint() {
        return segmentCountHint(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.segmentCountHint" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection segmentCountHint(String alias) {
        add$(new GraphQLResponseField("segmentCountHint").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.segmentedExpressions" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection segmentedExpressions() {
        return segmentedExpressions(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.segmentedExpressions" field (with the alias) to the
     * query/subscription.
     */
    public MetricMonitoringResponseProjection segmentedExpressions(String alias) {
        add$(new GraphQLResponseField("segmentedExpressions").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.segmentationType" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection segmentationType() {
        return segmentationType(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.segmentationType" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection segmentationType(String alias) {
        add$(new GraphQLResponseField("segmentationType").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.minSegmentSize" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection minSegmentSize() {
        return minSegmentSize(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.minSegmentSize" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection minSegmentSize(String alias) {
        add$(new GraphQLResponseField("minSegmentSize").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.lastUpdateUser" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection lastUpdateUser(
            UserResponseProjection subProjection) {
        return lastUpdateUser(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.lastUpdateUser" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection lastUpdateUser(
            String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("lastUpdateUser").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.lastUpdateTime" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection lastUpdateTime() {
        return lastUpdateTime(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.lastUpdateTime" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection lastUpdateTime(String alias) {
        add$(new GraphQLResponseField("lastUpdateTime").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.collectionLagHours" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection collectionLagHours() {
        return collectionLagHours(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.collectionLagHours" field (with the alias) to the
     * query/subscription.
     */
    public MetricMonitoringResponseProjection collectionLagHours(String alias) {
        add$(new GraphQLResponseField("collectionLagHours").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.version" field to the query/subscription. */
    public MetricMonitoringResponseProjection version() {
        return version(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.version" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection version(String alias) {
        add$(new GraphQLResponseField("version").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.sqlBlocks" to the query/subscription. Projection
     * depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection sqlBlocks(
            MonitorSqlBlocksResponseProjection subProjection) {
        return sqlBlocks(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.sqlBlocks" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection sqlBlocks(
            String alias, MonitorSqlBlocksResponseProjection subProjection) {
        add$(new GraphQLResponseField("sqlBlocks").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.samplingConfig" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection samplingConfig(
            MonitorSamplingConfigResponseProjection subProjection) {
        return samplingConfig(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.samplingConfig" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection samplingConfig(
            String alias, MonitorSamplingConfigResponseProjection subProjection) {
        add$(new GraphQLResponseField("samplingConfig").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.table" to the query/subscription. Projection
     * depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection table(
            WarehouseTableResponseProjection subProjection) {
        return table(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.table" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection table(
            String alias, WarehouseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("table").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.entities" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection entities() {
        return entities(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.entities" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection entities(String alias) {
        add$(new GraphQLResponseField("entities").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.selectedMetrics" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection selectedMetrics() {
        return selectedMetrics(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.selectedMetrics" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection selectedMetrics(String alias) {
        add$(new GraphQLResponseField("selectedMetrics").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.historyDays" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection historyDays() {
        return historyDays(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.historyDays" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection historyDays(String alias) {
        add$(new GraphQLResponseField("historyDays").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.trainingConfig" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection trainingConfig() {
        return trainingConfig(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.trainingConfig" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection trainingConfig(String alias) {
        add$(new GraphQLResponseField("trainingConfig").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.sensitivity" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection sensitivity() {
        return sensitivity(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.sensitivity" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection sensitivity(String alias) {
        add$(new GraphQLResponseField("sensitivity").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.selectExpressions" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection selectExpressions(
            MetricMonitorSelectExpressionResponseProjection subProjection) {
        return selectExpressions(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.selectExpressions" to the
     * query/subscription. Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection selectExpressions(
            String alias, MetricMonitorSelectExpressionResponseProjection subProjection) {
        add$(new GraphQLResponseField("selectExpressions").alias(alias).projection(subProjection));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.mcon" field to the query/subscription. */
    public MetricMonitoringResponseProjection mcon() {
        return mcon(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.mcon" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.fullTableId" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection fullTableId() {
        return fullTableId(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.fullTableId" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection fullTableId(String alias) {
        add$(new GraphQLResponseField("fullTableId").alias(alias));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.monitorType" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection monitorType() {
        return monitorType(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.monitorType" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection monitorType(String alias) {
        add$(new GraphQLResponseField("monitorType").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.scheduleConfig" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection scheduleConfig(
            ScheduleConfigOutputResponseProjection subProjection) {
        return scheduleConfig(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.scheduleConfig" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection scheduleConfig(
            String alias, ScheduleConfigOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("scheduleConfig").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.notificationSettings" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection notificationSettings(
            AccountNotificationSettingResponseProjection subProjection) {
        return notificationSettings(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.notificationSettings" to the
     * query/subscription. Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection notificationSettings(
            String alias, AccountNotificationSettingResponseProjection subProjection) {
        add$(new GraphQLResponseField("notificationSettings").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.aggSelectExpression" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection aggSelectExpression() {
        return aggSelectExpression(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.aggSelectExpression" field (with the alias) to the
     * query/subscription.
     */
    public MetricMonitoringResponseProjection aggSelectExpression(String alias) {
        add$(new GraphQLResponseField("aggSelectExpression").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.bootstrap" to the query/subscription. Projection
     * depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection bootstrap(
            MonitorBootstrapResponseProjection subProjection) {
        return bootstrap(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.bootstrap" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection bootstrap(
            String alias, MonitorBootstrapResponseProjection subProjection) {
        add$(new GraphQLResponseField("bootstrap").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.notifyRuleRunFailure" field to the query/subscription.
     * @deprecated This field is deprecated!
     */
    @Deprecated()
    public MetricMonitoringResponseProjection notifyRuleRunFailure() {
        // The deprecated marker is on this no-argument form only. The alias overload below is not
        // annotated, and all$ calls this one.
        return notifyRuleRunFailure(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.notifyRuleRunFailure" field (with the alias) to the
     * query/subscription.
     */
    public MetricMonitoringResponseProjection notifyRuleRunFailure(String alias) {
        add$(new GraphQLResponseField("notifyRuleRunFailure").alias(alias));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.agentSpanFilters" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection agentSpanFilters(
            AgentSpanFilterResponseProjection subProjection) {
        return agentSpanFilters(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.agentSpanFilters" to the
     * query/subscription. Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection agentSpanFilters(
            String alias, AgentSpanFilterResponseProjection subProjection) {
        add$(new GraphQLResponseField("agentSpanFilters").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the nested field "MetricMonitoringResponseProjection.filters" to the query/subscription. Projection
     * depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection filters(FilterGroupResponseProjection subProjection) {
        return filters(null, subProjection);
    }

    /**
     * Adds the nested field (with the alias) "MetricMonitoringResponseProjection.filters" to the query/subscription.
     * Projection depth for this field = 3. Consider limiting it by `all$(3)/all$(int)`
     */
    public MetricMonitoringResponseProjection filters(
            String alias, FilterGroupResponseProjection subProjection) {
        add$(new GraphQLResponseField("filters").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.connectionId" field to the query/subscription.
     */
    public MetricMonitoringResponseProjection connectionId() {
        return connectionId(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.connectionId" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection connectionId(String alias) {
        add$(new GraphQLResponseField("connectionId").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.timeout" field to the query/subscription. */
    public MetricMonitoringResponseProjection timeout() {
        return timeout(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.timeout" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection timeout(String alias) {
        add$(new GraphQLResponseField("timeout").alias(alias));
        return this;
    }

    /** Adds the "MetricMonitoringResponseProjection.__typename" field to the query/subscription. */
    public MetricMonitoringResponseProjection typename() {
        // Forwards with a null alias to add the GraphQL meta-field __typename, which the server
        // answers with the concrete object type name.
        return typename(null);
    }

    /**
     * Adds the "MetricMonitoringResponseProjection.__typename" field (with the alias) to the query/subscription.
     */
    public MetricMonitoringResponseProjection typename(String alias) {
        // The wire name is "__typename", with the leading double underscore that GraphQL reserves
        // for introspection fields. Only the Java method name drops it.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies through the single-parent constructor. The copy's expansion counts start at 0, so
     * calling all$ on the copy expands nested fields with the full budget again.
     */
    @Override
    public MetricMonitoringResponseProjection deepCopy$() {
        // Any field selections the base class copies from this instance are carried over. The
        // depth counts are not, since the new instance gets a fresh map.
        return new MetricMonitoringResponseProjection(this);
    }
}
