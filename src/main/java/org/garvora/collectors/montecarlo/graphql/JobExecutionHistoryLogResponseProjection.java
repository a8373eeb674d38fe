/*
 * Builds the selection set for a job-execution history log in a GraphQL request. Each field method
 * appends one response field to the inherited projection and returns the same instance, so calls
 * can be chained. all$ selects every scalar field at once. For the two object-valued fields it
 * creates child projections and fills them with a reduced depth budget taken from a per-instance
 * counter map. Copies go through the copy constructor, which hands the source to the superclass;
 * the counter map is not passed along and starts empty in each new instance.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobExecutionHistoryLogResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested-field key, how many times all$ has expanded that field on this instance;
     * the count is subtracted from maxDepth to get the child's budget. Every instance, copies
     * included, starts with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public JobExecutionHistoryLogResponseProjection() {
    }

    public JobExecutionHistoryLogResponseProjection(JobExecutionHistoryLogResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes the list to the superclass; like the other constructors it leaves the depth map
     * empty.
     */
    public JobExecutionHistoryLogResponseProjection(List<JobExecutionHistoryLogResponseProjection> projections) {
        super(projections);
    }

    public JobExecutionHistoryLogResponseProjection all$() {
        // Uses a default budget of 3, so on a fresh instance each child projection receives
        // all$(2).
        return all$(3);
    }

    /**
     * The two nested fields are expanded only while their counter is at most maxDepth. On a fresh
     * instance with maxDepth 3 the counter goes from 0 to 1 and the child gets 3 - 1 = 2. A second
     * all$(3) on the same instance raises the counter to 2 and passes 1. A negative maxDepth skips
     * both nested fields.
     */
    public JobExecutionHistoryLogResponseProjection all$(int maxDepth) {
        jobExecutionUuid();
        startTime();
        status();
        endTime();
        // exceptions is selected as a plain field with no sub-projection, while exceptionsDetail
        // below carries its own child projection.
        exceptions();
        if(projectionDepthOnFields.getOrDefault("JobExecutionHistoryLogResponseProjection.JobExecutionExceptionResponseProjection.exceptionsDetail", 0) <= maxDepth) {
            // The counter is raised before the child budget is read on the next line, so the child
            // gets maxDepth minus the old count minus one.
            projectionDepthOnFields.put("JobExecutionHistoryLogResponseProjection.JobExecutionExceptionResponseProjection.exceptionsDetail", projectionDepthOnFields.getOrDefault("JobExecutionHistoryLogResponseProjection.JobExecutionExceptionResponseProjection.exceptionsDetail", 0) + 1);
            exceptionsDetail(new JobExecutionExceptionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("JobExecutionHistoryLogResponseProjection.JobExecutionExceptionResponseProjection.exceptionsDetail", 0)));
        }
        // runtimeVariables has its own key, so its counter and budget run independently of
        // exceptionsDetail.
        if(projectionDepthOnFields.getOrDefault("JobExecutionHistoryLogResponseProjection.VariableValueResponseProjection.runtimeVariables", 0) <= maxDepth) {
            projectionDepthOnFields.put("JobExecutionHistoryLogResponseProjection.VariableValueResponseProjection.runtimeVariables", projectionDepthOnFields.getOrDefault("JobExecutionHistoryLogResponseProjection.VariableValueResponseProjection.runtimeVariables", 0) + 1);
            runtimeVariables(new VariableValueResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("JobExecutionHistoryLogResponseProjection.VariableValueResponseProjection.runtimeVariables", 0)));
        }
        comparisonDataSourceType();
        totalInvocationsCount();
        totalResultCount();
        totalExecutionDuration();
        // Adds the GraphQL meta-field __typename, which returns the concrete type name of the
        // object.
        typename();
        return this;
    }

    public JobExecutionHistoryLogResponseProjection jobExecutionUuid() {
        // Each no-alias overload delegates with a null alias, so the aliased form is the one place
        // the field is built.
        return jobExecutionUuid(null);
    }

    public JobExecutionHistoryLogResponseProjection jobExecutionUuid(String alias) {
        add$(new GraphQLResponseField("jobExecutionUuid").alias(alias));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection startTime() {
        return startTime(null);
    }

    public JobExecutionHistoryLogResponseProjection startTime(String alias) {
        add$(new GraphQLResponseField("startTime").alias(alias));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection status() {
        return status(null);
    }

    public JobExecutionHistoryLogResponseProjection status(String alias) {
        add$(new GraphQLResponseField("status").alias(alias));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection endTime() {
        return endTime(null);
    }

    public JobExecutionHistoryLogResponseProjection endTime(String alias) {
        add$(new GraphQLResponseField("endTime").alias(alias));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection exceptions() {
        return exceptions(null);
    }

    public JobExecutionHistoryLogResponseProjection exceptions(String alias) {
        add$(new GraphQLResponseField("exceptions").alias(alias));
        return this;
    }

    /**
     * Object-valued fields take a child projection, attached to the field so GraphQL knows which
     * of its members to return.
     */
    public JobExecutionHistoryLogResponseProjection exceptionsDetail(JobExecutionExceptionResponseProjection subProjection) {
        return exceptionsDetail(null, subProjection);
    }

    public JobExecutionHistoryLogResponseProjection exceptionsDetail(String alias,
            JobExecutionExceptionResponseProjection subProjection) {
        add$(new GraphQLResponseField("exceptionsDetail").alias(alias).projection(subProjection));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection runtimeVariables(VariableValueResponseProjection subProjection) {
        return runtimeVariables(null, subProjection);
    }

    public JobExecutionHistoryLogResponseProjection runtimeVariables(String alias,
            VariableValueResponseProjection subProjection) {
        add$(new GraphQLResponseField("runtimeVariables").alias(alias).projection(subProjection));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection comparisonDataSourceType() {
        return comparisonDataSourceType(null);
    }

    public JobExecutionHistoryLogResponseProjection comparisonDataSourceType(String alias) {
        add$(new GraphQLResponseField("comparisonDataSourceType").alias(alias));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection totalInvocationsCount() {
        return totalInvocationsCount(null);
    }

    public JobExecutionHistoryLogResponseProjection totalInvocationsCount(String alias) {
        add$(new GraphQLResponseField("totalInvocationsCount").alias(alias));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection totalResultCount() {
        return totalResultCount(null);
    }

    public JobExecutionHistoryLogResponseProjection totalResultCount(String alias) {
        add$(new GraphQLResponseField("totalResultCount").alias(alias));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection totalExecutionDuration() {
        return totalExecutionDuration(null);
    }

    public JobExecutionHistoryLogResponseProjection totalExecutionDuration(String alias) {
        add$(new GraphQLResponseField("totalExecutionDuration").alias(alias));
        return this;
    }

    public JobExecutionHistoryLogResponseProjection typename() {
        return typename(null);
    }

    public JobExecutionHistoryLogResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new instance through the copy constructor, so the result keeps this subclass type
     * and has an empty depth map.
     */
    @Override
    public JobExecutionHistoryLogResponseProjection deepCopy$() {
        return new JobExecutionHistoryLogResponseProjection(this);
    }
}
