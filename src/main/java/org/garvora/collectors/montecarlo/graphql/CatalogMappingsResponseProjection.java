/*
 * Selects which fields of a catalog-mappings object a GraphQL query returns: the nested
 * databaseMappings list, whose own fields come from a CatalogMappingResponseProjection
 * sub-projection, and __typename. all$ selects everything and bounds nesting with a per-instance
 * map that counts how often each nested field has been expanded. Field methods add a
 * GraphQLResponseField through add$ and return this for chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogMappingsResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested-field key, how many times all$ on this instance has expanded that field.
     * A copy made by deepCopy$ starts with an empty map because this initializer runs again for
     * the new instance.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CatalogMappingsResponseProjection() {
    }

    public CatalogMappingsResponseProjection(CatalogMappingsResponseProjection casted) {
        super(casted);
    }

    public CatalogMappingsResponseProjection(List<CatalogMappingsResponseProjection> possibleProjections) {
        super(possibleProjections);
    }

    public CatalogMappingsResponseProjection all$() {
        return all$(3);
    }

    @SuppressWarnings("UnusedReturnValue")
    public CatalogMappingsResponseProjection all$(int maxDepthPerField) {
        // Expands only while the count is at most the limit. A first all$(3) sees 0, stores 1 and
        // asks the child for 3 - 1 = 2. A negative limit such as -1 skips databaseMappings
        // entirely, since 0 <= -1 fails.
        if(projectionDepthOnFields.getOrDefault("CatalogMappingsResponseProjection.CatalogMappingResponseProjection.databaseMappings", 0) <= maxDepthPerField) {
            projectionDepthOnFields.put("CatalogMappingsResponseProjection.CatalogMappingResponseProjection.databaseMappings", projectionDepthOnFields.getOrDefault("CatalogMappingsResponseProjection.CatalogMappingResponseProjection.databaseMappings", 0) + 1);
            databaseMappings(new CatalogMappingResponseProjection().all$(maxDepthPerField - projectionDepthOnFields.getOrDefault("CatalogMappingsResponseProjection.CatalogMappingResponseProjection.databaseMappings", 0)));
        }
        
        typename();
        return this;
    }

    public CatalogMappingsResponseProjection databaseMappings(CatalogMappingResponseProjection subProjection) {
        return databaseMappings(null, subProjection);
    }

    public CatalogMappingsResponseProjection databaseMappings(String alias, CatalogMappingResponseProjection subProjection) {
        // Attaches the sub-projection to the field so its selections are nested under
        // databaseMappings.
        add$(new GraphQLResponseField("databaseMappings").alias(alias).projection(subProjection));
        return this;
    }

    public CatalogMappingsResponseProjection typename() {
        return typename(null);
    }

    public CatalogMappingsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Make a copy of the current object
     */
    @Override
    public CatalogMappingsResponseProjection deepCopy$() {
        return new CatalogMappingsResponseProjection(this);
    }
}
