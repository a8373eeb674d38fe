/*
 * Builds the selection set for the setDataLakeCatalogMappings payload: a success flag and
 * __typename. Each method adds one GraphQLResponseField via add$ and returns this, and all$
 * requests both fields in that order.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetDataLakeCatalogMappingsResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetDataLakeCatalogMappingsResponseProjection() {
    }

    public SetDataLakeCatalogMappingsResponseProjection(SetDataLakeCatalogMappingsResponseProjection projection) {
        super(projection);
    }

    public SetDataLakeCatalogMappingsResponseProjection(List<SetDataLakeCatalogMappingsResponseProjection> projections) {
        super(projections);
    }

    /**
     * Adds all available (nested and non-nested) fields to projection
     */
    public SetDataLakeCatalogMappingsResponseProjection all$() {
        return all$(3);
    }

    /**
     * No nested fields exist, so maxDepth is never consulted and every depth gives the same
     * two-field selection.
     */
    public SetDataLakeCatalogMappingsResponseProjection all$(int maxDepth) {
        this.success();
        this.typename();
        return this;
    }

    /**
     * Operation success
     */
    public SetDataLakeCatalogMappingsResponseProjection success() {
        return success(null);
    }

    /**
     * Operation success
     */
    public SetDataLakeCatalogMappingsResponseProjection success(String alias) {
        // The no-argument overload passes a null alias. A non-null alias places the flag under
        // that key in the response.
        add$(new GraphQLResponseField("success").alias(alias));
        return this;
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetDataLakeCatalogMappingsResponseProjection typename() {
        return typename(null);
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetDataLakeCatalogMappingsResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SetDataLakeCatalogMappingsResponseProjection deepCopy$() {
        // Copies through the copy constructor, so the new projection gets its own empty depth map.
        return new SetDataLakeCatalogMappingsResponseProjection(this);
    }
}
