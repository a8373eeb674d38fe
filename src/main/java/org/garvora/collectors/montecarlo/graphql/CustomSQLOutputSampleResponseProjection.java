/*
 * Builds the field selection for a custom SQL output sample in a GraphQL response. Each selector
 * registers one GraphQLResponseField through the inherited add$ and returns this for chaining, and
 * all$ adds all five data fields plus __typename. None of these fields takes a sub-projection, so
 * all$ adds them directly and its result does not depend on maxDepth.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class CustomSQLOutputSampleResponseProjection extends GraphQLResponseProjection {

    /*
        Tracks how many times a given projection has been used. Used to prevent infinite recursion.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public CustomSQLOutputSampleResponseProjection() {
    }

    /**
     * Passes the source projection to the base-class constructor; deepCopy$ relies on this
     * constructor.
     */
    public CustomSQLOutputSampleResponseProjection(CustomSQLOutputSampleResponseProjection projection) {
        super(projection);
    }

    public CustomSQLOutputSampleResponseProjection(List<CustomSQLOutputSampleResponseProjection> projections) {
        super(projections);
    }

    /**
     * The default depth of 3 keeps the same call shape as the other projections; here it changes
     * nothing.
     */
    public CustomSQLOutputSampleResponseProjection all$() {
        return all$(3);
    }

    public CustomSQLOutputSampleResponseProjection all$(int maxDepth) {
        columns();
        rows();
        samplingDisabled();
        nextFileIndex();
        totalSamplesSize();
        typename();
        return this;
    }

    public CustomSQLOutputSampleResponseProjection columns() {
        // No-argument selectors pass null as the alias. The String overloads let a field be
        // requested under a different response key.
        return columns(null);
    }

    public CustomSQLOutputSampleResponseProjection columns(String alias) {
        add$(new GraphQLResponseField("columns").alias(alias));
        return this;
    }

    public CustomSQLOutputSampleResponseProjection rows() {
        return rows(null);
    }

    public CustomSQLOutputSampleResponseProjection rows(String alias) {
        add$(new GraphQLResponseField("rows").alias(alias));
        return this;
    }

    public CustomSQLOutputSampleResponseProjection samplingDisabled() {
        return samplingDisabled(null);
    }

    public CustomSQLOutputSampleResponseProjection samplingDisabled(String alias) {
        add$(new GraphQLResponseField("samplingDisabled").alias(alias));
        return this;
    }

    public CustomSQLOutputSampleResponseProjection nextFileIndex() {
        return nextFileIndex(null);
    }

    public CustomSQLOutputSampleResponseProjection nextFileIndex(String alias) {
        add$(new GraphQLResponseField("nextFileIndex").alias(alias));
        return this;
    }

    public CustomSQLOutputSampleResponseProjection totalSamplesSize() {
        return totalSamplesSize(null);
    }

    public CustomSQLOutputSampleResponseProjection totalSamplesSize(String alias) {
        add$(new GraphQLResponseField("totalSamplesSize").alias(alias));
        return this;
    }

    public CustomSQLOutputSampleResponseProjection typename() {
        return typename(null);
    }

    public CustomSQLOutputSampleResponseProjection typename(String alias) {
        // "__typename" asks for the name of the object's concrete GraphQL type.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new instance made by the copy constructor, typed as this class so chained
     * selectors stay available.
     */
    @Override
    public CustomSQLOutputSampleResponseProjection deepCopy$() {
        return new CustomSQLOutputSampleResponseProjection(this);
    }
}
