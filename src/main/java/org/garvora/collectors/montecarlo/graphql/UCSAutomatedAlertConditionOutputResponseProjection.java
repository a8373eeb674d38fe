/*
 * Builds the selection set for an automated alert condition in a GraphQL response. Callers chain
 * field methods, and each one appends one field to the projection held by the library base class.
 * The object is mutable, and every field method returns it so calls can be chained before it is
 * passed to a request.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UCSAutomatedAlertConditionOutputResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UCSAutomatedAlertConditionOutputResponseProjection() {
        super();
    }

    public UCSAutomatedAlertConditionOutputResponseProjection(UCSAutomatedAlertConditionOutputResponseProjection projection) {
        super(projection);
    }

    public UCSAutomatedAlertConditionOutputResponseProjection(List<UCSAutomatedAlertConditionOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses depth 3 by default. Both fields here are scalars, so no nested projection exists for
     * the depth to limit.
     */
    public UCSAutomatedAlertConditionOutputResponseProjection all$() {
        return all$(3);
    }

    public UCSAutomatedAlertConditionOutputResponseProjection all$(int maxDepth) {
        sensitivityLevel();
        typename();
        return this;
    }

    public UCSAutomatedAlertConditionOutputResponseProjection sensitivityLevel() {
        return sensitivityLevel(null);
    }

    /**
     * Appends sensitivityLevel to this projection. A non-null alias makes the value come back
     * under that name instead.
     */
    public UCSAutomatedAlertConditionOutputResponseProjection sensitivityLevel(String alias) {
        add$(new GraphQLResponseField("sensitivityLevel").alias(alias));
        return this;
    }

    public UCSAutomatedAlertConditionOutputResponseProjection typename() {
        return typename(null);
    }

    public UCSAutomatedAlertConditionOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UCSAutomatedAlertConditionOutputResponseProjection deepCopy$() {
        return new UCSAutomatedAlertConditionOutputResponseProjection(this);
    }
}
