/*
 * Builds the field selection for a NotMonitoredReason response: each selector method appends one
 * field (mcon, reason, __typename, or rule with a nested
 * MonitoredTableRuleObjectResponseProjection) through the inherited add$ and returns this, so
 * calls can be chained. all$ selects every field and limits how deep the nested rule selection
 * goes by means of a per-instance counter map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link NotMonitoredReason}
 */
@SuppressWarnings("unused")
public class NotMonitoredReasonResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times all$ on this instance has expanded each nested field, keyed by a
     * class-and-field string. Because the map is created empty by the field initializer, every new
     * instance starts at zero, including one made by a copy constructor.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public NotMonitoredReasonResponseProjection() {
    }

    public NotMonitoredReasonResponseProjection(NotMonitoredReasonResponseProjection projection) {
        super(projection);
    }

    public NotMonitoredReasonResponseProjection(List<NotMonitoredReasonResponseProjection> projections) {
        super(projections);
    }

    public NotMonitoredReasonResponseProjection all$() {
        // Uses 3 as the default depth budget for nested selections.
        return all$(3);
    }

    public NotMonitoredReasonResponseProjection all$(int maxDepth) {
        mcon();
        reason();
        // Trace with an empty map and maxDepth 3: the counter is 0, so the test passes, the
        // counter becomes 1, and rule gets a sub-projection built with all$(2). A negative
        // maxDepth fails the test and leaves rule out. A second all$ call on the same instance
        // finds the counter at 1, so the nested budget shrinks to maxDepth - 2.
        if(projectionDepthOnFields.getOrDefault("NotMonitoredReasonResponseProjection.MonitoredTableRuleObjectResponseProjection.rule", 0) <= maxDepth) {
            projectionDepthOnFields.put("NotMonitoredReasonResponseProjection.MonitoredTableRuleObjectResponseProjection.rule", projectionDepthOnFields.getOrDefault("NotMonitoredReasonResponseProjection.MonitoredTableRuleObjectResponseProjection.rule", 0) + 1);
            rule(new MonitoredTableRuleObjectResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("NotMonitoredReasonResponseProjection.MonitoredTableRuleObjectResponseProjection.rule", 0)));
        }
        typename();
        return this;
    }


    public NotMonitoredReasonResponseProjection mcon() {
        // Passes a null alias, which is the form all$ relies on.
        return mcon(null);
    }

    public NotMonitoredReasonResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public NotMonitoredReasonResponseProjection reason() {
        return reason(null);
    }

    public NotMonitoredReasonResponseProjection reason(String alias) {
        add$(new GraphQLResponseField("reason").alias(alias));
        return this;
    }

    public NotMonitoredReasonResponseProjection rule(MonitoredTableRuleObjectResponseProjection subProjection) {
        return rule(null, subProjection);
    }

    public NotMonitoredReasonResponseProjection rule(String alias, MonitoredTableRuleObjectResponseProjection subProjection) {
        // The nested projection is attached to the field, so the sub-fields it selected appear
        // inside rule.
        add$(new GraphQLResponseField("rule").alias(alias).projection(subProjection));
        return this;
    }

    public NotMonitoredReasonResponseProjection typename() {
        return typename(null);
    }

    public NotMonitoredReasonResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public NotMonitoredReasonResponseProjection deepCopy$() {
        return new NotMonitoredReasonResponseProjection(this);
    }
}
