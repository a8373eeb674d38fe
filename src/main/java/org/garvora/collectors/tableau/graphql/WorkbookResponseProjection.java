/*
 * Selects workbook fields for a query, covering the four data fields plus __typename. Every
 * no-argument method forwards a null alias to its overload, which appends the field to this
 * projection and returns the same instance, so calls chain.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for Workbook
 */
public class WorkbookResponseProjection extends GraphQLResponseProjection {

    public WorkbookResponseProjection() {
    }

    public WorkbookResponseProjection(WorkbookResponseProjection projection) {
        super(projection);
    }

    public WorkbookResponseProjection id() {
        // A null alias keeps the field's own name as its response key.
        return id(null);
    }

    public WorkbookResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public WorkbookResponseProjection luid() {
        return luid(null);
    }

    public WorkbookResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public WorkbookResponseProjection name() {
        return name(null);
    }

    public WorkbookResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public WorkbookResponseProjection projectName() {
        return projectName(null);
    }

    public WorkbookResponseProjection projectName(String alias) {
        add$(new GraphQLResponseField("projectName").alias(alias));
        return this;
    }

    public WorkbookResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename returns the type name of the object, which has no matching field in the Workbook
     * bean.
     */
    public WorkbookResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Builds the copy through the copy constructor, which passes this projection to the base-class
     * constructor.
     */
    @Override
    public WorkbookResponseProjection deepCopy$() {
        return new WorkbookResponseProjection(this);
    }
}
