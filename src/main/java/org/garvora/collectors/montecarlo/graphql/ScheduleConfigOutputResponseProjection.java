/*
 * Builds the GraphQL selection set for a schedule configuration output. Each field method adds one
 * GraphQLResponseField to the selection held by the GraphQLResponseProjection base class and
 * returns this, so calls can be chained. all$() selects every field that ScheduleConfigOutput
 * holds, plus __typename, in one call. The copy and list constructors defer to the base class, and
 * deepCopy$() uses the copy constructor to produce a new projection from this one.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleConfigOutputResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ScheduleConfigOutputResponseProjection() {
    }

    /**
     * Hands the existing projection to the base-class copy constructor; deepCopy$() relies on this
     * to duplicate a selection.
     */
    public ScheduleConfigOutputResponseProjection(ScheduleConfigOutputResponseProjection projection) {
        super(projection);
    }

    /**
     * The projections in the list are handed to the base-class constructor, which builds this
     * projection from them.
     */
    public ScheduleConfigOutputResponseProjection(List<ScheduleConfigOutputResponseProjection> projections) {
        super(projections);
    }

    public ScheduleConfigOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects the nine fields of ScheduleConfigOutput and then __typename, each without an alias,
     * by calling the no-argument field methods in this order. It returns this so that further
     * selections can be chained onto it.
     */
    public ScheduleConfigOutputResponseProjection all$(int maxDepth) {
        scheduleType();
        intervalMinutes();
        intervalCrontab();
        intervalCrontabDayOr();
        startTime();
        minIntervalMinutes();
        timezone();
        isAutomatic();
        dynamicScheduleMcons();
        typename();
        return this;
    }

    /**
     * Each no-argument field method passes a null alias, so the field is requested under its own
     * name. The one-argument form renames the field in the response; for example,
     * scheduleType("type") requests type: scheduleType.
     */
    public ScheduleConfigOutputResponseProjection scheduleType() {
        return scheduleType(null);
    }

    public ScheduleConfigOutputResponseProjection scheduleType(String alias) {
        // add$ records the field in the base-class selection; alias() returns the field, so the
        // whole expression can be passed in one call.
        add$(new GraphQLResponseField("scheduleType").alias(alias));
        return this;
    }

    public ScheduleConfigOutputResponseProjection intervalMinutes() {
        return intervalMinutes(null);
    }

    public ScheduleConfigOutputResponseProjection intervalMinutes(String alias) {
        add$(new GraphQLResponseField("intervalMinutes").alias(alias));
        return this;
    }

    public ScheduleConfigOutputResponseProjection intervalCrontab() {
        return intervalCrontab(null);
    }

    public ScheduleConfigOutputResponseProjection intervalCrontab(String alias) {
        add$(new GraphQLResponseField("intervalCrontab").alias(alias));
        return this;
    }

    public ScheduleConfigOutputResponseProjection intervalCrontabDayOr() {
        return intervalCrontabDayOr(null);
    }

    public ScheduleConfigOutputResponseProjection intervalCrontabDayOr(String alias) {
        add$(new GraphQLResponseField("intervalCrontabDayOr").alias(alias));
        return this;
    }

    public ScheduleConfigOutputResponseProjection startTime() {
        return startTime(null);
    }

    public ScheduleConfigOutputResponseProjection startTime(String alias) {
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    public ScheduleConfigOutputResponseProjection minIntervalMinutes() {
        return minIntervalMinutes(null);
    }

    public ScheduleConfigOutputResponseProjection minIntervalMinutes(String alias) {
        add$(new GraphQLResponseField("minIntervalMinutes").alias(alias));
        return this;
    }

    public ScheduleConfigOutputResponseProjection timezone() {
        return timezone(null);
    }

    public ScheduleConfigOutputResponseProjection timezone(String alias) {
        add$(new GraphQLResponseField("timezone").alias(alias));
        return this;
    }

    public ScheduleConfigOutputResponseProjection isAutomatic() {
        return isAutomatic(null);
    }

    public ScheduleConfigOutputResponseProjection isAutomatic(String alias) {
        add$(new GraphQLResponseField("isAutomatic").alias(alias));
        return this;
    }

    public ScheduleConfigOutputResponseProjection dynamicScheduleMcons() {
        return dynamicScheduleMcons(null);
    }

    public ScheduleConfigOutputResponseProjection dynamicScheduleMcons(String alias) {
        add$(new GraphQLResponseField("dynamicScheduleMcons").alias(alias));
        return this;
    }

    /**
     * __typename is the GraphQL meta-field that names the concrete type of the returned object;
     * all$() selects it as well.
     */
    public ScheduleConfigOutputResponseProjection typename() {
        return typename(null);
    }

    public ScheduleConfigOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Builds the copy through the copy constructor, so the caller gets this subtype back rather
     * than the base type.
     */
    @Override
    public ScheduleConfigOutputResponseProjection deepCopy$() {
        return new ScheduleConfigOutputResponseProjection(this);
    }
}
