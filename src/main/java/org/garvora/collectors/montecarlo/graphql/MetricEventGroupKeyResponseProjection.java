/*
 * Builds the list of fields requested for a group key in a GraphQL response. Each field method
 * registers one GraphQLResponseField with add$ and returns this so calls chain. The one-argument
 * forms attach an alias, and the no-argument forms pass null for none. all$ selects monitorUuid,
 * metric and __typename in that order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetricEventGroupKeyResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MetricEventGroupKeyResponseProjection() {
        super();
    }

    public MetricEventGroupKeyResponseProjection(MetricEventGroupKeyResponseProjection projection) {
        super(projection);
    }

    /**
     * Merges the given projections into one through the base-class constructor.
     */
    public MetricEventGroupKeyResponseProjection(List<MetricEventGroupKeyResponseProjection> projections) {
        super(projections);
    }

    public MetricEventGroupKeyResponseProjection all$() {
        return all$(3);
    }

    /**
     * No field here takes a sub-projection, so every call selects the same three fields whatever
     * maxDepth is.
     */
    public MetricEventGroupKeyResponseProjection all$(int maxDepth) {
        monitorUuid();
        metric();
        typename();
        return this;
    }

    public MetricEventGroupKeyResponseProjection monitorUuid() {
        return monitorUuid(null);
    }

    public MetricEventGroupKeyResponseProjection monitorUuid(String alias) {
        add$(new GraphQLResponseField("monitorUuid").alias(alias));
        return this;
    }

    public MetricEventGroupKeyResponseProjection metric() {
        return metric(null);
    }

    public MetricEventGroupKeyResponseProjection metric(String alias) {
        add$(new GraphQLResponseField("metric").alias(alias));
        return this;
    }

    public MetricEventGroupKeyResponseProjection typename() {
        return typename(null);
    }

    /**
     * "__typename" is the GraphQL meta-field that returns the object's type name, letting the
     * response show which type it came from.
     */
    public MetricEventGroupKeyResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Builds the copy with the copy constructor, which hands this projection to the base class.
     */
    @Override
    public MetricEventGroupKeyResponseProjection deepCopy$() {
        return new MetricEventGroupKeyResponseProjection(this);
    }
}
