/*
 * Builds the selection set for a Metric object in a GraphQL query. Each selector adds one field,
 * optionally under an alias, and returns this, so calls chain, for example new
 * MetricResponseProjection().id().name().owner(userProjection). Scalar fields take only an alias.
 * The owner and underlyingView selectors also take a nested projection, which decides which
 * subfields of the user or view come back. The finished projection goes into a connection
 * projection's nodes selection, so the fields chosen here are the fields returned for each metric.
 */
package org.garvora.collectors.tableau.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

/**
 * Response projection for Metric
 */
public class MetricResponseProjection extends GraphQLResponseProjection {

    public MetricResponseProjection() {
    }

    /**
     * Copy constructor used by deepCopy$. It hands the source projection to the base class
     * constructor, so the new projection starts from the same selection.
     */
    public MetricResponseProjection(MetricResponseProjection projection) {
        super(projection);
    }

    public MetricResponseProjection createdAt() {
        // A null alias leaves the field unaliased, so the server returns it under its schema name.
        // Every no-argument selector in this class delegates this way.
        return createdAt(null);
    }

    public MetricResponseProjection createdAt(String alias) {
        // Each call adds another field entry. A non-null alias becomes the key the value appears
        // under in the response, so createdAt("created") returns the timestamp as created.
        add$(new GraphQLResponseField("createdAt").alias(alias));
        return this;
    }

    public MetricResponseProjection description() {
        return description(null);
    }

    public MetricResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public MetricResponseProjection id() {
        return id(null);
    }

    public MetricResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public MetricResponseProjection luid() {
        return luid(null);
    }

    public MetricResponseProjection luid(String alias) {
        add$(new GraphQLResponseField("luid").alias(alias));
        return this;
    }

    public MetricResponseProjection name() {
        return name(null);
    }

    public MetricResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public MetricResponseProjection owner(TableauUserResponseProjection subProjection) {
        return owner((String) null, subProjection);
    }

    public MetricResponseProjection owner(String alias, TableauUserResponseProjection subProjection) {
        // The sub-projection is attached to the field, so the nested user is fetched with exactly
        // the subfields it selects. GraphQL requires a selection set on object fields, so the
        // projection passed here must select at least one field.
        add$(new GraphQLResponseField("owner").alias(alias).projection(subProjection));
        return this;
    }

    public MetricResponseProjection projectName() {
        return projectName(null);
    }

    public MetricResponseProjection projectName(String alias) {
        add$(new GraphQLResponseField("projectName").alias(alias));
        return this;
    }

    public MetricResponseProjection projectVizportalUrlId() {
        return projectVizportalUrlId(null);
    }

    public MetricResponseProjection projectVizportalUrlId(String alias) {
        add$(new GraphQLResponseField("projectVizportalUrlId").alias(alias));
        return this;
    }

    public MetricResponseProjection typename() {
        return typename(null);
    }

    public MetricResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that reports the concrete type name of the returned
        // object.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    public MetricResponseProjection underlyingView(ViewResponseProjection subProjection) {
        return underlyingView((String) null, subProjection);
    }

    public MetricResponseProjection underlyingView(String alias, ViewResponseProjection subProjection) {
        // The nested view projection decides which view fields come back. Like owner, it must
        // select at least one field for the query to be valid.
        add$(new GraphQLResponseField("underlyingView").alias(alias).projection(subProjection));
        return this;
    }

    public MetricResponseProjection updatedAt() {
        return updatedAt(null);
    }

    public MetricResponseProjection updatedAt(String alias) {
        add$(new GraphQLResponseField("updatedAt").alias(alias));
        return this;
    }

    public MetricResponseProjection vizportalUrlId() {
        return vizportalUrlId(null);
    }

    public MetricResponseProjection vizportalUrlId(String alias) {
        add$(new GraphQLResponseField("vizportalUrlId").alias(alias));
        return this;
    }

    @Override
    public MetricResponseProjection deepCopy$() {
        // Builds the copy through the copy constructor and keeps the concrete subtype, so the
        // Metric selectors can still be chained on the result.
        return new MetricResponseProjection(this);
    }
}
