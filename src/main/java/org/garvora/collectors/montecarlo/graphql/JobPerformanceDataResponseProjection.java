/*
 * Builds the GraphQL selection for a job-performance data object, whose selectable fields here are
 * jobSummaries and __typename. Field methods append to the inherited projection and return this
 * for chaining. jobSummaries has four overloads: with or without an alias, and with or without a
 * parametrized input attached as field arguments. all$ uses the argument-free form and fills a
 * child projection with a depth budget drawn from a per-instance counter map.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobPerformanceDataResponseProjection extends GraphQLResponseProjection {
    /**
     * Per-instance count of how often all$ expanded jobSummaries; it limits repeat expansion and
     * sets the child's budget.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public JobPerformanceDataResponseProjection() {
    }

    public JobPerformanceDataResponseProjection(JobPerformanceDataResponseProjection projection) {
        super(projection);
    }

    public JobPerformanceDataResponseProjection(List<JobPerformanceDataResponseProjection> projections) {
        super(projections);
    }

    public JobPerformanceDataResponseProjection all$() {
        return all$(3);
    }

    public JobPerformanceDataResponseProjection all$(int maxDepth) {
        // With the default budget of 3 on a fresh instance, 0 <= 3 passes, the counter becomes 1
        // and the child is built with all$(2). Once the counter exceeds maxDepth, the field is no
        // longer added.
        if(projectionDepthOnFields.getOrDefault("JobPerformanceDataResponseProjection.JobPerformanceSummaryConnectionResponseProjection.jobSummaries", 0) <= maxDepth) {
            projectionDepthOnFields.put("JobPerformanceDataResponseProjection.JobPerformanceSummaryConnectionResponseProjection.jobSummaries", projectionDepthOnFields.getOrDefault("JobPerformanceDataResponseProjection.JobPerformanceSummaryConnectionResponseProjection.jobSummaries", 0) + 1);
            jobSummaries(new JobPerformanceSummaryConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("JobPerformanceDataResponseProjection.JobPerformanceSummaryConnectionResponseProjection.jobSummaries", 0)));
        }
        typename();
        return this;
    }

    public JobPerformanceDataResponseProjection jobSummaries(
            JobPerformanceSummaryConnectionResponseProjection subProjection) {
        // The cast picks the alias overload; a bare null would match both two-argument overloads
        // and not compile.
        return jobSummaries((String) null, subProjection);
    }

    public JobPerformanceDataResponseProjection jobSummaries(String alias,
            JobPerformanceSummaryConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("jobSummaries").alias(alias).projection(subProjection));
        return this;
    }

    public JobPerformanceDataResponseProjection jobSummaries(
            JobPerformanceDataJobSummariesParametrizedInput input,
            JobPerformanceSummaryConnectionResponseProjection subProjection) {
        return jobSummaries(null, input, subProjection);
    }

    public JobPerformanceDataResponseProjection jobSummaries(String alias,
            JobPerformanceDataJobSummariesParametrizedInput input,
            JobPerformanceSummaryConnectionResponseProjection subProjection) {
        // parameters(input) attaches the input's values as arguments on jobSummaries, unlike the
        // two-argument forms, which send none.
        add$(new GraphQLResponseField("jobSummaries").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public JobPerformanceDataResponseProjection typename() {
        return typename(null);
    }

    public JobPerformanceDataResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public JobPerformanceDataResponseProjection deepCopy$() {
        // Copies through the copy constructor; the counter map starts empty in the copy.
        return new JobPerformanceDataResponseProjection(this);
    }
}
