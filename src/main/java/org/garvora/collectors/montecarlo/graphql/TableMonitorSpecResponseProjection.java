/*
 * Builds the GraphQL selection set for a table monitor spec object. Each field method appends one
 * GraphQLResponseField through add$ and returns this, so calls chain in whatever order the caller
 * wants. Fields that hold child objects take a sub-projection that supplies their own selection.
 * all$ selects every field at once, recursing into the four nested types under a depth budget that
 * projectionDepthOnFields, a per-instance counter map, keeps. deepCopy$ relies on the copy
 * constructor, which passes the source to the base class.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableMonitorSpecResponseProjection extends GraphQLResponseProjection {

    /**
     * Counts, per nested field key, how many times all$ has descended into that field on this
     * instance; the count is both the gate and the amount subtracted from maxDepth for the child.
     * Each key is a fixed string made of this class, the child projection and the field name.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    public TableMonitorSpecResponseProjection() {}

    public TableMonitorSpecResponseProjection(TableMonitorSpecResponseProjection projection) {
        super(projection);
    }

    public TableMonitorSpecResponseProjection(List<TableMonitorSpecResponseProjection> projections) {
        super(projections);
    }

    /**
     * Default budget of 3: on a fresh instance each nested child is built with all$(2).
     */
    public TableMonitorSpecResponseProjection all$() {
        return all$(3);
    }

    /**
     * Scalars are always added, but each nested field is added only while its counter is at most
     * maxDepth. Trace for maxDepth 3 on a new instance: the counter is 0, so the gate passes, the
     * counter becomes 1 and the child gets all$(3 - 1) = all$(2). With maxDepth -1 every gate
     * fails (0 <= -1 is false), so only the scalar fields and __typename are selected, which is
     * where the budget bottoms out in this class.
     */
    public TableMonitorSpecResponseProjection all$(int maxDepth) {
        warehouseUuid();

        // A repeat call of all$ on the same instance sees the raised count: with maxDepth 3 the
        // second call passes budget 1, the fourth passes -1, and the fifth, with the count at 4,
        // skips this field.
        if (projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.AssetSelectionResponseProjection.assetSelection", 0) <= maxDepth) {
            // The counter is incremented before the child is built, so the child's budget is
            // maxDepth minus the updated count, not minus the old one.
            projectionDepthOnFields.put("TableMonitorSpecResponseProjection.AssetSelectionResponseProjection.assetSelection", projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.AssetSelectionResponseProjection.assetSelection", 0) + 1);
            assetSelection(new AssetSelectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.AssetSelectionResponseProjection.assetSelection", 0)));
        }

        if (projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.AudienceResponseProjection.audiences", 0) <= maxDepth) {
            projectionDepthOnFields.put("TableMonitorSpecResponseProjection.AudienceResponseProjection.audiences", projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.AudienceResponseProjection.audiences", 0) + 1);
            audiences(new AudienceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.AudienceResponseProjection.audiences", 0)));
        }
        description();
        monitorName();
        domainRestrictions();

        // Same gate and budget rule as assetSelection, but with its own counter key, so each
        // nested field spends its budget independently.
        if (projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.RoutingRuleDataResponseProjection.sourceNotificationRules", 0) <= maxDepth) {
            projectionDepthOnFields.put("TableMonitorSpecResponseProjection.RoutingRuleDataResponseProjection.sourceNotificationRules", projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.RoutingRuleDataResponseProjection.sourceNotificationRules", 0) + 1);
            sourceNotificationRules(new RoutingRuleDataResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.RoutingRuleDataResponseProjection.sourceNotificationRules", 0)));
        }

        if (projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.MonitoringRuleDataResponseProjection.sourceMonitoredTableRules", 0) <= maxDepth) {
            projectionDepthOnFields.put("TableMonitorSpecResponseProjection.MonitoringRuleDataResponseProjection.sourceMonitoredTableRules", projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.MonitoringRuleDataResponseProjection.sourceMonitoredTableRules", 0) + 1);
            sourceMonitoredTableRules(new MonitoringRuleDataResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("TableMonitorSpecResponseProjection.MonitoringRuleDataResponseProjection.sourceMonitoredTableRules", 0)));
        }
        createdById();
        distinctMconsCount();
        notes();
        // __typename is the GraphQL meta-field that names the concrete type of the returned
        // object.
        typename();
        return this;
    }

    public TableMonitorSpecResponseProjection warehouseUuid() {
        // The no-argument form of each field method delegates with a null alias, and the alias
        // form builds and adds the field.
        return warehouseUuid(null);
    }

    public TableMonitorSpecResponseProjection warehouseUuid(String alias) {
        add$(new GraphQLResponseField("warehouseUuid").alias(alias));
        return this;
    }

    public TableMonitorSpecResponseProjection assetSelection(AssetSelectionResponseProjection subProjection) {
        return assetSelection(null, subProjection);
    }

    public TableMonitorSpecResponseProjection assetSelection(String alias, AssetSelectionResponseProjection subProjection) {
        // The sub-projection is attached to the field, so the child's selected fields are nested
        // under assetSelection in the query.
        add$(new GraphQLResponseField("assetSelection").alias(alias).projection(subProjection));
        return this;
    }

    public TableMonitorSpecResponseProjection audiences(AudienceResponseProjection subProjection) {
        return audiences(null, subProjection);
    }

    public TableMonitorSpecResponseProjection audiences(String alias, AudienceResponseProjection subProjection) {
        add$(new GraphQLResponseField("audiences").alias(alias).projection(subProjection));
        return this;
    }

    public TableMonitorSpecResponseProjection description() {
        return description(null);
    }

    public TableMonitorSpecResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public TableMonitorSpecResponseProjection monitorName() {
        return monitorName(null);
    }

    public TableMonitorSpecResponseProjection monitorName(String alias) {
        add$(new GraphQLResponseField("monitorName").alias(alias));
        return this;
    }

    public TableMonitorSpecResponseProjection domainRestrictions() {
        return domainRestrictions(null);
    }

    public TableMonitorSpecResponseProjection domainRestrictions(String alias) {
        add$(new GraphQLResponseField("domainRestrictions").alias(alias));
        return this;
    }

    public TableMonitorSpecResponseProjection sourceNotificationRules(RoutingRuleDataResponseProjection subProjection) {
        return sourceNotificationRules(null, subProjection);
    }

    public TableMonitorSpecResponseProjection sourceNotificationRules(String alias, RoutingRuleDataResponseProjection subProjection) {
        add$(new GraphQLResponseField("sourceNotificationRules").alias(alias).projection(subProjection));
        return this;
    }

    public TableMonitorSpecResponseProjection sourceMonitoredTableRules(MonitoringRuleDataResponseProjection subProjection) {
        return sourceMonitoredTableRules(null, subProjection);
    }

    public TableMonitorSpecResponseProjection sourceMonitoredTableRules(String alias, MonitoringRuleDataResponseProjection subProjection) {
        add$(new GraphQLResponseField("sourceMonitoredTableRules").alias(alias).projection(subProjection));
        return this;
    }

    public TableMonitorSpecResponseProjection createdById() {
        return createdById(null);
    }

    public TableMonitorSpecResponseProjection createdById(String alias) {
        add$(new GraphQLResponseField("createdById").alias(alias));
        return this;
    }

    public TableMonitorSpecResponseProjection distinctMconsCount() {
        return distinctMconsCount(null);
    }

    public TableMonitorSpecResponseProjection distinctMconsCount(String alias) {
        add$(new GraphQLResponseField("distinctMconsCount").alias(alias));
        return this;
    }

    public TableMonitorSpecResponseProjection notes() {
        return notes(null);
    }

    public TableMonitorSpecResponseProjection notes(String alias) {
        add$(new GraphQLResponseField("notes").alias(alias));
        return this;
    }

    public TableMonitorSpecResponseProjection typename() {
        return typename(null);
    }

    public TableMonitorSpecResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    @Override
    public TableMonitorSpecResponseProjection deepCopy$() {
        // The copy is a new instance, so its projectionDepthOnFields starts empty even if this
        // instance has already run all$.
        return new TableMonitorSpecResponseProjection(this);
    }
}
