/*
 * Lets a query select fields of a credentials object, of which only __typename exists; selections
 * build up on this instance through chained calls.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class SlackCredentialsResponseProjection extends GraphQLResponseProjection {
    public SlackCredentialsResponseProjection() {
    }

    public SlackCredentialsResponseProjection(SlackCredentialsResponseProjection projection) {
        super(projection);
    }

    /**
     * Forwards to all$(int) with 3, which here just adds __typename and returns this.
     */
    public SlackCredentialsResponseProjection all$() {
        return all$(3);
    }

    public SlackCredentialsResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public SlackCredentialsResponseProjection typename() {
        return typename(null);
    }

    public SlackCredentialsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SlackCredentialsResponseProjection deepCopy$() {
        return new SlackCredentialsResponseProjection(this);
    }
}
