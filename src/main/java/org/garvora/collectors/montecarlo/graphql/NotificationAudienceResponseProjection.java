/*
 * Builds the field selection for a NotificationAudience response. Each selector appends one field
 * through the inherited add$ and returns this for chaining. Object-valued fields (createdBy,
 * routingRules, notificationSettings, customMonitors, incidentCountHistory) take a nested
 * projection of their own type. routingRules and customMonitors also have overloads that attach a
 * parametrized input as the field's arguments. all$ selects every field and expands the nested
 * ones with a shrinking depth budget, using the per-instance counter map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link NotificationAudience}
 */
@SuppressWarnings("unused")
public class NotificationAudienceResponseProjection extends GraphQLResponseProjection {
    /**
     * Holds one counter per nested field, keyed by a class-and-field string, and records how often
     * all$ on this instance has expanded that field. The field initializer makes the map empty on
     * every new instance, copies included, so the counters never carry over between projections.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public NotificationAudienceResponseProjection() {
    }

    public NotificationAudienceResponseProjection(NotificationAudienceResponseProjection projection) {
        super(projection);
    }

    public NotificationAudienceResponseProjection(List<NotificationAudienceResponseProjection> projections) {
        super(projections);
    }

    public NotificationAudienceResponseProjection all$() {
        // Uses 3 as the default depth budget for nested selections.
        return all$(3);
    }

    /**
     * The scalar fields and __typename are always added. Each nested field is guarded by its own
     * counter, so on a fresh instance all five nested fields are expanded with the same reduced
     * budget.
     */
    public NotificationAudienceResponseProjection all$(int maxDepth) {
        uuid();
        accountUuid();
        label();
        // Trace with an empty map and maxDepth 3: the counter is 0, which is at most 3, so it
        // becomes 1, and createdBy gets UserResponseProjection().all$(2). Each nesting level
        // therefore lowers the budget by one. If maxDepth is negative, the test fails on a fresh
        // instance and createdBy is left out.
        if(projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.UserResponseProjection.createdBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotificationAudienceResponseProjection.UserResponseProjection.createdBy", projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            createdBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        defaultFailureAudience();
        // A repeated all$ call on the same instance finds this counter already at 1. It raises the
        // counter to 2 and hands the nested projection maxDepth - 2. Once the counter exceeds
        // maxDepth, the field is no longer expanded.
        if(projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.NotificationRoutingRuleConnectionResponseProjection.routingRules", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotificationAudienceResponseProjection.NotificationRoutingRuleConnectionResponseProjection.routingRules", projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.NotificationRoutingRuleConnectionResponseProjection.routingRules", 0) + 1);
            // All$ selects routingRules without arguments, through the two-argument overload.
            routingRules(new NotificationRoutingRuleConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.NotificationRoutingRuleConnectionResponseProjection.routingRules", 0)));
        }
        if(projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.NotificationSettingResponseProjection.notificationSettings", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotificationAudienceResponseProjection.NotificationSettingResponseProjection.notificationSettings", projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.NotificationSettingResponseProjection.notificationSettings", 0) + 1);
            notificationSettings(new NotificationSettingResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.NotificationSettingResponseProjection.notificationSettings", 0)));
        }
        routingRulesCount();
        // Same guard as the other nested fields, with its own key. The custom-monitor counter does
        // not depend on how often the other nested fields were expanded.
        if(projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.AudienceMonitorConnectionResponseProjection.customMonitors", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotificationAudienceResponseProjection.AudienceMonitorConnectionResponseProjection.customMonitors", projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.AudienceMonitorConnectionResponseProjection.customMonitors", 0) + 1);
            customMonitors(new AudienceMonitorConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.AudienceMonitorConnectionResponseProjection.customMonitors", 0)));
        }
        customMonitorsCount();
        notificationServices();
        notificationSettingsCount();
        if(projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.NotificationIncidentDailyCountResponseProjection.incidentCountHistory", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotificationAudienceResponseProjection.NotificationIncidentDailyCountResponseProjection.incidentCountHistory", projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.NotificationIncidentDailyCountResponseProjection.incidentCountHistory", 0) + 1);
            incidentCountHistory(new NotificationIncidentDailyCountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotificationAudienceResponseProjection.NotificationIncidentDailyCountResponseProjection.incidentCountHistory", 0)));
        }
        incidentCount();
        // Adds the GraphQL meta-field __typename, which returns the concrete object type name.
        typename();
        return this;
    }


    public NotificationAudienceResponseProjection uuid() {
        // Passes a null alias; the scalar selectors below all follow this pattern.
        return uuid(null);
    }

    public NotificationAudienceResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public NotificationAudienceResponseProjection accountUuid() {
        return accountUuid(null);
    }

    public NotificationAudienceResponseProjection accountUuid(String alias) {
        add$(new GraphQLResponseField("accountUuid").alias(alias));
        return this;
    }

    public NotificationAudienceResponseProjection label() {
        return label(null);
    }

    public NotificationAudienceResponseProjection label(String alias) {
        add$(new GraphQLResponseField("label").alias(alias));
        return this;
    }

    public NotificationAudienceResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    public NotificationAudienceResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    public NotificationAudienceResponseProjection defaultFailureAudience() {
        return defaultFailureAudience(null);
    }

    public NotificationAudienceResponseProjection defaultFailureAudience(String alias) {
        add$(new GraphQLResponseField("defaultFailureAudience").alias(alias));
        return this;
    }

    public NotificationAudienceResponseProjection routingRules(NotificationRoutingRuleConnectionResponseProjection subProjection) {
        // The cast chooses the alias overload. Without it, a bare null would match both the String
        // form and the parametrized-input form, and the call would not compile.
        return routingRules((String) null, subProjection);
    }

    public NotificationAudienceResponseProjection routingRules(String alias, NotificationRoutingRuleConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("routingRules").alias(alias).projection(subProjection));
        return this;
    }

    public NotificationAudienceResponseProjection routingRules(NotificationAudienceRoutingRulesParametrizedInput parametrizedInput, NotificationRoutingRuleConnectionResponseProjection subProjection) {
        return routingRules(null, parametrizedInput, subProjection);
    }

    /**
     * Attaches the input as the field's arguments and the projection as its sub-selection.
     * Selecting routingRules again with other arguments needs a different alias to tell the
     * results apart.
     */
    public NotificationAudienceResponseProjection routingRules(String alias, NotificationAudienceRoutingRulesParametrizedInput parametrizedInput, NotificationRoutingRuleConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("routingRules").alias(alias).parameters(parametrizedInput).projection(subProjection));
        return this;
    }

    public NotificationAudienceResponseProjection notificationSettings(NotificationSettingResponseProjection subProjection) {
        // No cast is needed here, because notificationSettings has only one two-argument overload.
        return notificationSettings(null, subProjection);
    }

    public NotificationAudienceResponseProjection notificationSettings(String alias, NotificationSettingResponseProjection subProjection) {
        add$(new GraphQLResponseField("notificationSettings").alias(alias).projection(subProjection));
        return this;
    }

    public NotificationAudienceResponseProjection routingRulesCount() {
        return routingRulesCount(null);
    }

    public NotificationAudienceResponseProjection routingRulesCount(String alias) {
        add$(new GraphQLResponseField("routingRulesCount").alias(alias));
        return this;
    }

    public NotificationAudienceResponseProjection customMonitors(AudienceMonitorConnectionResponseProjection subProjection) {
        // The cast is there for the same reason as in routingRules: it separates the alias
        // overload from the parametrized-input overload when null is passed.
        return customMonitors((String) null, subProjection);
    }

    public NotificationAudienceResponseProjection customMonitors(String alias, AudienceMonitorConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("customMonitors").alias(alias).projection(subProjection));
        return this;
    }

    public NotificationAudienceResponseProjection customMonitors(NotificationAudienceCustomMonitorsParametrizedInput parametrizedInput, AudienceMonitorConnectionResponseProjection subProjection) {
        return customMonitors(null, parametrizedInput, subProjection);
    }

    public NotificationAudienceResponseProjection customMonitors(String alias, NotificationAudienceCustomMonitorsParametrizedInput parametrizedInput, AudienceMonitorConnectionResponseProjection subProjection) {
        // Attaches the given arguments and sub-selection to the custom-monitor connection.
        add$(new GraphQLResponseField("customMonitors").alias(alias).parameters(parametrizedInput).projection(subProjection));
        return this;
    }

    public NotificationAudienceResponseProjection customMonitorsCount() {
        return customMonitorsCount(null);
    }

    public NotificationAudienceResponseProjection customMonitorsCount(String alias) {
        add$(new GraphQLResponseField("customMonitorsCount").alias(alias));
        return this;
    }

    public NotificationAudienceResponseProjection notificationServices() {
        return notificationServices(null);
    }

    public NotificationAudienceResponseProjection notificationServices(String alias) {
        add$(new GraphQLResponseField("notificationServices").alias(alias));
        return this;
    }

    public NotificationAudienceResponseProjection notificationSettingsCount() {
        return notificationSettingsCount(null);
    }

    public NotificationAudienceResponseProjection notificationSettingsCount(String alias) {
        add$(new GraphQLResponseField("notificationSettingsCount").alias(alias));
        return this;
    }

    public NotificationAudienceResponseProjection incidentCountHistory(NotificationIncidentDailyCountResponseProjection subProjection) {
        return incidentCountHistory(null, subProjection);
    }

    public NotificationAudienceResponseProjection incidentCountHistory(String alias, NotificationIncidentDailyCountResponseProjection subProjection) {
        // The nested projection decides which fields of each daily count entry are selected.
        add$(new GraphQLResponseField("incidentCountHistory").alias(alias).projection(subProjection));
        return this;
    }

    public NotificationAudienceResponseProjection incidentCount() {
        return incidentCount(null);
    }

    public NotificationAudienceResponseProjection incidentCount(String alias) {
        add$(new GraphQLResponseField("incidentCount").alias(alias));
        return this;
    }

    public NotificationAudienceResponseProjection typename() {
        return typename(null);
    }

    public NotificationAudienceResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public NotificationAudienceResponseProjection deepCopy$() {
        return new NotificationAudienceResponseProjection(this);
    }
}
