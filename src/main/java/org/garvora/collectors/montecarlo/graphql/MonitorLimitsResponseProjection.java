/*
 * Builds the selection set of scalar fields to request for a limits object in a GraphQL response.
 * Each field method adds one response field, optionally aliased, to the selection held by the base
 * class and returns this so calls chain. all$ selects all five limits plus __typename in one call,
 * and deepCopy$ returns a new projection made through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorLimitsResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonitorLimitsResponseProjection() {
    }

    public MonitorLimitsResponseProjection(MonitorLimitsResponseProjection fromProjection) {
        super(fromProjection);
    }

    public MonitorLimitsResponseProjection(List<MonitorLimitsResponseProjection> fromProjections) {
        super(fromProjections);
    }

    public MonitorLimitsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the five limit fields and then __typename; none of them has a sub-selection, so no
     * depth bookkeeping happens here.
     */
    public MonitorLimitsResponseProjection all$(int maxDepth) {
                this.maxTimeSeries();
        this.maxTimeSeriesHourly();
        this.maxTimeSeriesDaily();
        this.maxTimeSeriesWeekly();
        this.maxTimeSeriesMonthly();
        this.typename();
        return this;
    }

    public MonitorLimitsResponseProjection maxTimeSeries() {
        return maxTimeSeries(null);
    }

    /**
     * A null alias, as the no-argument overload passes, requests the field under its own name; a
     * non-null alias makes the response use that alias as the key.
     */
    public MonitorLimitsResponseProjection maxTimeSeries(String alias) {
        add$(new GraphQLResponseField("maxTimeSeries").alias(alias));
        return this;
    }

    public MonitorLimitsResponseProjection maxTimeSeriesHourly() {
        return maxTimeSeriesHourly(null);
    }

    public MonitorLimitsResponseProjection maxTimeSeriesHourly(String alias) {
        add$(new GraphQLResponseField("maxTimeSeriesHourly").alias(alias));
        return this;
    }

    public MonitorLimitsResponseProjection maxTimeSeriesDaily() {
        return maxTimeSeriesDaily(null);
    }

    public MonitorLimitsResponseProjection maxTimeSeriesDaily(String alias) {
        add$(new GraphQLResponseField("maxTimeSeriesDaily").alias(alias));
        return this;
    }

    public MonitorLimitsResponseProjection maxTimeSeriesWeekly() {
        return maxTimeSeriesWeekly(null);
    }

    public MonitorLimitsResponseProjection maxTimeSeriesWeekly(String alias) {
        add$(new GraphQLResponseField("maxTimeSeriesWeekly").alias(alias));
        return this;
    }

    public MonitorLimitsResponseProjection maxTimeSeriesMonthly() {
        return maxTimeSeriesMonthly(null);
    }

    public MonitorLimitsResponseProjection maxTimeSeriesMonthly(String alias) {
        add$(new GraphQLResponseField("maxTimeSeriesMonthly").alias(alias));
        return this;
    }

    public MonitorLimitsResponseProjection typename() {
        return typename(null);
    }

    public MonitorLimitsResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that returns the object's concrete type name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MonitorLimitsResponseProjection deepCopy$() {
        // Delegates to the copy constructor, which hands this projection to the base class.
        return new MonitorLimitsResponseProjection(this);
    }
}
