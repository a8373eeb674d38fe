package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SamlIdentityProviderResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SamlIdentityProviderResponseProjection() {
    }

    public SamlIdentityProviderResponseProjection(SamlIdentityProviderResponseProjection projection) {
        super(projection);
    }

    public SamlIdentityProviderResponseProjection(List<SamlIdentityProviderResponseProjection> projections) {
        super(projections);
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
