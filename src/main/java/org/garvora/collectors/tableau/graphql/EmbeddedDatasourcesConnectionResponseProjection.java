/*
 * Selects the nodes and pageInfo of an embedded datasources connection, each with its own nested
 * projection. Every call appends a field and returns this for chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for EmbeddedDatasourcesConnection
 */
public class EmbeddedDatasourcesConnectionResponseProjection extends GraphQLResponseProjection {

    public EmbeddedDatasourcesConnectionResponseProjection() {
    }

    public EmbeddedDatasourcesConnectionResponseProjection(EmbeddedDatasourcesConnectionResponseProjection projection) {
        super(projection);
    }

    public EmbeddedDatasourcesConnectionResponseProjection nodes(EmbeddedDatasourceResponseProjection subProjection) {
        // The String cast gives the null a type so the alias overload is called, which requests
        // nodes without an alias.
        return nodes((String) null, subProjection);
    }

    public EmbeddedDatasourcesConnectionResponseProjection nodes(String alias, EmbeddedDatasourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public EmbeddedDatasourcesConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public EmbeddedDatasourcesConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // pageInfo uses a PageInfoResponseProjection to choose the paging fields returned with
        // each page.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public EmbeddedDatasourcesConnectionResponseProjection deepCopy$() {
        // Copying goes through the copy constructor, which passes this projection to the
        // superclass.
        return new EmbeddedDatasourcesConnectionResponseProjection(this);
    }
}
