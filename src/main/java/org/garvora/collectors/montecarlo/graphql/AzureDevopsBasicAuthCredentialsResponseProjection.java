/*
 * Selects response fields for Azure DevOps basic-auth credentials, which offer only the
 * accessToken field. all$ picks that field and then __typename, and each method returns this so
 * that selections chain.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureDevopsBasicAuthCredentialsResponseProjection extends GraphQLResponseProjection
{

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureDevopsBasicAuthCredentialsResponseProjection() {
    }

    public AzureDevopsBasicAuthCredentialsResponseProjection(AzureDevopsBasicAuthCredentialsResponseProjection projection) {
        super(projection);
    }

    public AzureDevopsBasicAuthCredentialsResponseProjection(List<AzureDevopsBasicAuthCredentialsResponseProjection> projections) {
        super(projections);
    }

    /**
     * Forwards a default depth of 3, but the overload below never reads maxModelDepth, so any
     * depth yields the same two fields.
     */
    public AzureDevopsBasicAuthCredentialsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Because there are no nested objects, a negative or zero maxModelDepth still selects both
     * fields.
     */
    public AzureDevopsBasicAuthCredentialsResponseProjection all$(int maxModelDepth) {
        accessToken();
        typename(); // ignore maxModelDepth, always add typename()
        return this;
    }

    public AzureDevopsBasicAuthCredentialsResponseProjection accessToken() {
        return accessToken(null);
    }

    /**
     * The field name is fixed as accessToken; the alias argument is attached through alias() and
     * is null when the no-argument overload is used.
     */
    public AzureDevopsBasicAuthCredentialsResponseProjection accessToken(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("accessToken").alias(field);
        add$($field);
        return this;
    }

    public AzureDevopsBasicAuthCredentialsResponseProjection typename() {
        return typename(null);
    }

    public AzureDevopsBasicAuthCredentialsResponseProjection typename(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("__typename").alias(field);
        add$($field);
        return this;
    }

    /**
     * Builds the copy through the copy constructor, so the copy gets a fresh
     * projectionDepthOnFields map of its own.
     */
    @Override
    public AzureDevopsBasicAuthCredentialsResponseProjection deepCopy$() {
        return new AzureDevopsBasicAuthCredentialsResponseProjection(this);
    }

}
