/*
 * Builds the response selection for a usage alert configuration. Each chained call passes a
 * GraphQLResponseField to the inherited add$ and returns this. The library then renders the
 * collected fields as the selection set.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsageAlertConfigOutputResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public UsageAlertConfigOutputResponseProjection() {
    }

    public UsageAlertConfigOutputResponseProjection(UsageAlertConfigOutputResponseProjection projection) {
        super(projection);
    }

    public UsageAlertConfigOutputResponseProjection(List<UsageAlertConfigOutputResponseProjection> projections) {
        super(projections);
    }

    /**
     * The no-argument form passes depth 3. Selecting everything adds threshold, emails, disabled
     * and __typename in that order, all plain fields with no nested selection.
     */
    public UsageAlertConfigOutputResponseProjection all$() {
        return all$(3);
    }

    public UsageAlertConfigOutputResponseProjection all$(int maxDepth) {
        threshold();
        emails();
        disabled();
        typename();
        return this;
    }

    public UsageAlertConfigOutputResponseProjection threshold() {
        return threshold(null);
    }

    /**
     * The no-argument threshold() passes null, so the field gets no alias. Passing a name selects
     * the same field under that response key.
     */
    public UsageAlertConfigOutputResponseProjection threshold(String alias) {
        add$(new GraphQLResponseField("threshold").alias(alias));
        return this;
    }

    public UsageAlertConfigOutputResponseProjection emails() {
        return emails(null);
    }

    /**
     * Same pattern as threshold: a null alias from emails() leaves the field under its own name.
     */
    public UsageAlertConfigOutputResponseProjection emails(String alias) {
        add$(new GraphQLResponseField("emails").alias(alias));
        return this;
    }

    public UsageAlertConfigOutputResponseProjection disabled() {
        return disabled(null);
    }

    public UsageAlertConfigOutputResponseProjection disabled(String alias) {
        add$(new GraphQLResponseField("disabled").alias(alias));
        return this;
    }

    public UsageAlertConfigOutputResponseProjection typename() {
        return typename(null);
    }

    public UsageAlertConfigOutputResponseProjection typename(String alias) {
        // __typename asks the server for the object's type name alongside the data fields.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new projection built through the copy constructor, which hands this instance to
     * the superclass copy logic.
     */
    @Override
    public UsageAlertConfigOutputResponseProjection deepCopy$() {
        return new UsageAlertConfigOutputResponseProjection(this);
    }

}
