/*
 * Builds the GraphQL selection set for a performance summary. The scalar methods match the getters
 * of IEtlAssetPerformanceSummary, and two inline fragments add fields for the job and task
 * variants. Each field method appends one response field to the superclass list and returns this,
 * so calls chain. all$ selects everything, with a per-instance counter map capping how often each
 * fragment is expanded and shrinking the depth passed to nested projections.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IEtlAssetPerformanceSummaryResponseProjection extends GraphQLResponseProjection {
    /**
     * Holds one expansion counter per fragment for this instance. The keys combine this class, the
     * nested projection class and the fragment method name. It is always created empty, including
     * in copies.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public IEtlAssetPerformanceSummaryResponseProjection() {
    }

    /**
     * Copy constructor behind deepCopy$. The selections go to the superclass, while the counter
     * map starts fresh.
     */
    public IEtlAssetPerformanceSummaryResponseProjection(IEtlAssetPerformanceSummaryResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the list to the superclass, and the counters here start empty.
     */
    public IEtlAssetPerformanceSummaryResponseProjection(List<IEtlAssetPerformanceSummaryResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth of 3 for nested fragment expansion.
     */
    public IEtlAssetPerformanceSummaryResponseProjection all$() {
        return all$(3);
    }

    /**
     * Thirteen scalar fields are added unconditionally. The two fragments are added only while
     * their own counter is at most maxDepth.
     */
    public IEtlAssetPerformanceSummaryResponseProjection all$(int maxDepth) {
        mcon();
        displayName();
        integrationType();
        runCount();
        lastRunUuid();
        lastRunStartTime();
        lastRunEndTime();
        lastRunStatus();
        avgRunDuration();
        runDurationTrend7d();
        runDurationTrend7dIssue();
        failureRate();
        runs();
        // Worked example with maxDepth 1 on a fresh instance: the counter reads 0, passes 0 <= 1,
        // becomes 1, and the nested projection gets all$(0). A second call on the same instance
        // makes it 2 and passes all$(-1). A third call finds 2 > 1 and skips the fragment.
        if (projectionDepthOnFields.getOrDefault("IEtlAssetPerformanceSummaryResponseProjection.JobPerformanceSummaryResponseProjection.onJobPerformanceSummary", 0) <= maxDepth) {
            projectionDepthOnFields.put("IEtlAssetPerformanceSummaryResponseProjection.JobPerformanceSummaryResponseProjection.onJobPerformanceSummary", projectionDepthOnFields.getOrDefault("IEtlAssetPerformanceSummaryResponseProjection.JobPerformanceSummaryResponseProjection.onJobPerformanceSummary", 0) + 1);
            onJobPerformanceSummary(new JobPerformanceSummaryResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("IEtlAssetPerformanceSummaryResponseProjection.JobPerformanceSummaryResponseProjection.onJobPerformanceSummary", 0)));
        }
        // Has a separate counter, so exhausting the job fragment leaves this one unaffected.
        if (projectionDepthOnFields.getOrDefault("IEtlAssetPerformanceSummaryResponseProjection.TaskPerformanceSummaryResponseProjection.onTaskPerformanceSummary", 0) <= maxDepth) {
            projectionDepthOnFields.put("IEtlAssetPerformanceSummaryResponseProjection.TaskPerformanceSummaryResponseProjection.onTaskPerformanceSummary", projectionDepthOnFields.getOrDefault("IEtlAssetPerformanceSummaryResponseProjection.TaskPerformanceSummaryResponseProjection.onTaskPerformanceSummary", 0) + 1);
            onTaskPerformanceSummary(new TaskPerformanceSummaryResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("IEtlAssetPerformanceSummaryResponseProjection.TaskPerformanceSummaryResponseProjection.onTaskPerformanceSummary", 0)));
        }
        // Asking for __typename lets a reader of the response see which concrete summary type came
        // back, and so which fragment's fields apply.
        typename();
        return this;
    }

    /**
     * Each no-alias overload delegates with a null alias.
     */
    public IEtlAssetPerformanceSummaryResponseProjection mcon() {
        return mcon(null);
    }

    /**
     * A GraphQL alias renames the key under which the field appears in the response.
     */
    public IEtlAssetPerformanceSummaryResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection displayName() {
        return displayName(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection integrationType() {
        return integrationType(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection integrationType(String alias) {
        add$(new GraphQLResponseField("integrationType").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection runCount() {
        return runCount(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection runCount(String alias) {
        add$(new GraphQLResponseField("runCount").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection lastRunUuid() {
        return lastRunUuid(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection lastRunUuid(String alias) {
        add$(new GraphQLResponseField("lastRunUuid").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection lastRunStartTime() {
        return lastRunStartTime(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection lastRunStartTime(String alias) {
        add$(new GraphQLResponseField("lastRunStartTime").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection lastRunEndTime() {
        return lastRunEndTime(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection lastRunEndTime(String alias) {
        add$(new GraphQLResponseField("lastRunEndTime").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection lastRunStatus() {
        return lastRunStatus(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection lastRunStatus(String alias) {
        add$(new GraphQLResponseField("lastRunStatus").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection avgRunDuration() {
        return avgRunDuration(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection avgRunDuration(String alias) {
        add$(new GraphQLResponseField("avgRunDuration").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection runDurationTrend7d() {
        return runDurationTrend7d(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection runDurationTrend7d(String alias) {
        add$(new GraphQLResponseField("runDurationTrend7d").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection runDurationTrend7dIssue() {
        return runDurationTrend7dIssue(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection runDurationTrend7dIssue(String alias) {
        add$(new GraphQLResponseField("runDurationTrend7dIssue").alias(alias));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection failureRate() {
        return failureRate(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection failureRate(String alias) {
        add$(new GraphQLResponseField("failureRate").alias(alias));
        return this;
    }

    /**
     * runs is selected as a plain field with no sub-projection; the interface types its value as a
     * list of string lists, not objects.
     */
    public IEtlAssetPerformanceSummaryResponseProjection runs() {
        return runs(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection runs(String alias) {
        add$(new GraphQLResponseField("runs").alias(alias));
        return this;
    }

    /**
     * The caller must pass a sub-projection listing the fields wanted inside the fragment.
     */
    public IEtlAssetPerformanceSummaryResponseProjection onJobPerformanceSummary(JobPerformanceSummaryResponseProjection subProjection) {
        return onJobPerformanceSummary(null, subProjection);
    }

    public IEtlAssetPerformanceSummaryResponseProjection onJobPerformanceSummary(String alias, JobPerformanceSummaryResponseProjection subProjection) {
        // The "...on JobPerformanceSummary" name renders as an inline fragment, whose fields are
        // returned only for objects of that type.
        add$(new GraphQLResponseField("...on JobPerformanceSummary").alias(alias).projection(subProjection));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection onTaskPerformanceSummary(TaskPerformanceSummaryResponseProjection subProjection) {
        return onTaskPerformanceSummary(null, subProjection);
    }

    public IEtlAssetPerformanceSummaryResponseProjection onTaskPerformanceSummary(String alias, TaskPerformanceSummaryResponseProjection subProjection) {
        // This renders as an inline fragment limited to objects of type TaskPerformanceSummary.
        add$(new GraphQLResponseField("...on TaskPerformanceSummary").alias(alias).projection(subProjection));
        return this;
    }

    public IEtlAssetPerformanceSummaryResponseProjection typename() {
        return typename(null);
    }

    public IEtlAssetPerformanceSummaryResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public IEtlAssetPerformanceSummaryResponseProjection deepCopy$() {
        return new IEtlAssetPerformanceSummaryResponseProjection(this);
    }
}
