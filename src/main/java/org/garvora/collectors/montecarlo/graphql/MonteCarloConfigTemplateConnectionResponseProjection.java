/*
 * Selection builder for a page of config templates. It exposes only __typename, which it appends
 * through add$ in the base class. Every method returns this so calls can be chained.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class MonteCarloConfigTemplateConnectionResponseProjection extends GraphQLResponseProjection {
    public MonteCarloConfigTemplateConnectionResponseProjection() {
    }

    public MonteCarloConfigTemplateConnectionResponseProjection(MonteCarloConfigTemplateConnectionResponseProjection projection) {
        super(projection);
    }

    public MonteCarloConfigTemplateConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * The depth budget goes unused here because there is no nested field to expand; the default
     * all$ still passes 3 for uniformity.
     */
    public MonteCarloConfigTemplateConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public MonteCarloConfigTemplateConnectionResponseProjection typename() {
        return typename(null);
    }

    public MonteCarloConfigTemplateConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Makes the copy through the copy constructor, so the copy holds this projection's selection.
     */
    @Override
    public MonteCarloConfigTemplateConnectionResponseProjection deepCopy$() {
        return new MonteCarloConfigTemplateConnectionResponseProjection(this);
    }
}
