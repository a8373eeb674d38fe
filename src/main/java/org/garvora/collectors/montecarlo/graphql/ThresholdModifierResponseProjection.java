/*
 * Response projection for a threshold modifier that can request only the __typename meta-field;
 * each builder mutates this instance and returns it so calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class ThresholdModifierResponseProjection extends GraphQLResponseProjection {
    public ThresholdModifierResponseProjection() {
    }

    public ThresholdModifierResponseProjection(ThresholdModifierResponseProjection projection) {
        super(projection);
    }

    public ThresholdModifierResponseProjection all$() {
        return all$(3);
    }

    public ThresholdModifierResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    /**
     * Passes a null alias, leaving the response key as __typename.
     */
    public ThresholdModifierResponseProjection typename() {
        return typename(null);
    }

    public ThresholdModifierResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ThresholdModifierResponseProjection deepCopy$() {
        return new ThresholdModifierResponseProjection(this);
    }
}
