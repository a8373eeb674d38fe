/*
 * Field selection for a lineage node collapsing rule. Only __typename can be requested; typename
 * appends it through add$ in the base class and returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class LineageNodeCollapsingRuleResponseProjection extends GraphQLResponseProjection {
    public LineageNodeCollapsingRuleResponseProjection() {
    }

    public LineageNodeCollapsingRuleResponseProjection(LineageNodeCollapsingRuleResponseProjection projection) {
        super(projection);
    }

    public LineageNodeCollapsingRuleResponseProjection all$() {
        return all$(3);
    }

    /**
     * No nested fields exist, so the depth limit is never consulted and the result is always
     * __typename alone.
     */
    public LineageNodeCollapsingRuleResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public LineageNodeCollapsingRuleResponseProjection typename() {
        return typename(null);
    }

    public LineageNodeCollapsingRuleResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns an independent projection made by the copy constructor from this instance's
     * selection.
     */
    @Override
    public LineageNodeCollapsingRuleResponseProjection deepCopy$() {
        return new LineageNodeCollapsingRuleResponseProjection(this);
    }
}
