/*
 * Builds the selection set for field health results, where the only selectable field is
 * __typename. Selector methods return this same object for chaining, and deepCopy$ returns a new
 * projection made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class FieldHealthResponseProjection extends GraphQLResponseProjection {
    public FieldHealthResponseProjection() {
    }

    public FieldHealthResponseProjection(FieldHealthResponseProjection projection) {
        super(projection);
    }

    public FieldHealthResponseProjection all$() {
        return all$(3);
    }

    /**
     * The depth argument is ignored because there are no nested fields to limit.
     */
    public FieldHealthResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public FieldHealthResponseProjection typename() {
        return typename(null);
    }

    public FieldHealthResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FieldHealthResponseProjection deepCopy$() {
        return new FieldHealthResponseProjection(this);
    }
}
