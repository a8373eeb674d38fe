/*
 * Builds the GraphQL selection set for an alert condition, with one chainable method per field
 * that adds the field to the base projection and returns this. Each selector also has a form that
 * takes an alias, which renames the field in the response; the no-argument forms pass a null
 * alias.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableMonitorAlertConditionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TableMonitorAlertConditionResponseProjection() {
    }

    public TableMonitorAlertConditionResponseProjection(TableMonitorAlertConditionResponseProjection projection) {
        super(projection);
    }

    public TableMonitorAlertConditionResponseProjection(List<TableMonitorAlertConditionResponseProjection> projections) {
        super(projections);
    }

    public TableMonitorAlertConditionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds metric, operator and __typename in that order; since none of them has a sub-projection,
     * no depth bookkeeping is done here.
     */
    public TableMonitorAlertConditionResponseProjection all$(int maxDepth) {
        metric();
        operator();
        typename();
        return this;
    }

    public TableMonitorAlertConditionResponseProjection metric() {
        return metric(null);
    }

    public TableMonitorAlertConditionResponseProjection metric(String alias) {
        add$(new GraphQLResponseField("metric").alias(alias));
        return this;
    }

    public TableMonitorAlertConditionResponseProjection operator() {
        return operator(null);
    }

    public TableMonitorAlertConditionResponseProjection operator(String alias) {
        add$(new GraphQLResponseField("operator").alias(alias));
        return this;
    }

    public TableMonitorAlertConditionResponseProjection typename() {
        return typename(null);
    }

    public TableMonitorAlertConditionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Builds the copy through the copy constructor, so the base projection state comes from this
     * instance.
     */
    @Override
    public TableMonitorAlertConditionResponseProjection deepCopy$() {
        return new TableMonitorAlertConditionResponseProjection(this);
    }
}
