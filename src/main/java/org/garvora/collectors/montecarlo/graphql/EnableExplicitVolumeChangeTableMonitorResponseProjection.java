/*
 * Selects the response fields for the enableExplicitVolumeChangeTableMonitor mutation. Fluent
 * calls append GraphQLResponseField entries via add$ to the selection kept by the superclass,
 * which renders it into the mutation text. Only uuid and __typename are exposed.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnableExplicitVolumeChangeTableMonitorResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public EnableExplicitVolumeChangeTableMonitorResponseProjection() {}
    public EnableExplicitVolumeChangeTableMonitorResponseProjection(EnableExplicitVolumeChangeTableMonitorResponseProjection projection) {
        super(projection);
    }
    public EnableExplicitVolumeChangeTableMonitorResponseProjection(List<EnableExplicitVolumeChangeTableMonitorResponseProjection> projections) {
        super(projections);
    }

    public EnableExplicitVolumeChangeTableMonitorResponseProjection all$() {
        // Supplies depth 3, which the overload receives but never uses.
        return all$(3);
    }

    public EnableExplicitVolumeChangeTableMonitorResponseProjection all$(int maxDepth) {
        // Both fields are scalars, so there is nothing nested for maxDepth to bound and both are
        // always added.
        uuid();
        typename();
        return this;
    }

    public EnableExplicitVolumeChangeTableMonitorResponseProjection uuid() {
        return uuid(null);
    }

    public EnableExplicitVolumeChangeTableMonitorResponseProjection uuid(String alias) {
        // The alias renames the field in the response, e.g. uuid("monitorUuid") returns the uuid
        // under "monitorUuid".
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public EnableExplicitVolumeChangeTableMonitorResponseProjection typename() {
        return typename(null);
    }

    public EnableExplicitVolumeChangeTableMonitorResponseProjection typename(String alias) {
        // Asks for the GraphQL meta-field holding the result object's concrete type name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public EnableExplicitVolumeChangeTableMonitorResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor, which lets the superclass duplicate the
        // fields collected so far.
        return new EnableExplicitVolumeChangeTableMonitorResponseProjection(this);
    }
}
