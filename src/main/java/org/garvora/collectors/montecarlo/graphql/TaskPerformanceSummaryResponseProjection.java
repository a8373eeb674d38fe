/*
 * Selects the scalar fields of a single task performance summary for a GraphQL query. Each field
 * has two methods: one without arguments that forwards a null alias, and one that appends a
 * GraphQLResponseField under the given alias and returns this so calls can be chained. all$
 * appends every field the class offers in one call. None of these fields carries a nested
 * selection, so the depth passed to all$ has no effect on what is selected.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskPerformanceSummaryResponseProjection extends GraphQLResponseProjection {
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TaskPerformanceSummaryResponseProjection() {
    }

    public TaskPerformanceSummaryResponseProjection(TaskPerformanceSummaryResponseProjection projection) {
        super(projection);
    }

    public TaskPerformanceSummaryResponseProjection(List<TaskPerformanceSummaryResponseProjection> projections) {
        super(projections);
    }

    public TaskPerformanceSummaryResponseProjection all$() {
        return all$(3);
    }

    /**
     * maxDepth does not change the result: all$(1), as called from an edge projection, and
     * all$(-5) both add the same fourteen fields.
     */
    public TaskPerformanceSummaryResponseProjection all$(int maxDepth) {
        mcon();
        displayName();
        integrationType();
        runCount();
        lastRunUuid();
        lastRunStartTime();
        lastRunEndTime();
        lastRunStatus();
        avgRunDuration();
        // runDurationTrend7d and runDurationTrend7dIssue are separate fields, and selecting one
        // does not select the other.
        runDurationTrend7d();
        runDurationTrend7dIssue();
        failureRate();
        // runs is added as a plain field with no sub-projection, unlike node and edges in the edge
        // and connection projections, which pass one.
        runs();
        typename();
        return this;
    }

    public TaskPerformanceSummaryResponseProjection mcon() {
        // Passing null requests the field under its schema name without an alias.
        return this.mcon(null);
    }

    public TaskPerformanceSummaryResponseProjection mcon(String alias) {
        // The alias, when not null, renames the field in the response, which lets the same field
        // be selected twice under different names.
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection displayName() {
        return this.displayName(null);
    }

    public TaskPerformanceSummaryResponseProjection displayName(String alias) {
        add$(new GraphQLResponseField("displayName").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection integrationType() {
        return this.integrationType(null);
    }

    public TaskPerformanceSummaryResponseProjection integrationType(String alias) {
        add$(new GraphQLResponseField("integrationType").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection runCount() {
        return this.runCount(null);
    }

    public TaskPerformanceSummaryResponseProjection runCount(String alias) {
        add$(new GraphQLResponseField("runCount").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection lastRunUuid() {
        return this.lastRunUuid(null);
    }

    public TaskPerformanceSummaryResponseProjection lastRunUuid(String alias) {
        add$(new GraphQLResponseField("lastRunUuid").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection lastRunStartTime() {
        return this.lastRunStartTime(null);
    }

    public TaskPerformanceSummaryResponseProjection lastRunStartTime(String alias) {
        add$(new GraphQLResponseField("lastRunStartTime").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection lastRunEndTime() {
        return this.lastRunEndTime(null);
    }

    public TaskPerformanceSummaryResponseProjection lastRunEndTime(String alias) {
        add$(new GraphQLResponseField("lastRunEndTime").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection lastRunStatus() {
        return this.lastRunStatus(null);
    }

    public TaskPerformanceSummaryResponseProjection lastRunStatus(String alias) {
        add$(new GraphQLResponseField("lastRunStatus").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection avgRunDuration() {
        return this.avgRunDuration(null);
    }

    public TaskPerformanceSummaryResponseProjection avgRunDuration(String alias) {
        add$(new GraphQLResponseField("avgRunDuration").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection runDurationTrend7d() {
        return this.runDurationTrend7d(null);
    }

    public TaskPerformanceSummaryResponseProjection runDurationTrend7d(String alias) {
        add$(new GraphQLResponseField("runDurationTrend7d").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection runDurationTrend7dIssue() {
        return this.runDurationTrend7dIssue(null);
    }

    public TaskPerformanceSummaryResponseProjection runDurationTrend7dIssue(String alias) {
        add$(new GraphQLResponseField("runDurationTrend7dIssue").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection failureRate() {
        return this.failureRate(null);
    }

    public TaskPerformanceSummaryResponseProjection failureRate(String alias) {
        add$(new GraphQLResponseField("failureRate").alias(alias));
        return this;
    }

    public TaskPerformanceSummaryResponseProjection runs() {
        return this.runs(null);
    }

    public TaskPerformanceSummaryResponseProjection runs(String alias) {
        add$(new GraphQLResponseField("runs").alias(alias));
        return this;
    }

    /**
     * Like every argument-free variant here, this forwards null as the alias.
     */
    public TaskPerformanceSummaryResponseProjection typename() {
        return this.typename(null);
    }

    public TaskPerformanceSummaryResponseProjection typename(String alias) {
        // __typename is the GraphQL meta field that names the object's concrete type; the method
        // name leaves out the underscores.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TaskPerformanceSummaryResponseProjection deepCopy$() {
        // Copies through the copy constructor, so the copy holds the selected fields as a separate
        // projection.
        return new TaskPerformanceSummaryResponseProjection(this);
    }
}
