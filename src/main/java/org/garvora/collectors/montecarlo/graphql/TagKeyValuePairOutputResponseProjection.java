/*
 * Selects which fields of a tag key-value output a query returns; only __typename is available,
 * and builder calls add to this projection and return it for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class TagKeyValuePairOutputResponseProjection extends GraphQLResponseProjection {
    public TagKeyValuePairOutputResponseProjection() {
    }

    public TagKeyValuePairOutputResponseProjection(TagKeyValuePairOutputResponseProjection projection) {
        super(projection);
    }

    public TagKeyValuePairOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds __typename, the only field declared for this type, and returns this.
     */
    public TagKeyValuePairOutputResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public TagKeyValuePairOutputResponseProjection typename() {
        return typename(null);
    }

    public TagKeyValuePairOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TagKeyValuePairOutputResponseProjection deepCopy$() {
        return new TagKeyValuePairOutputResponseProjection(this);
    }
}
