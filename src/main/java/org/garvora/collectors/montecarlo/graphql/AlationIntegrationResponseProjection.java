/*
 * Builds the selection set for an Alation integration record: timestamps, the users who created
 * and last updated it, server and user details, proxy and SSL settings, the warehouse datasource
 * mapping, ids and __typename. Leaf field methods add one optionally aliased response field and
 * return this. The two user fields instead take a child user projection as their nested selection.
 * all$ selects everything, expanding each user field only while its per-instance counter stays
 * within maxDepth.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response projection for {@link AlationIntegration}
 */
@SuppressWarnings("unchecked")
public class AlationIntegrationResponseProjection extends GraphQLResponseProjection {
    /**
     * Per-instance expansion counts for createdBy and lastUpdateUser, keyed by this class, the
     * child type and the field name. Every instance, copies included, comes with a new empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AlationIntegrationResponseProjection() {
    }

    public AlationIntegrationResponseProjection(AlationIntegrationResponseProjection projection) {
        // Delegates to the base class; the depth counter of the source projection is not carried
        // over.
        super(projection);
    }

    public AlationIntegrationResponseProjection(List<AlationIntegrationResponseProjection> projections) {
        // Delegates the list to the base class; this instance's depth counter still starts empty.
        super(projections);
    }

    public AlationIntegrationResponseProjection all$() {
        // Default depth budget of 3.
        return all$(3);
    }

    /**
     * Leaf fields are always added. Each user field is added only when its own count is at most
     * maxDepth, so a maxDepth below zero leaves both out.
     */
    public AlationIntegrationResponseProjection all$(int maxDepth) {
        createdTime();
        updatedTime();
        // First call with maxDepth 3: count 0 passes and becomes 1, and createdBy gets new
        // UserResponseProjection().all$(2). A second all$ on the same instance would pass count 1,
        // raise it to 2 and hand down all$(1).
        if (projectionDepthOnFields.getOrDefault("AlationIntegrationResponseProjection.UserResponseProjection.createdBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("AlationIntegrationResponseProjection.UserResponseProjection.createdBy", projectionDepthOnFields.getOrDefault("AlationIntegrationResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            createdBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlationIntegrationResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        // Same child type as createdBy but with its own key, so its count and budget run
        // independently of createdBy.
        if (projectionDepthOnFields.getOrDefault("AlationIntegrationResponseProjection.UserResponseProjection.lastUpdateUser", 0) <= maxDepth) {
            projectionDepthOnFields.put("AlationIntegrationResponseProjection.UserResponseProjection.lastUpdateUser", projectionDepthOnFields.getOrDefault("AlationIntegrationResponseProjection.UserResponseProjection.lastUpdateUser", 0) + 1);
            lastUpdateUser(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AlationIntegrationResponseProjection.UserResponseProjection.lastUpdateUser", 0)));
        }
        uuid();
        serverUrl();
        username();
        userId();
        dcProxy();
        disableSslVerification();
        // Added as a leaf field with no sub-projection, unlike the user fields.
        warehouseDatasourceMapping();
        id();
        typename();
        return this;
    }

    public AlationIntegrationResponseProjection createdTime() {
        return createdTime(null);
    }

    public AlationIntegrationResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public AlationIntegrationResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public AlationIntegrationResponseProjection updatedTime(String alias) {
        add$(new GraphQLResponseField("updatedTime").alias(alias));
        return this;
    }

    public AlationIntegrationResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    public AlationIntegrationResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        // The user projection supplies the nested selection for createdBy; lastUpdateUser below
        // works the same way with its own child.
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    public AlationIntegrationResponseProjection lastUpdateUser(UserResponseProjection subProjection) {
        return lastUpdateUser(null, subProjection);
    }

    public AlationIntegrationResponseProjection lastUpdateUser(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("lastUpdateUser").alias(alias).projection(subProjection));
        return this;
    }

    public AlationIntegrationResponseProjection uuid() {
        return uuid(null);
    }

    public AlationIntegrationResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public AlationIntegrationResponseProjection serverUrl() {
        return serverUrl(null);
    }

    public AlationIntegrationResponseProjection serverUrl(String alias) {
        add$(new GraphQLResponseField("serverUrl").alias(alias));
        return this;
    }

    public AlationIntegrationResponseProjection username() {
        return username(null);
    }

    public AlationIntegrationResponseProjection username(String alias) {
        add$(new GraphQLResponseField("username").alias(alias));
        return this;
    }

    public AlationIntegrationResponseProjection userId() {
        return userId(null);
    }

    public AlationIntegrationResponseProjection userId(String alias) {
        add$(new GraphQLResponseField("userId").alias(alias));
        return this;
    }

    public AlationIntegrationResponseProjection dcProxy() {
        return dcProxy(null);
    }

    public AlationIntegrationResponseProjection dcProxy(String alias) {
        add$(new GraphQLResponseField("dcProxy").alias(alias));
        return this;
    }

    public AlationIntegrationResponseProjection disableSslVerification() {
        return disableSslVerification(null);
    }

    public AlationIntegrationResponseProjection disableSslVerification(String alias) {
        add$(new GraphQLResponseField("disableSslVerification").alias(alias));
        return this;
    }

    public AlationIntegrationResponseProjection warehouseDatasourceMapping() {
        return warehouseDatasourceMapping(null);
    }

    public AlationIntegrationResponseProjection warehouseDatasourceMapping(String alias) {
        add$(new GraphQLResponseField("warehouseDatasourceMapping").alias(alias));
        return this;
    }

    public AlationIntegrationResponseProjection id() {
        return id(null);
    }

    public AlationIntegrationResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    /**
     * typename - meta field that is used to distinguish between different types of nodes while traversing the graph in a single query
     */
    public AlationIntegrationResponseProjection typename() {
        return typename(null);
    }

    /**
     * typename - meta field that is used to distinguish between different types of nodes while traversing the graph in a single query
     */
    public AlationIntegrationResponseProjection typename(String alias) {
        // The wire name is the __typename meta field; only the alias can change the key it appears
        // under in the response.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AlationIntegrationResponseProjection deepCopy$() {
        // Built through the copy constructor, so the copy starts with an empty depth counter and
        // expands both user fields afresh.
        return new AlationIntegrationResponseProjection(this);
    }
}
