/*
 * Builds the selection set for a ThresholdsData object. freshness, size, fieldHealth and dynamic
 * each take a nested projection, and fieldHealth and dynamic can also take parametrized input.
 * Every method appends a GraphQLResponseField through add$ and returns this for chaining. all$
 * expands the four nested fields in that order, capped by a depth counter kept per instance, then
 * adds __typename; it selects no plain scalar fields.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class ThresholdsDataResponseProjection extends GraphQLResponseProjection {

    /**
     * Holds one counter per nested field path and belongs to this instance only. It starts empty,
     * so each count begins at 0, and the copy and list constructors leave it empty too.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ThresholdsDataResponseProjection() {
    }

    public ThresholdsDataResponseProjection(ThresholdsDataResponseProjection projection) {
        super(projection);
    }

    public ThresholdsDataResponseProjection(List<ThresholdsDataResponseProjection> projections) {
        super(projections);
    }

    public ThresholdsDataResponseProjection all$() {
        return all$(3);
    }

    /**
     * The four blocks follow the same rule, each with its own key. Worked example for all$():
     * maxDepth is 3 and the freshness count is 0 <= 3, so the count becomes 1 and the
     * FreshnessResponseProjection gets all$(2). With maxDepth 0 all four fields are still included
     * and their projections get all$(-1). With a negative maxDepth all four are skipped and only
     * __typename is added.
     */
    public ThresholdsDataResponseProjection all$(int maxDepth) {
        if (projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.FreshnessResponseProjection.freshness", 0) <= maxDepth) {
            projectionDepthOnFields.put("ThresholdsDataResponseProjection.FreshnessResponseProjection.freshness", projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.FreshnessResponseProjection.freshness", 0) + 1);
            freshness(new FreshnessResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.FreshnessResponseProjection.freshness", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.SizeResponseProjection.size", 0) <= maxDepth) {
            projectionDepthOnFields.put("ThresholdsDataResponseProjection.SizeResponseProjection.size", projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.SizeResponseProjection.size", 0) + 1);
            size(new SizeResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.SizeResponseProjection.size", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.FieldHealthResponseProjection.fieldHealth", 0) <= maxDepth) {
            projectionDepthOnFields.put("ThresholdsDataResponseProjection.FieldHealthResponseProjection.fieldHealth", projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.FieldHealthResponseProjection.fieldHealth", 0) + 1);
            fieldHealth(new FieldHealthResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.FieldHealthResponseProjection.fieldHealth", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.DynamicResponseProjection.dynamic", 0) <= maxDepth) {
            projectionDepthOnFields.put("ThresholdsDataResponseProjection.DynamicResponseProjection.dynamic", projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.DynamicResponseProjection.dynamic", 0) + 1);
            dynamic(new DynamicResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("ThresholdsDataResponseProjection.DynamicResponseProjection.dynamic", 0)));
        }
        // __typename is added even when every nested field was skipped.
        typename();
        return this;
    }

    public ThresholdsDataResponseProjection freshness(FreshnessResponseProjection subProjection) {
        return freshness(null, subProjection);
    }

    /**
     * freshness has only one two-argument overload, so a bare null alias is unambiguous here.
     */
    public ThresholdsDataResponseProjection freshness(String alias, FreshnessResponseProjection subProjection) {
        add$(new GraphQLResponseField("freshness").alias(alias).projection(subProjection));
        return this;
    }

    public ThresholdsDataResponseProjection size(SizeResponseProjection subProjection) {
        return size(null, subProjection);
    }

    public ThresholdsDataResponseProjection size(String alias, SizeResponseProjection subProjection) {
        add$(new GraphQLResponseField("size").alias(alias).projection(subProjection));
        return this;
    }

    public ThresholdsDataResponseProjection fieldHealth(FieldHealthResponseProjection subProjection) {
        // The (String) cast is required. With a bare null, both the alias overload and the
        // ThresholdsDataFieldHealthParametrizedInput overload would match, and the call would not
        // compile.
        return fieldHealth((String) null, subProjection);
    }

    public ThresholdsDataResponseProjection fieldHealth(String alias, FieldHealthResponseProjection subProjection) {
        add$(new GraphQLResponseField("fieldHealth").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * There is only one three-argument fieldHealth, so the null alias here needs no cast.
     */
    public ThresholdsDataResponseProjection fieldHealth(ThresholdsDataFieldHealthParametrizedInput input, FieldHealthResponseProjection subProjection) {
        return fieldHealth(null, input, subProjection);
    }

    public ThresholdsDataResponseProjection fieldHealth(String alias, ThresholdsDataFieldHealthParametrizedInput input, FieldHealthResponseProjection subProjection) {
        // Unlike the alias-only form, this one also attaches the parametrized input through
        // parameters before the nested projection.
        add$(new GraphQLResponseField("fieldHealth").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public ThresholdsDataResponseProjection dynamic(DynamicResponseProjection subProjection) {
        // Same cast reason as fieldHealth: a bare null would match both the alias overload and the
        // ThresholdsDataDynamicParametrizedInput overload.
        return dynamic((String) null, subProjection);
    }

    public ThresholdsDataResponseProjection dynamic(String alias, DynamicResponseProjection subProjection) {
        add$(new GraphQLResponseField("dynamic").alias(alias).projection(subProjection));
        return this;
    }

    public ThresholdsDataResponseProjection dynamic(ThresholdsDataDynamicParametrizedInput input, DynamicResponseProjection subProjection) {
        return dynamic(null, input, subProjection);
    }

    public ThresholdsDataResponseProjection dynamic(String alias, ThresholdsDataDynamicParametrizedInput input, DynamicResponseProjection subProjection) {
        // This also attaches the parametrized input through parameters before the nested
        // projection.
        add$(new GraphQLResponseField("dynamic").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public ThresholdsDataResponseProjection typename() {
        return typename(null);
    }
    public ThresholdsDataResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public ThresholdsDataResponseProjection deepCopy$() {
        return new ThresholdsDataResponseProjection(this);
    }
}
