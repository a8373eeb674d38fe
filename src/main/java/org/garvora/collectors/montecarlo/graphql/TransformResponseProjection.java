/*
 * Builds the field selection for a transform object in a GraphQL response. Leaf fields are
 * appended one at a time through chaining selectors, while categories takes a nested
 * ClassificationCategoriesResponseProjection as its sub-selection. all$ selects everything and
 * limits how deep categories expands, using a per-instance counter kept in
 * projectionDepthOnFields. deepCopy$ copies through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransformResponseProjection extends GraphQLResponseProjection {

    /**
     * Maps a key that names a nested field to the number of times all$ on this instance has
     * expanded that field; only the categories key is used here.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TransformResponseProjection() {
    }

    public TransformResponseProjection(TransformResponseProjection projections) {
        super(projections);
    }

    public TransformResponseProjection(List<TransformResponseProjection> projections) {
        super(projections);
    }

    public TransformResponseProjection all$() {
        return all$(3);
    }

    public TransformResponseProjection all$(int depth) {
        alias();
        prompt();
        // On a fresh instance, all$() finds a counter of 0, and 0 <= 3 passes. The counter becomes
        // 1 and categories expands with all$(3 - 1) = all$(2). A second all$() gives a nested
        // all$(1), and after four expansions at depth 3 the check fails and categories is skipped.
        // A negative depth skips categories on the first call.
        if (projectionDepthOnFields.getOrDefault("TransformResponseProjection.ClassificationCategoriesResponseProjection.categories", 0) <= depth) {
            projectionDepthOnFields.put("TransformResponseProjection.ClassificationCategoriesResponseProjection.categories", projectionDepthOnFields.getOrDefault("TransformResponseProjection.ClassificationCategoriesResponseProjection.categories", 0) + 1);
            categories(new ClassificationCategoriesResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("TransformResponseProjection.ClassificationCategoriesResponseProjection.categories", 0)));
        }
        modelConnectionId();
        function();
        field();
        id();
        typename();
        return this;
    }

    public TransformResponseProjection alias() {
        return alias(null);
    }

    public TransformResponseProjection alias(String alias) {
        add$(new GraphQLResponseField("alias").alias(alias));
        return this;
    }

    public TransformResponseProjection prompt() {
        return prompt(null);
    }

    public TransformResponseProjection prompt(String alias) {
        add$(new GraphQLResponseField("prompt").alias(alias));
        return this;
    }

    /**
     * categories always carries a sub-projection, which becomes the nested selection for that
     * field; pass a ClassificationCategoriesResponseProjection that lists the subfields wanted.
     */
    public TransformResponseProjection categories(ClassificationCategoriesResponseProjection projection) {
        return categories(null, projection);
    }

    public TransformResponseProjection categories(String alias, ClassificationCategoriesResponseProjection projection) {
        add$(new GraphQLResponseField("categories").alias(alias).projection(projection));
        return this;
    }

    public TransformResponseProjection modelConnectionId() {
        return modelConnectionId(null);
    }

    public TransformResponseProjection modelConnectionId(String alias) {
        add$(new GraphQLResponseField("modelConnectionId").alias(alias));
        return this;
    }

    public TransformResponseProjection function() {
        return function(null);
    }

    public TransformResponseProjection function(String alias) {
        add$(new GraphQLResponseField("function").alias(alias));
        return this;
    }

    public TransformResponseProjection field() {
        return field(null);
    }

    public TransformResponseProjection field(String alias) {
        add$(new GraphQLResponseField("field").alias(alias));
        return this;
    }

    public TransformResponseProjection id() {
        return id(null);
    }

    public TransformResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public TransformResponseProjection typename() {
        return typename(null);
    }

    public TransformResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new TransformResponseProjection built by the copy constructor, so the copy keeps
     * this subclass type.
     */
    @Override
    public TransformResponseProjection deepCopy$() {
        return new TransformResponseProjection(this);
    }
}
