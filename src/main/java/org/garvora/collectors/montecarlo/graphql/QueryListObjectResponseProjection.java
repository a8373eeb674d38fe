/*
 * Builds the field selection for a QueryListObject GraphQL response by adding fields to the
 * inherited projection, with each method returning this so calls chain. Every field is scalar, so
 * all$ adds the thirteen data fields in the data class's declaration order, followed by
 * __typename. A no-argument method such as queryId() is the same as its alias overload called with
 * null.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GraphQL response projection for {@link QueryListObject}
 */
public class QueryListObjectResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public QueryListObjectResponseProjection() {}

    /**
     * Copying constructor used by deepCopy$; it passes the source projection to the superclass.
     */
    public QueryListObjectResponseProjection(QueryListObjectResponseProjection entity) {
        super(entity);
    }

    /**
     * Builds one projection from a list of projections through the matching superclass
     * constructor.
     */
    public QueryListObjectResponseProjection(List<QueryListObjectResponseProjection> entities) {
        super(entities);
    }

    public QueryListObjectResponseProjection all$() {
        // Delegates with depth 3, the same default that the other projections in this package use.
        return all$(3);
    }

    /**
     * The order of these calls sets the order in which fields are added: queryId first, status
     * last, and __typename after all data fields. Adding or removing a QueryListObject field means
     * updating this list too, or all$ no longer selects every field.
     */
    public QueryListObjectResponseProjection all$(int depth) {
        queryId();
        userName();
        timestamp();
        queryLength();
        queryHash();
        groupHash();
        subCategory();
        querySnippet();
        runtime();
        rowsProduced();
        rowsUpdated();
        rowsInserted();
        status();
        typename();
        return this;
    }


    public QueryListObjectResponseProjection queryId() {
        return queryId(null);
    }

    public QueryListObjectResponseProjection queryId(String alias) {
        // Creates a GraphQLResponseField named queryId, applies the alias (which may be null) and
        // adds the field through the inherited add$; returning this lets further fields follow.
        GraphQLResponseField field = new GraphQLResponseField("queryId").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection userName() {
        return userName(null);
    }

    public QueryListObjectResponseProjection userName(String alias) {
        // The literal field name is the text sent in the selection, so it has to match the GraphQL
        // schema field exactly.
        GraphQLResponseField field = new GraphQLResponseField("userName").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection timestamp() {
        return timestamp(null);
    }

    public QueryListObjectResponseProjection timestamp(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("timestamp").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection queryLength() {
        return queryLength(null);
    }

    public QueryListObjectResponseProjection queryLength(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("queryLength").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection queryHash() {
        return queryHash(null);
    }

    public QueryListObjectResponseProjection queryHash(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("queryHash").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection groupHash() {
        return groupHash(null);
    }

    public QueryListObjectResponseProjection groupHash(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("groupHash").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection subCategory() {
        return subCategory(null);
    }

    public QueryListObjectResponseProjection subCategory(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("subCategory").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection querySnippet() {
        return querySnippet(null);
    }

    public QueryListObjectResponseProjection querySnippet(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("querySnippet").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection runtime() {
        return runtime(null);
    }

    public QueryListObjectResponseProjection runtime(String alias) {
        // Requests runtime, which QueryListObject holds as a nullable Integer.
        GraphQLResponseField field = new GraphQLResponseField("runtime").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection rowsProduced() {
        return rowsProduced(null);
    }

    public QueryListObjectResponseProjection rowsProduced(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("rowsProduced").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection rowsUpdated() {
        return rowsUpdated(null);
    }

    public QueryListObjectResponseProjection rowsUpdated(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("rowsUpdated").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection rowsInserted() {
        return rowsInserted(null);
    }

    public QueryListObjectResponseProjection rowsInserted(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("rowsInserted").alias(alias);
        add$(field);
        return this;
    }

    public QueryListObjectResponseProjection status() {
        return status(null);
    }

    public QueryListObjectResponseProjection status(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("status").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Name of the GraphQL type
     */
    public QueryListObjectResponseProjection typename() {
        return typename(null);
    }

    /**
     * Name of the GraphQL type with alias
     */
    public QueryListObjectResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public QueryListObjectResponseProjection deepCopy$() {
        // Copies through the constructor that hands this instance to the superclass; the depth map
        // of the copy starts empty.
        return new QueryListObjectResponseProjection(this);
    }

}
