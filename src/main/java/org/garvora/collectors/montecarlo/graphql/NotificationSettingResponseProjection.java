/*
 * Builds the field selection for a GraphQL query that returns notification settings. Each field
 * method appends one GraphQLResponseField to the inherited selection through add$ and returns
 * this, so calls chain. The four object-valued fields also take a child projection, which is
 * attached as that field's sub-selection. all$ selects every field, creating child projections and
 * recursing into them with a smaller depth, while the per-instance counter map limits how deep
 * those nested selections go. deepCopy$ and the copy constructor hand the selection to the
 * superclass but start with an empty counter map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link NotificationSetting}
 */
@SuppressWarnings("unused")
public class NotificationSettingResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field, how many times all$ on this instance has expanded it. Each key
     * joins this class, the child projection class and the field name. The map belongs to this
     * instance alone and no constructor copies it, so every fresh child projection starts at zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public NotificationSettingResponseProjection() {
    }

    /**
     * Copies the selection through the superclass; the depth counters are not carried over, so the
     * copy counts from zero again.
     */
    public NotificationSettingResponseProjection(NotificationSettingResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the list of projections to the superclass constructor; the depth counters start empty
     * here too.
     */
    public NotificationSettingResponseProjection(List<NotificationSettingResponseProjection> projections) {
        super(projections);
    }


    /**
     * With the default depth of 3, the first nested level is built with all$(2).
     */
    public NotificationSettingResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects every scalar field unconditionally, and each nested field only while its counter is
     * at most maxDepth. For a nested field the counter is incremented first, and the child is
     * built with maxDepth minus the new count: on a fresh instance, all$(3) sets the count to 1
     * and builds the child with all$(2). A negative maxDepth fails every guard, so only scalars
     * are selected; all$(-1) yields no createdBy, lastUpdatedBy, audience or incidentCountHistory.
     */
    public NotificationSettingResponseProjection all$(int maxDepth) {
        uuid();
        if (projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.UserResponseProjection.createdBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotificationSettingResponseProjection.UserResponseProjection.createdBy", projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            // Calling all$ again on the same instance raises the count further, so a second call
            // builds this child with maxDepth minus 2 and calls createdBy once more.
            createdBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        createdTime();
        if (projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.UserResponseProjection.lastUpdatedBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotificationSettingResponseProjection.UserResponseProjection.lastUpdatedBy", projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.UserResponseProjection.lastUpdatedBy", 0) + 1);
            // Uses the same guard and counter as createdBy but with its own key, so the two user
            // fields are limited independently.
            lastUpdatedBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.UserResponseProjection.lastUpdatedBy", 0)));
        }
        lastUpdateTime();
        name();
        isTemplateManaged();
        namespace();
        type();
        recipients();
        extra();
        notificationEnabled();
        // The audience child goes through the same counter guard, keyed by its own class and field
        // name.
        if (projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.NotificationAudienceResponseProjection.audience", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotificationSettingResponseProjection.NotificationAudienceResponseProjection.audience", projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.NotificationAudienceResponseProjection.audience", 0) + 1);
            audience(new NotificationAudienceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.NotificationAudienceResponseProjection.audience", 0)));
        }
        recipientsDisplayNames();
        customDisplayNames();
        if (projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.NotificationIncidentDailyCountResponseProjection.incidentCountHistory", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotificationSettingResponseProjection.NotificationIncidentDailyCountResponseProjection.incidentCountHistory", projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.NotificationIncidentDailyCountResponseProjection.incidentCountHistory", 0) + 1);
            incidentCountHistory(new NotificationIncidentDailyCountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotificationSettingResponseProjection.NotificationIncidentDailyCountResponseProjection.incidentCountHistory", 0)));
        }
        incidentCount();
        integrationId();
        channelUrl();
        // Also asks for __typename, the GraphQL meta-field that names the concrete type of each
        // returned object.
        typename();
        return this;
    }

    /**
     * Each no-argument field method delegates to its alias form with a null alias; the same
     * pattern repeats for every scalar field below.
     */
    public NotificationSettingResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * When an alias is given, it is the key under which the field's value appears in the response,
     * following GraphQL aliasing.
     */
    public NotificationSettingResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    /**
     * Attaches the child projection as the sub-selection of createdBy; the object-valued fields
     * lastUpdatedBy, audience and incidentCountHistory follow the same shape.
     */
    public NotificationSettingResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    public NotificationSettingResponseProjection createdTime() {
        return createdTime(null);
    }

    public NotificationSettingResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection lastUpdatedBy(UserResponseProjection subProjection) {
        return lastUpdatedBy(null, subProjection);
    }

    public NotificationSettingResponseProjection lastUpdatedBy(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("lastUpdatedBy").alias(alias).projection(subProjection));
        return this;
    }

    public NotificationSettingResponseProjection lastUpdateTime() {
        return lastUpdateTime(null);
    }

    public NotificationSettingResponseProjection lastUpdateTime(String alias) {
        add$(new GraphQLResponseField("lastUpdateTime").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection name() {
        return name(null);
    }

    public NotificationSettingResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection isTemplateManaged() {
        return isTemplateManaged(null);
    }

    public NotificationSettingResponseProjection isTemplateManaged(String alias) {
        add$(new GraphQLResponseField("isTemplateManaged").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection namespace() {
        return namespace(null);
    }

    public NotificationSettingResponseProjection namespace(String alias) {
        add$(new GraphQLResponseField("namespace").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection type() {
        return type(null);
    }

    public NotificationSettingResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection recipients() {
        return recipients(null);
    }

    public NotificationSettingResponseProjection recipients(String alias) {
        add$(new GraphQLResponseField("recipients").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection extra() {
        return extra(null);
    }

    public NotificationSettingResponseProjection extra(String alias) {
        add$(new GraphQLResponseField("extra").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection notificationEnabled() {
        return notificationEnabled(null);
    }

    public NotificationSettingResponseProjection notificationEnabled(String alias) {
        add$(new GraphQLResponseField("notificationEnabled").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection audience(NotificationAudienceResponseProjection subProjection) {
        return audience(null, subProjection);
    }

    public NotificationSettingResponseProjection audience(String alias, NotificationAudienceResponseProjection subProjection) {
        add$(new GraphQLResponseField("audience").alias(alias).projection(subProjection));
        return this;
    }

    public NotificationSettingResponseProjection recipientsDisplayNames() {
        return recipientsDisplayNames(null);
    }

    public NotificationSettingResponseProjection recipientsDisplayNames(String alias) {
        add$(new GraphQLResponseField("recipientsDisplayNames").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection customDisplayNames() {
        return customDisplayNames(null);
    }

    public NotificationSettingResponseProjection customDisplayNames(String alias) {
        add$(new GraphQLResponseField("customDisplayNames").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection incidentCountHistory(NotificationIncidentDailyCountResponseProjection subProjection) {
        return incidentCountHistory(null, subProjection);
    }

    public NotificationSettingResponseProjection incidentCountHistory(String alias, NotificationIncidentDailyCountResponseProjection subProjection) {
        add$(new GraphQLResponseField("incidentCountHistory").alias(alias).projection(subProjection));
        return this;
    }

    public NotificationSettingResponseProjection incidentCount() {
        return incidentCount(null);
    }

    public NotificationSettingResponseProjection incidentCount(String alias) {
        add$(new GraphQLResponseField("incidentCount").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection integrationId() {
        return integrationId(null);
    }

    public NotificationSettingResponseProjection integrationId(String alias) {
        add$(new GraphQLResponseField("integrationId").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection channelUrl() {
        return channelUrl(null);
    }

    public NotificationSettingResponseProjection channelUrl(String alias) {
        add$(new GraphQLResponseField("channelUrl").alias(alias));
        return this;
    }

    public NotificationSettingResponseProjection typename() {
        return typename(null);
    }

    public NotificationSettingResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies through the copy constructor, so the result keeps the selection but has fresh depth
     * counters.
     */
    @Override
    public NotificationSettingResponseProjection deepCopy$() {
        return new NotificationSettingResponseProjection(this);
    }
}
