/*
 * Selects response fields for the filter value interface type, and only __typename is available.
 * Each method changes and returns this instance, and deepCopy$ returns a new projection made by
 * the copy constructor. all$() always passes 3.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class FilterValueInterfaceResponseProjection extends GraphQLResponseProjection {
    public FilterValueInterfaceResponseProjection() {
    }

    public FilterValueInterfaceResponseProjection(FilterValueInterfaceResponseProjection projection) {
        super(projection);
    }

    public FilterValueInterfaceResponseProjection all$() {
        return all$(3);
    }

    public FilterValueInterfaceResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public FilterValueInterfaceResponseProjection typename() {
        return typename(null);
    }

    public FilterValueInterfaceResponseProjection typename(String alias) {
        // typename() passes a null alias, so the field keeps its own name unless a caller supplies
        // an alias here.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FilterValueInterfaceResponseProjection deepCopy$() {
        return new FilterValueInterfaceResponseProjection(this);
    }
}
