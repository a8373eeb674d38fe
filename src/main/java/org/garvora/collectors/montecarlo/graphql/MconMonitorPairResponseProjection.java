/*
 * Builds the field selection for an mcon-and-monitor-name GraphQL response. Each selector wraps
 * its field name and optional alias in a GraphQLResponseField, adds it to this projection and
 * returns this to allow chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class MconMonitorPairResponseProjection
        extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MconMonitorPairResponseProjection() {
    }

    public MconMonitorPairResponseProjection(MconMonitorPairResponseProjection projection) {
        super(projection);
    }

    public MconMonitorPairResponseProjection(List<MconMonitorPairResponseProjection> projections) {
        super(projections);
    }

    public MconMonitorPairResponseProjection all$() {
        return all$(3);
    }

    /**
     * Picks mcon, monitorName and __typename in that order; with no nested fields to expand, any
     * maxDepth gives the same selection.
     */
    public MconMonitorPairResponseProjection all$(final int maxDepth) {
        this.mcon();
        this.monitorName();
        this.typename();
        return this;
    }

    public MconMonitorPairResponseProjection mcon() {
        return mcon(null);
    }

    public MconMonitorPairResponseProjection mcon(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("mcon").alias(alias);
        add$(field);
        return this;
    }

    public MconMonitorPairResponseProjection monitorName() {
        return monitorName(null);
    }

    /**
     * A null alias keeps the field's own name; a value such as "name" makes the response carry the
     * monitor name under that key.
     */
    public MconMonitorPairResponseProjection monitorName(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("monitorName").alias(alias);
        add$(field);
        return this;
    }

    public MconMonitorPairResponseProjection typename() {
        return typename(null);
    }

    public MconMonitorPairResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Produces a new projection from the copy constructor, which passes this instance to the
     * superclass copy.
     */
    @Override
    public MconMonitorPairResponseProjection deepCopy$() {
        return new MconMonitorPairResponseProjection(this);
    }

}
