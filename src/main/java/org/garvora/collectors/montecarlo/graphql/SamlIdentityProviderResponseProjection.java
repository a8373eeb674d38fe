/*
 * Chooses fields to fetch for an identity provider object; only the __typename meta-field exists,
 * so a full selection and a minimal one come out the same, built by chained calls on one instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class SamlIdentityProviderResponseProjection extends GraphQLResponseProjection {
    public SamlIdentityProviderResponseProjection() {
    }

    public SamlIdentityProviderResponseProjection(SamlIdentityProviderResponseProjection projection) {
        super(projection);
    }

    public SamlIdentityProviderResponseProjection all$() {
        return all$(3);
    }

    public SamlIdentityProviderResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public SamlIdentityProviderResponseProjection typename() {
        return typename(null);
    }

    public SamlIdentityProviderResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SamlIdentityProviderResponseProjection deepCopy$() {
        return new SamlIdentityProviderResponseProjection(this);
    }
}
