/*
 * Builds the field selection for an ADF job object in a GraphQL query. Each selector appends one
 * GraphQLResponseField to the selection held by the GraphQLResponseProjection base class and
 * returns this, so calls chain. Scalar selectors take an optional alias. Object selectors also
 * take a child projection that picks that object's own fields, and runs can also carry a parameter
 * input. all$ selects everything at once, stepping into child projections under a depth budget
 * tracked in a per-instance map, and deepCopy$ makes a new instance through the copy constructor.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdfJobResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested-field key, how many times all$ on this instance has expanded that field.
     * It starts empty in every instance, copies included, because no constructor fills it.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public AdfJobResponseProjection() {
    }

    /**
     * Used by deepCopy$. Copying the selected fields is left to the base-class constructor, and
     * the depth map above starts fresh.
     */
    public AdfJobResponseProjection(AdfJobResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the list to the base-class constructor as is; this class adds nothing to it.
     */
    public AdfJobResponseProjection(List<AdfJobResponseProjection> projections) {
        super(projections);
    }

    /**
     * Gives a default depth budget of 3 for nested selections.
     */
    public AdfJobResponseProjection all$() {
        return all$(3);
    }

    /**
     * Selects every scalar field, plus a new child projection for each object field, filled by the
     * child's own all$. For each object field the count in projectionDepthOnFields is checked
     * against maxDepth and then incremented, and the child receives maxDepth minus the new count.
     * On a fresh instance all$(3) calls each child with all$(2). Repeated calls on the same
     * instance give all$(1), then all$(0), then all$(-1). A fifth call skips the object fields
     * because the count of 4 exceeds 3, but it still adds the scalars.
     */
    public AdfJobResponseProjection all$(int maxDepth) {
        id();
        // A count of 0 passes even when maxDepth is 0, so on a fresh instance the child is still
        // added, with all$(-1).
        if (projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.AccountResponseProjection.account", 0) <= maxDepth) {
            projectionDepthOnFields.put("AdfJobResponseProjection.AccountResponseProjection.account",
                    projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.AccountResponseProjection.account", 0) + 1);
            account(new AccountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.AccountResponseProjection.account", 0)));
        }
        generatesIncidents();
        createdTime();
        updatedTime();
        uuid();
        if (projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.EtlContainerResponseProjection.resource", 0) <= maxDepth) {
            projectionDepthOnFields.put("AdfJobResponseProjection.EtlContainerResponseProjection.resource",
                    projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.EtlContainerResponseProjection.resource", 0) + 1);
            resource(new EtlContainerResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.EtlContainerResponseProjection.resource", 0)));
        }
        mcon();
        jobId();
        jobName();
        jobDescription();
        jobFolder();
        lastRunDate();
        if (projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.AdfJobRunConnectionResponseProjection.runs", 0) <= maxDepth) {
            projectionDepthOnFields.put("AdfJobResponseProjection.AdfJobRunConnectionResponseProjection.runs",
                    projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.AdfJobRunConnectionResponseProjection.runs", 0) + 1);
            runs(new AdfJobRunConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.AdfJobRunConnectionResponseProjection.runs", 0)));
        }
        etlType();
        // sourceTables and destTables use the same child type but separate map keys, so each keeps
        // its own count.
        if (projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.WarehouseTableResponseProjection.sourceTables", 0) <= maxDepth) {
            projectionDepthOnFields.put("AdfJobResponseProjection.WarehouseTableResponseProjection.sourceTables",
                    projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.WarehouseTableResponseProjection.sourceTables", 0) + 1);
            sourceTables(new WarehouseTableResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.WarehouseTableResponseProjection.sourceTables", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.WarehouseTableResponseProjection.destTables", 0) <= maxDepth) {
            projectionDepthOnFields.put("AdfJobResponseProjection.WarehouseTableResponseProjection.destTables",
                    projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.WarehouseTableResponseProjection.destTables", 0) + 1);
            destTables(new WarehouseTableResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.WarehouseTableResponseProjection.destTables", 0)));
        }
        recentRunCount();
        generatesAlerts();
        if (projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.AdfTaskResponseProjection.tasks", 0) <= maxDepth) {
            projectionDepthOnFields.put("AdfJobResponseProjection.AdfTaskResponseProjection.tasks",
                    projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.AdfTaskResponseProjection.tasks", 0) + 1);
            tasks(new AdfTaskResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("AdfJobResponseProjection.AdfTaskResponseProjection.tasks", 0)));
        }
        jobUrl();
        typename();
        return this;
    }

    public AdfJobResponseProjection id() {
        return id(null);
    }

    /**
     * Every scalar selector follows this pattern. The no-argument form passes a null alias, and
     * the field is appended to the base-class selection. A non-null alias renames the field's key
     * in the response, as GraphQL aliasing does.
     */
    public AdfJobResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public AdfJobResponseProjection account(AccountResponseProjection subProjection) {
        return account(null, subProjection);
    }

    /**
     * Object selectors attach the child projection, so its fields are nested under this field in
     * the query.
     */
    public AdfJobResponseProjection account(String alias, AccountResponseProjection subProjection) {
        add$(new GraphQLResponseField("account").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Only the no-alias form is marked deprecated. The alias form still works, and all$ still
     * selects this field.
     */
    @Deprecated
    public AdfJobResponseProjection generatesIncidents() {
        return generatesIncidents(null);
    }

    public AdfJobResponseProjection generatesIncidents(String alias) {
        add$(new GraphQLResponseField("generatesIncidents").alias(alias));
        return this;
    }

    public AdfJobResponseProjection createdTime() {
        return createdTime(null);
    }

    public AdfJobResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public AdfJobResponseProjection updatedTime() {
        return updatedTime(null);
    }

    public AdfJobResponseProjection updatedTime(String alias) {
        add$(new GraphQLResponseField("updatedTime").alias(alias));
        return this;
    }

    public AdfJobResponseProjection uuid() {
        return uuid(null);
    }

    public AdfJobResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public AdfJobResponseProjection resource(EtlContainerResponseProjection subProjection) {
        return resource(null, subProjection);
    }

    public AdfJobResponseProjection resource(String alias, EtlContainerResponseProjection subProjection) {
        add$(new GraphQLResponseField("resource").alias(alias).projection(subProjection));
        return this;
    }

    public AdfJobResponseProjection mcon() {
        return mcon(null);
    }

    public AdfJobResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    public AdfJobResponseProjection jobId() {
        return jobId(null);
    }

    public AdfJobResponseProjection jobId(String alias) {
        add$(new GraphQLResponseField("jobId").alias(alias));
        return this;
    }

    public AdfJobResponseProjection jobName() {
        return jobName(null);
    }

    public AdfJobResponseProjection jobName(String alias) {
        add$(new GraphQLResponseField("jobName").alias(alias));
        return this;
    }

    public AdfJobResponseProjection jobDescription() {
        return jobDescription(null);
    }

    public AdfJobResponseProjection jobDescription(String alias) {
        add$(new GraphQLResponseField("jobDescription").alias(alias));
        return this;
    }

    public AdfJobResponseProjection jobFolder() {
        return jobFolder(null);
    }

    public AdfJobResponseProjection jobFolder(String alias) {
        add$(new GraphQLResponseField("jobFolder").alias(alias));
        return this;
    }

    public AdfJobResponseProjection lastRunDate() {
        return lastRunDate(null);
    }

    public AdfJobResponseProjection lastRunDate(String alias) {
        add$(new GraphQLResponseField("lastRunDate").alias(alias));
        return this;
    }

    public AdfJobResponseProjection runs(AdfJobRunConnectionResponseProjection subProjection) {
        // The cast to String chooses the alias overload. A bare null would match both runs(String,
        // ...) and runs(AdfJobRunsParametrizedInput, ...), and the call would not compile.
        return runs((String) null, subProjection);
    }

    public AdfJobResponseProjection runs(String alias, AdfJobRunConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("runs").alias(alias).projection(subProjection));
        return this;
    }

    public AdfJobResponseProjection runs(AdfJobRunsParametrizedInput input, AdfJobRunConnectionResponseProjection subProjection) {
        // A bare null is unambiguous here because only one three-argument overload exists.
        return runs(null, input, subProjection);
    }

    public AdfJobResponseProjection runs(String alias, AdfJobRunsParametrizedInput input, AdfJobRunConnectionResponseProjection subProjection) {
        // Attaches the input as the field's parameters before attaching the child projection.
        add$(new GraphQLResponseField("runs").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public AdfJobResponseProjection etlType() {
        return etlType(null);
    }

    public AdfJobResponseProjection etlType(String alias) {
        add$(new GraphQLResponseField("etlType").alias(alias));
        return this;
    }

    public AdfJobResponseProjection sourceTables(WarehouseTableResponseProjection subProjection) {
        return sourceTables(null, subProjection);
    }

    public AdfJobResponseProjection sourceTables(String alias, WarehouseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("sourceTables").alias(alias).projection(subProjection));
        return this;
    }

    public AdfJobResponseProjection destTables(WarehouseTableResponseProjection subProjection) {
        return destTables(null, subProjection);
    }

    public AdfJobResponseProjection destTables(String alias, WarehouseTableResponseProjection subProjection) {
        add$(new GraphQLResponseField("destTables").alias(alias).projection(subProjection));
        return this;
    }

    public AdfJobResponseProjection recentRunCount() {
        return recentRunCount(null);
    }

    public AdfJobResponseProjection recentRunCount(String alias) {
        add$(new GraphQLResponseField("recentRunCount").alias(alias));
        return this;
    }

    public AdfJobResponseProjection generatesAlerts() {
        return generatesAlerts(null);
    }

    public AdfJobResponseProjection generatesAlerts(String alias) {
        add$(new GraphQLResponseField("generatesAlerts").alias(alias));
        return this;
    }

    /**
     * Only this no-alias form is deprecated. The alias form and all$ still select tasks.
     */
    @Deprecated
    public AdfJobResponseProjection tasks(AdfTaskResponseProjection subProjection) {
        return tasks(null, subProjection);
    }

    public AdfJobResponseProjection tasks(String alias, AdfTaskResponseProjection subProjection) {
        add$(new GraphQLResponseField("tasks").alias(alias).projection(subProjection));
        return this;
    }

    public AdfJobResponseProjection jobUrl() {
        return jobUrl(null);
    }

    public AdfJobResponseProjection jobUrl(String alias) {
        add$(new GraphQLResponseField("jobUrl").alias(alias));
        return this;
    }

    public AdfJobResponseProjection typename() {
        return typename(null);
    }

    /**
     * __typename is the standard GraphQL meta field that names the returned object's type.
     */
    public AdfJobResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public AdfJobResponseProjection deepCopy$() {
        return new AdfJobResponseProjection(this);
    }
}
