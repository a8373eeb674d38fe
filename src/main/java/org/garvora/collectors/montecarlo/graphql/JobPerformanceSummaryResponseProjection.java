/*
 * Lists the selectable fields of a single job performance summary, the leaf level reached from the
 * edge projection's node. Every field here is a plain field, so each pair of methods only adds a
 * GraphQLResponseField through add$ and returns this. The no-argument form delegates with a null
 * alias, and the other form lets the caller rename the field in the response. all$ calls every
 * field method in turn, so unlike the connection and edge projections it builds no child
 * projections.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobPerformanceSummaryResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public JobPerformanceSummaryResponseProjection() {
        super();
    }

    /**
     * Copy constructor that hands the source to the library base class; deepCopy$ relies on it.
     */
    public JobPerformanceSummaryResponseProjection(JobPerformanceSummaryResponseProjection projection) {
        super(projection);
    }

    public JobPerformanceSummaryResponseProjection(List<JobPerformanceSummaryResponseProjection> projections) {
        super(projections);
    }

    /**
     * Fetch all fields recursively, with default depth level.
     */
    public JobPerformanceSummaryResponseProjection all$() {
        // The default depth of 3 matches the other projections; here it is passed on but does not
        // change the result.
        return all$(3);
    }

    /**
     * Fetch all fields recursively, with custom depth level.
     */
    public JobPerformanceSummaryResponseProjection all$(int depth) {
        // The depth argument plays no part: every call adds the same fourteen fields, including
        // __typename, whatever value comes in from the edge projection (1 with the defaults). The
        // runs field is added without a sub-projection, so it is selected as a plain field like
        // the scalars.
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
        typename();
        return this;
    }

    /**
     * MCON of the job
     */
    public JobPerformanceSummaryResponseProjection mcon() {
        return mcon(null);
    }

    /**
     * MCON of the job
     */
    public JobPerformanceSummaryResponseProjection mcon(String alias) {
        // Creates the field under its schema name; a null alias keeps that name as the response
        // key, and a non-null alias replaces it.
        GraphQLResponseField field = new GraphQLResponseField("mcon")
            .alias(alias);
        add$(field);
        return this;
    }

    /**
     * Display name of the job
     */
    public JobPerformanceSummaryResponseProjection displayName() {
        return displayName(null);
    }

    /**
     * Display name of the job
     */
    public JobPerformanceSummaryResponseProjection displayName(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("displayName")
            .alias(alias);
        add$(field);
        return this;
    }

    /**
     * Integration type
     */
    public JobPerformanceSummaryResponseProjection integrationType() {
        return integrationType(null);
    }

    /**
     * Integration type
     */
    public JobPerformanceSummaryResponseProjection integrationType(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("integrationType")
            .alias(alias);
        add$(field);
        return this;
    }

    /**
     * Number of runs for the job
     */
    public JobPerformanceSummaryResponseProjection runCount() {
        return runCount(null);
    }

    /**
     * Number of runs for the job
     */
    public JobPerformanceSummaryResponseProjection runCount(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("runCount")
            .alias(alias);
        add$(field);
        return this;
    }

    /**
     * Last run identifier
     */
    public JobPerformanceSummaryResponseProjection lastRunUuid() {
        return lastRunUuid(null);
    }

    /**
     * Last run identifier
     */
    public JobPerformanceSummaryResponseProjection lastRunUuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("lastRunUuid")
            .alias(alias);
        add$(field);
        return this;
    }

    /**
     * Start time of the last run
     */
    public JobPerformanceSummaryResponseProjection lastRunStartTime() {
        return lastRunStartTime(null);
    }

    /**
     * Start time of the last run
     */
    public JobPerformanceSummaryResponseProjection lastRunStartTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("lastRunStartTime")
            .alias(alias);
        add$(field);
        return this;
    }

    /**
     * End time of the last run
     */
    public JobPerformanceSummaryResponseProjection lastRunEndTime() {
        return lastRunEndTime(null);
    }

    /**
     * End time of the last run
     */
    public JobPerformanceSummaryResponseProjection lastRunEndTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("lastRunEndTime")
            .alias(alias);
        add$(field);
        return this;
    }

    /**
     * Status of the last run
     */
    public JobPerformanceSummaryResponseProjection lastRunStatus() {
        return lastRunStatus(null);
    }

    /**
     * Status of the last run
     */
    public JobPerformanceSummaryResponseProjection lastRunStatus(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("lastRunStatus")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobPerformanceSummaryResponseProjection avgRunDuration() {
        return avgRunDuration(null);
    }

    public JobPerformanceSummaryResponseProjection avgRunDuration(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("avgRunDuration")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobPerformanceSummaryResponseProjection runDurationTrend7d() {
        return runDurationTrend7d(null);
    }

    public JobPerformanceSummaryResponseProjection runDurationTrend7d(String alias) {
        // Field names are passed through exactly as written, digits and case included, because a
        // GraphQL selection must match the schema field name.
        GraphQLResponseField field = new GraphQLResponseField("runDurationTrend7d")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobPerformanceSummaryResponseProjection runDurationTrend7dIssue() {
        return runDurationTrend7dIssue(null);
    }

    public JobPerformanceSummaryResponseProjection runDurationTrend7dIssue(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("runDurationTrend7dIssue")
            .alias(alias);
        add$(field);
        return this;
    }

    /**
     * Failure rate for the job
     */
    public JobPerformanceSummaryResponseProjection failureRate() {
        return failureRate(null);
    }

    /**
     * Failure rate for the job
     */
    public JobPerformanceSummaryResponseProjection failureRate(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("failureRate")
            .alias(alias);
        add$(field);
        return this;
    }

    /**
     * List of job runs
     */
    public JobPerformanceSummaryResponseProjection runs() {
        return runs(null);
    }

    /**
     * List of job runs
     */
    public JobPerformanceSummaryResponseProjection runs(String alias) {
        // Unlike the nested fields of the connection and edge projections, runs carries no
        // sub-projection, so nothing is selected beneath it.
        GraphQLResponseField field = new GraphQLResponseField("runs")
            .alias(alias);
        add$(field);
        return this;
    }

    public JobPerformanceSummaryResponseProjection typename() {
        return typename(null);
    }

    public JobPerformanceSummaryResponseProjection typename(String alias) {
        // Adds the GraphQL meta-field __typename, which asks the server to return the object's
        // type name.
        GraphQLResponseField field = new GraphQLResponseField("__typename")
            .alias(alias);
        add$(field);
        return this;
    }

    @Override
    public JobPerformanceSummaryResponseProjection deepCopy$() {
        // Copy hook that keeps the concrete type, so chained field calls on the copy still return
        // this class.
        return new JobPerformanceSummaryResponseProjection(this);
    }
}
