package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JobsPerformanceFacetOption Response Projection allowing to select which fields should be returned in a query response
 */
@SuppressWarnings("unused")
public class JobsPerformanceFacetOptionResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public JobsPerformanceFacetOptionResponseProjection() {
        super();
    }

    /**
     * The base class receives the source projection, but this new instance still gets its own
     * empty depth map rather than the source's.
     */
    public JobsPerformanceFacetOptionResponseProjection(JobsPerformanceFacetOptionResponseProjection projection) {
        super(projection);
    }

    /**
     * The list is handed straight to the base class constructor; nothing is checked here.
     */
    public JobsPerformanceFacetOptionResponseProjection(List<JobsPerformanceFacetOptionResponseProjection> projections) {
        super(projections);
    }

    /**
     * Select all fields and all of their sub-fields.
     *
     * WARNING: do not use this method for queries in production code.
     * GraphQL specification allows querying all fields at once.
     * However, it leads to the queries which are very heavy, error-prone, and tough to execute.
     * Prefer explicitly selecting all necessary fields.
     * This method would quickly select all available fields up to Nth depth in the graph
     * (current default N is 3, can be changed for a concrete method call).
     *
     * Please note, the longer this method use is postponed, the harder
     * it would be to maintain the codebase over time.
     *
     * This method is most helpful when quickly debugging GraphQL queries in tools like Postman or GraphiQL.
     *
     * @return the response projection for all the available sub-fields
     */
    public JobsPerformanceFacetOptionResponseProjection all$() {
        return all$(3);
    }

    /**
     * Select all fields and all of their sub-fields.
     *
     * WARNING: do not use this method for queries in production code.
     * GraphQL specification allows querying all fields at once.
     * However, it leads to the queries which are very heavy, error-prone, and tough to execute.
     * Prefer explicitly selecting all necessary fields.
     * This method would quickly select all available fields up to Nth depth in the graph
     * (current default N is 3, can be changed for a concrete method call).
     *
     * Please note, the longer this method use is postponed, the harder
     * it would be to maintain the codebase over time.
     *
     * This method is most helpful when quickly debugging GraphQL queries in tools like Postman or GraphiQL.
     *
     * @param maxDepth the depth of the full available graph tree to select
     * @return the response projection for all the available sub-fields
     */
    public JobsPerformanceFacetOptionResponseProjection all$(int maxDepth) {

            // All three fields are scalars with no sub-projection, so maxDepth changes nothing
            // here. It is still accepted because a parent projection calls all$ with its own
            // remaining depth.
            displayName();
            value();
            matchCount();

        // __typename is added after the regular fields on every call, for any maxDepth, including
        // zero or negative.
        typename();
        return this;
    }


    /**
     * Adds <strong>displayName</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetOptionResponseProjection displayName() {
        // A null alias sends the field under its schema name; this overload is the shorthand for
        // that case.
        return displayName(null);
    }

    /**
     * Adds <strong>displayName</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetOptionResponseProjection displayName(String alias) {
        // The string is the GraphQL field name sent in the query. Names are case-sensitive, so it
        // has to match the schema spelling exactly.
        GraphQLResponseField field = new GraphQLResponseField("displayName").alias(alias);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>value</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetOptionResponseProjection value() {
        return value(null);
    }

    /**
     * Adds <strong>value</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetOptionResponseProjection value(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("value").alias(alias);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>matchCount</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetOptionResponseProjection matchCount() {
        return matchCount(null);
    }

    /**
     * Adds <strong>matchCount</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetOptionResponseProjection matchCount(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("matchCount").alias(alias);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>__typename</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetOptionResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds <strong>__typename</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetOptionResponseProjection typename(String alias) {
        // __typename is the GraphQL meta-field that every object type answers, so it needs no
        // entry in the schema.
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        super.add$(field);
        return this;
    }


    @Override
    public JobsPerformanceFacetOptionResponseProjection deepCopy$() {
        // The copy goes through the copy constructor, so it starts with an empty depth map even if
        // this instance has already run all$.
        return new JobsPerformanceFacetOptionResponseProjection(this);
    }

}
