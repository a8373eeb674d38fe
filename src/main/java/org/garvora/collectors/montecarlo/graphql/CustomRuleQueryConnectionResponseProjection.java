/*
 * Response projection for CustomRuleQueryConnection; it accumulates requested GraphQL fields, of
 * which __typename is the only one available, and returns this from each selector.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class CustomRuleQueryConnectionResponseProjection extends GraphQLResponseProjection {
    public CustomRuleQueryConnectionResponseProjection() {
    }

    public CustomRuleQueryConnectionResponseProjection(CustomRuleQueryConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Delegates with a depth of 3.
     */
    public CustomRuleQueryConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * With __typename the sole field, selecting all adds just that.
     */
    public CustomRuleQueryConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CustomRuleQueryConnectionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds __typename, aliased when alias is non-null; typename() passes null.
     */
    public CustomRuleQueryConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CustomRuleQueryConnectionResponseProjection deepCopy$() {
        return new CustomRuleQueryConnectionResponseProjection(this);
    }
}
