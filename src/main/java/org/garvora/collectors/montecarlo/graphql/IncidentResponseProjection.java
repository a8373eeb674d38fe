/*
 * Selects the fields of a single incident for a GraphQL query. all$ adds every scalar field in a
 * fixed order, then nests a summary projection if this instance's depth count allows, then adds
 * __typename. Each field has a no-argument form that passes a null alias, and an alias form that
 * appends the field to the selection held by the base class. Both forms return this, so calls can
 * be chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.Map;

public class IncidentResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how often all$ has nested summary on this object; a new child projection has its own
     * empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IncidentResponseProjection() {
    }

    public IncidentResponseProjection(IncidentResponseProjection projection) {
        // Only the base class receives the existing selection; the depth map of the copy is empty.
        super(projection);
    }

    public IncidentResponseProjection all$() {
        return all$(3);
    }

    public IncidentResponseProjection all$(int maxDepth) {
        // The scalar fields are requested whatever maxDepth is; only the nested summary is limited
        // by depth.
        id();
        uuid();
        incidentTime();
        project();
        dataset();
        feedback();
        incidentType();
        incidentSubTypes();
        severity();
        owner();
        // Example from a connection at depth 3: this all$ runs with 1, sees count 0 <= 1, stores 1
        // and builds the summary with 1 - 1 = 0. The summary projection ignores its depth and
        // still adds tables and __typename.
        if (projectionDepthOnFields.getOrDefault("IncidentResponseProjection.IncidentSummaryResponseProjection.summary", 0) <= maxDepth) {
            projectionDepthOnFields.put("IncidentResponseProjection.IncidentSummaryResponseProjection.summary", projectionDepthOnFields.getOrDefault("IncidentResponseProjection.IncidentSummaryResponseProjection.summary", 0) + 1);
            summary(new IncidentSummaryResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("IncidentResponseProjection.IncidentSummaryResponseProjection.summary", 0)));
        }
        typename();
        return this;
    }

    public IncidentResponseProjection id() {
        return id(null);
    }

    public IncidentResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public IncidentResponseProjection uuid() {
        return uuid(null);
    }

    public IncidentResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public IncidentResponseProjection incidentTime() {
        return incidentTime(null);
    }

    public IncidentResponseProjection incidentTime(String alias) {
        add$(new GraphQLResponseField("incidentTime").alias(alias));
        return this;
    }

    public IncidentResponseProjection project() {
        return project(null);
    }

    public IncidentResponseProjection project(String alias) {
        add$(new GraphQLResponseField("project").alias(alias));
        return this;
    }

    public IncidentResponseProjection dataset() {
        return dataset(null);
    }

    public IncidentResponseProjection dataset(String alias) {
        add$(new GraphQLResponseField("dataset").alias(alias));
        return this;
    }

    public IncidentResponseProjection feedback() {
        return feedback(null);
    }

    public IncidentResponseProjection feedback(String alias) {
        add$(new GraphQLResponseField("feedback").alias(alias));
        return this;
    }

    public IncidentResponseProjection incidentType() {
        return incidentType(null);
    }

    public IncidentResponseProjection incidentType(String alias) {
        add$(new GraphQLResponseField("incidentType").alias(alias));
        return this;
    }

    public IncidentResponseProjection incidentSubTypes() {
        return incidentSubTypes(null);
    }

    public IncidentResponseProjection incidentSubTypes(String alias) {
        add$(new GraphQLResponseField("incidentSubTypes").alias(alias));
        return this;
    }

    public IncidentResponseProjection severity() {
        return severity(null);
    }

    public IncidentResponseProjection severity(String alias) {
        add$(new GraphQLResponseField("severity").alias(alias));
        return this;
    }

    public IncidentResponseProjection owner() {
        return owner(null);
    }

    public IncidentResponseProjection owner(String alias) {
        add$(new GraphQLResponseField("owner").alias(alias));
        return this;
    }

    public IncidentResponseProjection typename() {
        return typename(null);
    }

    public IncidentResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public IncidentResponseProjection summary(IncidentSummaryResponseProjection subProjection) {
        return summary(null, subProjection);
    }

    /**
     * The sub-projection becomes the nested selection of summary; the one-argument form passes
     * null as the alias.
     */
    public IncidentResponseProjection summary(String alias, IncidentSummaryResponseProjection subProjection) {
        add$(new GraphQLResponseField("summary").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Returns a new projection through the copy constructor, so the depth counts are not copied.
     */
    @Override
    public IncidentResponseProjection deepCopy$() {
        return new IncidentResponseProjection(this);
    }
}
