/*
 * Builds the GraphQL selection for OAuth credentials, which has no nested objects: tenantId,
 * clientId, clientSecret and __typename. Each selector appends its field to the list the base
 * class keeps through add$ and returns this, so calls chain. The alias overloads set a response
 * alias on the field, and the no-argument forms pass null. Because nothing here nests, all$ adds
 * all four fields whatever depth it is given, including zero or a negative value.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureDevopsOauthCredentialsResponseProjection extends GraphQLResponseProjection {
    
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureDevopsOauthCredentialsResponseProjection() {
    }

    public AzureDevopsOauthCredentialsResponseProjection(AzureDevopsOauthCredentialsResponseProjection azureDevopsOauthCredentialsResponseProjection) {
        super(azureDevopsOauthCredentialsResponseProjection);
    }

    public AzureDevopsOauthCredentialsResponseProjection(List<AzureDevopsOauthCredentialsResponseProjection> azureDevopsOauthCredentialsResponseProjections) {
        super(azureDevopsOauthCredentialsResponseProjections);
    }

    public AzureDevopsOauthCredentialsResponseProjection all$() {
        // The 3 has no effect here, because all$(int) never reads its argument.
        return all$(3);
    }

    /**
     * Calling all$ twice on one instance calls add$ twice for each of the four fields. How
     * repeated fields are treated depends on add$ in the base class.
     */
    public AzureDevopsOauthCredentialsResponseProjection all$(int projectionDepth) {
        tenantId();
        clientId();
        clientSecret();
        typename();
        return this;
    }

    public AzureDevopsOauthCredentialsResponseProjection tenantId() {
        // Passes a null alias, so tenantId is requested under its schema name.
        return tenantId(null);
    }

    public AzureDevopsOauthCredentialsResponseProjection tenantId(String alias) {
        add$(new GraphQLResponseField("tenantId").alias(alias));
        return this;
    }

    public AzureDevopsOauthCredentialsResponseProjection clientId() {
        return clientId(null);
    }

    public AzureDevopsOauthCredentialsResponseProjection clientId(String alias) {
        add$(new GraphQLResponseField("clientId").alias(alias));
        return this;
    }

    public AzureDevopsOauthCredentialsResponseProjection clientSecret() {
        return clientSecret(null);
    }

    public AzureDevopsOauthCredentialsResponseProjection clientSecret(String alias) {
        // clientSecret is selected by all$ like the other fields, so any full projection asks the
        // server for it.
        add$(new GraphQLResponseField("clientSecret").alias(alias));
        return this;
    }

    public AzureDevopsOauthCredentialsResponseProjection typename() {
        return typename(null);
    }

    public AzureDevopsOauthCredentialsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AzureDevopsOauthCredentialsResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor, which passes this instance to the base
        // class to copy the selected fields.
        return new AzureDevopsOauthCredentialsResponseProjection(this);
    }
}
