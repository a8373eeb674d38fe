/*
 * Builds the GraphQL field selection for a freshness automated alert condition result. Each field
 * method adds one response field to the inherited projection and returns this, so calls chain.
 * all$ selects both fields of the type at once, sensitivityLevel and then __typename.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreshnessAutomatedAlertConditionOutputResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public FreshnessAutomatedAlertConditionOutputResponseProjection() {
        super();
    }

    /**
     * Builds a projection from an existing one through the inherited copy constructor, which
     * deepCopy$ relies on.
     */
    public FreshnessAutomatedAlertConditionOutputResponseProjection(FreshnessAutomatedAlertConditionOutputResponseProjection projection) {
        super(projection);
    }

    public FreshnessAutomatedAlertConditionOutputResponseProjection(List<FreshnessAutomatedAlertConditionOutputResponseProjection> projections) {
        super(projections);
    }

    public FreshnessAutomatedAlertConditionOutputResponseProjection all$() {
        // Delegates with a default depth of 3, the same default the other projections in this
        // package use.
        return all$(3);
    }

    public FreshnessAutomatedAlertConditionOutputResponseProjection all$(int maxDepth) {
        // Adds sensitivityLevel before __typename, so the selection lists them in that order.
        sensitivityLevel();
        typename();
        return this;
    }

    /**
     * sensitivityLevel field for the subprojection
     */
    public FreshnessAutomatedAlertConditionOutputResponseProjection sensitivityLevel() {
        // Delegates to the aliasing overload with a null alias.
        return sensitivityLevel(null);
    }

    /**
     * sensitivityLevel field for the subprojection
     */
    public FreshnessAutomatedAlertConditionOutputResponseProjection sensitivityLevel(String alias) {
        // Creates the field with the given alias and adds it to this projection. Returning this
        // allows chains such as new
        // FreshnessAutomatedAlertConditionOutputResponseProjection().sensitivityLevel().typename().
        add$(new GraphQLResponseField("sensitivityLevel").alias(alias));
        return this;
    }

    /**
     * Meta field of subprojection FreshnessAutomatedAlertConditionOutput
     */
    public FreshnessAutomatedAlertConditionOutputResponseProjection typename() {
        return typename(null);
    }

    /**
     * Meta field of subprojection FreshnessAutomatedAlertConditionOutput
     */
    public FreshnessAutomatedAlertConditionOutputResponseProjection typename(String alias) {
        // __typename is the GraphQL meta field that names the concrete object type of the result.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public FreshnessAutomatedAlertConditionOutputResponseProjection deepCopy$() {
        // Returns a new projection made from this one by the copy constructor.
        return new FreshnessAutomatedAlertConditionOutputResponseProjection(this);
    }
}
