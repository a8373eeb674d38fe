/*
 * Builds the GraphQL selection for task performance data. Its one object field, taskSummaries, can
 * be selected plain or with arguments from a parametrized input. all$ recurses into it under the
 * same per-instance depth counter that the table monitor spec projection uses, then adds
 * __typename.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskPerformanceDataResponseProjection extends GraphQLResponseProjection {

    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TaskPerformanceDataResponseProjection() {}

    public TaskPerformanceDataResponseProjection(TaskPerformanceDataResponseProjection projection) {
        super(projection);
    }

    public TaskPerformanceDataResponseProjection(List<TaskPerformanceDataResponseProjection> projections) {
        super(projections);
    }

    public TaskPerformanceDataResponseProjection all$() {
        return all$(3);
    }

    /**
     * On a new instance with the default budget of 3, the counter goes from 0 to 1 and the
     * connection projection is built with all$(2). The all$ path never passes an input, so
     * taskSummaries is selected without arguments.
     */
    public TaskPerformanceDataResponseProjection all$(int maxDepth) {

        if (projectionDepthOnFields.getOrDefault("TaskPerformanceDataResponseProjection.TaskPerformanceSummaryConnectionResponseProjection.taskSummaries", 0) <= maxDepth) {
            projectionDepthOnFields.put("TaskPerformanceDataResponseProjection.TaskPerformanceSummaryConnectionResponseProjection.taskSummaries", projectionDepthOnFields.getOrDefault("TaskPerformanceDataResponseProjection.TaskPerformanceSummaryConnectionResponseProjection.taskSummaries", 0) + 1);
            taskSummaries(new TaskPerformanceSummaryConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TaskPerformanceDataResponseProjection.TaskPerformanceSummaryConnectionResponseProjection.taskSummaries", 0)));
        }
        typename();
        return this;
    }

    public TaskPerformanceDataResponseProjection taskSummaries(TaskPerformanceSummaryConnectionResponseProjection subProjection) {
        // The (String) cast picks the alias overload; a bare null would match both the String and
        // the parametrized-input overloads and fail to compile.
        return taskSummaries((String) null, subProjection);
    }

    public TaskPerformanceDataResponseProjection taskSummaries(String alias, TaskPerformanceSummaryConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("taskSummaries").alias(alias).projection(subProjection));
        return this;
    }

    public TaskPerformanceDataResponseProjection taskSummaries(TaskPerformanceDataTaskSummariesParametrizedInput input, TaskPerformanceSummaryConnectionResponseProjection subProjection) {
        // No cast is needed here because only one overload takes three arguments.
        return taskSummaries(null, input, subProjection);
    }

    public TaskPerformanceDataResponseProjection taskSummaries(String alias, TaskPerformanceDataTaskSummariesParametrizedInput input, TaskPerformanceSummaryConnectionResponseProjection subProjection) {
        // parameters(input) attaches the input as this field's arguments; in GraphQL, selecting
        // the same field twice with different arguments needs a distinct alias on each.
        add$(new GraphQLResponseField("taskSummaries").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public TaskPerformanceDataResponseProjection typename() {
        return typename(null);
    }

    public TaskPerformanceDataResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TaskPerformanceDataResponseProjection deepCopy$() {
        return new TaskPerformanceDataResponseProjection(this);
    }
}
