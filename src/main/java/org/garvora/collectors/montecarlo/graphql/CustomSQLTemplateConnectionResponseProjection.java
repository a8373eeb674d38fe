/*
 * Assembles the GraphQL response selection for CustomSQLTemplateConnection; its one selectable
 * field is __typename, and selectors return this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class CustomSQLTemplateConnectionResponseProjection extends GraphQLResponseProjection {
    public CustomSQLTemplateConnectionResponseProjection() {
    }

    public CustomSQLTemplateConnectionResponseProjection(CustomSQLTemplateConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Default-depth form, passing 3.
     */
    public CustomSQLTemplateConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds __typename, the only field, and returns the same projection.
     */
    public CustomSQLTemplateConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CustomSQLTemplateConnectionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Creates a GraphQLResponseField for __typename with the given alias, null meaning none, and
     * adds it.
     */
    public CustomSQLTemplateConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CustomSQLTemplateConnectionResponseProjection deepCopy$() {
        return new CustomSQLTemplateConnectionResponseProjection(this);
    }
}
