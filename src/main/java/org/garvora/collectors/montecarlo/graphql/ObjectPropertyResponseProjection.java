/*
 * Field selection for one object property, where __typename is the only field. Methods append
 * through the base class and return this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class ObjectPropertyResponseProjection extends GraphQLResponseProjection {
    public ObjectPropertyResponseProjection() {
    }

    public ObjectPropertyResponseProjection(ObjectPropertyResponseProjection projection) {
        super(projection);
    }

    public ObjectPropertyResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is never read here; the outcome is always __typename.
     */
    public ObjectPropertyResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public ObjectPropertyResponseProjection typename() {
        return typename(null);
    }

    public ObjectPropertyResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * The copy constructor gives the copy this instance's selection.
     */
    @Override
    public ObjectPropertyResponseProjection deepCopy$() {
        return new ObjectPropertyResponseProjection(this);
    }
}
