/*
 * Collects the fields to request from the enableAutomatedVolumeChangeTableMonitor mutation. Each
 * fluent call appends a GraphQLResponseField through add$, and the superclass holds the
 * accumulated selection for rendering. Only uuid and __typename can be chosen, and all$ picks
 * both.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnableAutomatedVolumeChangeTableMonitorResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public EnableAutomatedVolumeChangeTableMonitorResponseProjection() {}
    public EnableAutomatedVolumeChangeTableMonitorResponseProjection(EnableAutomatedVolumeChangeTableMonitorResponseProjection projection) {
        super(projection);
    }
    public EnableAutomatedVolumeChangeTableMonitorResponseProjection(List<EnableAutomatedVolumeChangeTableMonitorResponseProjection> projections) {
        super(projections);
    }

    public EnableAutomatedVolumeChangeTableMonitorResponseProjection all$() {
        // Passes a default depth of 3, which the overload below does not consult.
        return all$(3);
    }

    /**
     * maxDepth has no effect here because both selectable fields are scalars with no nested
     * projection to limit.
     */
    public EnableAutomatedVolumeChangeTableMonitorResponseProjection all$(int maxDepth) {
        uuid();
        typename();
        return this;
    }

    public EnableAutomatedVolumeChangeTableMonitorResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * With a non-null alias the server returns the value under that name, e.g. uuid("id") puts the
     * uuid under "id". A null alias keeps the plain field name.
     */
    public EnableAutomatedVolumeChangeTableMonitorResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public EnableAutomatedVolumeChangeTableMonitorResponseProjection typename() {
        return typename(null);
    }

    public EnableAutomatedVolumeChangeTableMonitorResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that names the concrete type of the returned
        // object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public EnableAutomatedVolumeChangeTableMonitorResponseProjection deepCopy$() {
        // Copies by way of the copy constructor, which hands this instance to the superclass
        // constructor to duplicate the collected fields.
        return new EnableAutomatedVolumeChangeTableMonitorResponseProjection(this);
    }
}
