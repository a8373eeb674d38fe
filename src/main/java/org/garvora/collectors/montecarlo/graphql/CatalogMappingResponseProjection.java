/*
 * Builds the set of catalog-mapping fields that a GraphQL query should return by adding response
 * fields to the base projection one call at a time. Each field method has a no-argument form that
 * passes null as the alias to the aliased form. The aliased form wraps the field name in a
 * GraphQLResponseField, hands it to add$ and returns this, so calls chain. all$ selects fromName,
 * toName and __typename, and deepCopy$ builds a new instance through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogMappingResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CatalogMappingResponseProjection() {
    }

    public CatalogMappingResponseProjection(CatalogMappingResponseProjection casted) {
        super(casted);
    }

    public CatalogMappingResponseProjection(List<CatalogMappingResponseProjection> possibleProjections) {
        super(possibleProjections);
    }

    public CatalogMappingResponseProjection all$() {
        // Delegates with a default limit of 3.
        return all$(3);
    }

    @SuppressWarnings("UnusedReturnValue")
    public CatalogMappingResponseProjection all$(int maxDepthPerField) {
        fromName();
        
        toName();
        
        typename();
        return this;
    }

    public CatalogMappingResponseProjection fromName() {
        return fromName(null);
    }

    public CatalogMappingResponseProjection fromName(String alias) {
        add$(new GraphQLResponseField("fromName").alias(alias));
        return this;
    }

    public CatalogMappingResponseProjection toName() {
        return toName(null);
    }

    public CatalogMappingResponseProjection toName(String alias) {
        add$(new GraphQLResponseField("toName").alias(alias));
        return this;
    }

    public CatalogMappingResponseProjection typename() {
        return typename(null);
    }

    public CatalogMappingResponseProjection typename(String alias) {
        // Requests the GraphQL meta-field __typename, which the server answers with the name of
        // the object's type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Make a copy of the current object
     */
    @Override
    public CatalogMappingResponseProjection deepCopy$() {
        return new CatalogMappingResponseProjection(this);
    }
}
