/*
 * Field selection for a lineage node block pattern. Only __typename is available, so all$ and
 * typename lead to the same single field, appended through add$ in the base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class LineageNodeBlockPatternResponseProjection extends GraphQLResponseProjection {
    public LineageNodeBlockPatternResponseProjection() {
    }

    public LineageNodeBlockPatternResponseProjection(LineageNodeBlockPatternResponseProjection projection) {
        super(projection);
    }

    public LineageNodeBlockPatternResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is accepted only to match the other projections; nothing here reads it.
     */
    public LineageNodeBlockPatternResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public LineageNodeBlockPatternResponseProjection typename() {
        return typename(null);
    }

    public LineageNodeBlockPatternResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy is made by the copy constructor, which hands this selection to the base class.
     */
    @Override
    public LineageNodeBlockPatternResponseProjection deepCopy$() {
        return new LineageNodeBlockPatternResponseProjection(this);
    }
}
