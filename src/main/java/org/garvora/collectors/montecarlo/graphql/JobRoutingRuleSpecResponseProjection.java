/*
 * Builds the selection set for a job routing rule in a GraphQL request. The field methods add
 * originalRuleUuid, the two type lists, jobAssetRules, description and __typename as plain fields,
 * and audience as a nested field with its own sub-projection. all$ selects all of them, creating a
 * fresh audience projection and calling its all$ with a smaller depth, so one call yields the
 * whole tree.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobRoutingRuleSpecResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts how many times all$ on this instance has expanded audience; the count is subtracted
     * from the incoming depth to get the child's depth.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public JobRoutingRuleSpecResponseProjection() {
        super();
    }

    public JobRoutingRuleSpecResponseProjection(JobRoutingRuleSpecResponseProjection projection) {
        super(projection);
    }

    public JobRoutingRuleSpecResponseProjection(List<JobRoutingRuleSpecResponseProjection> projections) {
        super(projections);
    }

    /**
     * Fetch all fields recursively, with default depth level.
     */
    public JobRoutingRuleSpecResponseProjection all$() {
        return all$(3);
    }

    /**
     * Fetch all fields recursively, with custom depth level.
     */
    public JobRoutingRuleSpecResponseProjection all$(int depth) {
        // Plain fields are added before and after the nested audience block, so the outcome of
        // that block does not affect them.
        originalRuleUuid();
        // On a fresh instance with the default depth 3, the count of 0 is at most 3, so it becomes
        // 1 and the audience child gets all$(2). A depth of -1 fails the test, so audience is left
        // out while the plain fields are still added. A repeat call passes the depth minus 2, and
        // so on until the count exceeds the depth.
        if (projectionDepthOnFields.getOrDefault("JobRoutingRuleSpecResponseProjection.AudienceResponseProjection.audience", 0) <= depth) {
            projectionDepthOnFields.put("JobRoutingRuleSpecResponseProjection.AudienceResponseProjection.audience", projectionDepthOnFields.getOrDefault("JobRoutingRuleSpecResponseProjection.AudienceResponseProjection.audience", 0) + 1);
            audience(new AudienceResponseProjection().all$(depth - projectionDepthOnFields.getOrDefault("JobRoutingRuleSpecResponseProjection.AudienceResponseProjection.audience", 0)));
        }
        jobAnomalyTypes();
        jobSubTypes();
        jobAssetRules();
        description();
        typename();
        return this;
    }

    public JobRoutingRuleSpecResponseProjection originalRuleUuid() {
        return originalRuleUuid(null);
    }

    public JobRoutingRuleSpecResponseProjection originalRuleUuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("originalRuleUuid")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobRoutingRuleSpecResponseProjection audience(AudienceResponseProjection subProjection) {
        return audience(null, subProjection);
    }

    /**
     * Attaches the sub-projection so the audience's own fields are nested under it; a non-null
     * alias renames the key in the response.
     */
    public JobRoutingRuleSpecResponseProjection audience(String alias, AudienceResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("audience")
            .alias(alias)
            .projection(subProjection);
        add$(field);
        return this;
    }

    public JobRoutingRuleSpecResponseProjection jobAnomalyTypes() {
        return jobAnomalyTypes(null);
    }

    public JobRoutingRuleSpecResponseProjection jobAnomalyTypes(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("jobAnomalyTypes")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobRoutingRuleSpecResponseProjection jobSubTypes() {
        return jobSubTypes(null);
    }

    public JobRoutingRuleSpecResponseProjection jobSubTypes(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("jobSubTypes")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobRoutingRuleSpecResponseProjection jobAssetRules() {
        return jobAssetRules(null);
    }

    public JobRoutingRuleSpecResponseProjection jobAssetRules(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("jobAssetRules")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobRoutingRuleSpecResponseProjection description() {
        return description(null);
    }

    public JobRoutingRuleSpecResponseProjection description(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("description")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobRoutingRuleSpecResponseProjection typename() {
        return typename(null);
    }

    public JobRoutingRuleSpecResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename")
            .alias(alias);
        add$(field);
        return this;
    }

    @Override
    public JobRoutingRuleSpecResponseProjection deepCopy$() {
        // Copy hook that keeps this concrete type; the copy starts with an empty depth counter
        // because only the base class receives the source.
        return new JobRoutingRuleSpecResponseProjection(this);
    }
}
