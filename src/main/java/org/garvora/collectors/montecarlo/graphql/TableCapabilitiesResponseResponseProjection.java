package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for TableCapabilitiesResponse objects; the GraphQL __typename meta-field,
 * naming the concrete type, is the only field offered, and the builder methods chain on this one
 * instance.
 */
public class TableCapabilitiesResponseResponseProjection extends GraphQLResponseProjection {
    public TableCapabilitiesResponseResponseProjection() {
    }

    public TableCapabilitiesResponseResponseProjection(TableCapabilitiesResponseResponseProjection projection) {
        super(projection);
    }

    public TableCapabilitiesResponseResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds just __typename, since no other field is declared for this type, and returns this for
     * further chaining.
     */
    public TableCapabilitiesResponseResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TableCapabilitiesResponseResponseProjection typename() {
        return typename(null);
    }

    public TableCapabilitiesResponseResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableCapabilitiesResponseResponseProjection deepCopy$() {
        return new TableCapabilitiesResponseResponseProjection(this);
    }
}
