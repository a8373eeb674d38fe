/*
 * Builds the selection set of a GraphQL query for a monitor result through chained calls. Each
 * call adds one field to the projection held by the GraphQLResponseProjection base class and
 * returns the same instance. Scalar fields take only an optional alias. Object fields also take a
 * child projection that lists the nested fields to fetch. all$ selects every field at once and
 * fills the object fields with fresh child projections, using a per-instance counter map to shrink
 * the depth given to each child and to stop adding a nested field once its counter passes the
 * depth. The selection also carries an inline fragment for the Monitor type and the __typename
 * meta field.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every selector returns this, so a query can be written as one chain, for example new
 * IMonitorResponseProjection().uuid().name().typename().
 */
public class IMonitorResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, for each nested field, how many times all$ has added that field on this instance;
     * each key joins this class name, the child projection class and the field name. A missing key
     * reads as 0 through getOrDefault. The map is created per instance by its initializer and no
     * constructor fills it, so counters are never shared between a projection, the children it
     * builds, or its copies.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Starts with no fields selected; the caller adds fields with the selector methods or with
     * all$.
     */
    public IMonitorResponseProjection() {
    }
    
    /**
     * Passes the parent to the base class constructor, and deepCopy$ relies on this; the counter
     * map is not taken from the parent and starts empty.
     */
    public IMonitorResponseProjection(IMonitorResponseProjection parent) {
        super(parent);
    }
    
    /**
     * Hands the list to the base constructor; despite its name, the parameter is a list of
     * projections and does not fill the counter map.
     */
    public IMonitorResponseProjection(List<IMonitorResponseProjection> projectionDepthOnFields) {
        super(projectionDepthOnFields);
    }
    
    /**
     * Uses a depth of 3, so on a fresh instance each object field gets a child built with all$(2),
     * because the counter rises to 1 before the subtraction.
     */
    public IMonitorResponseProjection all$() {
        return all$(3);
    }
    
    /**
     * Adds scalar fields on every call, and adds each object field only while its counter is at
     * most depth. The counter is raised before the child is built, so the child receives depth
     * minus the new count. Worked example on one instance with all$(1): the first call builds
     * children with all$(0), the second with all$(-1), and a third finds the counters at 2, which
     * exceeds 1, so no object fields are added. A negative depth on a fresh instance adds scalars
     * only, since 0 <= -1 fails.
     */
    public IMonitorResponseProjection all$(int depth) {
        // Scalar fields need no child projection and pass through no depth check, so they are
        // requested even when depth is negative.
        uuid();
        monitorType();
        createdTime();
        lastUpdateTime();
        creatorId();
        updaterId();
        // The check reads the counter before it is raised, so with depth 3 this branch runs for
        // counter values 0 through 3, that is for up to four all$ calls on the same instance.
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.UserResponseProjection.creator", 0) <= depth) {
            // Raising the counter first is what makes the next line subtract 1 on the first call
            // rather than 0; swapping the two lines would give the child the full depth.
            projectionDepthOnFields.put("IMonitorResponseProjection.UserResponseProjection.creator", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.UserResponseProjection.creator", 0) + 1);
            // A new UserResponseProjection is built on each pass, so the child has its own empty
            // counter map; only the depth value passed down carries the limit to the next level.
            creator(new UserResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.UserResponseProjection.creator", 0)));
        }
        // Same guard as for creator but under its own key, so the creator and updater counters
        // move independently even though both fields use UserResponseProjection.
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.UserResponseProjection.updater", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.UserResponseProjection.updater", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.UserResponseProjection.updater", 0) + 1);
            updater(new UserResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.UserResponseProjection.updater", 0)));
        }
        // The scalar runs between the guarded blocks bypass projectionDepthOnFields; only the
        // object fields below touch it.
        resourceId();
        entities();
        entityMcons();
        entityCount();
        scheduleType();
        name();
        ruleName();
        description();
        notes();
        labels();
        failureAudiences();
        severity();
        priority();
        // Each object field repeats the same check, raise and build steps under a key naming that
        // field, so its depth budget is spent apart from every other field.
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.CustomRuleComparisonResponseProjection.comparisons", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0) + 1);
            comparisons(new CustomRuleComparisonResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.CustomRuleComparisonResponseProjection.comparisons", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.MonitorDataSourceResponseProjection.dataSource", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.MonitorDataSourceResponseProjection.dataSource", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.MonitorDataSourceResponseProjection.dataSource", 0) + 1);
            dataSource(new MonitorDataSourceResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.MonitorDataSourceResponseProjection.dataSource", 0)));
        }
        // With all$(3) on a fresh instance, this branch builds
        // AccountNotificationSettingResponseProjection().all$(2), the same as every other
        // first-time object field.
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) + 1);
            notificationSettings(new AccountNotificationSettingResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0)));
        }
        notifyRuleRunFailure();
        isSnoozeable();
        isPaused();
        migratedToUuid();
        isTemplateManaged();
        namespace();
        nextExecutionTime();
        prevExecutionTime();
        isTransitioningDataProvider();
        // The child type here is ScheduleConfigOutputResponseProjection; its own all$ receives the
        // reduced depth, and what it selects is decided in that class.
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0) + 1);
            scheduleConfig(new ScheduleConfigOutputResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0)));
        }
        thirtyDaysIncidentCount();
        sevenDaysIncidentCount();
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.IncidentDailyCountResponseProjection.incidentCountHistory", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.IncidentDailyCountResponseProjection.incidentCountHistory", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.IncidentDailyCountResponseProjection.incidentCountHistory", 0) + 1);
            incidentCountHistory(new IncidentDailyCountResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.IncidentDailyCountResponseProjection.incidentCountHistory", 0)));
        }
        weeklyIncidentCountChangeRate();
        sevenDaysErrorCount();
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysErrorHistory", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysErrorHistory", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysErrorHistory", 0) + 1);
            thirtyDaysErrorHistory(new RunDailyCountResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysErrorHistory", 0)));
        }
        sevenDaysTimeoutCount();
        // The error history and timeout history both use RunDailyCountResponseProjection as the
        // child type, but they use separate keys, so filling one never uses up the other's depth.
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysTimeoutHistory", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysTimeoutHistory", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysTimeoutHistory", 0) + 1);
            thirtyDaysTimeoutHistory(new RunDailyCountResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.RunDailyCountResponseProjection.thirtyDaysTimeoutHistory", 0)));
        }
        connectionId();
        version();
        isOotbMonitor();
        ootbMonitorType();
        isAutoThresholdAvailable();
        // Tags follow the same rule: with all$(0), the tags child is built with all$(-1), and a
        // second all$(0) call on the same instance skips tags, since the counter 1 exceeds 0.
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0) + 1);
            tags(new TagKeyValuePairOutputResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.TagKeyValuePairOutputResponseProjection.tags", 0)));
        }
        dataQualityDimension();
        isOotbReplacement();
        timeout();
        // This branch adds the inline fragment handled by onMonitor with a full
        // MonitorResponseProjection, so fields that exist only on the Monitor type are requested
        // whenever the returned object is a Monitor.
        if (projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0) <= depth) {
            projectionDepthOnFields.put("IMonitorResponseProjection.MonitorResponseProjection.onMonitor", projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0) + 1);
            onMonitor(new MonitorResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("IMonitorResponseProjection.MonitorResponseProjection.onMonitor", 0)));
        }
        // Requesting __typename lets code reading the response tell which concrete type came back,
        // which matters alongside the Monitor fragment above.
        typename();
        // Returning this lets all$ be chained with other selectors or passed straight into a
        // parent's object-field method, as all$ does here with every child it builds.
        return this;
    }
    
    /**
     * Each no-argument scalar selector, like this one, delegates to its alias overload with null
     * as the alias; the overload does the work.
     */
    public IMonitorResponseProjection uuid() {
        return uuid(null);
    }
    
    /**
     * Wraps the field name in a GraphQLResponseField, attaches the alias and hands the field to
     * add$ from the base class. Under GraphQL alias rules, uuid("id") would return this value
     * under the key id.
     */
    public IMonitorResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection monitorType() {
        return monitorType(null);
    }
    
    /**
     * Every alias overload follows this pattern: only the literal field name changes, and the
     * method returns this for chaining.
     */
    public IMonitorResponseProjection monitorType(String alias) {
        add$(new GraphQLResponseField("monitorType").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection createdTime() {
        return createdTime(null);
    }
    
    public IMonitorResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection lastUpdateTime() {
        return lastUpdateTime(null);
    }
    
    public IMonitorResponseProjection lastUpdateTime(String alias) {
        add$(new GraphQLResponseField("lastUpdateTime").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection creatorId() {
        return creatorId(null);
    }
    
    public IMonitorResponseProjection creatorId(String alias) {
        add$(new GraphQLResponseField("creatorId").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection updaterId() {
        return updaterId(null);
    }
    
    public IMonitorResponseProjection updaterId(String alias) {
        add$(new GraphQLResponseField("updaterId").alias(alias));
        return this;
    }
    
    /**
     * Object-field selectors take the child projection that lists the nested fields. None of them
     * has a zero-argument form, since GraphQL requires a selection set on object fields.
     */
    public IMonitorResponseProjection creator(UserResponseProjection subProjection) {
        return creator(null, subProjection);
    }
    
    public IMonitorResponseProjection creator(String alias,
            UserResponseProjection subProjection) {
        // The child is attached with projection(subProjection) on the same field object, so the
        // alias and the nested selection reach add$ together.
        add$(new GraphQLResponseField("creator").alias(alias).projection(subProjection));
        return this;
    }
    
    /**
     * all$ calls this with a fresh UserResponseProjection built at reduced depth; direct callers
     * choose the nested user fields themselves.
     */
    public IMonitorResponseProjection updater(UserResponseProjection subProjection) {
        return updater(null, subProjection);
    }
    
    public IMonitorResponseProjection updater(String alias,
            UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("updater").alias(alias).projection(subProjection));
        return this;
    }
    
    public IMonitorResponseProjection resourceId() {
        return resourceId(null);
    }
    
    public IMonitorResponseProjection resourceId(String alias) {
        add$(new GraphQLResponseField("resourceId").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection entities() {
        return entities(null);
    }
    
    public IMonitorResponseProjection entities(String alias) {
        add$(new GraphQLResponseField("entities").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection entityMcons() {
        return entityMcons(null);
    }
    
    public IMonitorResponseProjection entityMcons(String alias) {
        add$(new GraphQLResponseField("entityMcons").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection entityCount() {
        return entityCount(null);
    }
    
    public IMonitorResponseProjection entityCount(String alias) {
        add$(new GraphQLResponseField("entityCount").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection scheduleType() {
        return scheduleType(null);
    }
    
    public IMonitorResponseProjection scheduleType(String alias) {
        add$(new GraphQLResponseField("scheduleType").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection name() {
        return name(null);
    }
    
    public IMonitorResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection ruleName() {
        return ruleName(null);
    }
    
    public IMonitorResponseProjection ruleName(String alias) {
        add$(new GraphQLResponseField("ruleName").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection description() {
        return description(null);
    }
    
    public IMonitorResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection notes() {
        return notes(null);
    }
    
    public IMonitorResponseProjection notes(String alias) {
        add$(new GraphQLResponseField("notes").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection labels() {
        return labels(null);
    }
    
    public IMonitorResponseProjection labels(String alias) {
        add$(new GraphQLResponseField("labels").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection failureAudiences() {
        return failureAudiences(null);
    }
    
    public IMonitorResponseProjection failureAudiences(String alias) {
        add$(new GraphQLResponseField("failureAudiences").alias(alias));
        return this;
    }
    
    @Deprecated
    public IMonitorResponseProjection severity() {
        return severity(null);
    }
    
    public IMonitorResponseProjection severity(String alias) {
        add$(new GraphQLResponseField("severity").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection priority() {
        return priority(null);
    }
    
    public IMonitorResponseProjection priority(String alias) {
        add$(new GraphQLResponseField("priority").alias(alias));
        return this;
    }
    
    /**
     * Takes a CustomRuleComparisonResponseProjection as the nested selection; all$ builds one at
     * reduced depth under its own counter key.
     */
    public IMonitorResponseProjection comparisons(
            CustomRuleComparisonResponseProjection subProjection) {
        return comparisons(null, subProjection);
    }
    
    public IMonitorResponseProjection comparisons(String alias,
            CustomRuleComparisonResponseProjection subProjection) {
        add$(new GraphQLResponseField("comparisons").alias(alias).projection(subProjection));
        return this;
    }
    
    /**
     * Selects dataSource with the caller's MonitorDataSourceResponseProjection; the alias form
     * below adds the field.
     */
    public IMonitorResponseProjection dataSource(MonitorDataSourceResponseProjection subProjection) {
        return dataSource(null, subProjection);
    }
    
    public IMonitorResponseProjection dataSource(String alias,
            MonitorDataSourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataSource").alias(alias).projection(subProjection));
        return this;
    }
    
    /**
     * notificationSettings is an object field, so unlike the scalar selectors around it, it needs
     * an AccountNotificationSettingResponseProjection.
     */
    public IMonitorResponseProjection notificationSettings(
            AccountNotificationSettingResponseProjection subProjection) {
        return notificationSettings(null, subProjection);
    }
    
    public IMonitorResponseProjection notificationSettings(String alias,
            AccountNotificationSettingResponseProjection subProjection) {
        add$(new GraphQLResponseField("notificationSettings").alias(alias).projection(subProjection));
        return this;
    }
    
    /**
     * The selectors from here to isTransitioningDataProvider are plain scalar fields, which all$
     * adds unconditionally.
     */
    public IMonitorResponseProjection notifyRuleRunFailure() {
        return notifyRuleRunFailure(null);
    }
    
    public IMonitorResponseProjection notifyRuleRunFailure(String alias) {
        add$(new GraphQLResponseField("notifyRuleRunFailure").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection isSnoozeable() {
        return isSnoozeable(null);
    }
    
    public IMonitorResponseProjection isSnoozeable(String alias) {
        add$(new GraphQLResponseField("isSnoozeable").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection isPaused() {
        return isPaused(null);
    }
    
    public IMonitorResponseProjection isPaused(String alias) {
        add$(new GraphQLResponseField("isPaused").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection migratedToUuid() {
        return migratedToUuid(null);
    }
    
    public IMonitorResponseProjection migratedToUuid(String alias) {
        add$(new GraphQLResponseField("migratedToUuid").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection isTemplateManaged() {
        return isTemplateManaged(null);
    }
    
    public IMonitorResponseProjection isTemplateManaged(String alias) {
        add$(new GraphQLResponseField("isTemplateManaged").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection namespace() {
        return namespace(null);
    }
    
    public IMonitorResponseProjection namespace(String alias) {
        add$(new GraphQLResponseField("namespace").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection nextExecutionTime() {
        return nextExecutionTime(null);
    }
    
    public IMonitorResponseProjection nextExecutionTime(String alias) {
        add$(new GraphQLResponseField("nextExecutionTime").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection prevExecutionTime() {
        return prevExecutionTime(null);
    }
    
    public IMonitorResponseProjection prevExecutionTime(String alias) {
        add$(new GraphQLResponseField("prevExecutionTime").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection isTransitioningDataProvider() {
        return isTransitioningDataProvider(null);
    }
    
    public IMonitorResponseProjection isTransitioningDataProvider(String alias) {
        add$(new GraphQLResponseField("isTransitioningDataProvider").alias(alias));
        return this;
    }
    
    /**
     * scheduleConfig needs a ScheduleConfigOutputResponseProjection; callers that want only some
     * schedule fields build that child themselves instead of calling all$.
     */
    public IMonitorResponseProjection scheduleConfig(
            ScheduleConfigOutputResponseProjection subProjection) {
        return scheduleConfig(null, subProjection);
    }
    
    public IMonitorResponseProjection scheduleConfig(String alias,
            ScheduleConfigOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("scheduleConfig").alias(alias).projection(subProjection));
        return this;
    }
    
    public IMonitorResponseProjection thirtyDaysIncidentCount() {
        return thirtyDaysIncidentCount(null);
    }
    
    public IMonitorResponseProjection thirtyDaysIncidentCount(String alias) {
        add$(new GraphQLResponseField("thirtyDaysIncidentCount").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection sevenDaysIncidentCount() {
        return sevenDaysIncidentCount(null);
    }
    
    public IMonitorResponseProjection sevenDaysIncidentCount(String alias) {
        add$(new GraphQLResponseField("sevenDaysIncidentCount").alias(alias));
        return this;
    }
    
    /**
     * incidentCountHistory takes an IncidentDailyCountResponseProjection; all$ supplies one
     * through its own counter key.
     */
    public IMonitorResponseProjection incidentCountHistory(
            IncidentDailyCountResponseProjection subProjection) {
        return incidentCountHistory(null, subProjection);
    }
    
    public IMonitorResponseProjection incidentCountHistory(String alias,
            IncidentDailyCountResponseProjection subProjection) {
        add$(new GraphQLResponseField("incidentCountHistory").alias(alias).projection(subProjection));
        return this;
    }
    
    public IMonitorResponseProjection weeklyIncidentCountChangeRate() {
        return weeklyIncidentCountChangeRate(null);
    }
    
    public IMonitorResponseProjection weeklyIncidentCountChangeRate(String alias) {
        add$(new GraphQLResponseField("weeklyIncidentCountChangeRate").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection sevenDaysErrorCount() {
        return sevenDaysErrorCount(null);
    }
    
    public IMonitorResponseProjection sevenDaysErrorCount(String alias) {
        add$(new GraphQLResponseField("sevenDaysErrorCount").alias(alias));
        return this;
    }
    
    /**
     * Takes the same child type as thirtyDaysTimeoutHistory, but the two fields are added
     * separately under their own names.
     */
    public IMonitorResponseProjection thirtyDaysErrorHistory(RunDailyCountResponseProjection subProjection) {
        return thirtyDaysErrorHistory(null, subProjection);
    }
    
    public IMonitorResponseProjection thirtyDaysErrorHistory(String alias,
            RunDailyCountResponseProjection subProjection) {
        add$(new GraphQLResponseField("thirtyDaysErrorHistory").alias(alias).projection(subProjection));
        return this;
    }
    
    public IMonitorResponseProjection sevenDaysTimeoutCount() {
        return sevenDaysTimeoutCount(null);
    }
    
    public IMonitorResponseProjection sevenDaysTimeoutCount(String alias) {
        add$(new GraphQLResponseField("sevenDaysTimeoutCount").alias(alias));
        return this;
    }
    
    /**
     * The alias overload below adds the field; all$ reaches it through the
     * thirtyDaysTimeoutHistory counter key.
     */
    public IMonitorResponseProjection thirtyDaysTimeoutHistory(
            RunDailyCountResponseProjection subProjection) {
        return thirtyDaysTimeoutHistory(null, subProjection);
    }
    
    public IMonitorResponseProjection thirtyDaysTimeoutHistory(String alias,
            RunDailyCountResponseProjection subProjection) {
        add$(new GraphQLResponseField("thirtyDaysTimeoutHistory").alias(alias).projection(subProjection));
        return this;
    }
    
    public IMonitorResponseProjection connectionId() {
        return connectionId(null);
    }
    
    public IMonitorResponseProjection connectionId(String alias) {
        add$(new GraphQLResponseField("connectionId").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection version() {
        return version(null);
    }
    
    public IMonitorResponseProjection version(String alias) {
        add$(new GraphQLResponseField("version").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection isOotbMonitor() {
        return isOotbMonitor(null);
    }
    
    public IMonitorResponseProjection isOotbMonitor(String alias) {
        add$(new GraphQLResponseField("isOotbMonitor").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection ootbMonitorType() {
        return ootbMonitorType(null);
    }
    
    public IMonitorResponseProjection ootbMonitorType(String alias) {
        add$(new GraphQLResponseField("ootbMonitorType").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection isAutoThresholdAvailable() {
        return isAutoThresholdAvailable(null);
    }
    
    public IMonitorResponseProjection isAutoThresholdAvailable(String alias) {
        add$(new GraphQLResponseField("isAutoThresholdAvailable").alias(alias));
        return this;
    }
    
    /**
     * tags is an object field, so the nested key and value selection comes from the
     * TagKeyValuePairOutputResponseProjection passed in.
     */
    public IMonitorResponseProjection tags(TagKeyValuePairOutputResponseProjection subProjection) {
        return tags(null, subProjection);
    }
    
    public IMonitorResponseProjection tags(String alias,
            TagKeyValuePairOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("tags").alias(alias).projection(subProjection));
        return this;
    }
    
    public IMonitorResponseProjection dataQualityDimension() {
        return dataQualityDimension(null);
    }
    
    public IMonitorResponseProjection dataQualityDimension(String alias) {
        add$(new GraphQLResponseField("dataQualityDimension").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection isOotbReplacement() {
        return isOotbReplacement(null);
    }
    
    public IMonitorResponseProjection isOotbReplacement(String alias) {
        add$(new GraphQLResponseField("isOotbReplacement").alias(alias));
        return this;
    }
    
    public IMonitorResponseProjection timeout() {
        return timeout(null);
    }
    
    public IMonitorResponseProjection timeout(String alias) {
        add$(new GraphQLResponseField("timeout").alias(alias));
        return this;
    }
    
    /**
     * Takes a MonitorResponseProjection listing the fields to fetch when the concrete type is
     * Monitor.
     */
    public IMonitorResponseProjection onMonitor(MonitorResponseProjection subProjection) {
        return onMonitor(null, subProjection);
    }
    
    public IMonitorResponseProjection onMonitor(String alias,
            MonitorResponseProjection subProjection) {
        // The field name is the inline-fragment syntax "...on Monitor" instead of a field, so the
        // child projection's fields apply only to objects whose concrete type is Monitor.
        add$(new GraphQLResponseField("...on Monitor").alias(alias).projection(subProjection));
        return this;
    }
    
    /**
     * __typename is a GraphQL meta field available on every object type; it returns the name of
     * the concrete type.
     */
    public IMonitorResponseProjection typename() {
        return typename(null);
    }
    
    public IMonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }
    
    /**
     * Hands this to the copy constructor, which passes it to the base class; the copy's counter
     * map starts empty, so all$ on the copy counts depth from zero again.
     */
    @Override
    public IMonitorResponseProjection deepCopy$() {
        return new IMonitorResponseProjection(this);
    }
}
