/*
 * Describes which NetworkDetails fields a GraphQL query should return. Each field method appends
 * one response field to the selection kept by GraphQLResponseProjection and returns this
 * projection, so calls chain. all$ selects every field plus __typename. The four fields are plain
 * lists of strings with no nested selection, so the depth argument does not change what gets
 * selected. deepCopy$ builds a separate projection through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkDetailsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public NetworkDetailsResponseProjection() {
    }

    /**
     * Copy constructor used by deepCopy$; it hands the source projection to the superclass
     * constructor.
     */
    public NetworkDetailsResponseProjection(NetworkDetailsResponseProjection projection) {
        super(projection);
    }

    /**
     * Builds one projection from a list of fragment projections by passing them to the superclass.
     */
    public NetworkDetailsResponseProjection(List<NetworkDetailsResponseProjection> fragmentProjections) {
        super(fragmentProjections);
    }

    /**
     * Uses a default depth of 3; for this type the selection matches all$ with any depth.
     */
    public NetworkDetailsResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds the four IP lists and then __typename, in that order. maxDepth is not read because none
     * of these fields carries a sub-projection.
     */
    public NetworkDetailsResponseProjection all$(int maxDepth) {
        collectionPublicIpAddresses();
        saasPublicIpAddresses();
        externalWebhookPublicIpAddresses();
        dataPlatformPublicIpAddresses();
        typename();
        return this;
    }

    /**
     * Forwards a null alias; every no-argument field selector in this class works the same way.
     */
    public NetworkDetailsResponseProjection collectionPublicIpAddresses() {
        return collectionPublicIpAddresses(null);
    }

    public NetworkDetailsResponseProjection collectionPublicIpAddresses(String alias) {
        add$(new GraphQLResponseField("collectionPublicIpAddresses").alias(alias));
        return this;
    }

    public NetworkDetailsResponseProjection saasPublicIpAddresses() {
        return saasPublicIpAddresses(null);
    }

    public NetworkDetailsResponseProjection saasPublicIpAddresses(String alias) {
        add$(new GraphQLResponseField("saasPublicIpAddresses").alias(alias));
        return this;
    }

    public NetworkDetailsResponseProjection externalWebhookPublicIpAddresses() {
        return externalWebhookPublicIpAddresses(null);
    }

    public NetworkDetailsResponseProjection externalWebhookPublicIpAddresses(String alias) {
        add$(new GraphQLResponseField("externalWebhookPublicIpAddresses").alias(alias));
        return this;
    }

    public NetworkDetailsResponseProjection dataPlatformPublicIpAddresses() {
        return dataPlatformPublicIpAddresses(null);
    }

    public NetworkDetailsResponseProjection dataPlatformPublicIpAddresses(String alias) {
        add$(new GraphQLResponseField("dataPlatformPublicIpAddresses").alias(alias));
        return this;
    }

    public NetworkDetailsResponseProjection typename() {
        return typename(null);
    }

    public NetworkDetailsResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that returns the name of the object's type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public NetworkDetailsResponseProjection deepCopy$() {
        return new NetworkDetailsResponseProjection(this);
    }

}
