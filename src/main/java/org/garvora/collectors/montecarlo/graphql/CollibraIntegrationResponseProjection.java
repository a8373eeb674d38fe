/*
 * Selects the response fields of a Collibra integration object: scalar fields such as uuid,
 * serverUrl and the timestamps, the createdBy user as a nested selection, and
 * warehouseDomainMapping, id and __typename. Each per-field method appends one
 * GraphQLResponseField to the base-class list and returns this, so callers can chain and mix them.
 * all$ adds every field in a fixed order and recurses into UserResponseProjection with a smaller
 * depth, which it tracks in projectionDepthOnFields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollibraIntegrationResponseProjection extends GraphQLResponseProjection {
    /**
     * Per-instance counter keyed by owner type, child type and field name; only all$ reads and
     * bumps it.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CollibraIntegrationResponseProjection() {
    }

    public CollibraIntegrationResponseProjection(CollibraIntegrationResponseProjection projection) {
        super(projection);
    }

    public CollibraIntegrationResponseProjection(List<CollibraIntegrationResponseProjection> projections) {
        super(projections);
    }

    /**
     * The default depth of 3 means a fresh instance expands createdBy with depth 2.
     */
    public CollibraIntegrationResponseProjection all$() {
        return all$(3);
    }

    public CollibraIntegrationResponseProjection all$(final int depth) {
        uuid();
        serverUrl();
        username();
        createdTime();
        updatedTime();
        domainUuid();
        // The guard reads the count before incrementing it. A count of 0 with depth 3 passes,
        // becomes 1, and the user projection gets 3 - 1 = 2. Repeated all$ calls on the same
        // object keep lowering the child depth until the count exceeds depth, after which
        // createdBy is skipped.
        if (this.projectionDepthOnFields.getOrDefault("CollibraIntegrationResponseProjection.UserResponseProjection.createdBy", 0) <= depth) {
            this.projectionDepthOnFields.put("CollibraIntegrationResponseProjection.UserResponseProjection.createdBy", this.projectionDepthOnFields.getOrDefault("CollibraIntegrationResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            createdBy(new UserResponseProjection().all$(depth - this.projectionDepthOnFields.getOrDefault("CollibraIntegrationResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        warehouseDomainMapping();
        id();
        typename();
        return this;
    }

    public CollibraIntegrationResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * Each alias overload wraps the field name in a new GraphQLResponseField, and the no-argument
     * form passes a null alias. The same pattern repeats for every scalar field below.
     */
    public CollibraIntegrationResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public CollibraIntegrationResponseProjection serverUrl() {
        return serverUrl(null);
    }

    public CollibraIntegrationResponseProjection serverUrl(String alias) {
        add$(new GraphQLResponseField("serverUrl").alias(alias));
        return this;
    }

    public CollibraIntegrationResponseProjection username() {
        return username(null);
    }

    public CollibraIntegrationResponseProjection username(String alias) {
        add$(new GraphQLResponseField("username").alias(alias));
        return this;
    }

    public CollibraIntegrationResponseProjection createdTime() {
        return createdTime(null);
    }

    public CollibraIntegrationResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public CollibraIntegrationResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public CollibraIntegrationResponseProjection updatedTime(String alias) {
        add$(new GraphQLResponseField("updatedTime").alias(alias));
        return this;
    }

    public CollibraIntegrationResponseProjection domainUuid() {
        return domainUuid(null);
    }

    public CollibraIntegrationResponseProjection domainUuid(String alias) {
        add$(new GraphQLResponseField("domainUuid").alias(alias));
        return this;
    }

    public CollibraIntegrationResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    /**
     * Attaches the caller-built sub-projection, so the query selects fields inside createdBy.
     */
    public CollibraIntegrationResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    public CollibraIntegrationResponseProjection warehouseDomainMapping() {
        return warehouseDomainMapping(null);
    }

    /**
     * warehouseDomainMapping is selected as a leaf with no sub-projection.
     */
    public CollibraIntegrationResponseProjection warehouseDomainMapping(String alias) {
        add$(new GraphQLResponseField("warehouseDomainMapping").alias(alias));
        return this;
    }

    public CollibraIntegrationResponseProjection id() {
        return id(null);
    }

    public CollibraIntegrationResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public CollibraIntegrationResponseProjection typename() {
        return typename(null);
    }

    public CollibraIntegrationResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that returns the concrete object type name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CollibraIntegrationResponseProjection deepCopy$() {
        return new CollibraIntegrationResponseProjection(this);
    }
}
