/*
 * Builds the response selection for a resource connection; __typename is the one field it can
 * request, and every method mutates this projection and returns it so calls chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class ResourceConnectionResponseProjection extends GraphQLResponseProjection {
    public ResourceConnectionResponseProjection() {
    }

    public ResourceConnectionResponseProjection(ResourceConnectionResponseProjection projection) {
        super(projection);
    }

    public ResourceConnectionResponseProjection all$() {
        return all$(3);
    }

    public ResourceConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public ResourceConnectionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Wraps the name in a GraphQLResponseField and passes it to the inherited add$; with no alias
     * the response key is __typename itself.
     */
    public ResourceConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ResourceConnectionResponseProjection deepCopy$() {
        return new ResourceConnectionResponseProjection(this);
    }
}
