/*
 * Builds the selection set for the setCustomSqlSamplingSize payload, which returns the stored
 * sampling size and __typename. Field methods add a GraphQLResponseField through add$ and return
 * this so they chain; all$ calls both.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetCustomSqlSamplingSizeResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public SetCustomSqlSamplingSizeResponseProjection() {
    }

    public SetCustomSqlSamplingSizeResponseProjection(SetCustomSqlSamplingSizeResponseProjection projection) {
        super(projection);
    }

    public SetCustomSqlSamplingSizeResponseProjection(List<SetCustomSqlSamplingSizeResponseProjection> projections) {
        super(projections);
    }

    /**
     * Adds all available (nested and non-nested) fields to projection
     */
    public SetCustomSqlSamplingSizeResponseProjection all$() {
        return all$(3);
    }

    /**
     * The size field is a scalar, so maxDepth is ignored and the result is the same for any depth.
     */
    public SetCustomSqlSamplingSizeResponseProjection all$(int maxDepth) {
        this.customSqlSamplingSize();
        this.typename();
        return this;
    }

    /**
     * Custom SQL sampling size
     */
    public SetCustomSqlSamplingSizeResponseProjection customSqlSamplingSize() {
        return customSqlSamplingSize(null);
    }

    /**
     * Custom SQL sampling size
     */
    public SetCustomSqlSamplingSizeResponseProjection customSqlSamplingSize(String alias) {
        // The no-argument overload passes a null alias. A non-null alias lets the response carry
        // the value under another key.
        add$(new GraphQLResponseField("customSqlSamplingSize").alias(alias));
        return this;
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetCustomSqlSamplingSizeResponseProjection typename() {
        return typename(null);
    }

    /**
     * The name of the current Object type at runtime
     */
    public SetCustomSqlSamplingSizeResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public SetCustomSqlSamplingSizeResponseProjection deepCopy$() {
        // Returns a new projection built from this one by the copy constructor, giving it a fresh,
        // empty depth map.
        return new SetCustomSqlSamplingSizeResponseProjection(this);
    }
}
