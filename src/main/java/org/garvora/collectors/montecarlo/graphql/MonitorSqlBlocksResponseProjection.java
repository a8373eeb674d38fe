/*
 * Builds the GraphQL selection set for a monitor's SQL blocks, where each of the four fields is an
 * object that needs its own nested projection. Field methods attach a caller-supplied
 * sub-projection, optionally under an alias, to the selection held by the base class and return
 * this for chaining. all$ fills every field with fresh nested projections, using the per-instance
 * projectionDepthOnFields map to count how often each field has been expanded and to shrink the
 * depth handed down each time. __typename is added last on every call.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorSqlBlocksResponseProjection extends GraphQLResponseProjection {
    /**
     * Keyed by a string made of this class, the nested projection type and the field name; a count
     * is only ever incremented here, once per all$ expansion of that field on this instance, and a
     * copy made by deepCopy$ starts with an empty map because this field is initialized anew.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MonitorSqlBlocksResponseProjection() {
    }

    public MonitorSqlBlocksResponseProjection(MonitorSqlBlocksResponseProjection fromProjection) {
        super(fromProjection);
    }

    public MonitorSqlBlocksResponseProjection(List<MonitorSqlBlocksResponseProjection> fromProjections) {
        super(fromProjections);
    }

    public MonitorSqlBlocksResponseProjection all$() {
        return all$(3);
    }

    public MonitorSqlBlocksResponseProjection all$(int maxDepth) {
        // Trace with the default depth 3: the first call sees count 0 <= 3, stores 1 and asks the
        // nested projection for depth 3 - 1 = 2. Repeat all$ calls on the same instance hand down
        // 1, 0 and -1, and on the fifth the count 4 exceeds 3, so alertCondition is no longer
        // added. The count is raised before the subtraction, which is why the first nested depth
        // is 2 and not 3.
        if (this.projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.alertCondition", 0) <= maxDepth) {
        this.projectionDepthOnFields.put("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.alertCondition", projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.alertCondition", 0)+1);
        this.alertCondition(new FilterGroupResponseProjection().all$(maxDepth - this.projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.alertCondition",0)));
        }
        // Same bookkeeping as alertCondition under its own key, so each field's count moves
        // independently of the others.
        if (this.projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.whereCondition", 0) <= maxDepth) {
        this.projectionDepthOnFields.put("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.whereCondition", projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.whereCondition", 0)+1);
        this.whereCondition(new FilterGroupResponseProjection().all$(maxDepth - this.projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.whereCondition",0)));
        }
        // groupBy is the one field here expanded with a FilterValueInterfaceResponseProjection
        // instead of a FilterGroup projection.
        if (this.projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterValueInterfaceResponseProjection.groupBy", 0) <= maxDepth) {
        this.projectionDepthOnFields.put("MonitorSqlBlocksResponseProjection.FilterValueInterfaceResponseProjection.groupBy", projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterValueInterfaceResponseProjection.groupBy", 0)+1);
        this.groupBy(new FilterValueInterfaceResponseProjection().all$(maxDepth - this.projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterValueInterfaceResponseProjection.groupBy",0)));
        }
        if (this.projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.agentSpan", 0) <= maxDepth) {
        this.projectionDepthOnFields.put("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.agentSpan", projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.agentSpan", 0)+1);
        this.agentSpan(new FilterGroupResponseProjection().all$(maxDepth - this.projectionDepthOnFields.getOrDefault("MonitorSqlBlocksResponseProjection.FilterGroupResponseProjection.agentSpan",0)));
        }
        // __typename is added on every call, outside any depth check.
        this.typename();
        return this;
    }

    public MonitorSqlBlocksResponseProjection alertCondition(FilterGroupResponseProjection subProjection) {
        return alertCondition(null, subProjection);
    }

    public MonitorSqlBlocksResponseProjection alertCondition(String alias, FilterGroupResponseProjection subProjection) {
        // Object-typed fields need a selection set in GraphQL, which the sub-projection supplies;
        // a non-null alias renames the key in the response.
        add$(new GraphQLResponseField("alertCondition").alias(alias).projection(subProjection));
        return this;
    }

    public MonitorSqlBlocksResponseProjection whereCondition(FilterGroupResponseProjection subProjection) {
        return whereCondition(null, subProjection);
    }

    public MonitorSqlBlocksResponseProjection whereCondition(String alias, FilterGroupResponseProjection subProjection) {
        add$(new GraphQLResponseField("whereCondition").alias(alias).projection(subProjection));
        return this;
    }

    public MonitorSqlBlocksResponseProjection groupBy(FilterValueInterfaceResponseProjection subProjection) {
        return groupBy(null, subProjection);
    }

    public MonitorSqlBlocksResponseProjection groupBy(String alias, FilterValueInterfaceResponseProjection subProjection) {
        add$(new GraphQLResponseField("groupBy").alias(alias).projection(subProjection));
        return this;
    }

    public MonitorSqlBlocksResponseProjection agentSpan(FilterGroupResponseProjection subProjection) {
        return agentSpan(null, subProjection);
    }

    public MonitorSqlBlocksResponseProjection agentSpan(String alias, FilterGroupResponseProjection subProjection) {
        add$(new GraphQLResponseField("agentSpan").alias(alias).projection(subProjection));
        return this;
    }

    public MonitorSqlBlocksResponseProjection typename() {
        return typename(null);
    }

    public MonitorSqlBlocksResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public MonitorSqlBlocksResponseProjection deepCopy$() {
        // New instance via the copy constructor; only the base-class state is passed along, and
        // the copy's depth counters start empty.
        return new MonitorSqlBlocksResponseProjection(this);
    }
}
