package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
* Response projection for MonitoredTableRuleListUpdateOutput 
*/
public class MonitoredTableRuleListUpdateOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per instance, how many times all$ has expanded each nested field, keyed by a
     * parent.child.field path. The map is never copied, so a new or copied projection starts at
     * zero.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /** 
     * Creates new instance of MonitoredTableRuleListUpdateOutputResponseProjection with plain constructor
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection() {
        // plain constructor
    }

    /** 
     * Creates new instance of MonitoredTableRuleListUpdateOutputResponseProjection based on the input projection.
     *
     * @param projection Projection to copy
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection(MonitoredTableRuleListUpdateOutputResponseProjection projection) {
        super(projection);
    }

    /** 
     * Creates new instance of MonitoredTableRuleListUpdateOutputResponseProjection from the provided projections.
     *
     * @param projections List of projections to concatenate with this one
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection(List<MonitoredTableRuleListUpdateOutputResponseProjection> projections) {
        super(projections);
    }

    /** 
     * Includes all fields for current projection, using the default maximum depth of 3.
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection all$() {
        return all$(3);
    }

    /** 
     * Includes all fields for current projection, users can limit for nested fields using maxDepth
     * to overcome self-dependencies in the schema.
     *
     * @param maxDepth  maximum depth to go starting from parent field
     *
     * @return          current projection with all possible child fields of the object
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection all$(int maxDepth) {
        // Expands rules while its count is at most maxDepth. Each pass raises the count by one and
        // hands the nested projection maxDepth minus the new count. Example with maxDepth 3 on a
        // new instance: the count of 0 passes and becomes 1, and the nested call is all$(2).
        // Repeated calls on the same instance pass at counts 0 through 3, so rules is not added
        // again from the fifth call on.
        if(projectionDepthOnFields.getOrDefault("MonitoredTableRuleListUpdateOutputResponseProjection.MonitoredTableRuleObjectResponseProjection.rules", 0) <= maxDepth) {
            projectionDepthOnFields.put("MonitoredTableRuleListUpdateOutputResponseProjection.MonitoredTableRuleObjectResponseProjection.rules", projectionDepthOnFields.getOrDefault("MonitoredTableRuleListUpdateOutputResponseProjection.MonitoredTableRuleObjectResponseProjection.rules", 0) + 1);
            // The nested projection is a fresh instance with an empty map, so the only limit it
            // sees is the reduced maxDepth.
            rules(new MonitoredTableRuleObjectResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("MonitoredTableRuleListUpdateOutputResponseProjection.MonitoredTableRuleObjectResponseProjection.rules", 0)));
        }
        // jobId and __typename take no sub-projection and are added on every call, whatever the
        // depth.
        jobId();
        typename();
        return this;
    }

    /** 
     * rules with nested projection
     *
     * @param subProjection nested projection for this field
     * @return MonitoredTableRuleListUpdateOutputResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection rules(MonitoredTableRuleObjectResponseProjection subProjection) {
        return rules(null, subProjection);
    }

    /** 
     * rules with alias and nested projection
     *
     * @param alias      alias for the result key
     * @param subProjection nested projection for this field
     *
     * @return MonitoredTableRuleListUpdateOutputResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection rules(String alias, MonitoredTableRuleObjectResponseProjection subProjection) {
        // subProjection decides which fields of each rule object are requested.
        add$(new GraphQLResponseField("rules").alias(alias).projection(subProjection));
        return this;
    }

    /** 
     * jobId
     *
     * @return MonitoredTableRuleListUpdateOutputResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection jobId() {
        return jobId(null);
    }

    /** 
     * jobId with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleListUpdateOutputResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection jobId(String alias) {
        add$(new GraphQLResponseField("jobId").alias(alias));
        return this;
    }

    /** 
     * __typename
     *
     * @return MonitoredTableRuleListUpdateOutputResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection typename() {
        return typename(null);
    }

    /** 
     * __typename with alias
     *
     * @param alias alias for the result key
     *
     * @return MonitoredTableRuleListUpdateOutputResponseProjection current object to continue projection of the hierarchy
     */
    public MonitoredTableRuleListUpdateOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /** 
     * @return deep copy of the current MonitoredTableRuleListUpdateOutputResponseProjection
     */
    @Override
    public MonitoredTableRuleListUpdateOutputResponseProjection deepCopy$() {
        return new MonitoredTableRuleListUpdateOutputResponseProjection(this);
    }
}
