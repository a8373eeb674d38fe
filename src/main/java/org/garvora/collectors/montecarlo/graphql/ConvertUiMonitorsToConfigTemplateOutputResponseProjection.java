/*
 * Builds the field selection requested for the config-template conversion result, with chainable
 * methods that each register one GraphQLResponseField through the inherited add$ and return this.
 * all$ selects every scalar field plus __typename and expands the nested monitors selection
 * through a UserDefinedMonitorResponseProjection, using a per-instance counter map to cap how deep
 * that nesting goes. Each field has an alias overload so it can be requested under another name;
 * the forms without an alias pass null. deepCopy$ and the list constructor rely on the parent
 * class to copy or merge selections.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

public class ConvertUiMonitorsToConfigTemplateOutputResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times each nested field has been expanded, keyed by a
     * "Class.NestedProjection.field" path; every instance, including one made by the copy
     * constructor, starts with its own empty map.
     */
    private final java.util.Map<String, Integer> projectionDepthOnFields = new java.util.HashMap<>();

    @SuppressWarnings("unused")
    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection() {
    }

    @SuppressWarnings("unused")
    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection(ConvertUiMonitorsToConfigTemplateOutputResponseProjection projection) {
        super(projection);
    }

    @SuppressWarnings("unused")
    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection(java.util.List<ConvertUiMonitorsToConfigTemplateOutputResponseProjection> projections) {
        super(projections);
    }

    @SuppressWarnings("unused")
    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection all$() {
        // Default nesting limit of 3 for the full selection.
        return all$(3);
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection all$(int maxDepth) {
        // Track how often the nested projection was expanded to bound recursion depth
        if (projectionDepthOnFields.getOrDefault("ConvertUiMonitorsToConfigTemplateOutputResponseProjection.UserDefinedMonitorResponseProjection.monitors", 0) <= maxDepth) {
            // The count is raised before the nested depth is computed, so the child gets maxDepth
            // minus the updated count: on a fresh instance with maxDepth 3 the count goes 0 to 1
            // and the child gets all$(2); a second call on the same instance moves it to 2 and
            // passes 1. With maxDepth -1 the check 0 <= -1 fails and monitors is skipped, while
            // maxDepth 0 still expands and passes -1.
            projectionDepthOnFields.put("ConvertUiMonitorsToConfigTemplateOutputResponseProjection.UserDefinedMonitorResponseProjection.monitors", projectionDepthOnFields.getOrDefault("ConvertUiMonitorsToConfigTemplateOutputResponseProjection.UserDefinedMonitorResponseProjection.monitors", 0) + 1);
            monitors(new UserDefinedMonitorResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ConvertUiMonitorsToConfigTemplateOutputResponseProjection.UserDefinedMonitorResponseProjection.monitors", 0)));
        }
        // Scalar fields are added whatever the depth, so even a skipped monitors branch leaves
        // these selected.
        configTemplateAsYaml();
        configTemplateAsDict();
        errors();
        warnings();
        typename();
        return this;
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection monitors(UserDefinedMonitorResponseProjection subProjection) {
        return monitors(null, subProjection);
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection monitors(String alias, UserDefinedMonitorResponseProjection subProjection) {
        // The sub-projection decides which monitor fields are fetched under "monitors".
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("monitors").alias(alias).projection(subProjection));
        return this;
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection configTemplateAsYaml() {
        return configTemplateAsYaml(null);
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection configTemplateAsYaml(String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("configTemplateAsYaml").alias(alias));
        return this;
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection configTemplateAsDict() {
        return configTemplateAsDict(null);
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection configTemplateAsDict(String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("configTemplateAsDict").alias(alias));
        return this;
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection errors() {
        return errors(null);
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection errors(String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("errors").alias(alias));
        return this;
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection warnings() {
        return warnings(null);
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection warnings(String alias) {
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("warnings").alias(alias));
        return this;
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection typename() {
        return typename(null);
    }

    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection typename(String alias) {
        // Requests the GraphQL meta field __typename, which returns the result's type name.
        add$(new com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField("__typename").alias(alias));
        return this;
    }


    @Override
    public ConvertUiMonitorsToConfigTemplateOutputResponseProjection deepCopy$() {
        // Copies through the copy constructor, so the depth counter is not carried over and all$
        // on the copy counts from zero.
        return new ConvertUiMonitorsToConfigTemplateOutputResponseProjection(this);
    }

}
