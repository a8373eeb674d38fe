/*
 * Selects the parts of a datasources connection to fetch: nodes with a nested datasource
 * projection, and pageInfo with a nested paging projection. Each method appends one field and
 * returns this.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for DatasourcesConnection
 */
public class DatasourcesConnectionResponseProjection extends GraphQLResponseProjection {

    public DatasourcesConnectionResponseProjection() {
    }

    public DatasourcesConnectionResponseProjection(DatasourcesConnectionResponseProjection projection) {
        super(projection);
    }

    public DatasourcesConnectionResponseProjection nodes(DatasourceResponseProjection subProjection) {
        // Passing null as the alias requests nodes under its own name. The cast only gives the
        // null a type.
        return nodes((String) null, subProjection);
    }

    public DatasourcesConnectionResponseProjection nodes(String alias, DatasourceResponseProjection subProjection) {
        // The sub-projection decides which datasource properties, such as id or fieldsConnection,
        // appear inside nodes.
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public DatasourcesConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public DatasourcesConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public DatasourcesConnectionResponseProjection deepCopy$() {
        return new DatasourcesConnectionResponseProjection(this);
    }
}
