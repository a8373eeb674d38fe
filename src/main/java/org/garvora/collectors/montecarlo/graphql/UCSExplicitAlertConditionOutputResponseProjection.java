/*
 * Builds the selection set for an explicit alert condition in a GraphQL response. Each field
 * method appends one scalar field, or __typename, to the projection kept in the library base class
 * and returns this projection so calls can be chained. all$ selects every field in one call. None
 * of the fields takes a nested projection, so maxDepth does not change its result.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UCSExplicitAlertConditionOutputResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UCSExplicitAlertConditionOutputResponseProjection() {
        super();
    }

    public UCSExplicitAlertConditionOutputResponseProjection(UCSExplicitAlertConditionOutputResponseProjection projection) {
        super(projection);
    }

    public UCSExplicitAlertConditionOutputResponseProjection(List<UCSExplicitAlertConditionOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Convenience form using depth 3; the selection is the same for any depth.
     */
    public UCSExplicitAlertConditionOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Calls the no-alias form of every field method in declaration order, so the request asks for
     * all seven condition fields plus __typename.
     */
    public UCSExplicitAlertConditionOutputResponseProjection all$(int maxDepth) {
        startTime();
        intervalMinutes();
        intervalCrontab();
        intervalCrontabDayOr();
        timezone();
        isAutoScheduleConfig();
        threshold();
        typename();
        return this;
    }

    public UCSExplicitAlertConditionOutputResponseProjection startTime() {
        return startTime(null);
    }

    /**
     * With a non-null alias the value comes back under that name, so response mapping must use the
     * alias instead of startTime.
     */
    public UCSExplicitAlertConditionOutputResponseProjection startTime(String alias) {
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    public UCSExplicitAlertConditionOutputResponseProjection intervalMinutes() {
        return intervalMinutes(null);
    }

    public UCSExplicitAlertConditionOutputResponseProjection intervalMinutes(String alias) {
        add$(new GraphQLResponseField("intervalMinutes").alias(alias));
        return this;
    }

    public UCSExplicitAlertConditionOutputResponseProjection intervalCrontab() {
        return intervalCrontab(null);
    }

    public UCSExplicitAlertConditionOutputResponseProjection intervalCrontab(String alias) {
        add$(new GraphQLResponseField("intervalCrontab").alias(alias));
        return this;
    }

    public UCSExplicitAlertConditionOutputResponseProjection intervalCrontabDayOr() {
        return intervalCrontabDayOr(null);
    }

    public UCSExplicitAlertConditionOutputResponseProjection intervalCrontabDayOr(String alias) {
        add$(new GraphQLResponseField("intervalCrontabDayOr").alias(alias));
        return this;
    }

    public UCSExplicitAlertConditionOutputResponseProjection timezone() {
        return timezone(null);
    }

    public UCSExplicitAlertConditionOutputResponseProjection timezone(String alias) {
        add$(new GraphQLResponseField("timezone").alias(alias));
        return this;
    }

    public UCSExplicitAlertConditionOutputResponseProjection isAutoScheduleConfig() {
        return isAutoScheduleConfig(null);
    }

    public UCSExplicitAlertConditionOutputResponseProjection isAutoScheduleConfig(String alias) {
        add$(new GraphQLResponseField("isAutoScheduleConfig").alias(alias));
        return this;
    }

    public UCSExplicitAlertConditionOutputResponseProjection threshold() {
        return threshold(null);
    }

    /**
     * Selects threshold as a plain scalar with no sub-projection, matching the int field in the
     * output class.
     */
    public UCSExplicitAlertConditionOutputResponseProjection threshold(String alias) {
        add$(new GraphQLResponseField("threshold").alias(alias));
        return this;
    }

    public UCSExplicitAlertConditionOutputResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the GraphQL meta-field that returns the name of the concrete object type in
     * the response.
     */
    public UCSExplicitAlertConditionOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UCSExplicitAlertConditionOutputResponseProjection deepCopy$() {
        return new UCSExplicitAlertConditionOutputResponseProjection(this);
    }
}
