package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link AgentSpanNode}
 */
public class AgentSpanNodeResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts how often all$ has descended into childNodes on this instance. Each nested projection
     * is newly built, so its own map starts at zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AgentSpanNodeResponseProjection() {
    }

    /**
     * The depth map is not copied; the new instance starts with empty counters.
     */
    public AgentSpanNodeResponseProjection(AgentSpanNodeResponseProjection projection) {
        super(projection);
    }

    public AgentSpanNodeResponseProjection(List<AgentSpanNodeResponseProjection> projections) {
        super(projections);
    }

    /**
     * Default depth 3.
     */
    public AgentSpanNodeResponseProjection all$() {
        return all$(3);
    }

    /**
     * childNodes refers back to this same type, so the recursion ends only through the depth
     * check. With all$(3), childNodes is selected in the projections built with 3, 2, 1 and 0. The
     * one built with -1 fails 0 <= -1 and holds only the scalar fields and __typename.
     */
    public AgentSpanNodeResponseProjection all$(int maxDepth) {
                
        // Scalar fields are selected whatever maxDepth is, even when it is negative.
        this.nodeName();
        this.nodeValue();
        
        if (projectionDepthOnFields.getOrDefault("AgentSpanNodeResponseProjection.AgentSpanNodeResponseProjection.childNodes", 0) <= maxDepth) {
            projectionDepthOnFields.put("AgentSpanNodeResponseProjection.AgentSpanNodeResponseProjection.childNodes", projectionDepthOnFields.getOrDefault("AgentSpanNodeResponseProjection.AgentSpanNodeResponseProjection.childNodes", 0) + 1);
            this.childNodes(new AgentSpanNodeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AgentSpanNodeResponseProjection.AgentSpanNodeResponseProjection.childNodes", 0)));            
        }
        
        this.level();
        this.count();
        this.isLeaf();
        typename();
        return this;
    }

    public AgentSpanNodeResponseProjection nodeName() {
        return nodeName(null);
    }

    public AgentSpanNodeResponseProjection nodeName(String alias) {
        add$(new GraphQLResponseField("nodeName").alias(alias));
        return this;
    }

    /**
     * Node value
     */
    public AgentSpanNodeResponseProjection nodeValue() {
        return nodeValue(null);
    }
    /**
     * Node value
     */
    public AgentSpanNodeResponseProjection nodeValue(String alias) {
        add$(new GraphQLResponseField("nodeValue").alias(alias));
        return this;
    }

    /**
     * Child nodes
     */
    public AgentSpanNodeResponseProjection childNodes(AgentSpanNodeResponseProjection subProjection) {
        return childNodes(null, subProjection);
    }
    /**
     * Child nodes
     */
    public AgentSpanNodeResponseProjection childNodes(String alias, AgentSpanNodeResponseProjection subProjection) {
        add$(new GraphQLResponseField("childNodes").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Node level in span tree
     */
    public AgentSpanNodeResponseProjection level() {
        return level(null);
    }
    /**
     * Node level in span tree
     */
    public AgentSpanNodeResponseProjection level(String alias) {
        add$(new GraphQLResponseField("level").alias(alias));
        return this;
    }

    public AgentSpanNodeResponseProjection count() {
        return count(null);
    }

    public AgentSpanNodeResponseProjection count(String alias) {
        add$(new GraphQLResponseField("count").alias(alias));
        return this;
    }

    /**
     * Is this node a leaf node
     */
    public AgentSpanNodeResponseProjection isLeaf() {
        return isLeaf(null);
    }
    /**
     * Is this node a leaf node
     */
    public AgentSpanNodeResponseProjection isLeaf(String alias) {
        add$(new GraphQLResponseField("isLeaf").alias(alias));
        return this;
    }

    /**
     * A special field that can be used to identify the GraphQL Object Type of an Object. This is often used when working with an Interface Field that could return different Object Types
     */
    public AgentSpanNodeResponseProjection typename() {
        return typename(null);
    }
    /**
     * A special field that can be used to identify the GraphQL Object Type of an Object. This is often used when working with an Interface Field that could return different Object Types
     */
    public AgentSpanNodeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy has fresh, empty depth counters.
     */
    @Override
    public AgentSpanNodeResponseProjection deepCopy$() {
        return new AgentSpanNodeResponseProjection(this);
    }
}
