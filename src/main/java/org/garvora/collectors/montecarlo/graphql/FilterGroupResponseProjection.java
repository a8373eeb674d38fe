/*
 * Projection for a filter group that can ask only for __typename. all$ passes depth 3 and adds
 * that field, typename adds it with or without an alias, and deepCopy$ returns a new projection
 * made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class FilterGroupResponseProjection extends GraphQLResponseProjection {
    public FilterGroupResponseProjection() {
    }

    public FilterGroupResponseProjection(FilterGroupResponseProjection projection) {
        super(projection);
    }

    public FilterGroupResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth is not read, so every depth gives the same one-field selection.
     */
    public FilterGroupResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public FilterGroupResponseProjection typename() {
        return typename(null);
    }

    public FilterGroupResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FilterGroupResponseProjection deepCopy$() {
        return new FilterGroupResponseProjection(this);
    }
}
