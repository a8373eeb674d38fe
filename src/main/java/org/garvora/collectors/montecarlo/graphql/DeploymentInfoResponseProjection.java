/*
 * Builds the selection set for DeploymentInfo fields in a GraphQL response. Each field selector
 * appends one GraphQLResponseField to the inherited projection and returns this, so calls chain in
 * any order. all$ selects the five DeploymentInfo fields plus __typename. deepCopy$ duplicates the
 * projection via the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeploymentInfoResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DeploymentInfoResponseProjection() {
        super();
    }

    /**
     * Copy constructor used by deepCopy$; all copying is left to the superclass.
     */
    public DeploymentInfoResponseProjection(DeploymentInfoResponseProjection projection) {
        super(projection);
    }

    /**
     * Combines several DeploymentInfo projections into one through the superclass constructor.
     */
    public DeploymentInfoResponseProjection(List<DeploymentInfoResponseProjection> projections) {
        super(projections);
    }

    /**
     * Supplies the default depth of 3 to the overload.
     */
    public DeploymentInfoResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the five fields in declaration order, then __typename, on every call regardless of
     * depth. The field names match DeploymentInfo's properties, so a full selection covers every
     * property of that class.
     */
    public DeploymentInfoResponseProjection all$(int depth) {
        awsAccountId();
        awsRegion();
        tenantId();
        deploymentType();
        integrationGatewayUrl();
        typename();
        return this;
    }

    public DeploymentInfoResponseProjection awsAccountId() {
        return awsAccountId(null);
    }

    /**
     * Null alias means the response key is "awsAccountId". An alias such as "account" moves the
     * value under "account" in the returned JSON.
     */
    public DeploymentInfoResponseProjection awsAccountId(String alias) {
        add$(new GraphQLResponseField("awsAccountId").alias(alias));
        return this;
    }

    public DeploymentInfoResponseProjection awsRegion() {
        return awsRegion(null);
    }

    /**
     * With alias "region" the server answers {"region": ...} instead of {"awsRegion": ...}.
     */
    public DeploymentInfoResponseProjection awsRegion(String alias) {
        add$(new GraphQLResponseField("awsRegion").alias(alias));
        return this;
    }

    public DeploymentInfoResponseProjection tenantId() {
        return tenantId(null);
    }

    public DeploymentInfoResponseProjection tenantId(String alias) {
        add$(new GraphQLResponseField("tenantId").alias(alias));
        return this;
    }

    public DeploymentInfoResponseProjection deploymentType() {
        return deploymentType(null);
    }

    public DeploymentInfoResponseProjection deploymentType(String alias) {
        add$(new GraphQLResponseField("deploymentType").alias(alias));
        return this;
    }

    public DeploymentInfoResponseProjection integrationGatewayUrl() {
        return integrationGatewayUrl(null);
    }

    /**
     * Like the other selectors, a repeated call appends another field through add$ rather than
     * replacing the earlier one.
     */
    public DeploymentInfoResponseProjection integrationGatewayUrl(String alias) {
        add$(new GraphQLResponseField("integrationGatewayUrl").alias(alias));
        return this;
    }

    public DeploymentInfoResponseProjection typename() {
        return typename(null);
    }

    /**
     * Requests __typename, the GraphQL meta-field naming the object's concrete type.
     */
    public DeploymentInfoResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public DeploymentInfoResponseProjection deepCopy$() {
        return new DeploymentInfoResponseProjection(this);
    }

}
