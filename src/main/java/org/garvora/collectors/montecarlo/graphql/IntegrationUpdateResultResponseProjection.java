/*
 * Builds the field selection for a GraphQL result returned after an integration update. Each
 * method appends a field to the inherited selection through add$ and returns this for chaining.
 * all$ selects uuid, type, name and __typename in that order. deepCopy$ rebuilds an instance from
 * this one through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegrationUpdateResultResponseProjection extends GraphQLResponseProjection {
    
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IntegrationUpdateResultResponseProjection() {
    }

    public IntegrationUpdateResultResponseProjection(
            IntegrationUpdateResultResponseProjection fieldProjection) {
        super(fieldProjection);
    }

    public IntegrationUpdateResultResponseProjection(
            List<IntegrationUpdateResultResponseProjection> fieldProjections) {
        super(fieldProjections);
    }

    public IntegrationUpdateResultResponseProjection all$() {
    
        // With no argument, the depth defaults to 3, the same default as the other projections
        // here.
        return all$(3);
    }

    /**
     * Every selected field is a scalar, so there is no nested object and no depth counting happens
     * here.
     */
    public IntegrationUpdateResultResponseProjection all$(int maxDepth) {
        uuid();
        type();
        name();
        typename();
        return this;
    }

    public IntegrationUpdateResultResponseProjection uuid() {
        return uuid(null);
    }

    public IntegrationUpdateResultResponseProjection uuid(String alias) {
        // A null alias from the no-argument overload reaches this method unchanged.
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public IntegrationUpdateResultResponseProjection type() {
        return type(null);
    }

    public IntegrationUpdateResultResponseProjection type(String alias) {
        add$(new GraphQLResponseField("type").alias(alias));
        return this;
    }

    public IntegrationUpdateResultResponseProjection name() {
        return name(null);
    }

    public IntegrationUpdateResultResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public IntegrationUpdateResultResponseProjection typename() {
        return typename(null);
    }

    public IntegrationUpdateResultResponseProjection typename(String alias) {
        // Adds the GraphQL meta-field __typename, which reports the concrete type name in the
        // response.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public IntegrationUpdateResultResponseProjection deepCopy$() {
        // Passes this instance to the superclass copy constructor.
        return new IntegrationUpdateResultResponseProjection(this);
    }
}
