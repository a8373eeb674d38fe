/*
 * Builds the GraphQL selection set for a schedule configuration in the same way as
 * ScheduleConfigOutputResponseProjection. Each field method adds one GraphQLResponseField to the
 * base GraphQLResponseProjection and returns this for chaining. Its field list differs from that
 * class: it adds intervalCrontabLagMinutes and nextExecutionTimeOverride, and its all$() visits
 * the fields in a different order. The copy constructor backs deepCopy$(), and the list
 * constructor defers to the base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleConfigResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ScheduleConfigResponseProjection() {
    }

    /**
     * Hands the existing projection to the base-class copy constructor; deepCopy$() depends on
     * this.
     */
    public ScheduleConfigResponseProjection(ScheduleConfigResponseProjection projection) {
        super(projection);
    }

    /**
     * The list of projections is handed to the base-class constructor, which builds this
     * projection from them.
     */
    public ScheduleConfigResponseProjection(List<ScheduleConfigResponseProjection> projections) {
        super(projections);
    }

    public ScheduleConfigResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects eleven fields and then __typename, in this order and under their own names. Two of
     * these fields, intervalCrontabLagMinutes and nextExecutionTimeOverride, are not selected by
     * ScheduleConfigOutputResponseProjection.
     */
    public ScheduleConfigResponseProjection all$(int maxDepth) {
        scheduleType();
        dynamicScheduleMcons();
        intervalMinutes();
        intervalCrontab();
        intervalCrontabLagMinutes();
        intervalCrontabDayOr();
        startTime();
        timezone();
        minIntervalMinutes();
        nextExecutionTimeOverride();
        isAutomatic();
        typename();
        return this;
    }

    /**
     * Each no-argument field method passes a null alias, so the field keeps its own name in the
     * response. The one-argument form lets a caller rename it; for example, timezone("tz")
     * requests tz: timezone.
     */
    public ScheduleConfigResponseProjection scheduleType() {
        return scheduleType(null);
    }

    public ScheduleConfigResponseProjection scheduleType(String alias) {
        // add$ stores the field in the base-class selection; alias() returns the field itself,
        // which is why it can be passed straight to add$.
        add$(new GraphQLResponseField("scheduleType").alias(alias));
        return this;
    }

    public ScheduleConfigResponseProjection dynamicScheduleMcons() {
        return dynamicScheduleMcons(null);
    }

    public ScheduleConfigResponseProjection dynamicScheduleMcons(String alias) {
        add$(new GraphQLResponseField("dynamicScheduleMcons").alias(alias));
        return this;
    }

    public ScheduleConfigResponseProjection intervalMinutes() {
        return intervalMinutes(null);
    }

    public ScheduleConfigResponseProjection intervalMinutes(String alias) {
        add$(new GraphQLResponseField("intervalMinutes").alias(alias));
        return this;
    }

    public ScheduleConfigResponseProjection intervalCrontab() {
        return intervalCrontab(null);
    }

    public ScheduleConfigResponseProjection intervalCrontab(String alias) {
        add$(new GraphQLResponseField("intervalCrontab").alias(alias));
        return this;
    }

    /**
     * Selects intervalCrontabLagMinutes, which has no matching field on ScheduleConfigInput or
     * ScheduleConfigOutput.
     */
    public ScheduleConfigResponseProjection intervalCrontabLagMinutes() {
        return intervalCrontabLagMinutes(null);
    }

    public ScheduleConfigResponseProjection intervalCrontabLagMinutes(String alias) {
        add$(new GraphQLResponseField("intervalCrontabLagMinutes").alias(alias));
        return this;
    }

    public ScheduleConfigResponseProjection intervalCrontabDayOr() {
        return intervalCrontabDayOr(null);
    }

    public ScheduleConfigResponseProjection intervalCrontabDayOr(String alias) {
        add$(new GraphQLResponseField("intervalCrontabDayOr").alias(alias));
        return this;
    }

    public ScheduleConfigResponseProjection startTime() {
        return startTime(null);
    }

    public ScheduleConfigResponseProjection startTime(String alias) {
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    public ScheduleConfigResponseProjection timezone() {
        return timezone(null);
    }

    public ScheduleConfigResponseProjection timezone(String alias) {
        add$(new GraphQLResponseField("timezone").alias(alias));
        return this;
    }

    public ScheduleConfigResponseProjection minIntervalMinutes() {
        return minIntervalMinutes(null);
    }

    public ScheduleConfigResponseProjection minIntervalMinutes(String alias) {
        add$(new GraphQLResponseField("minIntervalMinutes").alias(alias));
        return this;
    }

    /**
     * Selects nextExecutionTimeOverride; like intervalCrontabLagMinutes, neither
     * ScheduleConfigInput nor ScheduleConfigOutput has a field for it.
     */
    public ScheduleConfigResponseProjection nextExecutionTimeOverride() {
        return nextExecutionTimeOverride(null);
    }

    public ScheduleConfigResponseProjection nextExecutionTimeOverride(String alias) {
        add$(new GraphQLResponseField("nextExecutionTimeOverride").alias(alias));
        return this;
    }

    public ScheduleConfigResponseProjection isAutomatic() {
        return isAutomatic(null);
    }

    public ScheduleConfigResponseProjection isAutomatic(String alias) {
        add$(new GraphQLResponseField("isAutomatic").alias(alias));
        return this;
    }

    public ScheduleConfigResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta-field that names the concrete type of the returned object;
     * all$() adds it last.
     */
    public ScheduleConfigResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Builds the copy through the copy constructor, so the result keeps this subtype and its field
     * methods remain available for chaining.
     */
    @Override
    public ScheduleConfigResponseProjection deepCopy$() {
        return new ScheduleConfigResponseProjection(this);
    }
}
