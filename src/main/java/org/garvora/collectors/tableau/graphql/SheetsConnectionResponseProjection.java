/*
 * Builds the selection set for a sheets connection, made up of the nodes list, shaped by a sheet
 * projection, and the page info, shaped by its own projection. Each method appends a field to the
 * base-class projection and returns this for chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for SheetsConnection
 */
public class SheetsConnectionResponseProjection extends GraphQLResponseProjection {

    public SheetsConnectionResponseProjection() {
    }

    public SheetsConnectionResponseProjection(SheetsConnectionResponseProjection projection) {
        super(projection);
    }

    public SheetsConnectionResponseProjection nodes(SheetResponseProjection subProjection) {
        // The cast to String selects the aliased overload, and a null alias means the field is
        // requested under its own name.
        return nodes((String) null, subProjection);
    }

    public SheetsConnectionResponseProjection nodes(String alias, SheetResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public SheetsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public SheetsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public SheetsConnectionResponseProjection deepCopy$() {
        return new SheetsConnectionResponseProjection(this);
    }
}
