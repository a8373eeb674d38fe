/*
 * Builds the list of response fields a GraphQL query asks for on an incident object. Each field
 * method appends a GraphQLResponseField, with an optional alias, through the inherited add$ and
 * returns this, so calls chain in the order the fields should appear. all$ selects every scalar
 * field plus createdBy, whose nested user selection is sized by a per-instance counter in
 * projectionDepthOnFields. deepCopy$ goes through the copy constructor so the copy keeps this
 * subclass type.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"subtypemarker", "unchecked"})
public class DatadogIncidentResponseProjection extends GraphQLResponseProjection {
    // Counts, per instance, how many times all$ has added createdBy, under one fixed path key; a
    // new projection, including one made by either copy constructor, starts with an empty map.
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DatadogIncidentResponseProjection() {
    }

    public DatadogIncidentResponseProjection(DatadogIncidentResponseProjection projection) {
        super(projection);
    }

    public DatadogIncidentResponseProjection(List<DatadogIncidentResponseProjection> projections) {
        super(projections);
    }

    /**
     * All non collection and non scalar type fields with default automatic depth (max 3 of the same type)
     */
    public DatadogIncidentResponseProjection all$() {
        // Default nesting budget of 3, passed on unchanged.
        return all$(3);
    }

    /**
     * All non collection and non scalar type fields with specific automatic depth in case scalar / collection sub-types have been encountered
     * @param maxDepth maximum amount of the same type in the field nested hierarchy
     */
    public DatadogIncidentResponseProjection all$(int maxDepth) {
        // With maxDepth 3 on a fresh instance the count is 0, so it becomes 1 and the user
        // projection gets all$(3 - 1 = 2). Repeated calls on the same instance go 2 then 3, and
        // the depth passed on falls to 1, then 0. When the count is 3 it still passes the check,
        // is raised to 4 and passes all$(-1). From the count of 4 onward createdBy is not added
        // again.
        if (projectionDepthOnFields.getOrDefault("DatadogIncidentResponseProjection.UserResponseProjection.createdBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("DatadogIncidentResponseProjection.UserResponseProjection.createdBy", projectionDepthOnFields.getOrDefault("DatadogIncidentResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            // The count is read back after the put, so the depth given to the nested projection
            // already includes this call.
            createdBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DatadogIncidentResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        // The scalar fields below are added on every call, whatever the depth check decided.
        this.ddIncidentId();
        this.ddPublicId();
        this.incidentTitle();
        this.id();
        this.displayName();
        this.incidentUrl();
        this.integrationId();
        this.createdAt();
        this.typename();
        return this;
    }

    public DatadogIncidentResponseProjection createdBy(UserResponseProjection subProjection) {
        // Overloads without an alias pass null, so field and subfield names are the only
        // difference between the paired methods.
        return createdBy(null, subProjection);
    }

    public DatadogIncidentResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        // The alias and the nested user selection ride on the same field object, so one createdBy
        // entry carries both.
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    public DatadogIncidentResponseProjection ddIncidentId() {
        return ddIncidentId(null);
    }

    public DatadogIncidentResponseProjection ddIncidentId(String alias) {
        add$(new GraphQLResponseField("ddIncidentId").alias(alias));
        return this;
    }

    public DatadogIncidentResponseProjection ddPublicId() {
        return ddPublicId(null);
    }

    public DatadogIncidentResponseProjection ddPublicId(String alias) {
        add$(new GraphQLResponseField("ddPublicId").alias(alias));
        return this;
    }

    public DatadogIncidentResponseProjection incidentTitle() {
        return incidentTitle(null);
    }

    public DatadogIncidentResponseProjection incidentTitle(String alias) {
        add$(new GraphQLResponseField("incidentTitle").alias(alias));
        return this;
    }

    public DatadogIncidentResponseProjection id() {
        return id(null);
    }

    public DatadogIncidentResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DatadogIncidentResponseProjection displayName() {
        return displayName(null);
    }

    public DatadogIncidentResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    public DatadogIncidentResponseProjection incidentUrl() {
        return incidentUrl(null);
    }

    public DatadogIncidentResponseProjection incidentUrl(String alias) {
        add$(new GraphQLResponseField("incidentUrl").alias(alias));
        return this;
    }

    public DatadogIncidentResponseProjection integrationId() {
        return integrationId(null);
    }

    public DatadogIncidentResponseProjection integrationId(String alias) {
        add$(new GraphQLResponseField("integrationId").alias(alias));
        return this;
    }

    public DatadogIncidentResponseProjection createdAt() {
        return createdAt(null);
    }

    public DatadogIncidentResponseProjection createdAt(String alias) {
        add$(new GraphQLResponseField("createdAt").alias(alias));
        return this;
    }

    public DatadogIncidentResponseProjection typename() {
        return typename(null);
    }

    public DatadogIncidentResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that returns the concrete type name of the object,
        // useful when the result is a union or interface.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DatadogIncidentResponseProjection deepCopy$() {
        // The depth counter map is not handed to the superclass, so the copy begins with a fresh,
        // empty count.
        return new DatadogIncidentResponseProjection(this);
    }
}
