/*
 * Chooses the fields fetched from a schema-version connection; the only available one is
 * __typename, which the server fills with the concrete type name, and the builder methods chain on
 * this mutable projection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class TableSchemaVersionConnectionResponseProjection extends GraphQLResponseProjection {
    public TableSchemaVersionConnectionResponseProjection() {
    }

    public TableSchemaVersionConnectionResponseProjection(TableSchemaVersionConnectionResponseProjection projection) {
        super(projection);
    }

    public TableSchemaVersionConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects all fields, which here means __typename only, then returns this for chaining.
     */
    public TableSchemaVersionConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TableSchemaVersionConnectionResponseProjection typename() {
        return typename(null);
    }

    public TableSchemaVersionConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableSchemaVersionConnectionResponseProjection deepCopy$() {
        return new TableSchemaVersionConnectionResponseProjection(this);
    }
}
