/*
 * Builds the selection set for an embedded datasource. Scalar selectors add id, name, __typename
 * and the two extract time fields. Object selectors add upstreamDatabases, upstreamDatasources and
 * workbook, each needing a nested projection that says which of their fields to fetch. Every
 * selector has a no-alias form that delegates to an alias form, and all return this for chaining.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for EmbeddedDatasource
 */
public class EmbeddedDatasourceResponseProjection extends GraphQLResponseProjection {

    public EmbeddedDatasourceResponseProjection() {
    }

    public EmbeddedDatasourceResponseProjection(EmbeddedDatasourceResponseProjection projection) {
        super(projection);
    }

    public EmbeddedDatasourceResponseProjection extractLastRefreshTime() {
        // A null alias means the field is requested under its own name. With the alias refreshed,
        // it would be requested as refreshed: extractLastRefreshTime.
        return extractLastRefreshTime(null);
    }

    public EmbeddedDatasourceResponseProjection extractLastRefreshTime(String alias) {
        add$(new GraphQLResponseField("extractLastRefreshTime").alias(alias));
        return this;
    }

    public EmbeddedDatasourceResponseProjection extractLastUpdateTime() {
        return extractLastUpdateTime(null);
    }

    public EmbeddedDatasourceResponseProjection extractLastUpdateTime(String alias) {
        add$(new GraphQLResponseField("extractLastUpdateTime").alias(alias));
        return this;
    }

    public EmbeddedDatasourceResponseProjection id() {
        return id(null);
    }

    public EmbeddedDatasourceResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public EmbeddedDatasourceResponseProjection name() {
        return name(null);
    }

    public EmbeddedDatasourceResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public EmbeddedDatasourceResponseProjection typename() {
        return typename(null);
    }

    public EmbeddedDatasourceResponseProjection typename(String alias) {
        // __typename is GraphQL's meta field for the concrete type name of the returned object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public EmbeddedDatasourceResponseProjection upstreamDatabases(DatabaseResponseProjection subProjection) {
        // The cast makes the null a String, so the two-argument alias overload is chosen.
        return upstreamDatabases((String) null, subProjection);
    }

    public EmbeddedDatasourceResponseProjection upstreamDatabases(String alias, DatabaseResponseProjection subProjection) {
        // The nested DatabaseResponseProjection supplies the fields written between braces after
        // upstreamDatabases.
        add$(new GraphQLResponseField("upstreamDatabases").alias(alias).projection(subProjection));
        return this;
    }

    public EmbeddedDatasourceResponseProjection upstreamDatasources(PublishedDatasourceResponseProjection subProjection) {
        return upstreamDatasources((String) null, subProjection);
    }

    public EmbeddedDatasourceResponseProjection upstreamDatasources(String alias, PublishedDatasourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("upstreamDatasources").alias(alias).projection(subProjection));
        return this;
    }

    public EmbeddedDatasourceResponseProjection workbook(WorkbookResponseProjection subProjection) {
        return workbook((String) null, subProjection);
    }

    public EmbeddedDatasourceResponseProjection workbook(String alias, WorkbookResponseProjection subProjection) {
        // Same pattern as the other object fields: the workbook projection supplies the fields
        // selected inside workbook.
        add$(new GraphQLResponseField("workbook").alias(alias).projection(subProjection));
        return this;
    }

    @Override
    public EmbeddedDatasourceResponseProjection deepCopy$() {
        // Copies by passing this projection to the copy constructor, which hands it to the
        // superclass.
        return new EmbeddedDatasourceResponseProjection(this);
    }
}
