/*
 * Builds the selection set for a fields connection: nodes selects each field through a nested
 * projection, and pageInfo selects paging data. Each call appends a field and returns this for
 * chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for DatasourceFieldsConnection
 */
public class DatasourceFieldsConnectionResponseProjection extends GraphQLResponseProjection {

    public DatasourceFieldsConnectionResponseProjection() {
    }

    public DatasourceFieldsConnectionResponseProjection(DatasourceFieldsConnectionResponseProjection projection) {
        super(projection);
    }

    public DatasourceFieldsConnectionResponseProjection nodes(DatasourceFieldResponseProjection subProjection) {
        // The cast types the null as a String. A null alias means the field is requested under its
        // own name.
        return nodes((String) null, subProjection);
    }

    public DatasourceFieldsConnectionResponseProjection nodes(String alias, DatasourceFieldResponseProjection subProjection) {
        // The nested projection supplies the sub-selection written inside nodes, that is, which
        // properties of each field to fetch.
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public DatasourceFieldsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public DatasourceFieldsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public DatasourceFieldsConnectionResponseProjection deepCopy$() {
        // Copies by passing this projection to the copy constructor, which hands it to the
        // superclass.
        return new DatasourceFieldsConnectionResponseProjection(this);
    }
}
