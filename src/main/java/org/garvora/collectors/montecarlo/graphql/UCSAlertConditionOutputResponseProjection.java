/*
 * Builds the response selection for the UCSAlertConditionOutput type in a GraphQL response. A
 * value of that type can come back as different concrete types, so fields are requested through
 * inline fragments for two of them, each wrapping a nested projection of that type. all$ adds both
 * fragments, each guarded by its own depth counter in projectionDepthOnFields, and then adds
 * __typename. deepCopy$ copies through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UCSAlertConditionOutputResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per fragment key, how many times all$ on this instance has expanded that fragment;
     * the count limits how deep repeated expansions go.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UCSAlertConditionOutputResponseProjection() {
    }

    public UCSAlertConditionOutputResponseProjection(UCSAlertConditionOutputResponseProjection projections) {
        super(projections);
    }

    public UCSAlertConditionOutputResponseProjection(List<UCSAlertConditionOutputResponseProjection> projections) {
        super(projections);
    }

    public UCSAlertConditionOutputResponseProjection all$() {
        return all$(3);
    }

    public UCSAlertConditionOutputResponseProjection all$(int depth) {
        // Each fragment has its own counter key, so the two expansions are tracked separately. On
        // a fresh instance, all$() sets both counters to 1 and builds each nested projection with
        // all$(2). A negative depth skips both fragments, leaving only __typename selected.
        if (projectionDepthOnFields.getOrDefault("UCSAlertConditionOutputResponseProjection.UCSExplicitAlertConditionOutputResponseProjection.onUCSExplicitAlertConditionOutput", 0) <= depth) {
            projectionDepthOnFields.put("UCSAlertConditionOutputResponseProjection.UCSExplicitAlertConditionOutputResponseProjection.onUCSExplicitAlertConditionOutput", projectionDepthOnFields.getOrDefault("UCSAlertConditionOutputResponseProjection.UCSExplicitAlertConditionOutputResponseProjection.onUCSExplicitAlertConditionOutput", 0) + 1);
            onUCSExplicitAlertConditionOutput(new UCSExplicitAlertConditionOutputResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UCSAlertConditionOutputResponseProjection.UCSExplicitAlertConditionOutputResponseProjection.onUCSExplicitAlertConditionOutput", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("UCSAlertConditionOutputResponseProjection.UCSAutomatedAlertConditionOutputResponseProjection.onUCSAutomatedAlertConditionOutput", 0) <= depth) {
            projectionDepthOnFields.put("UCSAlertConditionOutputResponseProjection.UCSAutomatedAlertConditionOutputResponseProjection.onUCSAutomatedAlertConditionOutput", projectionDepthOnFields.getOrDefault("UCSAlertConditionOutputResponseProjection.UCSAutomatedAlertConditionOutputResponseProjection.onUCSAutomatedAlertConditionOutput", 0) + 1);
            onUCSAutomatedAlertConditionOutput(new UCSAutomatedAlertConditionOutputResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("UCSAlertConditionOutputResponseProjection.UCSAutomatedAlertConditionOutputResponseProjection.onUCSAutomatedAlertConditionOutput", 0)));
        }
        // __typename is added after the fragments so the response states its concrete type, which
        // tells the reader which fragment's fields apply.
        typename();
        return this;
    }

    public UCSAlertConditionOutputResponseProjection onUCSExplicitAlertConditionOutput(UCSExplicitAlertConditionOutputResponseProjection projection) {
        return onUCSExplicitAlertConditionOutput(null, projection);
    }

    /**
     * The field name is the inline-fragment spread text itself, so the nested fields are selected
     * only when the returned object is a UCSExplicitAlertConditionOutput.
     */
    public UCSAlertConditionOutputResponseProjection onUCSExplicitAlertConditionOutput(String alias, UCSExplicitAlertConditionOutputResponseProjection projection) {
        add$(new GraphQLResponseField("...on UCSExplicitAlertConditionOutput").alias(alias).projection(projection));
        return this;
    }

    public UCSAlertConditionOutputResponseProjection onUCSAutomatedAlertConditionOutput(UCSAutomatedAlertConditionOutputResponseProjection projection) {
        return onUCSAutomatedAlertConditionOutput(null, projection);
    }

    /**
     * Works the same way as the explicit fragment, but it applies only when the returned object is
     * a UCSAutomatedAlertConditionOutput.
     */
    public UCSAlertConditionOutputResponseProjection onUCSAutomatedAlertConditionOutput(String alias, UCSAutomatedAlertConditionOutputResponseProjection projection) {
        add$(new GraphQLResponseField("...on UCSAutomatedAlertConditionOutput").alias(alias).projection(projection));
        return this;
    }

    public UCSAlertConditionOutputResponseProjection typename() {
        return typename(null);
    }

    public UCSAlertConditionOutputResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public UCSAlertConditionOutputResponseProjection deepCopy$() {
        return new UCSAlertConditionOutputResponseProjection(this);
    }
}
