/*
 * Builds the GraphQL selection set for classification categories, which consists of three scalar
 * fields and __typename. Each field method adds a GraphQLResponseField through the base class add$
 * and returns this for chaining. all$ selects all four fields, and deepCopy$ returns a new
 * instance made by the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for {@link ClassificationCategories}
 */
@SuppressWarnings("unchecked")
public class ClassificationCategoriesResponseProjection extends GraphQLResponseProjection {

    /**
     * Keyed the same way as in the other projections, this map starts empty and is neither read
     * nor written by the methods below.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public ClassificationCategoriesResponseProjection() {
    }

    public ClassificationCategoriesResponseProjection(ClassificationCategoriesResponseProjection projection) {
        super(projection);
    }

    public ClassificationCategoriesResponseProjection(List<ClassificationCategoriesResponseProjection> projections) {
        super(projections);
    }

    public ClassificationCategoriesResponseProjection all$() {
        return all$(3);
    }

    /**
     * None of these fields is object-valued, so the depth argument does not change the selection:
     * all$(0) and all$(-5) add the same four fields as all$(3).
     */
    public ClassificationCategoriesResponseProjection all$(int maxDepth) {

        label();
        description();
        examples();
        typename();
        return this;
    }

    /**
     * The no-argument form forwards a null alias to the aliased overload, and the other field
     * methods follow the same pattern.
     */
    public ClassificationCategoriesResponseProjection label() {
        return label(null);
    }

    public ClassificationCategoriesResponseProjection label(String alias) {
        add$(new GraphQLResponseField("label").alias(alias));
        return this;
    }

    public ClassificationCategoriesResponseProjection description() {
        return description(null);
    }

    public ClassificationCategoriesResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public ClassificationCategoriesResponseProjection examples() {
        return examples(null);
    }

    public ClassificationCategoriesResponseProjection examples(String alias) {
        add$(new GraphQLResponseField("examples").alias(alias));
        return this;
    }

    public ClassificationCategoriesResponseProjection typename() {
        return typename(null);
    }

    /**
     * Selects the GraphQL meta-field __typename, optionally under the given alias.
     */
    public ClassificationCategoriesResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new instance built by the copy constructor, typed as this class.
     */
    @Override
    public ClassificationCategoriesResponseProjection deepCopy$() {
        return new ClassificationCategoriesResponseProjection(this);
    }
}
