/*
 * Builds the GraphQL selection set for an Azure information object by appending fields to the
 * state kept in the library base class GraphQLResponseProjection. Each selector adds one field,
 * optionally aliased, and returns this so calls chain. all$ selects subscriptionId, primaryRegion,
 * secondaryRegion and __typename together, and deepCopy$ clones through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AzureInformationResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AzureInformationResponseProjection() {
    }

    public AzureInformationResponseProjection(AzureInformationResponseProjection projection) {
        super(projection);
    }    

    public AzureInformationResponseProjection(List<AzureInformationResponseProjection> projections) {
        super(projections);
    }

    
    public  AzureInformationResponseProjection all$() {
        return all$(3);
    }

    public  AzureInformationResponseProjection all$(int maxDepth) {
        subscriptionId();
        primaryRegion();
        secondaryRegion();
        typename();
        return this;
    }

    
    /**
     * Delegates with a null alias. The alias overload wraps the field name in a
     * GraphQLResponseField, applies the alias and hands it to add$, the base-class collector.
     */
    public  AzureInformationResponseProjection subscriptionId() {
        return subscriptionId(null);
    }

    public  AzureInformationResponseProjection subscriptionId(String alias) {
        add$(new GraphQLResponseField("subscriptionId").alias(alias));
        return this;
    }


    
    public  AzureInformationResponseProjection primaryRegion() {
        return primaryRegion(null);
    }

    public  AzureInformationResponseProjection primaryRegion(String alias) {
        add$(new GraphQLResponseField("primaryRegion").alias(alias));
        return this;
    }


    
    public  AzureInformationResponseProjection secondaryRegion() {
        return secondaryRegion(null);
    }

    public  AzureInformationResponseProjection secondaryRegion(String alias) {
        add$(new GraphQLResponseField("secondaryRegion").alias(alias));
        return this;
    }


    /**
     * __typename is the GraphQL meta field that returns the concrete type name of the object in
     * the response.
     */
    public AzureInformationResponseProjection typename() {
        return typename(null);
    }

    public AzureInformationResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AzureInformationResponseProjection deepCopy$() {
        return new AzureInformationResponseProjection(this);
    }
}
