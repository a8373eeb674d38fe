/*
 * Response projection for CatalogObjectMetadataConnection: it lists the fields a GraphQL query
 * should return, here only __typename, and each selector returns this to allow chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class CatalogObjectMetadataConnectionResponseProjection extends GraphQLResponseProjection {
    public CatalogObjectMetadataConnectionResponseProjection() {
    }

    public CatalogObjectMetadataConnectionResponseProjection(CatalogObjectMetadataConnectionResponseProjection projection) {
        super(projection);
    }

    /**
     * Picks the default depth of 3 and delegates.
     */
    public CatalogObjectMetadataConnectionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selecting all fields amounts to selecting __typename alone.
     */
    public CatalogObjectMetadataConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CatalogObjectMetadataConnectionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds __typename, under the alias if one is given; typename() passes null for none.
     */
    public CatalogObjectMetadataConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CatalogObjectMetadataConnectionResponseProjection deepCopy$() {
        return new CatalogObjectMetadataConnectionResponseProjection(this);
    }
}
