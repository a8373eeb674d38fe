package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LinkAzureDevopsInstallation Response Projection allowing to select which fields should be returned in a query response
 */
@SuppressWarnings("unused")
public class LinkAzureDevopsInstallationResponseProjection extends GraphQLResponseProjection {

    /**
     * This map counts how often all$ has expanded installation on this instance. It is kept per
     * instance and never cleared.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public LinkAzureDevopsInstallationResponseProjection() {
        super();
    }

    /**
     * The source projection goes to the base class, and this instance's depth map still starts
     * empty.
     */
    public LinkAzureDevopsInstallationResponseProjection(LinkAzureDevopsInstallationResponseProjection projection) {
        super(projection);
    }

    public LinkAzureDevopsInstallationResponseProjection(List<LinkAzureDevopsInstallationResponseProjection> projections) {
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
    public LinkAzureDevopsInstallationResponseProjection all$() {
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
    public LinkAzureDevopsInstallationResponseProjection all$(int maxDepth) {

            success();
            // installation is expanded only while its counter is at most maxDepth. A negative
            // maxDepth leaves success and __typename only.
            if (projectionDepthOnFields.getOrDefault("LinkAzureDevopsInstallationResponseProjection" +
                    ".AzureDevopsInstallationResponseProjection.installation", 0) <= maxDepth) {
                // The counter is raised before recursing. On a fresh instance all$(3) moves it
                // from 0 to 1.
                projectionDepthOnFields.put("LinkAzureDevopsInstallationResponseProjection" +
                        ".AzureDevopsInstallationResponseProjection.installation",
                        projectionDepthOnFields.getOrDefault("LinkAzureDevopsInstallationResponseProjection" +
                                ".AzureDevopsInstallationResponseProjection.installation", 0) + 1);
                // The child receives maxDepth minus the updated counter. A fresh all$(3) passes
                // all$(2) to the installation projection, and a second call on the same instance
                // passes all$(1).
                installation(new AzureDevopsInstallationResponseProjection().all$(maxDepth -
                        projectionDepthOnFields.getOrDefault("LinkAzureDevopsInstallationResponseProjection" +
                                ".AzureDevopsInstallationResponseProjection.installation",0)));
            }

        // __typename is added last, after success and any nested installation selection.
        typename();
        return this;
    }


    /**
     * Adds <strong>success</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public LinkAzureDevopsInstallationResponseProjection success() {
        return success(null);
    }

    /**
     * Adds <strong>success</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public LinkAzureDevopsInstallationResponseProjection success(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("success").alias(alias);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>installation</strong> field to the projection.
     * <p>
     *
     * @param subProjection the projection of the sub-fields of <code>installation</code> field
     * @return <code>this</code> projection for method invocation chaining
     */
    public LinkAzureDevopsInstallationResponseProjection installation(AzureDevopsInstallationResponseProjection subProjection) {
        return installation(null, subProjection);
    }

    /**
     * Adds <strong>installation</strong> field with alias to the projection.
     * <p>
     *
     * @param alias         alias for the field if it is necessary, or null if not necessary
     * @param subProjection the projection of the sub-fields of <code>installation</code> field
     * @return <code>this</code> projection for method invocation chaining
     */
    public LinkAzureDevopsInstallationResponseProjection installation(String alias, AzureDevopsInstallationResponseProjection subProjection) {
        // installation is an object field, so it carries a sub-projection that lists which of its
        // fields to return.
        GraphQLResponseField field = new GraphQLResponseField("installation").alias(alias).projection(subProjection);
        super.add$(field);
        return this;
    }


    /**
     * Adds <strong>__typename</strong> field to the projection.
     * <p>
     *
     * @return <code>this</code> projection for method invocation chaining
     */
    public LinkAzureDevopsInstallationResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds <strong>__typename</strong> field with alias to the projection.
     * <p>
     *
     * @param alias alias for the field if it is necessary, or null if not necessary
     * @return <code>this</code> projection for method invocation chaining
     */
    public LinkAzureDevopsInstallationResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        super.add$(field);
        return this;
    }


    @Override
    public LinkAzureDevopsInstallationResponseProjection deepCopy$() {
        // The copy starts with an empty depth map, so all$ on it expands installation with the
        // counter back at zero.
        return new LinkAzureDevopsInstallationResponseProjection(this);
    }

}
