/*
 * Builds the selection set for a combined-fields connection. Each call appends a nodes or pageInfo
 * field, with an optional alias and a sub-projection that selects that field's contents. Each call
 * returns this, so calls chain.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for CombinedFieldsConnection
 */
public class CombinedFieldsConnectionResponseProjection extends GraphQLResponseProjection {

    public CombinedFieldsConnectionResponseProjection() {
    }

    public CombinedFieldsConnectionResponseProjection(CombinedFieldsConnectionResponseProjection projection) {
        super(projection);
    }

    public CombinedFieldsConnectionResponseProjection nodes(CombinedFieldResponseProjection subProjection) {
        // A null alias requests the field under its own schema name.
        return nodes((String) null, subProjection);
    }

    public CombinedFieldsConnectionResponseProjection nodes(String alias, CombinedFieldResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public CombinedFieldsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public CombinedFieldsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // pageInfo is selected through its own sub-projection, so the cursor and paging flags only
        // come back if that projection asks for them.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public CombinedFieldsConnectionResponseProjection deepCopy$() {
        return new CombinedFieldsConnectionResponseProjection(this);
    }
}
