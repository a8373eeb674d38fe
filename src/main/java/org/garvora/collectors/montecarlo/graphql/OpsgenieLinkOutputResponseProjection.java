/*
 * Builds the GraphQL selection set for the link object: alertId, tinyId and __typename can each be
 * added, optionally under an alias, to the base-class projection. Every method returns this, so
 * calls can be chained. Because all the fields are scalars, all$ simply adds all three and its
 * maxDepth argument has nothing to limit. deepCopy$ returns a copy built through the copy
 * constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpsgenieLinkOutputResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public OpsgenieLinkOutputResponseProjection() {
    }

    public OpsgenieLinkOutputResponseProjection(OpsgenieLinkOutputResponseProjection projection) {
        super(projection);
    }

    public OpsgenieLinkOutputResponseProjection(List<OpsgenieLinkOutputResponseProjection> projections) {
        super(projections);
    }

    public OpsgenieLinkOutputResponseProjection all$() {
        return all$(3);
    }

    public OpsgenieLinkOutputResponseProjection all$(int maxDepth) {
        alertId();
        tinyId();
        typename();
        return this;
    }

    public OpsgenieLinkOutputResponseProjection alertId() {
        return alertId(null);
    }

    /**
     * Each call appends one more field entry; a null alias requests the field under its own name.
     */
    public OpsgenieLinkOutputResponseProjection alertId(String alias) {
        add$(new GraphQLResponseField("alertId").alias(alias));
        return this;
    }

    public OpsgenieLinkOutputResponseProjection tinyId() {
        return tinyId(null);
    }

    public OpsgenieLinkOutputResponseProjection tinyId(String alias) {
        add$(new GraphQLResponseField("tinyId").alias(alias));
        return this;
    }

    public OpsgenieLinkOutputResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename asks the server for the name of the returned object's type.
     */
    public OpsgenieLinkOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public OpsgenieLinkOutputResponseProjection deepCopy$() {
        return new OpsgenieLinkOutputResponseProjection(this);
    }

}
