/*
 * Builds the selection set for a DisableUCSTableMonitor response. Each chained selector appends
 * one field to the inherited projection and returns this. all$ selects uuid and __typename
 * together, and deepCopy$ clones via the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisableUCSTableMonitorResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DisableUCSTableMonitorResponseProjection() {
        super();
    }

    /**
     * Copy constructor called from deepCopy$; it relies on the superclass to copy state.
     */
    public DisableUCSTableMonitorResponseProjection(DisableUCSTableMonitorResponseProjection projection) {
        super(projection);
    }

    /**
     * Merges a list of these projections through the superclass constructor.
     */
    public DisableUCSTableMonitorResponseProjection(List<DisableUCSTableMonitorResponseProjection> projections) {
        super(projections);
    }

    public DisableUCSTableMonitorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects uuid then __typename on each call, whatever depth is passed.
     */
    public DisableUCSTableMonitorResponseProjection all$(int depth) {
        uuid();
        typename();
        return this;
    }

    public DisableUCSTableMonitorResponseProjection uuid() {
        return uuid(null);
    }

    /**
     * A null alias keeps "uuid" as the response key, while alias "id" would return it under "id".
     */
    public DisableUCSTableMonitorResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public DisableUCSTableMonitorResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds __typename, the meta-field giving the concrete type of the returned object.
     */
    public DisableUCSTableMonitorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DisableUCSTableMonitorResponseProjection deepCopy$() {
        // Returns a separate instance built by the copy constructor.
        return new DisableUCSTableMonitorResponseProjection(this);
    }

}
