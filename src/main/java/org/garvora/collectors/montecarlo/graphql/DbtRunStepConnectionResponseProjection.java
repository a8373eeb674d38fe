/*
 * Field selection for a dbt run step connection, limited to __typename. all$() calls all$(3),
 * which only calls typename(), which calls typename(null), so every path adds the same field.
 * deepCopy$ returns a new projection made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DbtRunStepConnectionResponseProjection extends GraphQLResponseProjection {
    public DbtRunStepConnectionResponseProjection() {
    }

    public DbtRunStepConnectionResponseProjection(DbtRunStepConnectionResponseProjection projection) {
        super(projection);
    }

    public DbtRunStepConnectionResponseProjection all$() {
        return all$(3);
    }

    public DbtRunStepConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DbtRunStepConnectionResponseProjection typename() {
        return typename(null);
    }

    public DbtRunStepConnectionResponseProjection typename(String alias) {
        // The alias is attached before the field is added, and passing null gives the plain field
        // name.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DbtRunStepConnectionResponseProjection deepCopy$() {
        return new DbtRunStepConnectionResponseProjection(this);
    }
}
