/*
 * Builds the selection for a response type that offers only __typename. Each selector returns this
 * so calls can be chained, and copies go through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class UserConnectionResponseProjection extends GraphQLResponseProjection {
    public UserConnectionResponseProjection() {
    }

    public UserConnectionResponseProjection(UserConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Uses 3 as the default depth limit.
     */
    public UserConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * At any depth, __typename is all this type can select.
     */
    public UserConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    /**
     * A null alias keeps the field under its own name.
     */
    public UserConnectionResponseProjection typename() {
        return typename(null);
    }

    public UserConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Passes this to the superclass copy constructor to get a new projection.
     */
    @Override
    public UserConnectionResponseProjection deepCopy$() {
        return new UserConnectionResponseProjection(this);
    }
}
