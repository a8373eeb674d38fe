package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CatalogObjectMetadataConnectionResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CatalogObjectMetadataConnectionResponseProjection() {
    }

    public CatalogObjectMetadataConnectionResponseProjection(CatalogObjectMetadataConnectionResponseProjection projection) {
        super(projection);
    }

    public CatalogObjectMetadataConnectionResponseProjection(List<CatalogObjectMetadataConnectionResponseProjection> projections) {
        super(projections);
    }

    public CatalogObjectMetadataConnectionResponseProjection all$() {
        return all$(3);
    }

    public CatalogObjectMetadataConnectionResponseProjection all$(int maxDepth) {
        typename();
        return this;
    }

    public CatalogObjectMetadataConnectionResponseProjection typename() {
        return typename(null);
    }

    public CatalogObjectMetadataConnectionResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public CatalogObjectMetadataConnectionResponseProjection deepCopy$() {
        return new CatalogObjectMetadataConnectionResponseProjection(this);
    }
}
