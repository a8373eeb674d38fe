package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JobsPerformanceFacetResponse Response Projection allowing to select which fields should be returned in a query response
 */
@SuppressWarnings("unused")
public class JobsPerformanceFacetResponseResponseProjection extends GraphQLResponseProjection {

    /**
     * This map counts how often all$ has expanded each nested field on this instance. Each key
     * joins the owner, the child projection and the field name. The map belongs to one instance
     * and is never reset.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public JobsPerformanceFacetResponseResponseProjection() {
        super();
    }

    public JobsPerformanceFacetResponseResponseProjection(JobsPerformanceFacetResponseResponseProjection projection) {
        super(projection);
    }

    public JobsPerformanceFacetResponseResponseProjection(List<JobsPerformanceFacetResponseResponseProjection> projections) {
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
    public JobsPerformanceFacetResponseResponseProjection all$() {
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
    public JobsPerformanceFacetResponseResponseProjection all$(int maxDepth) {

            facet();
            displayName();
            // The nested options field is expanded only while its counter is at most maxDepth. A
            // negative maxDepth skips options entirely, but facet, displayName and __typename are
            // still added.
            if (projectionDepthOnFields.getOrDefault("JobsPerformanceFacetResponseResponseProjection" +
                    ".JobsPerformanceFacetOptionResponseProjection.options", 0) <= maxDepth) {
                // The counter is raised before recursing so that the child gets a smaller depth.
                // On a fresh instance, all$(3) moves it from 0 to 1.
                projectionDepthOnFields.put("JobsPerformanceFacetResponseResponseProjection" +
                        ".JobsPerformanceFacetOptionResponseProjection.options",
                        projectionDepthOnFields.getOrDefault("JobsPerformanceFacetResponseResponseProjection" +
                                ".JobsPerformanceFacetOptionResponseProjection.options", 0) + 1);
                // The child receives maxDepth minus the updated counter, so all$(3) on a fresh
                // instance gives all$(2) for options. Repeated all$(3) calls on the same instance
                // give all$(1), then all$(0), then all$(-1). After that, options is no longer
                // added.
                options(new JobsPerformanceFacetOptionResponseProjection().all$(maxDepth -
                        projectionDepthOnFields.getOrDefault("JobsPerformanceFacetResponseResponseProjection" +
                                ".JobsPerformanceFacetOptionResponseProjection.options",0)));
            }

        // __typename comes after the nested field and is added even when options was skipped.
        typename();
        return this;
    }


    /**
     * Adds <strong>facet</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetResponseResponseProjection facet() {
        return facet(null);
    }

    /**
     * Adds <strong>facet</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetResponseResponseProjection facet(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("facet").alias(alias);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>displayName</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetResponseResponseProjection displayName() {
        return displayName(null);
    }

    /**
     * Adds <strong>displayName</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetResponseResponseProjection displayName(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("displayName").alias(alias);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>options</strong> field to the projection.
     * <p>
     *
     * @param subProjection the projection of the sub-fields of <code>options</code> field
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetResponseResponseProjection options(JobsPerformanceFacetOptionResponseProjection subProjection) {
        return options(null, subProjection);
    }

    /**
     * Adds <strong>options</strong> field with alias to the projection.
     * <p>
     *
     * @param alias         alias for the field if it is necessary, or null if not necessary
     * @param subProjection the projection of the sub-fields of <code>options</code> field
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetResponseResponseProjection options(String alias, JobsPerformanceFacetOptionResponseProjection subProjection) {
        // Unlike the scalar fields, options carries a sub-projection that says which of its own
        // fields to return.
        GraphQLResponseField field = new GraphQLResponseField("options").alias(alias).projection(subProjection);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>__typename</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetResponseResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds <strong>__typename</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public JobsPerformanceFacetResponseResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        super.add$(field);
        return this;
    }


    @Override
    public JobsPerformanceFacetResponseResponseProjection deepCopy$() {
        // The copy starts with an empty depth map, so all$ on it expands options with the counter
        // back at zero.
        return new JobsPerformanceFacetResponseResponseProjection(this);
    }

}
