/*
 * Selection builder for a job error; only __typename can be requested, and every method returns
 * this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class JobErrorResponseProjection extends GraphQLResponseProjection {
    public JobErrorResponseProjection() {
    }

    public JobErrorResponseProjection(JobErrorResponseProjection projection) {
        super(projection);
    }

    public JobErrorResponseProjection all$() {
        return all$(3);
    }

    /**
     * Ignores maxDepth; the default all$ passes 3, but nothing nested uses it.
     */
    public JobErrorResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public JobErrorResponseProjection typename() {
        return typename(null);
    }

    public JobErrorResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Builds a new instance from this one's selection through the copy constructor.
     */
    @Override
    public JobErrorResponseProjection deepCopy$() {
        return new JobErrorResponseProjection(this);
    }
}
