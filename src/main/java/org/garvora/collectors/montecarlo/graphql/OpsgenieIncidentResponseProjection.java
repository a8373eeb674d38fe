/*
 * Builds the field selection for a GraphQL query that returns Opsgenie incidents. Field methods
 * append a GraphQLResponseField through the inherited add$ and return this for chaining; createdBy
 * alone takes a child projection as its sub-selection. all$ selects every field, recursing into
 * createdBy with a reduced depth tracked by a per-instance counter map. deepCopy$ copies through
 * the copy constructor with fresh counters.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link OpsgenieIncident}
 */
@SuppressWarnings("unused")
public class OpsgenieIncidentResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how often all$ on this instance has expanded createdBy, the only nested field; a new
     * map is created for every instance, copies included.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public OpsgenieIncidentResponseProjection() {
    }

    public OpsgenieIncidentResponseProjection(OpsgenieIncidentResponseProjection projection) {
        super(projection);
    }

    public OpsgenieIncidentResponseProjection(List<OpsgenieIncidentResponseProjection> projections) {
        super(projections);
    }


    /**
     * With the default of 3, the createdBy child is built with all$(2).
     */
    public OpsgenieIncidentResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects createdBy only while its counter is at most maxDepth, incrementing first and passing
     * maxDepth minus the new count to the child. It then selects every scalar field and __typename
     * without condition. Worked case: all$(0) on a fresh instance passes 0 <= 0, sets the count to
     * 1 and builds the child with all$(-1), while all$(-1) skips createdBy altogether.
     */
    public OpsgenieIncidentResponseProjection all$(int maxDepth) {
        if (projectionDepthOnFields.getOrDefault("OpsgenieIncidentResponseProjection.UserOutputResponseProjection.createdBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("OpsgenieIncidentResponseProjection.UserOutputResponseProjection.createdBy", projectionDepthOnFields.getOrDefault("OpsgenieIncidentResponseProjection.UserOutputResponseProjection.createdBy", 0) + 1);
            createdBy(new UserOutputResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("OpsgenieIncidentResponseProjection.UserOutputResponseProjection.createdBy", 0)));
        }
        id();
        alias();
        alertId();
        tinyId();
        originatesFromMcNotification();
        incidentUrl();
        integrationId();
        createdAt();
        typename();
        return this;
    }

    /**
     * The no-alias form delegates with a null alias, the pattern every field method here follows.
     */
    public OpsgenieIncidentResponseProjection createdBy(UserOutputResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    /**
     * The child projection becomes createdBy's sub-selection, so its own selection decides which
     * user fields come back.
     */
    public OpsgenieIncidentResponseProjection createdBy(String alias, UserOutputResponseProjection subProjection) {
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    public OpsgenieIncidentResponseProjection id() {
        return id(null);
    }

    public OpsgenieIncidentResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public OpsgenieIncidentResponseProjection alias() {
        return alias(null);
    }

    /**
     * The parameter named alias is the response alias, while the field being selected is itself
     * named alias.
     */
    public OpsgenieIncidentResponseProjection alias(String alias) {
        add$(new GraphQLResponseField("alias").alias(alias));
        return this;
    }

    public OpsgenieIncidentResponseProjection alertId() {
        return alertId(null);
    }

    public OpsgenieIncidentResponseProjection alertId(String alias) {
        add$(new GraphQLResponseField("alertId").alias(alias));
        return this;
    }

    public OpsgenieIncidentResponseProjection tinyId() {
        return tinyId(null);
    }

    public OpsgenieIncidentResponseProjection tinyId(String alias) {
        add$(new GraphQLResponseField("tinyId").alias(alias));
        return this;
    }

    public OpsgenieIncidentResponseProjection originatesFromMcNotification() {
        return originatesFromMcNotification(null);
    }

    public OpsgenieIncidentResponseProjection originatesFromMcNotification(String alias) {
        add$(new GraphQLResponseField("originatesFromMcNotification").alias(alias));
        return this;
    }

    public OpsgenieIncidentResponseProjection incidentUrl() {
        return incidentUrl(null);
    }

    public OpsgenieIncidentResponseProjection incidentUrl(String alias) {
        add$(new GraphQLResponseField("incidentUrl").alias(alias));
        return this;
    }

    public OpsgenieIncidentResponseProjection integrationId() {
        return integrationId(null);
    }

    public OpsgenieIncidentResponseProjection integrationId(String alias) {
        add$(new GraphQLResponseField("integrationId").alias(alias));
        return this;
    }

    public OpsgenieIncidentResponseProjection createdAt() {
        return createdAt(null);
    }

    public OpsgenieIncidentResponseProjection createdAt(String alias) {
        add$(new GraphQLResponseField("createdAt").alias(alias));
        return this;
    }

    public OpsgenieIncidentResponseProjection typename() {
        return typename(null);
    }

    /**
     * Selects the GraphQL meta-field __typename, which reports each object's concrete type.
     */
    public OpsgenieIncidentResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy keeps the selection but, through the copy constructor, begins with an empty counter
     * map.
     */
    @Override
    public OpsgenieIncidentResponseProjection deepCopy$() {
        return new OpsgenieIncidentResponseProjection(this);
    }
}
