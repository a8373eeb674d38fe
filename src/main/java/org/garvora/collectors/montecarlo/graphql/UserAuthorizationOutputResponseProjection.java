/*
 * Builds the field selection for a response type whose only selectable field is __typename. Every
 * selector returns this, so calls chain, and deepCopy$ reuses the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class UserAuthorizationOutputResponseProjection extends GraphQLResponseProjection {
    public UserAuthorizationOutputResponseProjection() {
    }

    public UserAuthorizationOutputResponseProjection(UserAuthorizationOutputResponseProjection projection) {
        super(projection);
    }

    /**
     * Entry point without arguments; it fixes the depth limit at 3.
     */
    public UserAuthorizationOutputResponseProjection all$() {
        return all$(3);
    }

    /**
     * The complete selection here is just __typename, since no nested fields exist to expand.
     */
    public UserAuthorizationOutputResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    /**
     * Passing a null alias selects __typename under its own name.
     */
    public UserAuthorizationOutputResponseProjection typename() {
        return typename(null);
    }

    public UserAuthorizationOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Duplicates by handing this projection to the superclass copy constructor.
     */
    @Override
    public UserAuthorizationOutputResponseProjection deepCopy$() {
        return new UserAuthorizationOutputResponseProjection(this);
    }
}
