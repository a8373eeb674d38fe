/*
 * Selects the fields of a workbooks connection: nodes nests a workbook projection for each
 * returned workbook, pageInfo nests one for the paging data, and each call appends to this
 * projection and returns it for chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for WorkbooksConnection
 */
public class WorkbooksConnectionResponseProjection extends GraphQLResponseProjection {

    public WorkbooksConnectionResponseProjection() {
    }

    public WorkbooksConnectionResponseProjection(WorkbooksConnectionResponseProjection projection) {
        super(projection);
    }

    public WorkbooksConnectionResponseProjection nodes(WorkbookResponseProjection subProjection) {
        // The cast makes the call resolve to the alias overload, and null means no alias.
        return nodes((String) null, subProjection);
    }

    public WorkbooksConnectionResponseProjection nodes(String alias, WorkbookResponseProjection subProjection) {
        add$(new GraphQLResponseField("nodes").alias(alias).projection(subProjection));
        return this;
    }

    public WorkbooksConnectionResponseProjection pageInfo(PageInfoResponseProjection subProjection) {
        return pageInfo((String) null, subProjection);
    }

    public WorkbooksConnectionResponseProjection pageInfo(String alias, PageInfoResponseProjection subProjection) {
        add$(new GraphQLResponseField("pageInfo").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Copies through the copy constructor, which passes this projection to the base-class
     * constructor.
     */
    @Override
    public WorkbooksConnectionResponseProjection deepCopy$() {
        return new WorkbooksConnectionResponseProjection(this);
    }
}
