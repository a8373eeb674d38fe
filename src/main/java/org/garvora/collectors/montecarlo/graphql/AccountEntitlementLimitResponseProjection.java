/*
 * Builds the response field selection for AccountEntitlementLimit; __typename is the only field it
 * can add, and each selector returns this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class AccountEntitlementLimitResponseProjection extends GraphQLResponseProjection {
    public AccountEntitlementLimitResponseProjection() {
    }

    public AccountEntitlementLimitResponseProjection(AccountEntitlementLimitResponseProjection projection) {
        super(projection);
    }

    public AccountEntitlementLimitResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selecting everything here means adding just __typename.
     */
    public AccountEntitlementLimitResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public AccountEntitlementLimitResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds __typename under the given alias; typename() passes null, which keeps the plain name.
     */
    public AccountEntitlementLimitResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Copies via the copy constructor, which passes this projection to the library base class.
     */
    @Override
    public AccountEntitlementLimitResponseProjection deepCopy$() {
        return new AccountEntitlementLimitResponseProjection(this);
    }
}
