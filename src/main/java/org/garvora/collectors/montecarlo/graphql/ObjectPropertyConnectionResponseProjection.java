/*
 * Selection builder for a page of object properties. Only __typename is available; it is appended
 * through add$ in the base class, and each method returns this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class ObjectPropertyConnectionResponseProjection extends GraphQLResponseProjection {
    public ObjectPropertyConnectionResponseProjection() {
    }

    public ObjectPropertyConnectionResponseProjection(ObjectPropertyConnectionResponseProjection projection) {
        super(projection);
    }

    public ObjectPropertyConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * The depth argument is ignored since there are no nested fields to expand.
     */
    public ObjectPropertyConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public ObjectPropertyConnectionResponseProjection typename() {
        return typename(null);
    }

    public ObjectPropertyConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies by way of the copy constructor, so the new projection starts from this selection.
     */
    @Override
    public ObjectPropertyConnectionResponseProjection deepCopy$() {
        return new ObjectPropertyConnectionResponseProjection(this);
    }
}
