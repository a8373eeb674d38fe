/*
 * Builds the field selection for a response type that exposes only __typename. Every selector
 * returns this, so calls chain, and deepCopy$ relies on the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class UserSettingsConnectionResponseProjection extends GraphQLResponseProjection {
    public UserSettingsConnectionResponseProjection() {
    }

    public UserSettingsConnectionResponseProjection(UserSettingsConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Entry point without arguments that fixes the depth limit at 3.
     */
    public UserSettingsConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * The full selection is just __typename, since there are no nested fields to expand.
     */
    public UserSettingsConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    /**
     * Passing a null alias selects __typename under its own name.
     */
    public UserSettingsConnectionResponseProjection typename() {
        return typename(null);
    }

    public UserSettingsConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Hands this projection to the superclass copy constructor to produce the duplicate.
     */
    @Override
    public UserSettingsConnectionResponseProjection deepCopy$() {
        return new UserSettingsConnectionResponseProjection(this);
    }
}
