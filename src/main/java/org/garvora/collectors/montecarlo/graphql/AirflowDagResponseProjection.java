/*
 * Builds the selection set for an Airflow DAG query result: each field method appends one response
 * field, optionally aliased, to the inherited field collection and returns this so calls chain.
 * Leaf fields are added by name alone, while object fields take a child projection that supplies
 * their nested selection. all$ selects every field at once and recurses into child projections,
 * using a per-instance counter map to bound how deep nested selections go. deepCopy$ and the copy
 * constructors pass field sets between instances through the base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response projection for {@link AirflowDag}
 */
@SuppressWarnings("unchecked")
public class AirflowDagResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per object field, how many times all$ on this instance has expanded it; each key
     * joins this class, the child projection class and the field name. Every instance, copies
     * included, gets a fresh map, so counts never carry over from a source projection.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AirflowDagResponseProjection() {
    }

    /**
     * Delegates to the base class with another projection; the depth counter of this class is not
     * taken from it and starts empty.
     */
    public AirflowDagResponseProjection(AirflowDagResponseProjection projection) {
        super(projection);
    }

    /**
     * Delegates a list of projections to the base class; as with the single-projection form, the
     * depth counter starts empty.
     */
    public AirflowDagResponseProjection(List<AirflowDagResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a default depth budget of 3.
     */
    public AirflowDagResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds every leaf field unconditionally and each object field only while its counter is at
     * most maxDepth. Because the counters live on the instance, a second all$ call raises them and
     * hands smaller budgets to new child projections. A negative maxDepth adds no object field at
     * all.
     */
    public AirflowDagResponseProjection all$(int maxDepth) {
        id();
        createdTime();
        updatedTime();
        // Worked case with the default budget: the counter is 0 and 0 <= 3, so it becomes 1 and
        // the account child is built with all$(3 - 1) = all$(2).
        if (projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.AccountResponseProjection.account", 0) <= maxDepth) {
            // The increment must come before the child is built, so that the subtraction on the
            // next line uses the updated count and each level hands down a smaller budget.
            projectionDepthOnFields.put("AirflowDagResponseProjection.AccountResponseProjection.account", projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.AccountResponseProjection.account", 0) + 1);
            account(new AccountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.AccountResponseProjection.account", 0)));
        }
        generatesIncidents();
        uuid();
        // Same check for resource, with its own key, so expanding account does not reduce the
        // budget here.
        if (projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.EtlContainerResponseProjection.resource", 0) <= maxDepth) {
            projectionDepthOnFields.put("AirflowDagResponseProjection.EtlContainerResponseProjection.resource", projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.EtlContainerResponseProjection.resource", 0) + 1);
            resource(new EtlContainerResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.EtlContainerResponseProjection.resource", 0)));
        }
        mcon();
        dagId();
        envName();
        lastRunDate();
        // runs is added without arguments here; the parametrized runs overloads are not used by
        // all$.
        if (projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.AirflowDagRunConnectionResponseProjection.runs", 0) <= maxDepth) {
            projectionDepthOnFields.put("AirflowDagResponseProjection.AirflowDagRunConnectionResponseProjection.runs", projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.AirflowDagRunConnectionResponseProjection.runs", 0) + 1);
            runs(new AirflowDagRunConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.AirflowDagRunConnectionResponseProjection.runs", 0)));
        }
        etlType();
        // sourceTables and destTables share the child projection type but have separate keys, so
        // each gets its own count and budget.
        if (projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.WarehouseTableResponseProjection.sourceTables", 0) <= maxDepth) {
            projectionDepthOnFields.put("AirflowDagResponseProjection.WarehouseTableResponseProjection.sourceTables", projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.WarehouseTableResponseProjection.sourceTables", 0) + 1);
            sourceTables(new WarehouseTableResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.WarehouseTableResponseProjection.sourceTables", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.WarehouseTableResponseProjection.destTables", 0) <= maxDepth) {
            projectionDepthOnFields.put("AirflowDagResponseProjection.WarehouseTableResponseProjection.destTables", projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.WarehouseTableResponseProjection.destTables", 0) + 1);
            destTables(new WarehouseTableResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.WarehouseTableResponseProjection.destTables", 0)));
        }
        recentRunCount();
        generatesAlerts();
        // tasks is still expanded here even though its no-alias method is deprecated.
        if (projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.AirflowTaskResponseProjection.tasks", 0) <= maxDepth) {
            projectionDepthOnFields.put("AirflowDagResponseProjection.AirflowTaskResponseProjection.tasks", projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.AirflowTaskResponseProjection.tasks", 0) + 1);
            tasks(new AirflowTaskResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AirflowDagResponseProjection.AirflowTaskResponseProjection.tasks", 0)));
        }
        jobUrl();
        jobId();
        jobName();
        // The __typename meta field is selected last, after all schema fields.
        typename();
        return this;
    }

    public AirflowDagResponseProjection id() {
        // Each no-argument field method delegates with a null alias, and the same pattern repeats
        // for every field below.
        return id(null);
    }

    public AirflowDagResponseProjection id(String alias) {
        // add$ from the base class records the field, and the chained alias call attaches the
        // requested response key.
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection createdTime() {
        return createdTime(null);
    }

    public AirflowDagResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public AirflowDagResponseProjection updatedTime(String alias) {
        add$(new GraphQLResponseField("updatedTime").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection account(AccountResponseProjection subProjection) {
        return account(null, subProjection);
    }

    public AirflowDagResponseProjection account(String alias, AccountResponseProjection subProjection) {
        // The child projection supplies the nested selection set for account. The caller builds
        // it, as all$ does with a new AccountResponseProjection.
        add$(new GraphQLResponseField("account").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Only the no-alias form carries the deprecation; the alias overload below does not, and all$
     * still selects this field.
     */
    @Deprecated
    public AirflowDagResponseProjection generatesIncidents() {
        return generatesIncidents(null);
    }

    public AirflowDagResponseProjection generatesIncidents(String alias) {
        add$(new GraphQLResponseField("generatesIncidents").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection uuid() {
        return uuid(null);
    }

    public AirflowDagResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection resource(EtlContainerResponseProjection subProjection) {
        return resource(null, subProjection);
    }

    public AirflowDagResponseProjection resource(String alias, EtlContainerResponseProjection subProjection) {
        add$(new GraphQLResponseField("resource").alias(alias).projection(subProjection));
        return this;
    }

    public AirflowDagResponseProjection mcon() {
        return mcon(null);
    }

    public AirflowDagResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection dagId() {
        return dagId(null);
    }

    public AirflowDagResponseProjection dagId(String alias) {
        add$(new GraphQLResponseField("dagId").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection envName() {
        return envName(null);
    }

    public AirflowDagResponseProjection envName(String alias) {
        add$(new GraphQLResponseField("envName").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection lastRunDate() {
        return lastRunDate(null);
    }

    public AirflowDagResponseProjection lastRunDate(String alias) {
        add$(new GraphQLResponseField("lastRunDate").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection runs(AirflowDagRunConnectionResponseProjection subProjection) {
        // The cast is required: a bare null would match both runs(String, ...) and
        // runs(AirflowDagRunsParametrizedInput, ...), and the call would not compile.
        return runs((String) null, subProjection);
    }

    public AirflowDagResponseProjection runs(String alias, AirflowDagRunConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("runs").alias(alias).projection(subProjection));
        return this;
    }

    public AirflowDagResponseProjection runs(AirflowDagRunsParametrizedInput input, AirflowDagRunConnectionResponseProjection subProjection) {
        // Forwards the argument input with no alias.
        return runs((String) null, input, subProjection);
    }

    public AirflowDagResponseProjection runs(String alias, AirflowDagRunsParametrizedInput input, AirflowDagRunConnectionResponseProjection subProjection) {
        // parameters attaches the input as arguments to the runs field, while the two-argument
        // forms above add the field without any.
        add$(new GraphQLResponseField("runs").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public AirflowDagResponseProjection etlType() {
        return etlType(null);
    }

    public AirflowDagResponseProjection etlType(String alias) {
        add$(new GraphQLResponseField("etlType").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection sourceTables(WarehouseTableResponseProjection subProjection) {
        return sourceTables(null, subProjection);
    }

    public AirflowDagResponseProjection sourceTables(String alias, WarehouseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("sourceTables").alias(alias).projection(subProjection));
        return this;
    }

    public AirflowDagResponseProjection destTables(WarehouseTableResponseProjection subProjection) {
        return destTables(null, subProjection);
    }

    public AirflowDagResponseProjection destTables(String alias, WarehouseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("destTables").alias(alias).projection(subProjection));
        return this;
    }

    public AirflowDagResponseProjection recentRunCount() {
        return recentRunCount(null);
    }

    public AirflowDagResponseProjection recentRunCount(String alias) {
        add$(new GraphQLResponseField("recentRunCount").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection generatesAlerts() {
        return generatesAlerts(null);
    }

    public AirflowDagResponseProjection generatesAlerts(String alias) {
        add$(new GraphQLResponseField("generatesAlerts").alias(alias));
        return this;
    }

    /**
     * Deprecated on the no-alias form only; the alias overload below is not marked.
     */
    @Deprecated
    public AirflowDagResponseProjection tasks(AirflowTaskResponseProjection subProjection) {
        return tasks(null, subProjection);
    }

    public AirflowDagResponseProjection tasks(String alias, AirflowTaskResponseProjection subProjection) {
        add$(new GraphQLResponseField("tasks").alias(alias).projection(subProjection));
        return this;
    }

    public AirflowDagResponseProjection jobUrl() {
        return jobUrl(null);
    }

    public AirflowDagResponseProjection jobUrl(String alias) {
        add$(new GraphQLResponseField("jobUrl").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection jobId() {
        return jobId(null);
    }

    public AirflowDagResponseProjection jobId(String alias) {
        add$(new GraphQLResponseField("jobId").alias(alias));
        return this;
    }

    public AirflowDagResponseProjection jobName() {
        return jobName(null);
    }

    public AirflowDagResponseProjection jobName(String alias) {
        add$(new GraphQLResponseField("jobName").alias(alias));
        return this;
    }

    /**
     * typename - meta field that is used to distinguish between different types of nodes while traversing the graph in a single query
     */
    public AirflowDagResponseProjection typename() {
        return typename(null);
    }

    /**
     * typename - meta field that is used to distinguish between different types of nodes while traversing the graph in a single query
     */
    public AirflowDagResponseProjection typename(String alias) {
        // The wire name keeps the double underscore of the GraphQL meta field, even though the
        // Java method name does not.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AirflowDagResponseProjection deepCopy$() {
        // Built through the copy constructor, so the returned projection has its own empty depth
        // counter.
        return new AirflowDagResponseProjection(this);
    }
}
