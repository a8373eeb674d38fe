/*
 * Response projection for a size object offering just __typename; callers chain typename() or
 * all$() on one instance to build the selection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class SizeResponseProjection extends GraphQLResponseProjection {
    public SizeResponseProjection() {
    }

    public SizeResponseProjection(SizeResponseProjection projection) {
        super(projection);
    }

    public SizeResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds __typename once per call; this type has nothing else to select.
     */
    public SizeResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public SizeResponseProjection typename() {
        return typename(null);
    }

    public SizeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SizeResponseProjection deepCopy$() {
        return new SizeResponseProjection(this);
    }
}
