package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link AgentSpanTree}
 */
public class AgentSpanTreeResponseProjection extends GraphQLResponseProjection {

    /**
     * Per-instance depth counter for the nodes field; a new projection always starts from zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AgentSpanTreeResponseProjection() {
    }

    /**
     * The depth map is not copied; the copy starts with empty counters.
     */
    public AgentSpanTreeResponseProjection(AgentSpanTreeResponseProjection projection) {
        super(projection);
    }

    public AgentSpanTreeResponseProjection(List<AgentSpanTreeResponseProjection> projections) {
        super(projections);
    }

    public AgentSpanTreeResponseProjection all$() {
        return all$(3);
    }

    /**
     * nodes gets a node projection built with maxDepth - 1. all$() therefore passes 2, and
     * childNodes nests three levels below nodes, in the projections built with 2, 1 and 0.
     */
    public AgentSpanTreeResponseProjection all$(int maxDepth) {
                
        if (projectionDepthOnFields.getOrDefault("AgentSpanTreeResponseProjection.AgentSpanNodeResponseProjection.nodes", 0) <= maxDepth) {
            projectionDepthOnFields.put("AgentSpanTreeResponseProjection.AgentSpanNodeResponseProjection.nodes", projectionDepthOnFields.getOrDefault("AgentSpanTreeResponseProjection.AgentSpanNodeResponseProjection.nodes", 0) + 1);
            this.nodes(new AgentSpanNodeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AgentSpanTreeResponseProjection.AgentSpanNodeResponseProjection.nodes", 0)));            
        }
        
        // query and __typename are always selected. With a negative maxDepth they are the only
        // fields left.
        this.query();
        typename();
        return this;
    }

    public AgentSpanTreeResponseProjection nodes(AgentSpanNodeResponseProjection subProjection) {
        return nodes(null, subProjection);
    }

    public AgentSpanTreeResponseProjection nodes(String alias, AgentSpanNodeResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public AgentSpanTreeResponseProjection query() {
        return query(null);
    }

    public AgentSpanTreeResponseProjection query(String alias) {
        add$(new GraphQLResponseField("query").alias(alias));
        return this;
    }

    /**
     * A special field that can be used to identify the GraphQL Object Type of an Object. This is often used when working with an Interface Field that could return different Object Types
     */
    public AgentSpanTreeResponseProjection typename() {
        return typename(null);
    }
    /**
     * A special field that can be used to identify the GraphQL Object Type of an Object. This is often used when working with an Interface Field that could return different Object Types
     */
    public AgentSpanTreeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy comes from the copy constructor, so its depth counters are reset.
     */
    @Override
    public AgentSpanTreeResponseProjection deepCopy$() {
        return new AgentSpanTreeResponseProjection(this);
    }
}
