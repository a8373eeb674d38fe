/*
 * Builds the field selection for a metric-dimensions GraphQL response, with one method pair per
 * field. The no-argument form passes a null alias. The alias form wraps the field name in a
 * GraphQLResponseField, adds it to this projection and returns this so calls chain. all$ selects
 * every field in one go.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class MetricDimensionsResponseProjection
        extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MetricDimensionsResponseProjection() {
    }

    public MetricDimensionsResponseProjection(MetricDimensionsResponseProjection projection) {
        super(projection);
    }

    /**
     * Combines several projections into one through the superclass list constructor.
     */
    public MetricDimensionsResponseProjection(List<MetricDimensionsResponseProjection> projections) {
        super(projections);
    }

    public MetricDimensionsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds rank, label, sequenceNumber, dataSourceUuid and __typename in that order. All are
     * scalar, so maxDepth, including the default 3 supplied by all$(), leaves the selection
     * unchanged.
     */
    public MetricDimensionsResponseProjection all$(final int maxDepth) {
        this.rank();
        this.label();
        this.sequenceNumber();
        this.dataSourceUuid();
        this.typename();
        return this;
    }

    public MetricDimensionsResponseProjection rank() {
        return rank(null);
    }

    /**
     * An alias renames the response key: rank("position") requests rank and returns it under
     * position. A null alias requests it under rank.
     */
    public MetricDimensionsResponseProjection rank(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("rank").alias(alias);
        add$(field);
        return this;
    }

    public MetricDimensionsResponseProjection label() {
        return label(null);
    }

    public MetricDimensionsResponseProjection label(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("label").alias(alias);
        add$(field);
        return this;
    }

    public MetricDimensionsResponseProjection sequenceNumber() {
        return sequenceNumber(null);
    }

    public MetricDimensionsResponseProjection sequenceNumber(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("sequenceNumber").alias(alias);
        add$(field);
        return this;
    }

    public MetricDimensionsResponseProjection dataSourceUuid() {
        return dataSourceUuid(null);
    }

    public MetricDimensionsResponseProjection dataSourceUuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dataSourceUuid").alias(alias);
        add$(field);
        return this;
    }

    public MetricDimensionsResponseProjection typename() {
        return typename(null);
    }

    public MetricDimensionsResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Returns a new projection made by the copy constructor, which hands this instance to the
     * superclass copy.
     */
    @Override
    public MetricDimensionsResponseProjection deepCopy$() {
        return new MetricDimensionsResponseProjection(this);
    }

}
