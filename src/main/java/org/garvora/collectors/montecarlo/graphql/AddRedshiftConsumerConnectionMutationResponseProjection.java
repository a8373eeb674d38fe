package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selects what addRedshiftConsumerConnection returns: the nested connection object and __typename.
 */
public class AddRedshiftConsumerConnectionMutationResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field, how many times all$ has expanded it on this instance. The count
     * only ever grows.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AddRedshiftConsumerConnectionMutationResponseProjection() {
    }

    public AddRedshiftConsumerConnectionMutationResponseProjection(AddRedshiftConsumerConnectionMutationResponseProjection projection) {
        super(projection);
    }

    public AddRedshiftConsumerConnectionMutationResponseProjection(List<AddRedshiftConsumerConnectionMutationResponseProjection> projections) {
        super(projections);
    }

    /**
     * Expand all scalar leaf properties of this GraphQL type using default depth of 3
     */
    public AddRedshiftConsumerConnectionMutationResponseProjection all$() {
        return all$(3);
    }

    /**
     * @param maxDepth recursion level to expand object properties\fields. Use maxDepth=0 to include only scalar leaf properties (no recursive expansion of nested objects).
     *                 Level maxDepth includes reference ID fields, e.g. userId, accountId, modifierId. Level maxDepth=1 also includes properties of nested objects and so on.
     *                 This may result in deep queries, use with caution.
     */
    public AddRedshiftConsumerConnectionMutationResponseProjection all$(int maxDepth) {
        // Expands connection only while the counter is at most maxDepth, and passes it maxDepth
        // minus the new counter. For example, a first all$(3) raises the counter to 1 and calls
        // all$(2) on the connection projection. Repeated calls on one instance add connection
        // again with less depth each time, and stop after maxDepth + 1 calls.
        if (projectionDepthOnFields.getOrDefault("AddRedshiftConsumerConnectionMutationResponseProjection.ConnectionResponseProjection.connection", 0) <= maxDepth) {
            projectionDepthOnFields.put("AddRedshiftConsumerConnectionMutationResponseProjection.ConnectionResponseProjection.connection", projectionDepthOnFields.getOrDefault("AddRedshiftConsumerConnectionMutationResponseProjection.ConnectionResponseProjection.connection", 0) + 1);
            connection(new ConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AddRedshiftConsumerConnectionMutationResponseProjection.ConnectionResponseProjection.connection", 0)));
        }
        // __typename is added on every call, whatever the depth.
        typename();
        return this;
    }

    public AddRedshiftConsumerConnectionMutationResponseProjection connection(ConnectionResponseProjection subProjection) {
        // Passes no alias, so the field is requested under its own name.
        return connection(null, subProjection);
    }

    public AddRedshiftConsumerConnectionMutationResponseProjection connection(String alias, ConnectionResponseProjection subProjection) {
        this.add$(new GraphQLResponseField("connection").alias(alias).projection(subProjection));
        return this;
    }

    public AddRedshiftConsumerConnectionMutationResponseProjection typename() {
        return typename(null);
    }

    public AddRedshiftConsumerConnectionMutationResponseProjection typename(String alias) {
        this.add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Create a deep copy of this object
     */
    @Override
    public AddRedshiftConsumerConnectionMutationResponseProjection deepCopy$() {
        // The copy starts with an empty depth counter, because no constructor here copies it.
        return new AddRedshiftConsumerConnectionMutationResponseProjection(this);
    }
}
