/*
 * Selects which parts of a group fields connection to fetch: the nodes list, shaped by a
 * GroupFieldResponseProjection, and the pageInfo object. Each call appends one field and returns
 * this, so calls chain.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for GroupFieldsConnection
 */
public class GroupFieldsConnectionResponseProjection extends GraphQLResponseProjection {

    public GroupFieldsConnectionResponseProjection() {
    }

    public GroupFieldsConnectionResponseProjection(GroupFieldsConnectionResponseProjection projection) {
        super(projection);
    }

    public GroupFieldsConnectionResponseProjection nodes(GroupFieldResponseProjection subProjection) {
        return nodes((String) null, subProjection);
    }

    public GroupFieldsConnectionResponseProjection nodes(String alias, GroupFieldResponseProjection subProjection) {
        // An alias renames the nodes key in the response, and it would then no longer bind to
        // GroupFieldsConnection.setNodes.
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public GroupFieldsConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public GroupFieldsConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        // An alias renames the pageInfo key in the response, and it would then no longer bind to
        // GroupFieldsConnection.setPageInfo.
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public GroupFieldsConnectionResponseProjection deepCopy$() {
        // Returns this subclass type so a copied projection keeps its chaining methods.
        return new GroupFieldsConnectionResponseProjection(this);
    }
}
