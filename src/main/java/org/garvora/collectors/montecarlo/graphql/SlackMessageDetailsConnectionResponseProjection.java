/*
 * Assembles the selection set for a message-details connection in a GraphQL query; the only field
 * it can ask for is the __typename meta-field, and every method returns this so a caller can chain
 * calls on one mutable projection.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class SlackMessageDetailsConnectionResponseProjection extends GraphQLResponseProjection {
    public SlackMessageDetailsConnectionResponseProjection() {
    }

    public SlackMessageDetailsConnectionResponseProjection(SlackMessageDetailsConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Forwards to the depth-taking overload with 3; the result is the same single __typename
     * selection.
     */
    public SlackMessageDetailsConnectionResponseProjection all$() {
        return all$(3);
    }

    public SlackMessageDetailsConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public SlackMessageDetailsConnectionResponseProjection typename() {
        return typename(null);
    }

    public SlackMessageDetailsConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Produces an independent projection object from the copy constructor, which hands this
     * instance to the base class.
     */
    @Override
    public SlackMessageDetailsConnectionResponseProjection deepCopy$() {
        return new SlackMessageDetailsConnectionResponseProjection(this);
    }
}
