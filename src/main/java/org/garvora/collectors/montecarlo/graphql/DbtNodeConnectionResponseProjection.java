/*
 * Projection for the dbt node connection type with one selectable field, __typename. all$ passes a
 * fixed depth of 3 and then adds that field through typename(), and deepCopy$ returns a new
 * projection made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DbtNodeConnectionResponseProjection extends GraphQLResponseProjection {
    public DbtNodeConnectionResponseProjection() {
    }

    public DbtNodeConnectionResponseProjection(DbtNodeConnectionResponseProjection projection) {
        super(projection);
    }

    public DbtNodeConnectionResponseProjection all$() {
        return all$(3);
    }

    public DbtNodeConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DbtNodeConnectionResponseProjection typename() {
        return typename(null);
    }

    public DbtNodeConnectionResponseProjection typename(String alias) {
        // add$ records the field on this projection's selection, and a null alias from typename()
        // leaves the field under its own name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DbtNodeConnectionResponseProjection deepCopy$() {
        return new DbtNodeConnectionResponseProjection(this);
    }
}
