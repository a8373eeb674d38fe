/*
 * Builds the selection set for the setConnectionName payload: a nested connection object plus
 * __typename. connection takes a ConnectionResponseProjection that becomes its nested selection.
 * all$ builds one through the sub-projection's own all$ and limits repeated expansion with a
 * per-instance counter.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetConnectionNameResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts how often all$ on this instance has expanded the connection field. It starts empty
     * and neither copy constructor carries it over.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetConnectionNameResponseProjection() {
    }

    public SetConnectionNameResponseProjection(SetConnectionNameResponseProjection projection) {
        super(projection);
    }

    public SetConnectionNameResponseProjection(List<SetConnectionNameResponseProjection> projections) {
        super(projections);
    }

    /**
     * Adds all available (nested and non-nested) fields to projection
     */
    public SetConnectionNameResponseProjection all$() {
        return all$(3);
    }

    public SetConnectionNameResponseProjection all$(int maxDepth) {
        // Trace with all$(): the counter goes from 0 to 1 and the connection sub-projection
        // receives 3 - 1 = 2. Repeated calls on the same instance pass 1, 0 and -1, and a fifth
        // call skips connection because 4 > 3.
        if (projectionDepthOnFields.getOrDefault("SetConnectionNameResponseProjection.ConnectionResponseProjection.connection", 0) <= maxDepth) {
            projectionDepthOnFields.put("SetConnectionNameResponseProjection.ConnectionResponseProjection.connection", projectionDepthOnFields.getOrDefault("SetConnectionNameResponseProjection.ConnectionResponseProjection.connection", 0) + 1);
            this.connection(new ConnectionResponseProjection().all$(maxDepth - (projectionDepthOnFields.getOrDefault("SetConnectionNameResponseProjection.ConnectionResponseProjection.connection", 0))));
        }
        this.typename();
        return this;
    }

    /**
     * Details associated with the specified connectionId
     */
    public SetConnectionNameResponseProjection connection(ConnectionResponseProjection subProjection) {
        return connection(null, subProjection);
    }

    /**
     * Details associated with the specified connectionId
     */
    public SetConnectionNameResponseProjection connection(String alias, ConnectionResponseProjection subProjection) {
        // The caller-supplied sub-projection decides which connection fields are requested; an
        // alias renames the field in the response.
        add$(new GraphQLResponseField("connection").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetConnectionNameResponseProjection typename() {
        return typename(null);
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetConnectionNameResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SetConnectionNameResponseProjection deepCopy$() {
        // Goes through the copy constructor, so the copy's depth counter starts at zero.
        return new SetConnectionNameResponseProjection(this);
    }
}
