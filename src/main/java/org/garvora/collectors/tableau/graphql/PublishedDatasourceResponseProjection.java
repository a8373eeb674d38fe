/*
 * Builds the selection set for a PublishedDatasource in a GraphQL query. Scalar selectors add one
 * field each, optionally aliased, and return this for chaining. The object-valued selectors take a
 * nested projection: downstreamWorkbooks, owner, site, upstreamDatabases and upstreamDatasources.
 * Each nested projection decides which subfields of that linked object are returned.
 * upstreamDatasources takes a projection of this same class, so lineage depth is set by how many
 * nested projections the caller builds. The result is usually placed in the nodes selection of a
 * PublishedDatasourcesConnection projection.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for PublishedDatasource
 */
public class PublishedDatasourceResponseProjection extends GraphQLResponseProjection {

    public PublishedDatasourceResponseProjection() {
    }

    /**
     * Copy constructor used by deepCopy$. The source is passed to the base class constructor, so
     * the new projection starts with the same selection.
     */
    public PublishedDatasourceResponseProjection(PublishedDatasourceResponseProjection projection) {
        super(projection);
    }

    public PublishedDatasourceResponseProjection description() {
        // Each no-argument selector passes a null alias, which adds the field unaliased under its
        // schema name.
        return description(null);
    }

    public PublishedDatasourceResponseProjection description(String alias) {
        // A non-null alias becomes the response key, so description("summary") returns the text
        // under summary.
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public PublishedDatasourceResponseProjection downstreamWorkbooks(WorkbookResponseProjection subProjection) {
        return downstreamWorkbooks((String) null, subProjection);
    }

    public PublishedDatasourceResponseProjection downstreamWorkbooks(String alias, WorkbookResponseProjection subProjection) {
        // The nested projection decides which workbook fields are returned for every downstream
        // workbook. It must select at least one field, because GraphQL requires a selection set on
        // object fields.
        add$(new GraphQLResponseField("downstreamWorkbooks").alias(alias).projection(subProjection));
        return this;
    }

    public PublishedDatasourceResponseProjection extractLastRefreshTime() {
        return extractLastRefreshTime(null);
    }

    public PublishedDatasourceResponseProjection extractLastRefreshTime(String alias) {
        add$(new GraphQLResponseField("extractLastRefreshTime").alias(alias));
        return this;
    }

    public PublishedDatasourceResponseProjection extractLastUpdateTime() {
        return extractLastUpdateTime(null);
    }

    public PublishedDatasourceResponseProjection extractLastUpdateTime(String alias) {
        add$(new GraphQLResponseField("extractLastUpdateTime").alias(alias));
        return this;
    }

    public PublishedDatasourceResponseProjection id() {
        return id(null);
    }

    public PublishedDatasourceResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public PublishedDatasourceResponseProjection luid() {
        return luid(null);
    }

    public PublishedDatasourceResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public PublishedDatasourceResponseProjection name() {
        return name(null);
    }

    public PublishedDatasourceResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public PublishedDatasourceResponseProjection owner(TableauUserResponseProjection subProjection) {
        return owner((String) null, subProjection);
    }

    public PublishedDatasourceResponseProjection owner(String alias, TableauUserResponseProjection subProjection) {
        // The owner comes back with only the user fields the sub-projection selects.
        add$(new GraphQLResponseField("owner").alias(alias).projection(subProjection));
        return this;
    }

    public PublishedDatasourceResponseProjection projectName() {
        return projectName(null);
    }

    public PublishedDatasourceResponseProjection projectName(String alias) {
        add$(new GraphQLResponseField("projectName").alias(alias));
        return this;
    }

    public PublishedDatasourceResponseProjection site(TableauSiteResponseProjection subProjection) {
        return site((String) null, subProjection);
    }

    public PublishedDatasourceResponseProjection site(String alias, TableauSiteResponseProjection subProjection) {
        // The site object is fetched with the subfields the site projection selects.
        add$(new GraphQLResponseField("site").alias(alias).projection(subProjection));
        return this;
    }

    public PublishedDatasourceResponseProjection typename() {
        return typename(null);
    }

    public PublishedDatasourceResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field naming the concrete type of the returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public PublishedDatasourceResponseProjection upstreamDatabases(DatabaseResponseProjection subProjection) {
        return upstreamDatabases((String) null, subProjection);
    }

    public PublishedDatasourceResponseProjection upstreamDatabases(String alias, DatabaseResponseProjection subProjection) {
        // Each upstream database is returned with the fields of the given database projection.
        add$(new GraphQLResponseField("upstreamDatabases").alias(alias).projection(subProjection));
        return this;
    }

    public PublishedDatasourceResponseProjection upstreamDatasources(PublishedDatasourceResponseProjection subProjection) {
        // The argument is another projection of this class, so upstream datasources nest level by
        // level. Each nesting adds one level: a projection containing one inner projection fetches
        // two levels of upstream datasources.
        return upstreamDatasources((String) null, subProjection);
    }

    public PublishedDatasourceResponseProjection upstreamDatasources(String alias, PublishedDatasourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("upstreamDatasources").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public PublishedDatasourceResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor and keeps this subtype, so its selectors
        // can still be chained.
        return new PublishedDatasourceResponseProjection(this);
    }
}
