/*
 * Builds the selection set a GraphQL query asks for on a custom-rule object, as a chain of calls
 * on one projection object. Each field method puts a field name, an optional alias and, for
 * object-valued fields, a child projection or argument input into a GraphQLResponseField, passes
 * it to the inherited add$, and returns this so calls can be chained. all$ selects every field at
 * once, building a new child projection for each nested object and limiting how deep nesting goes
 * through a per-instance counter map. Copies made through the copy constructor or deepCopy$ start
 * with empty counters.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link CustomRule}
 */
@SuppressWarnings("unused")
public class CustomRuleResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field, how many times all$ on this instance has expanded that field. Each
     * key joins this class name, the child projection class name and the field name, so
     * scheduleConfig and dataCollectionScheduleConfig keep separate counts even though they share
     * a child type. A missing key reads as 0 through getOrDefault. No constructor copies this map,
     * so every new or copied instance starts from zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Adds no fields itself; fields are selected afterwards through the chained methods or all$.
     */
    public CustomRuleResponseProjection() {
    }

    /**
     * Copying of the selected fields is left to the base class. The depth-counter map is a new
     * empty one, not the source's, so calling all$ on the copy counts nested expansions from zero
     * again.
     */
    public CustomRuleResponseProjection(CustomRuleResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the list of projections to the base class, which builds this projection from them; as
     * with the single-projection copy, the depth counters start empty here.
     */
    public CustomRuleResponseProjection(List<CustomRuleResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth limit of 3. On a fresh instance each nested field is then expanded with
     * all$(2), and each level below passes a limit one lower again.
     */
    public CustomRuleResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects every scalar field directly and every object field with a freshly built child
     * projection. Before each nested field it reads that field's counter and skips the field once
     * the count exceeds maxDepth; otherwise it raises the count and passes maxDepth minus the new
     * count down. For a fresh instance with maxDepth 3 the count goes from 0 to 1 and the child
     * gets all$(2); a second all$(3) on the same instance would pass all$(1). A negative maxDepth
     * skips every nested field, since a count of 0 is already greater.
     */
    public CustomRuleResponseProjection all$(int maxDepth) {
        // Scalar fields are added with no depth check, so even a child built with a negative limit
        // still selects all of them and __typename.
        id();
        createdTime();
        updatedTime();
        uuid();
        accountUuid();
        projects();
        datasets();
        isDeleted();
        deletedAt();
        description();
        notes();
        labels();
        failureAudiences();
        isTemplateManaged();
        namespace();
        // severity is marked deprecated on its no-argument form, yet all$ still requests it; the
        // same holds for renderedCustomSql, queryTemplateId, notifyRuleRunFailure and the
        // deprecated nested shortcuts called further down.
        severity();
        priority();
        // The check uses <=, so with a count of 0 the comparisons field is expanded for any
        // maxDepth of 0 or more and skipped only for a negative limit.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0) <= maxDepth) {
            // The counter is raised before the child limit is computed, so a child always receives
            // a limit at least one lower than maxDepth. Without this step, maxDepth minus 0 would
            // be passed down unchanged and the self-nesting generatedBy chain below would never
            // stop.
            projectionDepthOnFields.put("CustomRuleResponseProjection.CustomRuleComparisonResponseProjection.comparisons", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0) + 1);
            // A new child projection is built on every expansion rather than reused, and its all$
            // receives the reduced limit, which is maxDepth - 1 on the first call for this
            // instance.
            comparisons(new CustomRuleComparisonResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0)));
        }
        isPaused();
        ruleType();
        warehouseUuid();
        intervalMinutes();
        intervalCrontab();
        startTime();
        timezone();
        creatorId();
        updaterId();
        prevExecutionTime();
        nextExecutionTime();
        lastCheckTimestamp();
        snoozeUntilTime();
        slackSnoozeUser();
        conditionalSnooze();
        eventRollupUntilChanged();
        eventRollupCount();
        // schedule follows the same read, check, raise and expand pattern under its own key, so
        // expanding comparisons before it does not use up the depth budget of this field.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.DataCollectorScheduleResponseProjection.schedule", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.DataCollectorScheduleResponseProjection.schedule", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.DataCollectorScheduleResponseProjection.schedule", 0) + 1);
            schedule(new DataCollectorScheduleResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.DataCollectorScheduleResponseProjection.schedule", 0)));
        }
        dcScheduleUuid();
        dataCollectionDcScheduleUuid();
        customSql();
        override();
        fields();
        // generatedBy nests this same class, and its child is a new instance with an empty map, so
        // the stop comes only from the shrinking limit. Starting from all$(3), the nested children
        // are built with all$(2), all$(1), all$(0) and all$(-1); the last one skips generatedBy
        // because 0 <= -1 is false, giving four nested levels below the top.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleResponseProjection.generatedBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.CustomRuleResponseProjection.generatedBy", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleResponseProjection.generatedBy", 0) + 1);
            generatedBy(new CustomRuleResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleResponseProjection.generatedBy", 0)));
        }
        entities();
        // dataSource has its own counter key. Within one all$ call each key is raised only once,
        // from 0 to 1 on a fresh instance, so the getOrDefault in the child call reads the value
        // just written on the line above.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.MonitorDataSourceResponseProjection.dataSource", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.MonitorDataSourceResponseProjection.dataSource", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.MonitorDataSourceResponseProjection.dataSource", 0) + 1);
            dataSource(new MonitorDataSourceResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.MonitorDataSourceResponseProjection.dataSource", 0)));
        }
        ruleName();
        sequenceNumber();
        systemSnoozeUntilTime();
        queryResultType();
        customSamplingSql();
        // sqlBlocks is expanded with the same per-field budget; a maxDepth of 0 still expands it
        // once with a child limit of -1, which selects only that child's scalar fields.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleSqlBlocksResponseProjection.sqlBlocks", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.CustomRuleSqlBlocksResponseProjection.sqlBlocks", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleSqlBlocksResponseProjection.sqlBlocks", 0) + 1);
            sqlBlocks(new CustomRuleSqlBlocksResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleSqlBlocksResponseProjection.sqlBlocks", 0)));
        }
        // generatedRules is expanded through the overload without a parametrized input, so the
        // selection built by all$ attaches no arguments to this field; the input overloads further
        // down are the way to add them.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleConnectionResponseProjection.generatedRules", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.CustomRuleConnectionResponseProjection.generatedRules", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleConnectionResponseProjection.generatedRules", 0) + 1);
            generatedRules(new CustomRuleConnectionResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleConnectionResponseProjection.generatedRules", 0)));
        }
        // queries, like generatedRules, is expanded through the alias-only overload, so no
        // CustomRuleQueriesParametrizedInput is attached by all$.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleQueryConnectionResponseProjection.queries", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.CustomRuleQueryConnectionResponseProjection.queries", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleQueryConnectionResponseProjection.queries", 0) + 1);
            queries(new CustomRuleQueryConnectionResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.CustomRuleQueryConnectionResponseProjection.queries", 0)));
        }
        entityMcons();
        renderedCustomSql();
        // scheduleConfig and dataCollectionScheduleConfig share
        // ScheduleConfigOutputResponseProjection but use distinct keys, so each gets its own count
        // and its own child instance.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0) + 1);
            scheduleConfig(new ScheduleConfigOutputResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0)));
        }
        // A separate child instance is built here even though scheduleConfig above used the same
        // projection type, so changing one child's fields later does not affect the other.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.ScheduleConfigOutputResponseProjection.dataCollectionScheduleConfig", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.ScheduleConfigOutputResponseProjection.dataCollectionScheduleConfig", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.ScheduleConfigOutputResponseProjection.dataCollectionScheduleConfig", 0) + 1);
            dataCollectionScheduleConfig(new ScheduleConfigOutputResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.ScheduleConfigOutputResponseProjection.dataCollectionScheduleConfig", 0)));
        }
        // notificationSettings is expanded with its own key and a new
        // AccountNotificationSettingResponseProjection child.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) + 1);
            notificationSettings(new AccountNotificationSettingResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0)));
        }
        isSnoozed();
        migratedToUuid();
        // fieldMetric is expanded like the other nested fields; its depth budget is independent of
        // every other key in the map.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.FieldMetricOutputResponseProjection.fieldMetric", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.FieldMetricOutputResponseProjection.fieldMetric", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.FieldMetricOutputResponseProjection.fieldMetric", 0) + 1);
            fieldMetric(new FieldMetricOutputResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.FieldMetricOutputResponseProjection.fieldMetric", 0)));
        }
        // This calls the single-argument fieldQueryParameters shortcut, which is the form carrying
        // @Deprecated, so all$ still selects the field along with its nested data.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.FieldQueryParametersOutputResponseProjection.fieldQueryParameters", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.FieldQueryParametersOutputResponseProjection.fieldQueryParameters", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.FieldQueryParametersOutputResponseProjection.fieldQueryParameters", 0) + 1);
            fieldQueryParameters(new FieldQueryParametersOutputResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.FieldQueryParametersOutputResponseProjection.fieldQueryParameters", 0)));
        }
        queryTemplateId();
        // queryTemplateVariableValues is likewise reached through its deprecated single-argument
        // shortcut and expanded with a reduced limit.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.QueryTemplateVariableValueOutputResponseProjection.queryTemplateVariableValues", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.QueryTemplateVariableValueOutputResponseProjection.queryTemplateVariableValues", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.QueryTemplateVariableValueOutputResponseProjection.queryTemplateVariableValues", 0) + 1);
            queryTemplateVariableValues(new QueryTemplateVariableValueOutputResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.QueryTemplateVariableValueOutputResponseProjection.queryTemplateVariableValues", 0)));
        }
        suggestedCustomSamplingSql();
        // selection is expanded with a new QuerySelectionResponseProjection child under its own
        // counter key.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.QuerySelectionResponseProjection.selection", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.QuerySelectionResponseProjection.selection", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.QuerySelectionResponseProjection.selection", 0) + 1);
            selection(new QuerySelectionResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.QuerySelectionResponseProjection.selection", 0)));
        }
        isOotbReplacement();
        isMigratedFromFieldQuality();
        connectionId();
        timeout();
        mcSql();
        // tags is expanded with a new TagKeyValuePairOutputResponseProjection child; the key
        // includes that class name as well as the field name.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.TagKeyValuePairOutputResponseProjection.tags", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) + 1);
            tags(new TagKeyValuePairOutputResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0)));
        }
        dataQualityDimension();
        notifyRuleRunFailure();
        variables();
        // variableDefinitions is the last nested field, expanded under its own key; after it only
        // __typename is added.
        if (projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", 0) <= maxDepth) {
            projectionDepthOnFields.put("CustomRuleResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", 0) + 1);
            variableDefinitions(new VariableDefinitionResponseProjection().all$(maxDepth -  projectionDepthOnFields.getOrDefault("CustomRuleResponseProjection.VariableDefinitionResponseProjection.variableDefinitions", 0)));
        }
        // __typename is the GraphQL meta-field naming the concrete object type; it is added at
        // every level all$ reaches, including children whose nested fields were all skipped.
        typename();
        // Returning this lets the result of all$ be handed straight to a parent's nested-field
        // method, as the generatedBy block above does with a new instance of this class.
        return this;
    }

    /**
     * A unique ID for the rule
     */
    public CustomRuleResponseProjection id() {
        // Each no-argument field method passes a null alias to its aliased overload, so both forms
        // add the same field and differ only in the alias given.
        return id(null);
    }

    /**
     * A unique ID for the rule
     */
    public CustomRuleResponseProjection id(String alias) {
        // The returned this allows chains such as id().uuid().ruleName() to build one selection in
        // a single expression.
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection createdTime() {
        return createdTime(null);
    }

    public CustomRuleResponseProjection createdTime(String alias) {
        // Like every scalar field method here, this adds the field with no child projection, so
        // the server returns the value itself rather than a nested object.
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public CustomRuleResponseProjection updatedTime(String alias) {
        add$(new GraphQLResponseField("updatedTime").alias(alias));
        return this;
    }

    /**
     * The rule's UUID
     */
    public CustomRuleResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * The rule's UUID
     */
    public CustomRuleResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    /**
     * The UUID of the account to which this rule belongs.
     */
    public CustomRuleResponseProjection accountUuid() {
        return accountUuid(null);
    }

    /**
     * The UUID of the account to which this rule belongs.
     */
    public CustomRuleResponseProjection accountUuid(String alias) {
        add$(new GraphQLResponseField("accountUuid").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection projects() {
        return projects(null);
    }

    public CustomRuleResponseProjection projects(String alias) {
        // projects is added without a child projection, so it is requested as a scalar value or a
        // list of scalars, not as objects with their own fields.
        add$(new GraphQLResponseField("projects").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection datasets() {
        return datasets(null);
    }

    public CustomRuleResponseProjection datasets(String alias) {
        add$(new GraphQLResponseField("datasets").alias(alias));
        return this;
    }

    /**
     * If true, the rule was deleted
     */
    public CustomRuleResponseProjection isDeleted() {
        return isDeleted(null);
    }

    /**
     * If true, the rule was deleted
     */
    public CustomRuleResponseProjection isDeleted(String alias) {
        add$(new GraphQLResponseField("isDeleted").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection deletedAt() {
        return deletedAt(null);
    }

    public CustomRuleResponseProjection deletedAt(String alias) {
        add$(new GraphQLResponseField("deletedAt").alias(alias));
        return this;
    }

    /**
     * The description of the rule
     */
    public CustomRuleResponseProjection description() {
        return description(null);
    }

    /**
     * The description of the rule
     */
    public CustomRuleResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    /**
     * Notes attached to the rule
     */
    public CustomRuleResponseProjection notes() {
        return notes(null);
    }

    /**
     * Notes attached to the rule
     */
    public CustomRuleResponseProjection notes(String alias) {
        add$(new GraphQLResponseField("notes").alias(alias));
        return this;
    }

    /**
     * Labels attached to the rule
     */
    public CustomRuleResponseProjection labels() {
        return labels(null);
    }

    /**
     * Labels attached to the rule
     */
    public CustomRuleResponseProjection labels(String alias) {
        add$(new GraphQLResponseField("labels").alias(alias));
        return this;
    }

    /**
     * A list of audiences
     */
    public CustomRuleResponseProjection failureAudiences() {
        return failureAudiences(null);
    }

    /**
     * A list of audiences
     */
    public CustomRuleResponseProjection failureAudiences(String alias) {
        add$(new GraphQLResponseField("failureAudiences").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection isTemplateManaged() {
        return isTemplateManaged(null);
    }

    public CustomRuleResponseProjection isTemplateManaged(String alias) {
        add$(new GraphQLResponseField("isTemplateManaged").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection namespace() {
        return namespace(null);
    }

    public CustomRuleResponseProjection namespace(String alias) {
        add$(new GraphQLResponseField("namespace").alias(alias));
        return this;
    }

    @Deprecated
    public CustomRuleResponseProjection severity() {
        return severity(null);
    }

    public CustomRuleResponseProjection severity(String alias) {
        add$(new GraphQLResponseField("severity").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection priority() {
        return priority(null);
    }

    public CustomRuleResponseProjection priority(String alias) {
        add$(new GraphQLResponseField("priority").alias(alias));
        return this;
    }

    /**
     * Nested fields take a child projection as well as an optional alias; the child's own selected
     * fields become the selection sent for comparisons.
     */
    public CustomRuleResponseProjection comparisons(CustomRuleComparisonResponseProjection subProjection) {
        return comparisons(null, subProjection);
    }

    public CustomRuleResponseProjection comparisons(String alias, CustomRuleComparisonResponseProjection subProjection) {
        // The alias and the child projection are both set on the same field entry before it is
        // added.
        add$(new GraphQLResponseField("comparisons").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Is the rule paused (manually paused by user?)
     */
    public CustomRuleResponseProjection isPaused() {
        return isPaused(null);
    }

    /**
     * Is the rule paused (manually paused by user?)
     */
    public CustomRuleResponseProjection isPaused(String alias) {
        add$(new GraphQLResponseField("isPaused").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection ruleType() {
        return ruleType(null);
    }

    public CustomRuleResponseProjection ruleType(String alias) {
        add$(new GraphQLResponseField("ruleType").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection warehouseUuid() {
        return warehouseUuid(null);
    }

    public CustomRuleResponseProjection warehouseUuid(String alias) {
        add$(new GraphQLResponseField("warehouseUuid").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection intervalMinutes() {
        return intervalMinutes(null);
    }

    public CustomRuleResponseProjection intervalMinutes(String alias) {
        add$(new GraphQLResponseField("intervalMinutes").alias(alias));
        return this;
    }

    /**
     * A crontab string representing the rule's schedule
     */
    public CustomRuleResponseProjection intervalCrontab() {
        return intervalCrontab(null);
    }

    /**
     * A crontab string representing the rule's schedule
     */
    public CustomRuleResponseProjection intervalCrontab(String alias) {
        add$(new GraphQLResponseField("intervalCrontab").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection startTime() {
        return startTime(null);
    }

    public CustomRuleResponseProjection startTime(String alias) {
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection timezone() {
        return timezone(null);
    }

    public CustomRuleResponseProjection timezone(String alias) {
        add$(new GraphQLResponseField("timezone").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection creatorId() {
        return creatorId(null);
    }

    public CustomRuleResponseProjection creatorId(String alias) {
        add$(new GraphQLResponseField("creatorId").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection updaterId() {
        return updaterId(null);
    }

    public CustomRuleResponseProjection updaterId(String alias) {
        add$(new GraphQLResponseField("updaterId").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection prevExecutionTime() {
        return prevExecutionTime(null);
    }

    public CustomRuleResponseProjection prevExecutionTime(String alias) {
        add$(new GraphQLResponseField("prevExecutionTime").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection nextExecutionTime() {
        return nextExecutionTime(null);
    }

    public CustomRuleResponseProjection nextExecutionTime(String alias) {
        add$(new GraphQLResponseField("nextExecutionTime").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection lastCheckTimestamp() {
        return lastCheckTimestamp(null);
    }

    public CustomRuleResponseProjection lastCheckTimestamp(String alias) {
        add$(new GraphQLResponseField("lastCheckTimestamp").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection snoozeUntilTime() {
        return snoozeUntilTime(null);
    }

    public CustomRuleResponseProjection snoozeUntilTime(String alias) {
        add$(new GraphQLResponseField("snoozeUntilTime").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection slackSnoozeUser() {
        return slackSnoozeUser(null);
    }

    public CustomRuleResponseProjection slackSnoozeUser(String alias) {
        add$(new GraphQLResponseField("slackSnoozeUser").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection conditionalSnooze() {
        return conditionalSnooze(null);
    }

    public CustomRuleResponseProjection conditionalSnooze(String alias) {
        add$(new GraphQLResponseField("conditionalSnooze").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection eventRollupUntilChanged() {
        return eventRollupUntilChanged(null);
    }

    public CustomRuleResponseProjection eventRollupUntilChanged(String alias) {
        add$(new GraphQLResponseField("eventRollupUntilChanged").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection eventRollupCount() {
        return eventRollupCount(null);
    }

    public CustomRuleResponseProjection eventRollupCount(String alias) {
        add$(new GraphQLResponseField("eventRollupCount").alias(alias));
        return this;
    }

    /**
     * The Object representing the rule's schedule
     */
    public CustomRuleResponseProjection schedule(DataCollectorScheduleResponseProjection subProjection) {
        // Delegates with a null alias, as every nested-field shortcut in this class does.
        return schedule(null, subProjection);
    }

    /**
     * The Object representing the rule's schedule
     */
    public CustomRuleResponseProjection schedule(String alias, DataCollectorScheduleResponseProjection subProjection) {
        add$(new GraphQLResponseField("schedule").alias(alias).projection(subProjection));
        return this;
    }

    public CustomRuleResponseProjection dcScheduleUuid() {
        return dcScheduleUuid(null);
    }

    public CustomRuleResponseProjection dcScheduleUuid(String alias) {
        add$(new GraphQLResponseField("dcScheduleUuid").alias(alias));
        return this;
    }

    /**
     * UUID of a DataCollectionSchedule to assign to the rule
     */
    public CustomRuleResponseProjection dataCollectionDcScheduleUuid() {
        return dataCollectionDcScheduleUuid(null);
    }

    /**
     * UUID of a DataCollectionSchedule to assign to the rule
     */
    public CustomRuleResponseProjection dataCollectionDcScheduleUuid(String alias) {
        add$(new GraphQLResponseField("dataCollectionDcScheduleUuid").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection customSql() {
        return customSql(null);
    }

    public CustomRuleResponseProjection customSql(String alias) {
        add$(new GraphQLResponseField("customSql").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection override() {
        return override(null);
    }

    public CustomRuleResponseProjection override(String alias) {
        add$(new GraphQLResponseField("override").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection fields() {
        return fields(null);
    }

    public CustomRuleResponseProjection fields(String alias) {
        add$(new GraphQLResponseField("fields").alias(alias));
        return this;
    }

    /**
     * Takes a projection of this same class, so callers can nest a rule's generatedBy rule by hand
     * to any depth; all$ caps that nesting through maxDepth.
     */
    public CustomRuleResponseProjection generatedBy(CustomRuleResponseProjection subProjection) {
        return generatedBy(null, subProjection);
    }

    public CustomRuleResponseProjection generatedBy(String alias, CustomRuleResponseProjection subProjection) {
        add$(new GraphQLResponseField("generatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public CustomRuleResponseProjection entities() {
        return entities(null);
    }

    public CustomRuleResponseProjection entities(String alias) {
        add$(new GraphQLResponseField("entities").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection dataSource(MonitorDataSourceResponseProjection subProjection) {
        return dataSource(null, subProjection);
    }

    public CustomRuleResponseProjection dataSource(String alias, MonitorDataSourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataSource").alias(alias).projection(subProjection));
        return this;
    }

    public CustomRuleResponseProjection ruleName() {
        return ruleName(null);
    }

    public CustomRuleResponseProjection ruleName(String alias) {
        add$(new GraphQLResponseField("ruleName").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection sequenceNumber() {
        return sequenceNumber(null);
    }

    public CustomRuleResponseProjection sequenceNumber(String alias) {
        add$(new GraphQLResponseField("sequenceNumber").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection systemSnoozeUntilTime() {
        return systemSnoozeUntilTime(null);
    }

    public CustomRuleResponseProjection systemSnoozeUntilTime(String alias) {
        add$(new GraphQLResponseField("systemSnoozeUntilTime").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection queryResultType() {
        return queryResultType(null);
    }

    public CustomRuleResponseProjection queryResultType(String alias) {
        add$(new GraphQLResponseField("queryResultType").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection customSamplingSql() {
        return customSamplingSql(null);
    }

    public CustomRuleResponseProjection customSamplingSql(String alias) {
        add$(new GraphQLResponseField("customSamplingSql").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection sqlBlocks(CustomRuleSqlBlocksResponseProjection subProjection) {
        return sqlBlocks(null, subProjection);
    }

    public CustomRuleResponseProjection sqlBlocks(String alias, CustomRuleSqlBlocksResponseProjection subProjection) {
        add$(new GraphQLResponseField("sqlBlocks").alias(alias).projection(subProjection));
        return this;
    }

    public CustomRuleResponseProjection generatedRules(CustomRuleConnectionResponseProjection subProjection) {
        // The cast to String picks the alias overload; a bare null would match both this
        // two-parameter method and the one taking CustomRuleGeneratedRulesParametrizedInput, and
        // the call would not compile.
        return generatedRules((String) null, subProjection);
    }

    public CustomRuleResponseProjection generatedRules(String alias, CustomRuleConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("generatedRules").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Attaches arguments to generatedRules through parameters(input), alongside the child
     * projection that selects the connection's fields.
     */
    public CustomRuleResponseProjection generatedRules(CustomRuleGeneratedRulesParametrizedInput input, CustomRuleConnectionResponseProjection subProjection) {
        // A bare null works here without a cast, because only one generatedRules overload takes
        // three parameters.
        return generatedRules(null, input, subProjection);
    }

    public CustomRuleResponseProjection generatedRules(String alias, CustomRuleGeneratedRulesParametrizedInput input, CustomRuleConnectionResponseProjection subProjection) {
        // Argument input and child projection go on one field entry named generatedRules, so
        // arguments and selection travel together.
        add$(new GraphQLResponseField("generatedRules").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CustomRuleResponseProjection queries(CustomRuleQueryConnectionResponseProjection subProjection) {
        // The same String cast as for generatedRules keeps this call from matching both
        // two-parameter queries overloads.
        return queries((String) null, subProjection);
    }

    public CustomRuleResponseProjection queries(String alias, CustomRuleQueryConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("queries").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Adds queries with arguments from CustomRuleQueriesParametrizedInput; a bare null suffices
     * below since only one queries overload has three parameters.
     */
    public CustomRuleResponseProjection queries(CustomRuleQueriesParametrizedInput input, CustomRuleQueryConnectionResponseProjection subProjection) {
        return queries(null, input, subProjection);
    }

    public CustomRuleResponseProjection queries(String alias, CustomRuleQueriesParametrizedInput input, CustomRuleQueryConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("queries").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public CustomRuleResponseProjection entityMcons() {
        return entityMcons(null);
    }

    public CustomRuleResponseProjection entityMcons(String alias) {
        add$(new GraphQLResponseField("entityMcons").alias(alias));
        return this;
    }

    /**
     * Deprecated only in this no-argument form; all$ still selects renderedCustomSql.
     */
    @Deprecated
    public CustomRuleResponseProjection renderedCustomSql() {
        return renderedCustomSql(null);
    }

    public CustomRuleResponseProjection renderedCustomSql(String alias) {
        add$(new GraphQLResponseField("renderedCustomSql").alias(alias));
        return this;
    }

    /**
     * Schedule config information
     */
    public CustomRuleResponseProjection scheduleConfig(ScheduleConfigOutputResponseProjection subProjection) {
        return scheduleConfig(null, subProjection);
    }

    /**
     * Schedule config information
     */
    public CustomRuleResponseProjection scheduleConfig(String alias, ScheduleConfigOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("scheduleConfig").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Shares its child projection type with scheduleConfig; only the GraphQL field name tells the
     * two apart in the request.
     */
    public CustomRuleResponseProjection dataCollectionScheduleConfig(ScheduleConfigOutputResponseProjection subProjection) {
        return dataCollectionScheduleConfig(null, subProjection);
    }

    public CustomRuleResponseProjection dataCollectionScheduleConfig(String alias, ScheduleConfigOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataCollectionScheduleConfig").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Notification settings of the rule
     */
    public CustomRuleResponseProjection notificationSettings(AccountNotificationSettingResponseProjection subProjection) {
        return notificationSettings(null, subProjection);
    }

    /**
     * Notification settings of the rule
     */
    public CustomRuleResponseProjection notificationSettings(String alias, AccountNotificationSettingResponseProjection subProjection) {
        add$(new GraphQLResponseField("notificationSettings").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * If true, the monitor is currently snoozed
     */
    public CustomRuleResponseProjection isSnoozed() {
        return isSnoozed(null);
    }

    /**
     * If true, the monitor is currently snoozed
     */
    public CustomRuleResponseProjection isSnoozed(String alias) {
        add$(new GraphQLResponseField("isSnoozed").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection migratedToUuid() {
        return migratedToUuid(null);
    }

    public CustomRuleResponseProjection migratedToUuid(String alias) {
        add$(new GraphQLResponseField("migratedToUuid").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection fieldMetric(FieldMetricOutputResponseProjection subProjection) {
        return fieldMetric(null, subProjection);
    }

    public CustomRuleResponseProjection fieldMetric(String alias, FieldMetricOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("fieldMetric").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Here the deprecation marks the shortcut taking only a child projection, which is the form
     * all$ calls; the aliased overload below is unmarked.
     */
    @Deprecated
    public CustomRuleResponseProjection fieldQueryParameters(FieldQueryParametersOutputResponseProjection subProjection) {
        return fieldQueryParameters(null, subProjection);
    }

    public CustomRuleResponseProjection fieldQueryParameters(String alias, FieldQueryParametersOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("fieldQueryParameters").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Deprecated only in this no-argument form; all$ still adds queryTemplateId as a plain field.
     */
    @Deprecated
    public CustomRuleResponseProjection queryTemplateId() {
        return queryTemplateId(null);
    }

    public CustomRuleResponseProjection queryTemplateId(String alias) {
        add$(new GraphQLResponseField("queryTemplateId").alias(alias));
        return this;
    }

    /**
     * Deprecated in the single-argument form that all$ uses; the aliased overload adds the same
     * field without the annotation.
     */
    @Deprecated
    public CustomRuleResponseProjection queryTemplateVariableValues(QueryTemplateVariableValueOutputResponseProjection subProjection) {
        return queryTemplateVariableValues(null, subProjection);
    }

    public CustomRuleResponseProjection queryTemplateVariableValues(String alias, QueryTemplateVariableValueOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("queryTemplateVariableValues").alias(alias).projection(subProjection));
        return this;
    }

    public CustomRuleResponseProjection suggestedCustomSamplingSql() {
        return suggestedCustomSamplingSql(null);
    }

    public CustomRuleResponseProjection suggestedCustomSamplingSql(String alias) {
        add$(new GraphQLResponseField("suggestedCustomSamplingSql").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection selection(QuerySelectionResponseProjection subProjection) {
        return selection(null, subProjection);
    }

    public CustomRuleResponseProjection selection(String alias, QuerySelectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("selection").alias(alias).projection(subProjection));
        return this;
    }

    public CustomRuleResponseProjection isOotbReplacement() {
        return isOotbReplacement(null);
    }

    public CustomRuleResponseProjection isOotbReplacement(String alias) {
        add$(new GraphQLResponseField("isOotbReplacement").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection isMigratedFromFieldQuality() {
        return isMigratedFromFieldQuality(null);
    }

    public CustomRuleResponseProjection isMigratedFromFieldQuality(String alias) {
        add$(new GraphQLResponseField("isMigratedFromFieldQuality").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection connectionId() {
        return connectionId(null);
    }

    public CustomRuleResponseProjection connectionId(String alias) {
        add$(new GraphQLResponseField("connectionId").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection timeout() {
        return timeout(null);
    }

    public CustomRuleResponseProjection timeout(String alias) {
        add$(new GraphQLResponseField("timeout").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection mcSql() {
        return mcSql(null);
    }

    public CustomRuleResponseProjection mcSql(String alias) {
        add$(new GraphQLResponseField("mcSql").alias(alias));
        return this;
    }

    /**
     * tags is an object field, so unlike labels it needs a child projection choosing which parts
     * of each tag to return.
     */
    public CustomRuleResponseProjection tags(TagKeyValuePairOutputResponseProjection subProjection) {
        return tags(null, subProjection);
    }

    public CustomRuleResponseProjection tags(String alias, TagKeyValuePairOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("tags").alias(alias).projection(subProjection));
        return this;
    }

    public CustomRuleResponseProjection dataQualityDimension() {
        return dataQualityDimension(null);
    }

    public CustomRuleResponseProjection dataQualityDimension(String alias) {
        add$(new GraphQLResponseField("dataQualityDimension").alias(alias));
        return this;
    }

    /**
     * Deprecated only in this no-argument form, which all$ calls, so the field is still part of
     * every full selection.
     */
    @Deprecated
    public CustomRuleResponseProjection notifyRuleRunFailure() {
        return notifyRuleRunFailure(null);
    }

    public CustomRuleResponseProjection notifyRuleRunFailure(String alias) {
        add$(new GraphQLResponseField("notifyRuleRunFailure").alias(alias));
        return this;
    }

    public CustomRuleResponseProjection variables() {
        return variables(null);
    }

    public CustomRuleResponseProjection variables(String alias) {
        add$(new GraphQLResponseField("variables").alias(alias));
        return this;
    }

    /**
     * variables is requested as a plain field, while variableDefinitions needs a child projection;
     * the two are separate fields in the request.
     */
    public CustomRuleResponseProjection variableDefinitions(VariableDefinitionResponseProjection subProjection) {
        return variableDefinitions(null, subProjection);
    }

    public CustomRuleResponseProjection variableDefinitions(String alias, VariableDefinitionResponseProjection subProjection) {
        add$(new GraphQLResponseField("variableDefinitions").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * The method name drops the underscores, but the field sent is the __typename meta-field.
     */
    public CustomRuleResponseProjection typename() {
        return typename(null);
    }

    public CustomRuleResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Builds the copy through the copy constructor, so fields selected so far come from the
     * base-class copy while the depth counters start empty; a later all$ on the copy expands
     * nested fields again with the full limit.
     */
    @Override
    public CustomRuleResponseProjection deepCopy$() {
        return new CustomRuleResponseProjection(this);
    }

}
