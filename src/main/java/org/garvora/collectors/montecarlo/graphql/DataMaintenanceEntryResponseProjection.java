/*
 * Selects which fields of a data maintenance entry a GraphQL response should carry, by adding one
 * GraphQLResponseField per requested field to the projection kept by the GraphQLResponseProjection
 * base class. Each field has two methods: one takes an alias and adds the field, and the other
 * passes a null alias so the field keeps its own name. Both return this, so calls chain. all$
 * selects every field of the type in one call. The copy constructor and deepCopy$ produce an
 * independent projection of the same subclass, and the list constructor hands several projections
 * to the base class together.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public
class DataMaintenanceEntryResponseProjection extends GraphQLResponseProjection {
    /**
     * Adds no fields itself, so the projection starts with nothing selected until field methods or
     * all$ are called.
     */
    public DataMaintenanceEntryResponseProjection() {
    }

    /**
     * Hands the source projection to the base class copy constructor, which deepCopy$ relies on.
     */
    public DataMaintenanceEntryResponseProjection(final DataMaintenanceEntryResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes a list of projections of this same type to the base class constructor so they are
     * combined into this one.
     */
    public DataMaintenanceEntryResponseProjection(final List<DataMaintenanceEntryResponseProjection> projections) {
        super(projections);
    }

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();
    /**
     * Uses a default depth of 3, the same default as the other projection classes in this package.
     */
    public DataMaintenanceEntryResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the fourteen named fields plus __typename, fifteen in all, in this fixed order. Every
     * field here is a scalar, so no nested sub-projection is built. Calling all$ and then a single
     * field method adds that field a second time through add$.
     */
    public DataMaintenanceEntryResponseProjection all$(final int maxDepth) {
        createdTime();
        updatedTime();
        id();
        accountUuid();
        resourceUuid();
        database();
        dataset();
        fullTableId();
        monitorId();
        maintenanceType();
        startTime();
        endTime();
        reason();
        reasonType();
        typename();
        return this;
    }

    /**
     * A null alias means the field is requested under its own name, createdTime.
     */
    public DataMaintenanceEntryResponseProjection createdTime() {
        return createdTime(null);
    }

    /**
     * With an alias such as "created", the field is requested as created: createdTime. The
     * response then keys the value under "created" instead of "createdTime".
     */
    public DataMaintenanceEntryResponseProjection createdTime(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public DataMaintenanceEntryResponseProjection updatedTime(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("updatedTime").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection id() {
        return id(null);
    }

    /**
     * Adds the id field. This method and each field method after it follow the same pattern as
     * createdTime, with only the field name string changing.
     */
    public DataMaintenanceEntryResponseProjection id(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("id").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection accountUuid() {
        return accountUuid(null);
    }

    public DataMaintenanceEntryResponseProjection accountUuid(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("accountUuid").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection resourceUuid() {
        return resourceUuid(null);
    }

    public DataMaintenanceEntryResponseProjection resourceUuid(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("resourceUuid").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection database() {
        return database(null);
    }

    public DataMaintenanceEntryResponseProjection database(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("database").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection dataset() {
        return dataset(null);
    }

    public DataMaintenanceEntryResponseProjection dataset(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("dataset").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection fullTableId() {
        return fullTableId(null);
    }

    public DataMaintenanceEntryResponseProjection fullTableId(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("fullTableId").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection monitorId() {
        return monitorId(null);
    }

    public DataMaintenanceEntryResponseProjection monitorId(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("monitorId").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection maintenanceType() {
        return maintenanceType(null);
    }

    public DataMaintenanceEntryResponseProjection maintenanceType(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("maintenanceType").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection startTime() {
        return startTime(null);
    }

    public DataMaintenanceEntryResponseProjection startTime(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection endTime() {
        return endTime(null);
    }

    public DataMaintenanceEntryResponseProjection endTime(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("endTime").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection reason() {
        return reason(null);
    }

    public DataMaintenanceEntryResponseProjection reason(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("reason").alias(alias));
        return this;
    }

    public DataMaintenanceEntryResponseProjection reasonType() {
        return reasonType(null);
    }

    public DataMaintenanceEntryResponseProjection reasonType(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("reasonType").alias(alias));
        return this;
    }

    /**
     * The Java method is named typename because it requests the GraphQL meta-field __typename.
     */
    public DataMaintenanceEntryResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename returns the name of the concrete GraphQL object type, which lets a reader of the
     * response tell which type produced the entry.
     */
    public DataMaintenanceEntryResponseProjection typename(final String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Goes through the copy constructor rather than a base class copy, so the result is typed as
     * this subclass and chained field methods on it still return this class.
     */
    @Override
    public DataMaintenanceEntryResponseProjection deepCopy$() {
        return new DataMaintenanceEntryResponseProjection(this);
    }
}
