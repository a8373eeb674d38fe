/*
 * Builds the field selection for a Project GraphQL response. Each no-argument method adds one
 * field under its own name, each alias overload adds it under the given alias, and every call
 * returns this so selections chain. all$ adds nine scalar fields and __typename in a fixed order.
 * It also nests warehouse through a WarehouseResponseProjection, whose depth a counter on each
 * instance reduces.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GraphQL response projection for {@link Project}
 */
public class ProjectResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per instance, how often all$ has nested warehouse, keyed by a fixed string. The
     * field initializer gives copies made by either copying constructor an empty map, so their
     * count restarts at 0.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ProjectResponseProjection() {}

    public ProjectResponseProjection(ProjectResponseProjection entity) {
        super(entity);
    }

    public ProjectResponseProjection(List<ProjectResponseProjection> entities) {
        super(entities);
    }

    public ProjectResponseProjection all$() {
        // A default depth of 3 gives the first nested warehouse projection on a fresh instance a
        // depth of 2.
        return all$(3);
    }

    public ProjectResponseProjection all$(int depth) {
        id();
        deletedAt();
        uuid();
        // With depth d and stored count c, warehouse is nested only when c <= d. The count is
        // incremented first, so the child receives d - (c + 1). For d = 3 on a fresh instance: 0
        // <= 3 holds, the count becomes 1 and the child gets 2. A second call on the same instance
        // gives the child 1.
        if (projectionDepthOnFields.getOrDefault("ProjectResponseProjection.WarehouseResponseProjection.warehouse", 0) <=  depth) {
            projectionDepthOnFields.put("ProjectResponseProjection.WarehouseResponseProjection.warehouse", projectionDepthOnFields.getOrDefault("ProjectResponseProjection.WarehouseResponseProjection.warehouse", 0)+1);
            warehouse(new WarehouseResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("ProjectResponseProjection.WarehouseResponseProjection.warehouse", 0)));
        }
        // The fields after warehouse are added whether or not warehouse was nested, so once the
        // counter exceeds the depth, only the warehouse entry is left out.
        project();
        mcon();
        createdAt();
        updatedAt();
        isExcluded();
        tableCount();
        typename();
        return this;
    }


    public ProjectResponseProjection id() {
        return id(null);
    }

    public ProjectResponseProjection id(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("id").alias(alias);
        add$(field);
        return this;
    }

    public ProjectResponseProjection deletedAt() {
        return deletedAt(null);
    }

    public ProjectResponseProjection deletedAt(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("deletedAt").alias(alias);
        add$(field);
        return this;
    }

    public ProjectResponseProjection uuid() {
        return uuid(null);
    }

    public ProjectResponseProjection uuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("uuid").alias(alias);
        add$(field);
        return this;
    }

    public ProjectResponseProjection warehouse(WarehouseResponseProjection subProjection) {
        // Passes a null alias, so the field is requested under its own name, warehouse.
        return warehouse(null, subProjection);
    }

    /**
     * Attaches the caller's sub-projection to the warehouse field. Its nesting depth is whatever
     * the caller built into it, because this path never reads or changes the counter map.
     */
    public ProjectResponseProjection warehouse(String alias, WarehouseResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("warehouse").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public ProjectResponseProjection project() {
        return project(null);
    }

    public ProjectResponseProjection project(String alias) {
        // Same pattern as the other scalar fields: the field name is the literal text sent in the
        // selection, so it has to match the schema field exactly.
        GraphQLResponseField field = new GraphQLResponseField("project").alias(alias);
        add$(field);
        return this;
    }

    public ProjectResponseProjection mcon() {
        return mcon(null);
    }

    public ProjectResponseProjection mcon(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("mcon").alias(alias);
        add$(field);
        return this;
    }

    public ProjectResponseProjection createdAt() {
        return createdAt(null);
    }

    public ProjectResponseProjection createdAt(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("createdAt").alias(alias);
        add$(field);
        return this;
    }

    public ProjectResponseProjection updatedAt() {
        return updatedAt(null);
    }

    public ProjectResponseProjection updatedAt(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("updatedAt").alias(alias);
        add$(field);
        return this;
    }

    public ProjectResponseProjection isExcluded() {
        return isExcluded(null);
    }

    public ProjectResponseProjection isExcluded(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("isExcluded").alias(alias);
        add$(field);
        return this;
    }

    public ProjectResponseProjection tableCount() {
        return tableCount(null);
    }

    public ProjectResponseProjection tableCount(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("tableCount").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Name of the GraphQL type
     */
    public ProjectResponseProjection typename() {
        return typename(null);
    }

    /**
     * Name of the GraphQL type with alias
     */
    public ProjectResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public ProjectResponseProjection deepCopy$() {
        return new ProjectResponseProjection(this);
    }

}
