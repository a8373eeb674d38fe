/*
 * Builds the field selection for a DbtRun object in a GraphQL query. Each selector method appends
 * one response field, optionally aliased, to the inherited projection and returns this so calls
 * can be chained. Scalar selectors take only an alias, while the four object-valued fields take a
 * sub-projection built by the caller, and dbtRunSteps can also carry parametrized arguments. all$
 * selects every field in one pass, expanding nested objects only while a per-instance counter
 * stays within the requested depth.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DbtRunResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts how many times all$ on this instance has expanded each nested field key. The count
     * decides whether another expansion is allowed and how much depth the child receives. Every
     * instance starts with an empty map.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public DbtRunResponseProjection() {
        super();
    }

    /**
     * Builds from an existing projection through the superclass. The depth map is not carried
     * over, so the copy's counters start at zero.
     */
    public DbtRunResponseProjection(DbtRunResponseProjection projection) {
        super(projection);
    }

    /**
     * Merges several projections through the superclass constructor. The depth counters still
     * start empty.
     */
    public DbtRunResponseProjection(List<DbtRunResponseProjection> projections) {
        super(projections);
    }

    /**
     * Selects everything with a default depth limit of 3.
     */
    public DbtRunResponseProjection all$() {
        return all$(3);
    }

    /**
     * Scalars are always added. Each object field is added only while its counter is at most
     * maxDepth. Example on a fresh instance with maxDepth 3: the dbtProject counter is 0, which
     * passes and becomes 1, and the child is built with all$(3 - 1) = 2. With maxDepth -1, every
     * counter of 0 already exceeds the limit, so only scalars are selected.
     */
    public DbtRunResponseProjection all$(int maxDepth) {
        createdTime();
        updatedTime();
        uuid();
        accountId();
        // The counter is bumped before the child depth is computed, so the child gets less than
        // this level's budget. Repeated all$(3) calls on one instance keep raising it: they pass
        // children 2, 1, 0, then -1, and a fifth call skips dbtProject.
        if (projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtProjectResponseProjection.dbtProject", 0) <= maxDepth) {
            projectionDepthOnFields.put("DbtRunResponseProjection.DbtProjectResponseProjection.dbtProject", projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtProjectResponseProjection.dbtProject", 0) + 1);
            dbtProject(new DbtProjectResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtProjectResponseProjection.dbtProject", 0)));
        }
        // The same guard applies to job, under its own counter key, so each nested field is
        // limited independently.
        if (projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtJobResponseProjection.job", 0) <= maxDepth) {
            projectionDepthOnFields.put("DbtRunResponseProjection.DbtJobResponseProjection.job", projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtJobResponseProjection.job", 0) + 1);
            job(new DbtJobResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtJobResponseProjection.job", 0)));
        }
        dbtRunId();
        runLogs();
        generatedAt();
        startedAt();
        command();
        branch();
        if (projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtJobExecutionResponseProjection.jobExecution", 0) <= maxDepth) {
            projectionDepthOnFields.put("DbtRunResponseProjection.DbtJobExecutionResponseProjection.jobExecution", projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtJobExecutionResponseProjection.jobExecution", 0) + 1);
            jobExecution(new DbtJobExecutionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtJobExecutionResponseProjection.jobExecution", 0)));
        }
        // Here dbtRunSteps is expanded without parametrized arguments; the three-argument
        // overloads below are the way to supply them.
        if (projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtRunStepConnectionResponseProjection.dbtRunSteps", 0) <= maxDepth) {
            projectionDepthOnFields.put("DbtRunResponseProjection.DbtRunStepConnectionResponseProjection.dbtRunSteps", projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtRunStepConnectionResponseProjection.dbtRunSteps", 0) + 1);
            dbtRunSteps(new DbtRunStepConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("DbtRunResponseProjection.DbtRunStepConnectionResponseProjection.dbtRunSteps", 0)));
        }
        id();
        hasLogs();
        // __typename is the standard GraphQL meta-field naming the concrete type.
        typename();
        return this;
    }

    public DbtRunResponseProjection createdTime() {
        return createdTime(null);
    }

    /**
     * Every scalar selector follows this shape: create a field under the schema name, attach the
     * alias (null from the no-argument overload), add it with add$, and return this for chaining.
     */
    public DbtRunResponseProjection createdTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("createdTime").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public DbtRunResponseProjection updatedTime(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("updatedTime").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection uuid() {
        return uuid(null);
    }

    public DbtRunResponseProjection uuid(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("uuid").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection accountId() {
        return accountId(null);
    }

    public DbtRunResponseProjection accountId(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("accountId").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection dbtProject(DbtProjectResponseProjection subProjection) {
        return dbtProject(null, subProjection);
    }

    /**
     * Object-valued selectors also attach the caller's sub-projection, which decides which fields
     * of the nested object are requested.
     */
    public DbtRunResponseProjection dbtProject(String alias, DbtProjectResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("dbtProject").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection job(DbtJobResponseProjection subProjection) {
        return job(null, subProjection);
    }

    public DbtRunResponseProjection job(String alias, DbtJobResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("job").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection dbtRunId() {
        return dbtRunId(null);
    }

    public DbtRunResponseProjection dbtRunId(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("dbtRunId").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection runLogs() {
        return runLogs(null);
    }

    public DbtRunResponseProjection runLogs(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("runLogs").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection generatedAt() {
        return generatedAt(null);
    }

    public DbtRunResponseProjection generatedAt(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("generatedAt").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection startedAt() {
        return startedAt(null);
    }

    public DbtRunResponseProjection startedAt(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("startedAt").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection command() {
        return command(null);
    }

    public DbtRunResponseProjection command(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("command").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection branch() {
        return branch(null);
    }

    public DbtRunResponseProjection branch(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("branch").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection jobExecution(DbtJobExecutionResponseProjection subProjection) {
        return jobExecution(null, subProjection);
    }

    public DbtRunResponseProjection jobExecution(String alias, DbtJobExecutionResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("jobExecution").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection dbtRunSteps(DbtRunStepConnectionResponseProjection subProjection) {
        // The String cast is required. A bare null would match both the (String, sub-projection)
        // and the (parametrized input, sub-projection) overloads, and the call would fail to
        // compile as ambiguous.
        return dbtRunSteps((String) null, subProjection);
    }

    public DbtRunResponseProjection dbtRunSteps(String alias, DbtRunStepConnectionResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("dbtRunSteps").alias(alias).projection(subProjection);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection dbtRunSteps(DbtRunDbtRunStepsParametrizedInput parametrizedArguments, DbtRunStepConnectionResponseProjection subProjection) {
        return dbtRunSteps(null, parametrizedArguments, subProjection);
    }

    /**
     * The field carries the parametrized arguments alongside the alias and the nested selection.
     */
    public DbtRunResponseProjection dbtRunSteps(String alias, DbtRunDbtRunStepsParametrizedInput parametrizedArguments, DbtRunStepConnectionResponseProjection subProjection) {
        GraphQLResponseField field = new GraphQLResponseField("dbtRunSteps").alias(alias).parameters(parametrizedArguments).projection(subProjection);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection id() {
        return id(null);
    }

    public DbtRunResponseProjection id(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("id").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection hasLogs() {
        return hasLogs(null);
    }

    public DbtRunResponseProjection hasLogs(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("hasLogs").alias(alias);
        add$(field);
        return this;
    }

    public DbtRunResponseProjection typename() {
        return typename(null);
    }

    public DbtRunResponseProjection typename(String alias) {
        GraphQLResponseField field = new GraphQLResponseField("__typename").alias(alias);
        add$(field);
        return this;
    }

    @Override
    public DbtRunResponseProjection deepCopy$() {
        // Goes through the copy constructor, so the result's depth counters are empty even after
        // all$ has run on this instance.
        return new DbtRunResponseProjection(this);
    }

}
