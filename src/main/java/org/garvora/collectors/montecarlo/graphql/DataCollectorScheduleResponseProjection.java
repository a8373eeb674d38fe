/*
 * Builds the field selection for a data collector schedule in a GraphQL query. Scalar field
 * methods append one response field each via add$ and return this for chaining; metricMonitors and
 * customRules also take a sub-projection and optionally a parameter object, which becomes the
 * field's arguments. all$ selects every scalar field, then expands the two nested connections with
 * depth bookkeeping kept in projectionDepthOnFields, and finishes with __typename. That map
 * belongs to one instance, so repeated all$ calls on the same object see earlier counts, while a
 * fresh instance starts from zero.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCollectorScheduleResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field, how many times all$ on this instance has expanded it; keys join
     * this class name, the nested projection class name and the field name, so metricMonitors and
     * customRules keep separate counts.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DataCollectorScheduleResponseProjection() {
    }

    /**
     * Hands an existing projection to the base class constructor; deepCopy$ uses this to start a
     * new instance from this one. The new instance gets its own empty projectionDepthOnFields,
     * since that map is created for each object.
     */
    public DataCollectorScheduleResponseProjection(DataCollectorScheduleResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes a list of projections to the base class so one projection can be built from all of
     * them; depth counts again start empty.
     */
    public DataCollectorScheduleResponseProjection(List<DataCollectorScheduleResponseProjection> projections) {
        super(projections);
    }

    /**
     * Expands nested fields with a default depth budget of 3.
     */
    public DataCollectorScheduleResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects every scalar field in the listed order, then the two nested connections, then
     * __typename, and returns this. maxDepth is a budget reduced by the current expansion count
     * each time a nested projection is filled in, which bounds how deep the nested all$ calls
     * reach.
     */
    public DataCollectorScheduleResponseProjection all$(int maxDepth) {
        id();
        uuid();
        dcId();
        resourceId();
        connectionId();
        projectId();
        outputStream();
        outputS3Bucket();
        lastJobId();
        jobType();
        scheduleType();
        createdOn();
        override();
        skip();
        lastRun();
        intervalInSeconds();
        intervalCrontab();
        intervalCrontabLagMinutes();
        intervalCrontabDayOr();
        startTime();
        prevExecutionTime();
        nextExecutionTime();
        timezone();
        dynamicScheduleMcons();
        isDynamicSchedulePoller();
        minIntervalSeconds();
        isAutomatic();
        friendlyName();
        notes();
        limits();
        isDeleted();
        deleteReason();
        skipReason();
        queuedAt();
        // Expands metricMonitors only while its count is at most maxDepth. Example on a fresh
        // instance with maxDepth 3: count 0 passes, becomes 1, and the nested projection receives
        // all$(2). A second all$(3) on the same instance finds 1, stores 2 and passes 1; after
        // four calls the count is 4, so a fifth call no longer adds the field.
        if (projectionDepthOnFields.getOrDefault("DataCollectorScheduleResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.metricMonitors", 0) <= maxDepth) {
            // The count is raised before the nested all$ runs, so the budget handed down already
            // accounts for this expansion.
            projectionDepthOnFields.put("DataCollectorScheduleResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.metricMonitors", projectionDepthOnFields.getOrDefault("DataCollectorScheduleResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.metricMonitors", 0) + 1);
            // The nested budget is maxDepth minus the updated count; with maxDepth 0 on a fresh
            // instance the check 0 <= 0 still passes and the nested all$ receives -1, so what
            // happens at zero or below is left to that nested class.
            metricMonitors(new ComparisonMonitorResponseConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DataCollectorScheduleResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.metricMonitors", 0)));
        }
        // Same scheme as metricMonitors under its own key, so expanding one connection never
        // changes the budget of the other.
        if (projectionDepthOnFields.getOrDefault("DataCollectorScheduleResponseProjection.CustomRuleConnectionResponseProjection.customRules", 0) <= maxDepth) {
            projectionDepthOnFields.put("DataCollectorScheduleResponseProjection.CustomRuleConnectionResponseProjection.customRules", projectionDepthOnFields.getOrDefault("DataCollectorScheduleResponseProjection.CustomRuleConnectionResponseProjection.customRules", 0) + 1);
            customRules(new CustomRuleConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DataCollectorScheduleResponseProjection.CustomRuleConnectionResponseProjection.customRules", 0)));
        }
        typename();
        return this;
    }

    /**
     * Each no-argument field method delegates to its alias overload with null, so the field is
     * requested under its schema name; the pairs from id through queuedAt all follow this pattern.
     */
    public DataCollectorScheduleResponseProjection id() {
        return id(null);
    }

    /**
     * add$ records the field on the base projection, and returning this lets selections chain, for
     * example id().uuid("scheduleUuid").
     */
    public DataCollectorScheduleResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection uuid() {
        return uuid(null);
    }

    public DataCollectorScheduleResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection dcId() {
        return dcId(null);
    }

    public DataCollectorScheduleResponseProjection dcId(String alias) {
        add$(new GraphQLResponseField("dcId").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection resourceId() {
        return resourceId(null);
    }

    public DataCollectorScheduleResponseProjection resourceId(String alias) {
        add$(new GraphQLResponseField("resourceId").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection connectionId() {
        return connectionId(null);
    }

    public DataCollectorScheduleResponseProjection connectionId(String alias) {
        add$(new GraphQLResponseField("connectionId").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection projectId() {
        return projectId(null);
    }

    public DataCollectorScheduleResponseProjection projectId(String alias) {
        add$(new GraphQLResponseField("projectId").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection outputStream() {
        return outputStream(null);
    }

    public DataCollectorScheduleResponseProjection outputStream(String alias) {
        add$(new GraphQLResponseField("outputStream").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection outputS3Bucket() {
        return outputS3Bucket(null);
    }

    public DataCollectorScheduleResponseProjection outputS3Bucket(String alias) {
        add$(new GraphQLResponseField("outputS3Bucket").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection lastJobId() {
        return lastJobId(null);
    }

    public DataCollectorScheduleResponseProjection lastJobId(String alias) {
        add$(new GraphQLResponseField("lastJobId").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection jobType() {
        return jobType(null);
    }

    public DataCollectorScheduleResponseProjection jobType(String alias) {
        add$(new GraphQLResponseField("jobType").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection scheduleType() {
        return scheduleType(null);
    }

    public DataCollectorScheduleResponseProjection scheduleType(String alias) {
        add$(new GraphQLResponseField("scheduleType").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection createdOn() {
        return createdOn(null);
    }

    public DataCollectorScheduleResponseProjection createdOn(String alias) {
        add$(new GraphQLResponseField("createdOn").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection override() {
        return override(null);
    }

    public DataCollectorScheduleResponseProjection override(String alias) {
        add$(new GraphQLResponseField("override").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection skip() {
        return skip(null);
    }

    public DataCollectorScheduleResponseProjection skip(String alias) {
        add$(new GraphQLResponseField("skip").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection lastRun() {
        return lastRun(null);
    }

    public DataCollectorScheduleResponseProjection lastRun(String alias) {
        add$(new GraphQLResponseField("lastRun").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection intervalInSeconds() {
        return intervalInSeconds(null);
    }

    public DataCollectorScheduleResponseProjection intervalInSeconds(String alias) {
        add$(new GraphQLResponseField("intervalInSeconds").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection intervalCrontab() {
        return intervalCrontab(null);
    }

    public DataCollectorScheduleResponseProjection intervalCrontab(String alias) {
        add$(new GraphQLResponseField("intervalCrontab").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection intervalCrontabLagMinutes() {
        return intervalCrontabLagMinutes(null);
    }

    public DataCollectorScheduleResponseProjection intervalCrontabLagMinutes(String alias) {
        add$(new GraphQLResponseField("intervalCrontabLagMinutes").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection intervalCrontabDayOr() {
        return intervalCrontabDayOr(null);
    }

    public DataCollectorScheduleResponseProjection intervalCrontabDayOr(String alias) {
        add$(new GraphQLResponseField("intervalCrontabDayOr").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection startTime() {
        return startTime(null);
    }

    public DataCollectorScheduleResponseProjection startTime(String alias) {
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection prevExecutionTime() {
        return prevExecutionTime(null);
    }

    public DataCollectorScheduleResponseProjection prevExecutionTime(String alias) {
        add$(new GraphQLResponseField("prevExecutionTime").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection nextExecutionTime() {
        return nextExecutionTime(null);
    }

    public DataCollectorScheduleResponseProjection nextExecutionTime(String alias) {
        add$(new GraphQLResponseField("nextExecutionTime").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection timezone() {
        return timezone(null);
    }

    public DataCollectorScheduleResponseProjection timezone(String alias) {
        add$(new GraphQLResponseField("timezone").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection dynamicScheduleMcons() {
        return dynamicScheduleMcons(null);
    }

    public DataCollectorScheduleResponseProjection dynamicScheduleMcons(String alias) {
        add$(new GraphQLResponseField("dynamicScheduleMcons").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection isDynamicSchedulePoller() {
        return isDynamicSchedulePoller(null);
    }

    public DataCollectorScheduleResponseProjection isDynamicSchedulePoller(String alias) {
        add$(new GraphQLResponseField("isDynamicSchedulePoller").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection minIntervalSeconds() {
        return minIntervalSeconds(null);
    }

    public DataCollectorScheduleResponseProjection minIntervalSeconds(String alias) {
        add$(new GraphQLResponseField("minIntervalSeconds").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection isAutomatic() {
        return isAutomatic(null);
    }

    public DataCollectorScheduleResponseProjection isAutomatic(String alias) {
        add$(new GraphQLResponseField("isAutomatic").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection friendlyName() {
        return friendlyName(null);
    }

    public DataCollectorScheduleResponseProjection friendlyName(String alias) {
        add$(new GraphQLResponseField("friendlyName").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection notes() {
        return notes(null);
    }

    public DataCollectorScheduleResponseProjection notes(String alias) {
        add$(new GraphQLResponseField("notes").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection limits() {
        return limits(null);
    }

    public DataCollectorScheduleResponseProjection limits(String alias) {
        add$(new GraphQLResponseField("limits").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection isDeleted() {
        return isDeleted(null);
    }

    public DataCollectorScheduleResponseProjection isDeleted(String alias) {
        add$(new GraphQLResponseField("isDeleted").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection deleteReason() {
        return deleteReason(null);
    }

    public DataCollectorScheduleResponseProjection deleteReason(String alias) {
        add$(new GraphQLResponseField("deleteReason").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection skipReason() {
        return skipReason(null);
    }

    public DataCollectorScheduleResponseProjection skipReason(String alias) {
        add$(new GraphQLResponseField("skipReason").alias(alias));
        return this;
    }

    public DataCollectorScheduleResponseProjection queuedAt() {
        return queuedAt(null);
    }

    public DataCollectorScheduleResponseProjection queuedAt(String alias) {
        add$(new GraphQLResponseField("queuedAt").alias(alias));
        return this;
    }

    /**
     * The (String) cast is needed because a bare null would match both the alias overload and the
     * parameter-object overload, and the compiler would reject the call as ambiguous.
     */
    public DataCollectorScheduleResponseProjection metricMonitors(ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        return metricMonitors((String) null, subProjection);
    }

    /**
     * Attaches the given sub-projection as the selection for this connection field; no arguments
     * are sent with the field in this form.
     */
    public DataCollectorScheduleResponseProjection metricMonitors(String alias, ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("metricMonitors").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Same as the alias form below with no alias; here null is unambiguous because only one
     * three-argument overload exists.
     */
    public DataCollectorScheduleResponseProjection metricMonitors(DataCollectorScheduleMetricMonitorsParametrizedInput dataCollectorScheduleMetricMonitorsParametrizedInput, ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        return metricMonitors(null, dataCollectorScheduleMetricMonitorsParametrizedInput, subProjection);
    }

    /**
     * The parameter object supplies the field's arguments, and the sub-projection chooses which
     * connection fields come back.
     */
    public DataCollectorScheduleResponseProjection metricMonitors(String alias, DataCollectorScheduleMetricMonitorsParametrizedInput dataCollectorScheduleMetricMonitorsParametrizedInput, ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("metricMonitors").alias(alias).parameters(dataCollectorScheduleMetricMonitorsParametrizedInput).projection(subProjection));
        return this;
    }

    /**
     * Mirrors metricMonitors: the (String) cast keeps the call from being ambiguous with the
     * parameter-object overload.
     */
    public DataCollectorScheduleResponseProjection customRules(CustomRuleConnectionResponseProjection subProjection) {
        return customRules((String) null, subProjection);
    }

    public DataCollectorScheduleResponseProjection customRules(String alias, CustomRuleConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customRules").alias(alias).projection(subProjection));
        return this;
    }

    public DataCollectorScheduleResponseProjection customRules(DataCollectorScheduleCustomRulesParametrizedInput dataCollectorScheduleCustomRulesParametrizedInput, CustomRuleConnectionResponseProjection subProjection) {
        return customRules(null, dataCollectorScheduleCustomRulesParametrizedInput, subProjection);
    }

    /**
     * Sends the customRules parameter object as field arguments alongside the sub-projection,
     * optionally under an alias.
     */
    public DataCollectorScheduleResponseProjection customRules(String alias, DataCollectorScheduleCustomRulesParametrizedInput dataCollectorScheduleCustomRulesParametrizedInput, CustomRuleConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customRules").alias(alias).parameters(dataCollectorScheduleCustomRulesParametrizedInput).projection(subProjection));
        return this;
    }

    public DataCollectorScheduleResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests the GraphQL meta field __typename, answered by the server with the object's type
     * name.
     */
    public DataCollectorScheduleResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new projection built through the copy constructor, so the copy is a separate
     * instance; it starts with an empty depth map and does not carry over this instance's counts.
     */
    @Override
    public DataCollectorScheduleResponseProjection deepCopy$() {
        return new DataCollectorScheduleResponseProjection(this);
    }
}
