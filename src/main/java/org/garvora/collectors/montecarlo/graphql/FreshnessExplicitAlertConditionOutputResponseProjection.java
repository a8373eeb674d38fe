/*
 * Builds the field selection for an explicit freshness alert condition result. Each field method
 * creates a GraphQLResponseField, with an alias if one is given, adds it to the inherited
 * projection and returns this for chaining. all$ selects every field of the type in declaration
 * order and then __typename. All of these fields are scalars, so none takes a sub-projection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreshnessExplicitAlertConditionOutputResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FreshnessExplicitAlertConditionOutputResponseProjection() {
        super();
    }

    public FreshnessExplicitAlertConditionOutputResponseProjection(FreshnessExplicitAlertConditionOutputResponseProjection projection) {
        super(projection);
    }

    public FreshnessExplicitAlertConditionOutputResponseProjection(List<FreshnessExplicitAlertConditionOutputResponseProjection> projections) {
        super(projections);
    }

    public FreshnessExplicitAlertConditionOutputResponseProjection all$() {
        // Delegates with the default depth of 3, as the other projections in this package do.
        return all$(3);
    }

    public FreshnessExplicitAlertConditionOutputResponseProjection all$(int maxDepth) {
        // Fields are added in this order, which is the order they appear in the selection: the
        // seven schedule and threshold fields, then __typename.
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

    /**
     * startTime field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection startTime() {
        // Delegates to the aliasing overload with a null alias.
        return startTime(null);
    }

    /**
     * startTime field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection startTime(String alias) {
        // In GraphQL, an alias renames the key under which a field is returned. For example,
        // startTime("s") returns the start time under s, and aliases also let the same field be
        // requested twice.
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    /**
     * intervalMinutes field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection intervalMinutes() {
        return intervalMinutes(null);
    }

    /**
     * intervalMinutes field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection intervalMinutes(String alias) {
        add$(new GraphQLResponseField("intervalMinutes").alias(alias));
        return this;
    }

    /**
     * intervalCrontab field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection intervalCrontab() {
        return intervalCrontab(null);
    }

    /**
     * intervalCrontab field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection intervalCrontab(String alias) {
        add$(new GraphQLResponseField("intervalCrontab").alias(alias));
        return this;
    }

    /**
     * intervalCrontabDayOr field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection intervalCrontabDayOr() {
        return intervalCrontabDayOr(null);
    }

    /**
     * intervalCrontabDayOr field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection intervalCrontabDayOr(String alias) {
        add$(new GraphQLResponseField("intervalCrontabDayOr").alias(alias));
        return this;
    }

    /**
     * timezone field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection timezone() {
        return timezone(null);
    }

    /**
     * timezone field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection timezone(String alias) {
        add$(new GraphQLResponseField("timezone").alias(alias));
        return this;
    }

    /**
     * isAutoScheduleConfig field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection isAutoScheduleConfig() {
        return isAutoScheduleConfig(null);
    }

    /**
     * isAutoScheduleConfig field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection isAutoScheduleConfig(String alias) {
        // The field name keeps the is prefix, matching the isAutoScheduleConfig property of
        // FreshnessExplicitAlertConditionOutput.
        add$(new GraphQLResponseField("isAutoScheduleConfig").alias(alias));
        return this;
    }

    /**
     * threshold field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection threshold() {
        return threshold(null);
    }

    /**
     * threshold field for the subprojection
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection threshold(String alias) {
        // Selects the value read into the output class's primitive int threshold.
        add$(new GraphQLResponseField("threshold").alias(alias));
        return this;
    }

    /**
     * Meta field of subprojection FreshnessExplicitAlertConditionOutput
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection typename() {
        return typename(null);
    }

    /**
     * Meta field of subprojection FreshnessExplicitAlertConditionOutput
     */
    public FreshnessExplicitAlertConditionOutputResponseProjection typename(String alias) {
        // __typename names the concrete result type, which helps when the result is read through
        // an interface such as FreshnessAlertConditionOutput.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FreshnessExplicitAlertConditionOutputResponseProjection deepCopy$() {
        // The copy constructor takes no depth counters, so the copy starts with its own empty
        // projectionDepthOnFields map.
        return new FreshnessExplicitAlertConditionOutputResponseProjection(this);
    }
}
