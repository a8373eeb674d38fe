/*
 * Selection builder for a streaming cluster response; __typename, the standard type-name
 * meta-field, is all it can request, added by chained calls that return this.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class StreamingClusterResponseProjection extends GraphQLResponseProjection {
    public StreamingClusterResponseProjection() {
    }

    public StreamingClusterResponseProjection(StreamingClusterResponseProjection projection) {
        super(projection);
    }

    public StreamingClusterResponseProjection all$() {
        return all$(3);
    }

    /**
     * Requests every available field, which for this type is __typename alone, then returns this.
     */
    public StreamingClusterResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public StreamingClusterResponseProjection typename() {
        return typename(null);
    }

    public StreamingClusterResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public StreamingClusterResponseProjection deepCopy$() {
        return new StreamingClusterResponseProjection(this);
    }
}
