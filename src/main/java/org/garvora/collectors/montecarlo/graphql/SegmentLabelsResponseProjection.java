/*
 * Selects which fields of the GraphQL type SegmentLabels a query asks for. Each field method
 * creates a response field, optionally aliased, adds it to the projection and returns this, so
 * calls can be chained. all$ adds labels, lastLabel and __typename together.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Partial response of GraphQL type 'SegmentLabels'
 */
public class SegmentLabelsResponseProjection extends GraphQLResponseProjection {

    public SegmentLabelsResponseProjection() {
        // left empty
    }

    /**
     * Copy constructor that leaves the copying to the superclass; deepCopy$ relies on it.
     */
    public SegmentLabelsResponseProjection(SegmentLabelsResponseProjection projection) {
        super(projection);
    }

    public SegmentLabelsResponseProjection(List<SegmentLabelsResponseProjection> projections) {
        super(projections);
    }

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SegmentLabelsResponseProjection all$() {
        // Delegates with a depth of 3.
        return all$(3);
    }

    public SegmentLabelsResponseProjection all$(int maxDepth) {
        labels();
        lastLabel();
        typename();
        return this;
    }

    public SegmentLabelsResponseProjection labels() {
        return labels(null);
    }

    /**
     * A null alias, as passed by labels(), keeps the field under its own name in the response.
     */
    public SegmentLabelsResponseProjection labels(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("labels").alias(alias);
        add$(field);
        return this;
    }

    public SegmentLabelsResponseProjection lastLabel() {
        return lastLabel(null);
    }

    public SegmentLabelsResponseProjection lastLabel(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("lastLabel").alias(alias);
        add$(field);
        return this;
    }

    public SegmentLabelsResponseProjection typename() {
        return typename(null);
    }

    public SegmentLabelsResponseProjection typename(String alias) {
        // __typename is the standard GraphQL meta-field that returns the object's type name.
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public SegmentLabelsResponseProjection deepCopy$() {
        return new SegmentLabelsResponseProjection(this);
    }
}
