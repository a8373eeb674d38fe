/*
 * Builds a selection of response fields for AWS PrivateLink region details. Each field method
 * wraps a fixed field name in a GraphQLResponseField, applies an optional alias, passes it to the
 * inherited add$ and returns this so that calls chain. all$ selects the four scalar fields and
 * then __typename, while the single-field methods let a caller pick only a subset.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwsPrivateLinkRegionDetailsResponseProjection extends GraphQLResponseProjection
{

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AwsPrivateLinkRegionDetailsResponseProjection() {
    }

    /**
     * Hands the source projection to the inherited copy constructor, which decides what is carried
     * over.
     */
    public AwsPrivateLinkRegionDetailsResponseProjection(AwsPrivateLinkRegionDetailsResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes the whole list of same-typed projections to the inherited constructor.
     */
    public AwsPrivateLinkRegionDetailsResponseProjection(List<AwsPrivateLinkRegionDetailsResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3, but this type has only scalar fields, so the depth changes
     * nothing that is selected.
     */
    public AwsPrivateLinkRegionDetailsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the fields in a fixed order: region, connectionVpcId, dataStoreVpcEndpointId,
     * agentVpcEndpointId, then __typename. Nothing here checks what was already selected, so a
     * second call passes every field to add$ again.
     */
    public AwsPrivateLinkRegionDetailsResponseProjection all$(int maxModelDepth) {
        region();
        connectionVpcId();
        dataStoreVpcEndpointId();
        agentVpcEndpointId();
        typename(); // ignore maxModelDepth, always add typename()
        return this;
    }

    /**
     * Shorthand that delegates with a null alias.
     */
    public AwsPrivateLinkRegionDetailsResponseProjection region() {
        return region(null);
    }

    /**
     * The string literal, not the method name, is the field name used, so renaming this method
     * leaves the selection unchanged.
     */
    public AwsPrivateLinkRegionDetailsResponseProjection region(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("region").alias(field);
        add$($field);
        return this;
    }

    public AwsPrivateLinkRegionDetailsResponseProjection connectionVpcId() {
        return connectionVpcId(null);
    }

    public AwsPrivateLinkRegionDetailsResponseProjection connectionVpcId(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("connectionVpcId").alias(field);
        add$($field);
        return this;
    }

    public AwsPrivateLinkRegionDetailsResponseProjection dataStoreVpcEndpointId() {
        return dataStoreVpcEndpointId(null);
    }

    public AwsPrivateLinkRegionDetailsResponseProjection dataStoreVpcEndpointId(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("dataStoreVpcEndpointId").alias(field);
        add$($field);
        return this;
    }

    public AwsPrivateLinkRegionDetailsResponseProjection agentVpcEndpointId() {
        return agentVpcEndpointId(null);
    }

    public AwsPrivateLinkRegionDetailsResponseProjection agentVpcEndpointId(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("agentVpcEndpointId").alias(field);
        add$($field);
        return this;
    }

    /**
     * __typename is the GraphQL meta field that names the concrete object type returned.
     */
    public AwsPrivateLinkRegionDetailsResponseProjection typename() {
        return typename(null);
    }

    public AwsPrivateLinkRegionDetailsResponseProjection typename(String field) {
        GraphQLResponseField $field = new GraphQLResponseField("__typename").alias(field);
        add$($field);
        return this;
    }

    /**
     * Copies through the copy constructor; projectionDepthOnFields is not passed along, so the
     * copy starts with its own empty map.
     */
    @Override
    public AwsPrivateLinkRegionDetailsResponseProjection deepCopy$() {
        return new AwsPrivateLinkRegionDetailsResponseProjection(this);
    }

}
