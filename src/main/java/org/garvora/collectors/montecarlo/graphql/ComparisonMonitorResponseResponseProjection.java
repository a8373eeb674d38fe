/*
 * Builds the field selection for a comparison monitor object in a GraphQL query. Each fluent
 * method appends one response field, optionally under an alias, and returns the same instance so
 * calls can chain. Nested object fields take a child projection that supplies their own
 * sub-selection. all$ selects every field at once and uses a per-instance counter map to hand each
 * nested child a shrinking depth, which keeps the selection tree bounded. deepCopy$ yields a new
 * instance through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComparisonMonitorResponseResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance count of how many times all$ has expanded each nested field, keyed by a string
     * naming this class, the child projection class and the field. It is not shared with child
     * projections or copies, and every new instance starts with it empty.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ComparisonMonitorResponseResponseProjection() {
        super();
    }

    /**
     * Copy constructor. The source goes to the superclass, but the depth map above is freshly
     * initialised and not taken from the source.
     */
    public ComparisonMonitorResponseResponseProjection(ComparisonMonitorResponseResponseProjection projection) {
        super(projection);
    }

    /**
     * Combines a list of projections of this type through the superclass; the depth map again
     * starts empty.
     */
    public ComparisonMonitorResponseResponseProjection(List<ComparisonMonitorResponseResponseProjection> projection) {
        super(projection);
    }

    @SuppressWarnings("unchecked")
    public ComparisonMonitorResponseResponseProjection all$() {
        // Defaults the depth to 3, so on a fresh instance each nested field gets a child built
        // with all$(2).
        return all$(3);
    }

    @SuppressWarnings("unchecked")
    public ComparisonMonitorResponseResponseProjection all$(int depth) {
        // Scalar fields are added first and without any check, so they are selected at every
        // depth, even a negative one.
        uuid();
        description();
        notes();
        namespace();
        priority();
        createdTime();
        monitorName();
        lastUpdateTime();
        id();
        // The counter for this field starts at 0. With depth 3 the check passes (0 <= 3), the
        // counter becomes 1, and the child is built with all$(3 - 1) = all$(2). With depth -1 the
        // check fails (0 > -1) and source is left out, which is how the recursion ends. A repeat
        // all$ call on the same instance raises the counter, so the child gets a smaller depth
        // each time.
        if (projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ExtendedDataSourceResponseProjection.source", 0) <= depth){
            projectionDepthOnFields.put("ComparisonMonitorResponseResponseProjection.ExtendedDataSourceResponseProjection.source", projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ExtendedDataSourceResponseProjection.source", 0) + 1);
            // The increment above must come before this read, because the child depth is computed
            // from the updated counter; reversing them would pass the full depth down one more
            // level.
            source(new ExtendedDataSourceResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ExtendedDataSourceResponseProjection.source", 0)));
        }
        // target has its own key and counter, so it is limited separately from source even though
        // both use the same child type.
        if (projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ExtendedDataSourceResponseProjection.target", 0) <= depth){
            projectionDepthOnFields.put("ComparisonMonitorResponseResponseProjection.ExtendedDataSourceResponseProjection.target", projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ExtendedDataSourceResponseProjection.target", 0) + 1);
            target(new ExtendedDataSourceResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ExtendedDataSourceResponseProjection.target", 0)));
        }
        monitorType();
        // scheduleConfig, notificationSettings and alertConditions repeat the
        // increment-then-subtract pattern. Any new nested field needs its own key, spelled the
        // same in all three places, or counters will mix or never advance.
        if (projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0) <= depth){
            projectionDepthOnFields.put("ComparisonMonitorResponseResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0) + 1);
            scheduleConfig(new ScheduleConfigOutputResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ScheduleConfigOutputResponseProjection.scheduleConfig", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) <= depth){
            projectionDepthOnFields.put("ComparisonMonitorResponseResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0) + 1);
            notificationSettings(new AccountNotificationSettingResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.AccountNotificationSettingResponseProjection.notificationSettings", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ComparisonAlertConditionResponseProjection.alertConditions", 0) <= depth){
            projectionDepthOnFields.put("ComparisonMonitorResponseResponseProjection.ComparisonAlertConditionResponseProjection.alertConditions", projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ComparisonAlertConditionResponseProjection.alertConditions", 0) + 1);
            alertConditions(new ComparisonAlertConditionResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ComparisonMonitorResponseResponseProjection.ComparisonAlertConditionResponseProjection.alertConditions", 0)));
        }
        // __typename is the GraphQL meta-field that names the object's concrete type. It is
        // selected last, after the nested fields.
        typename();
        return this;
    }

    public ComparisonMonitorResponseResponseProjection uuid() {
        // Each no-alias overload passes a null alias to the aliased overload. That overload wraps
        // the field name in a GraphQLResponseField and registers it through add$.
        return uuid(null);
    }

    public ComparisonMonitorResponseResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection description() {
        return description(null);
    }

    public ComparisonMonitorResponseResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection notes() {
        return notes(null);
    }

    public ComparisonMonitorResponseResponseProjection notes(String alias) {
        add$(new GraphQLResponseField("notes").alias(alias));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection namespace() {
        return namespace(null);
    }

    public ComparisonMonitorResponseResponseProjection namespace(String alias) {
        add$(new GraphQLResponseField("namespace").alias(alias));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection priority() {
        return priority(null);
    }

    public ComparisonMonitorResponseResponseProjection priority(String alias) {
        add$(new GraphQLResponseField("priority").alias(alias));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection createdTime() {
        return createdTime(null);
    }

    public ComparisonMonitorResponseResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection monitorName() {
        return monitorName(null);
    }

    public ComparisonMonitorResponseResponseProjection monitorName(String alias) {
        add$(new GraphQLResponseField("monitorName").alias(alias));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection lastUpdateTime() {
        return lastUpdateTime(null);
    }

    public ComparisonMonitorResponseResponseProjection lastUpdateTime(String alias) {
        add$(new GraphQLResponseField("lastUpdateTime").alias(alias));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection id() {
        return id(null);
    }

    public ComparisonMonitorResponseResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    /**
     * Object-valued fields require a caller-built sub-projection, attached with projection(),
     * because GraphQL needs an explicit sub-selection for object types. No depth counter applies
     * on this path.
     */
    public ComparisonMonitorResponseResponseProjection source(ExtendedDataSourceResponseProjection subProjection) {
        return source(null, subProjection);
    }

    public ComparisonMonitorResponseResponseProjection source(String alias, ExtendedDataSourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("source").alias(alias).projection(subProjection));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection target(ExtendedDataSourceResponseProjection subProjection) {
        return target(null, subProjection);
    }

    public ComparisonMonitorResponseResponseProjection target(String alias, ExtendedDataSourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("target").alias(alias).projection(subProjection));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection monitorType() {
        return monitorType(null);
    }

    public ComparisonMonitorResponseResponseProjection monitorType(String alias) {
        add$(new GraphQLResponseField("monitorType").alias(alias));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection scheduleConfig(ScheduleConfigOutputResponseProjection subProjection) {
        return scheduleConfig(null, subProjection);
    }

    public ComparisonMonitorResponseResponseProjection scheduleConfig(String alias, ScheduleConfigOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("scheduleConfig").alias(alias).projection(subProjection));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection notificationSettings(AccountNotificationSettingResponseProjection subProjection) {
        return notificationSettings(null, subProjection);
    }

    public ComparisonMonitorResponseResponseProjection notificationSettings(String alias, AccountNotificationSettingResponseProjection subProjection) {
        add$(new GraphQLResponseField("notificationSettings").alias(alias).projection(subProjection));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection alertConditions(ComparisonAlertConditionResponseProjection subProjection) {
        return alertConditions(null, subProjection);
    }

    public ComparisonMonitorResponseResponseProjection alertConditions(String alias, ComparisonAlertConditionResponseProjection subProjection) {
        add$(new GraphQLResponseField("alertConditions").alias(alias).projection(subProjection));
        return this;
    }

    public ComparisonMonitorResponseResponseProjection typename() {
        return typename(null);
    }

    public ComparisonMonitorResponseResponseProjection typename(String alias) {
        // The name sent is __typename with the double underscore of GraphQL meta-fields; only the
        // method name drops it.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ComparisonMonitorResponseResponseProjection deepCopy$() {
        // The copy comes from the copy constructor, so its depth counters start over at zero.
        return new ComparisonMonitorResponseResponseProjection(this);
    }
}
