/*
 * Builds the field selection for an mcon-and-rule-id GraphQL response. Each selector wraps its
 * field name and optional alias in a GraphQLResponseField, adds it to this projection and returns
 * this to allow chaining.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class MconRuleIdPairResponseProjection
        extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public MconRuleIdPairResponseProjection() {
    }

    public MconRuleIdPairResponseProjection(MconRuleIdPairResponseProjection projection) {
        super(projection);
    }

    public MconRuleIdPairResponseProjection(List<MconRuleIdPairResponseProjection> projections) {
        super(projections);
    }

    public MconRuleIdPairResponseProjection all$() {
        return all$(3);
    }

    /**
     * Picks mcon, monitoringRuleId and __typename in that order; both data fields are scalar, so
     * any maxDepth, including the default 3, gives the same selection.
     */
    public MconRuleIdPairResponseProjection all$(final int maxDepth) {
        this.mcon();
        this.monitoringRuleId();
        this.typename();
        return this;
    }

    public MconRuleIdPairResponseProjection mcon() {
        return mcon(null);
    }

    public MconRuleIdPairResponseProjection mcon(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("mcon").alias(alias);
        add$(field);
        return this;
    }

    public MconRuleIdPairResponseProjection monitoringRuleId() {
        return monitoringRuleId(null);
    }

    /**
     * A null alias keeps the field's own name; monitoringRuleId("ruleId") makes the response carry
     * the rule id under the key ruleId instead.
     */
    public MconRuleIdPairResponseProjection monitoringRuleId(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("monitoringRuleId").alias(alias);
        add$(field);
        return this;
    }

    public MconRuleIdPairResponseProjection typename() {
        return typename(null);
    }

    public MconRuleIdPairResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    /**
     * Produces a new projection from the copy constructor, which passes this instance to the
     * superclass copy.
     */
    @Override
    public MconRuleIdPairResponseProjection deepCopy$() {
        return new MconRuleIdPairResponseProjection(this);
    }

}
