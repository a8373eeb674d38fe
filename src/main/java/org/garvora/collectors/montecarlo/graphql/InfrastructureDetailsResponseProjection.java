/*
 * Builds the field selection for a GraphQL response object that describes infrastructure details.
 * Each field method appends a GraphQLResponseField to the inherited selection through add$ and
 * returns this, so calls can be chained. all$ selects the three scalar fields first, then the aws
 * and azure objects through freshly built nested projections, and __typename last. A per-instance
 * counter map limits how often each nested object is expanded. deepCopy$ hands this instance to
 * the superclass copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfrastructureDetailsResponseProjection extends GraphQLResponseProjection {
    
    /**
     * Counts how many times all$ has expanded each nested field on this instance, keyed by
     * "Owner.SubProjection.field". The map starts empty, so every getOrDefault below reads 0 until
     * the first put. A copy built through a constructor gets its own empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public InfrastructureDetailsResponseProjection() {
    }

    public InfrastructureDetailsResponseProjection(
            InfrastructureDetailsResponseProjection fieldProjection) {
        super(fieldProjection);
    }

    public InfrastructureDetailsResponseProjection(
            List<InfrastructureDetailsResponseProjection> fieldProjections) {
        super(fieldProjections);
    }

    public InfrastructureDetailsResponseProjection all$() {
    
        // With no argument, the expansion depth defaults to 3.
        return all$(3);
    }

    public InfrastructureDetailsResponseProjection all$(int maxDepth) {
        cloudDesignation();
        tenantId();
        hostingType();
        // The aws object is expanded only while its counter is at most maxDepth. The counter is
        // raised before the nested call, so the child receives maxDepth minus the new count. For
        // example, all$(3) on a fresh instance reads 0, stores 1 and calls the child with all$(2).
        // A second all$(3) on the same instance reads 1, stores 2 and passes 1.
        if (projectionDepthOnFields.getOrDefault("InfrastructureDetailsResponseProjection.AwsInformationResponseProjection.aws", 0) <= maxDepth) {
            projectionDepthOnFields.put("InfrastructureDetailsResponseProjection.AwsInformationResponseProjection.aws", projectionDepthOnFields.getOrDefault("InfrastructureDetailsResponseProjection.AwsInformationResponseProjection.aws", 0) + 1);
            aws(new AwsInformationResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("InfrastructureDetailsResponseProjection.AwsInformationResponseProjection.aws", 0)));
        }
        // This is the same bookkeeping as for aws, under its own key, so the two counters never
        // affect each other.
        if (projectionDepthOnFields.getOrDefault("InfrastructureDetailsResponseProjection.AzureInformationResponseProjection.azure", 0) <= maxDepth) {
            projectionDepthOnFields.put("InfrastructureDetailsResponseProjection.AzureInformationResponseProjection.azure", projectionDepthOnFields.getOrDefault("InfrastructureDetailsResponseProjection.AzureInformationResponseProjection.azure", 0) + 1);
            azure(new AzureInformationResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("InfrastructureDetailsResponseProjection.AzureInformationResponseProjection.azure", 0)));
        }
        typename();
        return this;
    }

    public InfrastructureDetailsResponseProjection cloudDesignation() {
        // Delegates with a null alias to the aliasing overload.
        return cloudDesignation(null);
    }

    public InfrastructureDetailsResponseProjection cloudDesignation(String alias) {
        // The field is added to the inherited selection, and this instance is returned for
        // chaining.
        add$(new GraphQLResponseField("cloudDesignation").alias(alias));
        return this;
    }

    public InfrastructureDetailsResponseProjection tenantId() {
        return tenantId(null);
    }

    public InfrastructureDetailsResponseProjection tenantId(String alias) {
        add$(new GraphQLResponseField("tenantId").alias(alias));
        return this;
    }

    public InfrastructureDetailsResponseProjection hostingType() {
        return hostingType(null);
    }

    public InfrastructureDetailsResponseProjection hostingType(String alias) {
        add$(new GraphQLResponseField("hostingType").alias(alias));
        return this;
    }

    public InfrastructureDetailsResponseProjection aws(
            AwsInformationResponseProjection subProjection) {
        return aws(null, subProjection);
    }

    public InfrastructureDetailsResponseProjection aws(String alias,
            AwsInformationResponseProjection subProjection) {
        // The sub-projection is attached as the nested selection of aws, so its chosen fields
        // appear inside aws in the query.
        add$(new GraphQLResponseField("aws").alias(alias).projection(subProjection));
        return this;
    }

    public InfrastructureDetailsResponseProjection azure(
            AzureInformationResponseProjection subProjection) {
        return azure(null, subProjection);
    }

    public InfrastructureDetailsResponseProjection azure(String alias,
            AzureInformationResponseProjection subProjection) {
        add$(new GraphQLResponseField("azure").alias(alias).projection(subProjection));
        return this;
    }

    public InfrastructureDetailsResponseProjection typename() {
        return typename(null);
    }

    public InfrastructureDetailsResponseProjection typename(String alias) {
        // Requests the GraphQL meta-field __typename, which names the concrete type of the
        // returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public InfrastructureDetailsResponseProjection deepCopy$() {
        // The copy goes through the single-projection constructor, which passes this instance to
        // the superclass.
        return new InfrastructureDetailsResponseProjection(this);
    }
}
