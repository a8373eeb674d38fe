/*
 * Builds the GraphQL field selection for an agent span filter object. Each selector method adds
 * one field to the selection held by the base projection and returns this, so calls chain. The
 * agent, workflow, task and spanName fields each carry a nested
 * AgentSpanFieldFilterResponseProjection, while __typename carries none. all$ selects every field
 * at once and uses a per-instance counter map to shrink the depth it hands to each nested
 * projection when it is called again on the same instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link AgentSpanFilter}
 */
public class AgentSpanFilterResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, for each field key, how many times all$ has expanded that field on this instance.
     * Every instance starts with an empty map, copies included, because the copy constructors pass
     * the source only to the base class.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AgentSpanFilterResponseProjection() {
    }

    /**
     * Copies through the base class only, so the source's depth counters are not carried over.
     */
    public AgentSpanFilterResponseProjection(AgentSpanFilterResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the whole list to the base class to form one projection; the depth counters start
     * empty.
     */
    public AgentSpanFilterResponseProjection(List<AgentSpanFilterResponseProjection> projections) {
        super(projections);
    }

    public AgentSpanFilterResponseProjection all$() {
        // Uses a default depth of 3.
        return all$(3);
    }

    /**
     * On a fresh instance with maxDepth 3, each counter goes from 0 to 1 and each nested
     * projection is built with all$(2). A second call on the same instance raises the counters to
     * 2 and nests all$(1). The fourth call nests all$(-1). From the fifth call on, the counters
     * (4) exceed 3, so the four nested fields are skipped, though __typename is still added.
     */
    public AgentSpanFilterResponseProjection all$(int maxDepth) {
                
        // The counter is read, raised, then read again, so the depth passed down already counts
        // this expansion.
        if (projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.agent", 0) <= maxDepth) {
            projectionDepthOnFields.put("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.agent", projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.agent", 0) + 1);
            this.agent(new AgentSpanFieldFilterResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.agent", 0)));            
        }
        
        // Same pattern as agent, but with its own key, so each field's depth is counted
        // separately.
        if (projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.workflow", 0) <= maxDepth) {
            projectionDepthOnFields.put("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.workflow", projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.workflow", 0) + 1);
            this.workflow(new AgentSpanFieldFilterResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.workflow", 0)));            
        }
        
        if (projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.task", 0) <= maxDepth) {
            projectionDepthOnFields.put("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.task", projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.task", 0) + 1);
            this.task(new AgentSpanFieldFilterResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.task", 0)));            
        }
        
        if (projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.spanName", 0) <= maxDepth) {
            projectionDepthOnFields.put("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.spanName", projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.spanName", 0) + 1);
            this.spanName(new AgentSpanFieldFilterResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AgentSpanFilterResponseProjection.AgentSpanFieldFilterResponseProjection.spanName", 0)));            
        }
        
        // Added on every call, outside all the depth checks.
        typename();
        return this;
    }

    public AgentSpanFilterResponseProjection agent(AgentSpanFieldFilterResponseProjection subProjection) {
        // Passes a null alias, so the field is added without an alias.
        return agent(null, subProjection);
    }

    public AgentSpanFilterResponseProjection agent(String alias, AgentSpanFieldFilterResponseProjection subProjection) {
        // Attaches the nested projection so its fields are selected under agent.
        add$(new GraphQLResponseField("agent").alias(alias).projection(subProjection));
        return this;
    }

    public AgentSpanFilterResponseProjection workflow(AgentSpanFieldFilterResponseProjection subProjection) {
        return workflow(null, subProjection);
    }

    public AgentSpanFilterResponseProjection workflow(String alias, AgentSpanFieldFilterResponseProjection subProjection) {
        add$(new GraphQLResponseField("workflow").alias(alias).projection(subProjection));
        return this;
    }

    public AgentSpanFilterResponseProjection task(AgentSpanFieldFilterResponseProjection subProjection) {
        return task(null, subProjection);
    }

    public AgentSpanFilterResponseProjection task(String alias, AgentSpanFieldFilterResponseProjection subProjection) {
        add$(new GraphQLResponseField("task").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Span name
     */
    public AgentSpanFilterResponseProjection spanName(AgentSpanFieldFilterResponseProjection subProjection) {
        return spanName(null, subProjection);
    }
    /**
     * Span name
     */
    public AgentSpanFilterResponseProjection spanName(String alias, AgentSpanFieldFilterResponseProjection subProjection) {
        add$(new GraphQLResponseField("spanName").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * A special field that can be used to identify the GraphQL Object Type of an Object. This is often used when working with an Interface Field that could return different Object Types
     */
    public AgentSpanFilterResponseProjection typename() {
        return typename(null);
    }
    /**
     * A special field that can be used to identify the GraphQL Object Type of an Object. This is often used when working with an Interface Field that could return different Object Types
     */
    public AgentSpanFilterResponseProjection typename(String alias) {
        // Takes no nested projection, unlike the four object fields.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AgentSpanFilterResponseProjection deepCopy$() {
        // Goes through the copy constructor, so the copy has the base class's copy of the
        // selection but fresh, empty depth counters.
        return new AgentSpanFilterResponseProjection(this);
    }
}
