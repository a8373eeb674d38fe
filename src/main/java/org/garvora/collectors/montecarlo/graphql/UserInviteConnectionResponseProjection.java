/*
 * Builds the selection for a response type whose only selectable field is __typename. Every
 * selector returns this for chaining, and copies are made through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class UserInviteConnectionResponseProjection extends GraphQLResponseProjection {
    public UserInviteConnectionResponseProjection() {
    }

    public UserInviteConnectionResponseProjection(UserInviteConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Fixes the default depth limit at 3.
     */
    public UserInviteConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * The only field this type can select, at any depth, is __typename.
     */
    public UserInviteConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    /**
     * With a null alias, the field is selected under its own name.
     */
    public UserInviteConnectionResponseProjection typename() {
        return typename(null);
    }

    public UserInviteConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Builds the copy by passing this to the superclass copy constructor.
     */
    @Override
    public UserInviteConnectionResponseProjection deepCopy$() {
        return new UserInviteConnectionResponseProjection(this);
    }
}
