/*
 * Field selection for a lineage node replacement rule, exposing only __typename. Both typename
 * overloads end in the aliased form, which appends the field and returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class LineageNodeReplacementRuleResponseProjection extends GraphQLResponseProjection {
    public LineageNodeReplacementRuleResponseProjection() {
    }

    public LineageNodeReplacementRuleResponseProjection(LineageNodeReplacementRuleResponseProjection projection) {
        super(projection);
    }

    public LineageNodeReplacementRuleResponseProjection all$() {
        return all$(3);
    }

    /**
     * The depth argument is ignored because there is no sub-projection to cut off.
     */
    public LineageNodeReplacementRuleResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public LineageNodeReplacementRuleResponseProjection typename() {
        return typename(null);
    }

    public LineageNodeReplacementRuleResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * A copy is built by passing this instance to the copy constructor, which gives its selection
     * to the base class.
     */
    @Override
    public LineageNodeReplacementRuleResponseProjection deepCopy$() {
        return new LineageNodeReplacementRuleResponseProjection(this);
    }
}
