/*
 * Projection for the schema type, able to request only __typename. Selections build up on one
 * mutable instance that each method returns, and deepCopy$ returns a new instance made by the copy
 * constructor for callers that need their own copy to change.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class DataSourceSchemaResponseProjection extends GraphQLResponseProjection {
    public DataSourceSchemaResponseProjection() {
    }

    public DataSourceSchemaResponseProjection(DataSourceSchemaResponseProjection projection) {
        super(projection);
    }

    public DataSourceSchemaResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth has no effect here, since __typename is the whole selection at every depth.
     */
    public DataSourceSchemaResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public DataSourceSchemaResponseProjection typename() {
        return typename(null);
    }

    public DataSourceSchemaResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DataSourceSchemaResponseProjection deepCopy$() {
        return new DataSourceSchemaResponseProjection(this);
    }
}
