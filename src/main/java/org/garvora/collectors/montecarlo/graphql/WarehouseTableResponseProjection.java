/*
 * Builds the field selection for a GraphQL query on a warehouse table, one call per field, by
 * adding response-field entries to the inherited projection through add$. Each field gets a
 * no-argument method and an alias overload; fields that have sub-objects take a child projection,
 * and many also take a parametrized input that is attached as field arguments. all$ selects every
 * field in one pass, building a default child projection for each nested field. A per-instance map
 * of counters decides whether a nested field is added and how much depth budget its child gets.
 * Every selector returns this, so calls can be chained before the projection is handed to a
 * request.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projection for one warehouse table object; it is mutable, since each selector call adds to the
 * state held in the base class rather than returning a new object.
 */
public class WarehouseTableResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts, per nested field, how many times all$ on this instance has added that field; keys
     * join this class name, the child projection type and the field name, so each nested field has
     * its own counter even when two fields share a child type. It starts empty and is not carried
     * over by either copying constructor.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Starts with no fields selected; fields are added only by the selector methods or all$.
     */
    public WarehouseTableResponseProjection() {
    }

    /**
     * Hands the source projection to the base constructor; the depth counters are not copied, so a
     * copy starts with every counter at zero and its first all$ call behaves as on a fresh
     * instance.
     */
    public WarehouseTableResponseProjection(WarehouseTableResponseProjection projection) {
        super(projection);
    }

    /**
     * Hands the list of projections to the base constructor; as with the single-source copy, the
     * new instance gets its own empty counter map.
     */
    public WarehouseTableResponseProjection(List<WarehouseTableResponseProjection> projections) {
        super(projections);
    }

    /**
     * Uses a depth budget of 3; for example, on a fresh instance each nested field here gets a
     * child built with all$(2).
     */
    public WarehouseTableResponseProjection all$() {
        return all$(3);
    }

    /**
     * Adds all scalar fields unconditionally and each nested field only while its counter is
     * within maxDepth, building a fresh child projection for each nested field it adds. The
     * counters live on this instance, so repeated calls on the same object give shallower children
     * each time and finally stop adding nested fields; a negative maxDepth on a fresh instance
     * adds only scalar fields.
     */
    public WarehouseTableResponseProjection all$(int maxDepth) {
        // Scalar fields carry no counter and no child, so they are added on every call whatever
        // maxDepth is.
        id();
        tableId();
        fullTableId();
        // Counter test for the nested warehouse field, with absent keys read as 0. Traced on a
        // fresh instance with maxDepth 3: 0 <= 3 passes; a second all$(3) on the same object finds
        // 1, a fourth finds 3 and still passes, and a fifth finds 4 and skips the field. With
        // maxDepth -1 the first test is 0 <= -1 and the field is never added.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.WarehouseResponseProjection.warehouse", 0) <= maxDepth) {
            // The counter is raised before the child is built, so the child's budget below is
            // computed from the new value.
            projectionDepthOnFields.put("WarehouseTableResponseProjection.WarehouseResponseProjection.warehouse", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.WarehouseResponseProjection.warehouse", 0) + 1);
            // Child depth is maxDepth minus the counter just stored: the first call with maxDepth
            // 3 stores 1 and builds the child with all$(2), the second gives all$(1). Reading the
            // counter before the put would pass the full maxDepth down and the nested depth would
            // never shrink.
            warehouse(new WarehouseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.WarehouseResponseProjection.warehouse", 0)));
        }
        // Plain scalar fields resume here; the order of calls in all$ is the order in which fields
        // are handed to add$.
        discoveredTime();
        friendlyName();
        location();
        projectName();
        dataset();
        description();
        tableType();
        isEncrypted();
        createdTime();
        lastModified();
        viewQuery();
        viewIsMaterialized();
        labels();
        path();
        priority();
        tracked();
        dynamicTable();
        isDeleted();
        deletedAt();
        lastObserved();
        isExcluded();
        isMonitored();
        dataProvider();
        mcon();
        importanceScore();
        isImportant();
        lastActivity();
        lastRead();
        lastWrite();
        lastVolumeChange();
        importanceScoreIsCustom();
        isImportantIsCustom();
        // Uses the overload without a parametrized input, so the nested anomalies field is added
        // with no arguments; callers needing arguments must use the input overloads themselves.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableAnomalyConnectionResponseProjection.anomalies", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.TableAnomalyConnectionResponseProjection.anomalies", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableAnomalyConnectionResponseProjection.anomalies", 0) + 1);
            anomalies(new TableAnomalyConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableAnomalyConnectionResponseProjection.anomalies", 0)));
        }
        // Same counter pattern as warehouse, keyed to tags; the child is a fresh tag-connection
        // projection sized by the remaining budget.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableTagConnectionResponseProjection.tags", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.TableTagConnectionResponseProjection.tags", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableTagConnectionResponseProjection.tags", 0) + 1);
            tags(new TableTagConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableTagConnectionResponseProjection.tags", 0)));
        }
        // Schema versions are added with no arguments and a child budget of maxDepth minus this
        // field's counter.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableSchemaVersionConnectionResponseProjection.versions", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.TableSchemaVersionConnectionResponseProjection.versions", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableSchemaVersionConnectionResponseProjection.versions", 0) + 1);
            versions(new TableSchemaVersionConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableSchemaVersionConnectionResponseProjection.versions", 0)));
        }
        // The events field keeps its own counter even though it shares the event-connection child
        // type with the next field.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.EventConnectionResponseProjection.events", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.EventConnectionResponseProjection.events", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.EventConnectionResponseProjection.events", 0) + 1);
            events(new EventConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.EventConnectionResponseProjection.events", 0)));
        }
        // Separate key from events above, so adding events does not use up this field's budget;
        // both fields get their own fresh event-connection child.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.EventConnectionResponseProjection.eventsThoughEventAssets", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.EventConnectionResponseProjection.eventsThoughEventAssets", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.EventConnectionResponseProjection.eventsThoughEventAssets", 0) + 1);
            eventsThoughEventAssets(new EventConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.EventConnectionResponseProjection.eventsThoughEventAssets", 0)));
        }
        // dataSourceTables has only a sub-projection form, so there is no argument-free versus
        // argument choice to make here.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.MonitorDataSourceResponseProjection.dataSourceTables", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.MonitorDataSourceResponseProjection.dataSourceTables", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.MonitorDataSourceResponseProjection.dataSourceTables", 0) + 1);
            dataSourceTables(new MonitorDataSourceResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.MonitorDataSourceResponseProjection.dataSourceTables", 0)));
        }
        // Monitors are added through the no-input overload with a fresh comparison-monitor child.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.monitors", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.monitors", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.monitors", 0) + 1);
            monitors(new ComparisonMonitorResponseConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ComparisonMonitorResponseConnectionResponseProjection.monitors", 0)));
        }
        // Same counter step as the other nested fields, keyed to objectProperties.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ObjectPropertyResponseProjection.objectProperties", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.ObjectPropertyResponseProjection.objectProperties", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ObjectPropertyResponseProjection.objectProperties", 0) + 1);
            objectProperties(new ObjectPropertyResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ObjectPropertyResponseProjection.objectProperties", 0)));
        }
        // Domains are added without their parametrized input.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.DomainRestrictionConnectionResponseProjection.domains", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.DomainRestrictionConnectionResponseProjection.domains", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.DomainRestrictionConnectionResponseProjection.domains", 0) + 1);
            domains(new DomainRestrictionConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.DomainRestrictionConnectionResponseProjection.domains", 0)));
        }
        // dbt nodes and, next, dbt run steps each get their own counter and their own fresh child.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.DbtNodeConnectionResponseProjection.dbtNodes", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.DbtNodeConnectionResponseProjection.dbtNodes", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.DbtNodeConnectionResponseProjection.dbtNodes", 0) + 1);
            dbtNodes(new DbtNodeConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.DbtNodeConnectionResponseProjection.dbtNodes", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.DbtRunStepConnectionResponseProjection.dbtRunSteps", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.DbtRunStepConnectionResponseProjection.dbtRunSteps", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.DbtRunStepConnectionResponseProjection.dbtRunSteps", 0) + 1);
            dbtRunSteps(new DbtRunStepConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.DbtRunStepConnectionResponseProjection.dbtRunSteps", 0)));
        }
        // The field name is used as it stands in the key and in the selector call.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.FivetranConnectorConnectionResponseProjection.fivetranconnectormodelSet", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.FivetranConnectorConnectionResponseProjection.fivetranconnectormodelSet", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.FivetranConnectorConnectionResponseProjection.fivetranconnectormodelSet", 0) + 1);
            fivetranconnectormodelSet(new FivetranConnectorConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.FivetranConnectorConnectionResponseProjection.fivetranconnectormodelSet", 0)));
        }
        // thresholds and getThresholds share the child type ThresholdsDataResponseProjection but
        // use separate keys, so each has its own counter and its own child instance.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ThresholdsDataResponseProjection.thresholds", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.ThresholdsDataResponseProjection.thresholds", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ThresholdsDataResponseProjection.thresholds", 0) + 1);
            thresholds(new ThresholdsDataResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ThresholdsDataResponseProjection.thresholds", 0)));
        }
        // Second thresholds-typed field; its counter starts at 0 independently of the one just
        // raised for thresholds.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ThresholdsDataResponseProjection.getThresholds", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.ThresholdsDataResponseProjection.getThresholds", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ThresholdsDataResponseProjection.getThresholds", 0) + 1);
            getThresholds(new ThresholdsDataResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.ThresholdsDataResponseProjection.getThresholds", 0)));
        }
        // These scalar fields are added on every call regardless of the depth counters.
        freshnessAnomaly();
        sizeAnomaly();
        freshnessSizeAnomaly();
        metricAnomaly();
        status();
        schemaChangeCount();
        statusScalar();
        nodeId();
        // Calls the argument-free form, so isPartialDateRange is selected with no parametrized
        // input.
        isPartialDateRange();
        // Goes through the single-argument freshness overload, which carries the Deprecated
        // annotation; the alias form it delegates to is not annotated.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableFreshnessResponseProjection.freshness", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.TableFreshnessResponseProjection.freshness", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableFreshnessResponseProjection.freshness", 0) + 1);
            freshness(new TableFreshnessResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableFreshnessResponseProjection.freshness", 0)));
        }
        // Freshness and volume collection status share a child type but have separate keys, so
        // each is limited by its own counter.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableCollectionStatusResponseProjection.freshnessCollectionStatus", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.TableCollectionStatusResponseProjection.freshnessCollectionStatus", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableCollectionStatusResponseProjection.freshnessCollectionStatus", 0) + 1);
            freshnessCollectionStatus(new TableCollectionStatusResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableCollectionStatusResponseProjection.freshnessCollectionStatus", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableCollectionStatusResponseProjection.volumeCollectionStatus", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.TableCollectionStatusResponseProjection.volumeCollectionStatus", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableCollectionStatusResponseProjection.volumeCollectionStatus", 0) + 1);
            volumeCollectionStatus(new TableCollectionStatusResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableCollectionStatusResponseProjection.volumeCollectionStatus", 0)));
        }
        // Muting fields are plain scalars and need no child projection.
        isMuted();
        mutedEventTypes();
        // Table statistics are added with a fresh child under the same counter test.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableStatsResponseProjection.tableStats", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.TableStatsResponseProjection.tableStats", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableStatsResponseProjection.tableStats", 0) + 1);
            tableStats(new TableStatsResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableStatsResponseProjection.tableStats", 0)));
        }
        // Scalar field between two nested ones; its position only affects the order fields are
        // added.
        isTransitioningDataProvider();
        // The child type name is used exactly as it stands, with the repeated word.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableCapabilitiesResponseResponseProjection.tableCapabilities", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.TableCapabilitiesResponseResponseProjection.tableCapabilities", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableCapabilitiesResponseResponseProjection.tableCapabilities", 0) + 1);
            tableCapabilities(new TableCapabilitiesResponseResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TableCapabilitiesResponseResponseProjection.tableCapabilities", 0)));
        }
        // Last nested field; after it only scalar fields remain.
        if (projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TablePartitionKeysResponseProjection.partitionKeys", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseTableResponseProjection.TablePartitionKeysResponseProjection.partitionKeys", projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TablePartitionKeysResponseProjection.partitionKeys", 0) + 1);
            partitionKeys(new TablePartitionKeysResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseTableResponseProjection.TablePartitionKeysResponseProjection.partitionKeys", 0)));
        }
        // Lineage node totals and monitored metrics are plain scalars.
        totalDownstreamNodes();
        totalUpstreamNodes();
        monitoredMetrics();
        // Adds the GraphQL __typename meta-field last, so the response reports the concrete object
        // type.
        typename();
        // Returns the same instance so all$ can start a chain of further selector calls.
        return this;
    }

    /**
     * Each argument-free scalar selector delegates to its alias overload with a null alias; only
     * the alias form calls add$.
     */
    public WarehouseTableResponseProjection id() {
        return id(null);
    }

    /**
     * Builds a response field named id, sets the given alias on it and adds it to this
     * projection's selection.
     */
    public WarehouseTableResponseProjection id(String alias) {
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    /**
     * Same delegation shape as id: no alias is passed, and the alias overload does the work.
     */
    public WarehouseTableResponseProjection tableId() {
        return tableId(null);
    }

    /**
     * Adds tableId; the string passed to GraphQLResponseField is the schema field name, not the
     * Java method name.
     */
    public WarehouseTableResponseProjection tableId(String alias) {
        add$(new GraphQLResponseField("tableId").alias(alias));
        return this;
    }

    /**
     * fullTableId follows the same null-alias delegation.
     */
    public WarehouseTableResponseProjection fullTableId() {
        return fullTableId(null);
    }

    /**
     * Adds fullTableId with the given alias attached.
     */
    public WarehouseTableResponseProjection fullTableId(String alias) {
        add$(new GraphQLResponseField("fullTableId").alias(alias));
        return this;
    }

    /**
     * The warehouse field has no parametrized input, so its single-argument form can pass a plain
     * null without any cast.
     */
    public WarehouseTableResponseProjection warehouse(WarehouseResponseProjection subProjection) {
        return warehouse(null, subProjection);
    }

    /**
     * Attaches the caller's child projection as the field's sub-selection; the caller must supply
     * a child, since a nested object field needs its own selection.
     */
    public WarehouseTableResponseProjection warehouse(String alias,
            WarehouseResponseProjection subProjection) {
        add$(new GraphQLResponseField("warehouse").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Timestamp-like scalar selectors from here on follow the id pattern exactly.
     */
    public WarehouseTableResponseProjection discoveredTime() {
        return discoveredTime(null);
    }

    /**
     * Adds discoveredTime under the given alias.
     */
    public WarehouseTableResponseProjection discoveredTime(String alias) {
        add$(new GraphQLResponseField("discoveredTime").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection friendlyName() {
        return friendlyName(null);
    }

    public WarehouseTableResponseProjection friendlyName(String alias) {
        add$(new GraphQLResponseField("friendlyName").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection location() {
        return location(null);
    }

    public WarehouseTableResponseProjection location(String alias) {
        add$(new GraphQLResponseField("location").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection projectName() {
        return projectName(null);
    }

    public WarehouseTableResponseProjection projectName(String alias) {
        add$(new GraphQLResponseField("projectName").alias(alias));
        return this;
    }

    /**
     * dataset is selected as a plain scalar; no sub-selection is attached.
     */
    public WarehouseTableResponseProjection dataset() {
        return dataset(null);
    }

    public WarehouseTableResponseProjection dataset(String alias) {
        add$(new GraphQLResponseField("dataset").alias(alias));
        return this;
    }

    /**
     * description uses the same null-alias delegation.
     */
    public WarehouseTableResponseProjection description() {
        return description(null);
    }

    public WarehouseTableResponseProjection description(String alias) {
        add$(new GraphQLResponseField("description").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection tableType() {
        return tableType(null);
    }

    public WarehouseTableResponseProjection tableType(String alias) {
        add$(new GraphQLResponseField("tableType").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection isEncrypted() {
        return isEncrypted(null);
    }

    public WarehouseTableResponseProjection isEncrypted(String alias) {
        add$(new GraphQLResponseField("isEncrypted").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection createdTime() {
        return createdTime(null);
    }

    public WarehouseTableResponseProjection createdTime(String alias) {
        add$(new GraphQLResponseField("createdTime").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection lastModified() {
        return lastModified(null);
    }

    public WarehouseTableResponseProjection lastModified(String alias) {
        add$(new GraphQLResponseField("lastModified").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection viewQuery() {
        return viewQuery(null);
    }

    public WarehouseTableResponseProjection viewQuery(String alias) {
        add$(new GraphQLResponseField("viewQuery").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection viewIsMaterialized() {
        return viewIsMaterialized(null);
    }

    public WarehouseTableResponseProjection viewIsMaterialized(String alias) {
        add$(new GraphQLResponseField("viewIsMaterialized").alias(alias));
        return this;
    }

    /**
     * labels is selected as a scalar field even though its value may be a list; no child
     * projection is needed for it.
     */
    public WarehouseTableResponseProjection labels() {
        return labels(null);
    }

    public WarehouseTableResponseProjection labels(String alias) {
        add$(new GraphQLResponseField("labels").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection path() {
        return path(null);
    }

    public WarehouseTableResponseProjection path(String alias) {
        add$(new GraphQLResponseField("path").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection priority() {
        return priority(null);
    }

    public WarehouseTableResponseProjection priority(String alias) {
        add$(new GraphQLResponseField("priority").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection tracked() {
        return tracked(null);
    }

    public WarehouseTableResponseProjection tracked(String alias) {
        add$(new GraphQLResponseField("tracked").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection dynamicTable() {
        return dynamicTable(null);
    }

    public WarehouseTableResponseProjection dynamicTable(String alias) {
        add$(new GraphQLResponseField("dynamicTable").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection isDeleted() {
        return isDeleted(null);
    }

    public WarehouseTableResponseProjection isDeleted(String alias) {
        add$(new GraphQLResponseField("isDeleted").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection deletedAt() {
        return deletedAt(null);
    }

    public WarehouseTableResponseProjection deletedAt(String alias) {
        add$(new GraphQLResponseField("deletedAt").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection lastObserved() {
        return lastObserved(null);
    }

    public WarehouseTableResponseProjection lastObserved(String alias) {
        add$(new GraphQLResponseField("lastObserved").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection isExcluded() {
        return isExcluded(null);
    }

    public WarehouseTableResponseProjection isExcluded(String alias) {
        add$(new GraphQLResponseField("isExcluded").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection isMonitored() {
        return isMonitored(null);
    }

    public WarehouseTableResponseProjection isMonitored(String alias) {
        add$(new GraphQLResponseField("isMonitored").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection dataProvider() {
        return dataProvider(null);
    }

    public WarehouseTableResponseProjection dataProvider(String alias) {
        add$(new GraphQLResponseField("dataProvider").alias(alias));
        return this;
    }

    /**
     * Selector name and schema field name match as they stand.
     */
    public WarehouseTableResponseProjection mcon() {
        return mcon(null);
    }

    /**
     * Adds mcon with the given alias.
     */
    public WarehouseTableResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    /**
     * Importance scoring fields, including the custom flags further down, are plain scalars.
     */
    public WarehouseTableResponseProjection importanceScore() {
        return importanceScore(null);
    }

    public WarehouseTableResponseProjection importanceScore(String alias) {
        add$(new GraphQLResponseField("importanceScore").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection isImportant() {
        return isImportant(null);
    }

    public WarehouseTableResponseProjection isImportant(String alias) {
        add$(new GraphQLResponseField("isImportant").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection lastActivity() {
        return lastActivity(null);
    }

    public WarehouseTableResponseProjection lastActivity(String alias) {
        add$(new GraphQLResponseField("lastActivity").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection lastRead() {
        return lastRead(null);
    }

    public WarehouseTableResponseProjection lastRead(String alias) {
        add$(new GraphQLResponseField("lastRead").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection lastWrite() {
        return lastWrite(null);
    }

    public WarehouseTableResponseProjection lastWrite(String alias) {
        add$(new GraphQLResponseField("lastWrite").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection lastVolumeChange() {
        return lastVolumeChange(null);
    }

    public WarehouseTableResponseProjection lastVolumeChange(String alias) {
        add$(new GraphQLResponseField("lastVolumeChange").alias(alias));
        return this;
    }

    /**
     * Paired with isImportantIsCustom below; both are plain scalar selectors.
     */
    public WarehouseTableResponseProjection importanceScoreIsCustom() {
        return importanceScoreIsCustom(null);
    }

    public WarehouseTableResponseProjection importanceScoreIsCustom(String alias) {
        add$(new GraphQLResponseField("importanceScoreIsCustom").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection isImportantIsCustom() {
        return isImportantIsCustom(null);
    }

    public WarehouseTableResponseProjection isImportantIsCustom(String alias) {
        add$(new GraphQLResponseField("isImportantIsCustom").alias(alias));
        return this;
    }

    /**
     * The cast to String is needed because two two-argument overloads exist, taking a String or an
     * input object first; a bare null would make the call ambiguous and fail to compile.
     */
    public WarehouseTableResponseProjection anomalies(TableAnomalyConnectionResponseProjection subProjection) {
        return anomalies((String) null, subProjection);
    }

    /**
     * Adds anomalies with an alias and child selection but no arguments.
     */
    public WarehouseTableResponseProjection anomalies(String alias,
            TableAnomalyConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("anomalies").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Delegates with a null alias; this call is not ambiguous because the three-argument overload
     * is unique.
     */
    public WarehouseTableResponseProjection anomalies(
            WarehouseTableAnomaliesParametrizedInput input,
            TableAnomalyConnectionResponseProjection subProjection) {
        return anomalies(null, input, subProjection);
    }

    /**
     * Attaches the input object as the field's arguments before the sub-selection, so the request
     * carries both.
     */
    public WarehouseTableResponseProjection anomalies(String alias,
            WarehouseTableAnomaliesParametrizedInput input,
            TableAnomalyConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("anomalies").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * Cast needed for the same overload reason as anomalies.
     */
    public WarehouseTableResponseProjection tags(TableTagConnectionResponseProjection subProjection) {
        return tags((String) null, subProjection);
    }

    /**
     * Adds tags with alias and child but no arguments.
     */
    public WarehouseTableResponseProjection tags(String alias,
            TableTagConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("tags").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Argument form without alias; delegates to the full overload below.
     */
    public WarehouseTableResponseProjection tags(WarehouseTableTagsParametrizedInput input,
            TableTagConnectionResponseProjection subProjection) {
        return tags(null, input, subProjection);
    }

    /**
     * Adds tags with alias, arguments from the input object and the child selection.
     */
    public WarehouseTableResponseProjection tags(String alias,
            WarehouseTableTagsParametrizedInput input,
            TableTagConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("tags").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * Cast to String picks the alias overload over the input overload.
     */
    public WarehouseTableResponseProjection versions(
            TableSchemaVersionConnectionResponseProjection subProjection) {
        return versions((String) null, subProjection);
    }

    public WarehouseTableResponseProjection versions(String alias,
            TableSchemaVersionConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("versions").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Versions with arguments and no alias.
     */
    public WarehouseTableResponseProjection versions(
            WarehouseTableVersionsParametrizedInput input,
            TableSchemaVersionConnectionResponseProjection subProjection) {
        return versions(null, input, subProjection);
    }

    /**
     * Adds versions with alias, arguments and child selection in one field entry.
     */
    public WarehouseTableResponseProjection versions(String alias,
            WarehouseTableVersionsParametrizedInput input,
            TableSchemaVersionConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("versions").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * Cast disambiguates from the input overload taking the same child type.
     */
    public WarehouseTableResponseProjection events(EventConnectionResponseProjection subProjection) {
        return events((String) null, subProjection);
    }

    public WarehouseTableResponseProjection events(String alias,
            EventConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("events").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Events with arguments and no alias.
     */
    public WarehouseTableResponseProjection events(WarehouseTableEventsParametrizedInput input,
            EventConnectionResponseProjection subProjection) {
        return events(null, input, subProjection);
    }

    /**
     * Adds events with alias, arguments and child selection.
     */
    public WarehouseTableResponseProjection events(String alias,
            WarehouseTableEventsParametrizedInput input,
            EventConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("events").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * Cast keeps this call on the alias overload rather than the input one.
     */
    public WarehouseTableResponseProjection eventsThoughEventAssets(
            EventConnectionResponseProjection subProjection) {
        return eventsThoughEventAssets((String) null, subProjection);
    }

    public WarehouseTableResponseProjection eventsThoughEventAssets(String alias,
            EventConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("eventsThoughEventAssets").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Argument form for eventsThoughEventAssets, delegating with a null alias.
     */
    public WarehouseTableResponseProjection eventsThoughEventAssets(
            WarehouseTableEventsThoughEventAssetsParametrizedInput input,
            EventConnectionResponseProjection subProjection) {
        return eventsThoughEventAssets(null, input, subProjection);
    }

    /**
     * Adds eventsThoughEventAssets with alias, arguments and child selection.
     */
    public WarehouseTableResponseProjection eventsThoughEventAssets(String alias,
            WarehouseTableEventsThoughEventAssetsParametrizedInput input,
            EventConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("eventsThoughEventAssets").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * No cast is needed here because dataSourceTables has only one two-argument overload.
     */
    public WarehouseTableResponseProjection dataSourceTables(
            MonitorDataSourceResponseProjection subProjection) {
        return dataSourceTables(null, subProjection);
    }

    /**
     * Adds dataSourceTables with alias and child; this field takes no arguments in this class.
     */
    public WarehouseTableResponseProjection dataSourceTables(String alias,
            MonitorDataSourceResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataSourceTables").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Cast selects the alias overload over the input overload.
     */
    public WarehouseTableResponseProjection monitors(
            ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        return monitors((String) null, subProjection);
    }

    public WarehouseTableResponseProjection monitors(String alias,
            ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitors").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Monitors with arguments and no alias.
     */
    public WarehouseTableResponseProjection monitors(
            WarehouseTableMonitorsParametrizedInput input,
            ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        return monitors(null, input, subProjection);
    }

    /**
     * Adds monitors with alias, arguments and child selection.
     */
    public WarehouseTableResponseProjection monitors(String alias,
            WarehouseTableMonitorsParametrizedInput input,
            ComparisonMonitorResponseConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitors").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * objectProperties has no input overloads, so a plain null is unambiguous.
     */
    public WarehouseTableResponseProjection objectProperties(
            ObjectPropertyResponseProjection subProjection) {
        return objectProperties(null, subProjection);
    }

    public WarehouseTableResponseProjection objectProperties(String alias,
            ObjectPropertyResponseProjection subProjection) {
        add$(new GraphQLResponseField("objectProperties").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Cast selects the alias overload over the input overload.
     */
    public WarehouseTableResponseProjection domains(
            DomainRestrictionConnectionResponseProjection subProjection) {
        return domains((String) null, subProjection);
    }

    public WarehouseTableResponseProjection domains(String alias,
            DomainRestrictionConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("domains").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Domains with arguments and no alias.
     */
    public WarehouseTableResponseProjection domains(
            WarehouseTableDomainsParametrizedInput input,
            DomainRestrictionConnectionResponseProjection subProjection) {
        return domains(null, input, subProjection);
    }

    /**
     * Adds domains with alias, arguments and child selection.
     */
    public WarehouseTableResponseProjection domains(String alias,
            WarehouseTableDomainsParametrizedInput input,
            DomainRestrictionConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("domains").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * Cast selects the alias overload over the input overload.
     */
    public WarehouseTableResponseProjection dbtNodes(
            DbtNodeConnectionResponseProjection subProjection) {
        return dbtNodes((String) null, subProjection);
    }

    public WarehouseTableResponseProjection dbtNodes(String alias,
            DbtNodeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dbtNodes").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * dbt nodes with arguments and no alias.
     */
    public WarehouseTableResponseProjection dbtNodes(
            WarehouseTableDbtNodesParametrizedInput input,
            DbtNodeConnectionResponseProjection subProjection) {
        return dbtNodes(null, input, subProjection);
    }

    /**
     * Adds dbtNodes with alias, arguments and child selection.
     */
    public WarehouseTableResponseProjection dbtNodes(String alias,
            WarehouseTableDbtNodesParametrizedInput input,
            DbtNodeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dbtNodes").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * Cast selects the alias overload over the input overload.
     */
    public WarehouseTableResponseProjection dbtRunSteps(
            DbtRunStepConnectionResponseProjection subProjection) {
        return dbtRunSteps((String) null, subProjection);
    }

    public WarehouseTableResponseProjection dbtRunSteps(String alias,
            DbtRunStepConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dbtRunSteps").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * dbt run steps with arguments and no alias.
     */
    public WarehouseTableResponseProjection dbtRunSteps(
            WarehouseTableDbtRunStepsParametrizedInput input,
            DbtRunStepConnectionResponseProjection subProjection) {
        return dbtRunSteps(null, input, subProjection);
    }

    /**
     * Adds dbtRunSteps with alias, arguments and child selection.
     */
    public WarehouseTableResponseProjection dbtRunSteps(String alias,
            WarehouseTableDbtRunStepsParametrizedInput input,
            DbtRunStepConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dbtRunSteps").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * Cast selects the alias overload over the input overload.
     */
    public WarehouseTableResponseProjection fivetranconnectormodelSet(
            FivetranConnectorConnectionResponseProjection subProjection) {
        return fivetranconnectormodelSet((String) null, subProjection);
    }

    public WarehouseTableResponseProjection fivetranconnectormodelSet(String alias,
            FivetranConnectorConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("fivetranconnectormodelSet").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Argument form without alias; delegates to the full overload.
     */
    public WarehouseTableResponseProjection fivetranconnectormodelSet(
            WarehouseTableFivetranconnectormodelSetParametrizedInput input,
            FivetranConnectorConnectionResponseProjection subProjection) {
        return fivetranconnectormodelSet(null, input, subProjection);
    }

    /**
     * Adds fivetranconnectormodelSet with alias, arguments and child selection.
     */
    public WarehouseTableResponseProjection fivetranconnectormodelSet(String alias,
            WarehouseTableFivetranconnectormodelSetParametrizedInput input,
            FivetranConnectorConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("fivetranconnectormodelSet").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * thresholds has a single two-argument overload, so a plain null alias compiles without a
     * cast.
     */
    public WarehouseTableResponseProjection thresholds(ThresholdsDataResponseProjection subProjection) {
        return thresholds(null, subProjection);
    }

    public WarehouseTableResponseProjection thresholds(String alias,
            ThresholdsDataResponseProjection subProjection) {
        add$(new GraphQLResponseField("thresholds").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * getThresholds is a separate schema field from thresholds even though both take the same
     * child type.
     */
    public WarehouseTableResponseProjection getThresholds(
            ThresholdsDataResponseProjection subProjection) {
        return getThresholds(null, subProjection);
    }

    /**
     * Adds getThresholds with alias and child selection.
     */
    public WarehouseTableResponseProjection getThresholds(String alias,
            ThresholdsDataResponseProjection subProjection) {
        add$(new GraphQLResponseField("getThresholds").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Anomaly flags and status fields from here are plain scalars with no child selection.
     */
    public WarehouseTableResponseProjection freshnessAnomaly() {
        return freshnessAnomaly(null);
    }

    public WarehouseTableResponseProjection freshnessAnomaly(String alias) {
        add$(new GraphQLResponseField("freshnessAnomaly").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection sizeAnomaly() {
        return sizeAnomaly(null);
    }

    public WarehouseTableResponseProjection sizeAnomaly(String alias) {
        add$(new GraphQLResponseField("sizeAnomaly").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection freshnessSizeAnomaly() {
        return freshnessSizeAnomaly(null);
    }

    public WarehouseTableResponseProjection freshnessSizeAnomaly(String alias) {
        add$(new GraphQLResponseField("freshnessSizeAnomaly").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection metricAnomaly() {
        return metricAnomaly(null);
    }

    public WarehouseTableResponseProjection metricAnomaly(String alias) {
        add$(new GraphQLResponseField("metricAnomaly").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection status() {
        return status(null);
    }

    public WarehouseTableResponseProjection status(String alias) {
        add$(new GraphQLResponseField("status").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection schemaChangeCount() {
        return schemaChangeCount(null);
    }

    public WarehouseTableResponseProjection schemaChangeCount(String alias) {
        add$(new GraphQLResponseField("schemaChangeCount").alias(alias));
        return this;
    }

    /**
     * statusScalar is a separate scalar field from status above.
     */
    public WarehouseTableResponseProjection statusScalar() {
        return statusScalar(null);
    }

    public WarehouseTableResponseProjection statusScalar(String alias) {
        add$(new GraphQLResponseField("statusScalar").alias(alias));
        return this;
    }

    /**
     * nodeId follows the same null-alias delegation.
     */
    public WarehouseTableResponseProjection nodeId() {
        return nodeId(null);
    }

    public WarehouseTableResponseProjection nodeId(String alias) {
        add$(new GraphQLResponseField("nodeId").alias(alias));
        return this;
    }

    /**
     * Cast is needed because there are two single-argument overloads, one taking a String alias
     * and one taking the input object.
     */
    public WarehouseTableResponseProjection isPartialDateRange() {
        return isPartialDateRange((String) null);
    }

    public WarehouseTableResponseProjection isPartialDateRange(String alias) {
        add$(new GraphQLResponseField("isPartialDateRange").alias(alias));
        return this;
    }

    /**
     * Argument form with no alias; the two-argument call below is unambiguous.
     */
    public WarehouseTableResponseProjection isPartialDateRange(
            WarehouseTableIsPartialDateRangeParametrizedInput input) {
        return isPartialDateRange(null, input);
    }

    /**
     * Attaches the input as arguments; this is a scalar field, so no child projection is set.
     */
    public WarehouseTableResponseProjection isPartialDateRange(String alias,
            WarehouseTableIsPartialDateRangeParametrizedInput input) {
        add$(new GraphQLResponseField("isPartialDateRange").alias(alias).parameters(input));
        return this;
    }

    /**
     * Only this single-argument overload carries the Deprecated annotation; it still works by
     * delegating to the alias form, and the cast picks that form over the input overload.
     */
    @Deprecated
    public WarehouseTableResponseProjection freshness(
            TableFreshnessResponseProjection subProjection) {
        return freshness((String) null, subProjection);
    }

    public WarehouseTableResponseProjection freshness(String alias,
            TableFreshnessResponseProjection subProjection) {
        add$(new GraphQLResponseField("freshness").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Freshness with arguments and no alias; not annotated as deprecated.
     */
    public WarehouseTableResponseProjection freshness(
            WarehouseTableFreshnessParametrizedInput input,
            TableFreshnessResponseProjection subProjection) {
        return freshness(null, input, subProjection);
    }

    /**
     * Adds freshness with alias, arguments and child selection.
     */
    public WarehouseTableResponseProjection freshness(String alias,
            WarehouseTableFreshnessParametrizedInput input,
            TableFreshnessResponseProjection subProjection) {
        add$(new GraphQLResponseField("freshness").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    /**
     * Deprecated annotation covers only this no-alias form; delegation to the alias form is
     * unchanged.
     */
    @Deprecated
    public WarehouseTableResponseProjection freshnessCollectionStatus(
            TableCollectionStatusResponseProjection subProjection) {
        return freshnessCollectionStatus(null, subProjection);
    }

    /**
     * Adds freshnessCollectionStatus with alias and child selection.
     */
    public WarehouseTableResponseProjection freshnessCollectionStatus(String alias,
            TableCollectionStatusResponseProjection subProjection) {
        add$(new GraphQLResponseField("freshnessCollectionStatus").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Same deprecation and delegation as freshnessCollectionStatus.
     */
    @Deprecated
    public WarehouseTableResponseProjection volumeCollectionStatus(
            TableCollectionStatusResponseProjection subProjection) {
        return volumeCollectionStatus(null, subProjection);
    }

    /**
     * Adds volumeCollectionStatus with alias and child selection.
     */
    public WarehouseTableResponseProjection volumeCollectionStatus(String alias,
            TableCollectionStatusResponseProjection subProjection) {
        add$(new GraphQLResponseField("volumeCollectionStatus").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Muting fields are plain scalars.
     */
    public WarehouseTableResponseProjection isMuted() {
        return isMuted(null);
    }

    public WarehouseTableResponseProjection isMuted(String alias) {
        add$(new GraphQLResponseField("isMuted").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection mutedEventTypes() {
        return mutedEventTypes(null);
    }

    public WarehouseTableResponseProjection mutedEventTypes(String alias) {
        add$(new GraphQLResponseField("mutedEventTypes").alias(alias));
        return this;
    }

    /**
     * tableStats takes only a child selection, never arguments, in this class.
     */
    public WarehouseTableResponseProjection tableStats(TableStatsResponseProjection subProjection) {
        return tableStats(null, subProjection);
    }

    /**
     * Adds tableStats with alias and child selection.
     */
    public WarehouseTableResponseProjection tableStats(String alias,
            TableStatsResponseProjection subProjection) {
        add$(new GraphQLResponseField("tableStats").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseTableResponseProjection isTransitioningDataProvider() {
        return isTransitioningDataProvider(null);
    }

    public WarehouseTableResponseProjection isTransitioningDataProvider(String alias) {
        add$(new GraphQLResponseField("isTransitioningDataProvider").alias(alias));
        return this;
    }

    /**
     * Plain null suffices because this field has no input overload.
     */
    public WarehouseTableResponseProjection tableCapabilities(
            TableCapabilitiesResponseResponseProjection subProjection) {
        return tableCapabilities(null, subProjection);
    }

    /**
     * Adds tableCapabilities with alias and child selection.
     */
    public WarehouseTableResponseProjection tableCapabilities(String alias,
            TableCapabilitiesResponseResponseProjection subProjection) {
        add$(new GraphQLResponseField("tableCapabilities").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Plain null suffices because this field has no input overload.
     */
    public WarehouseTableResponseProjection partitionKeys(
            TablePartitionKeysResponseProjection subProjection) {
        return partitionKeys(null, subProjection);
    }

    /**
     * Adds partitionKeys with alias and child selection.
     */
    public WarehouseTableResponseProjection partitionKeys(String alias,
            TablePartitionKeysResponseProjection subProjection) {
        add$(new GraphQLResponseField("partitionKeys").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * Lineage counts are plain scalar selectors.
     */
    public WarehouseTableResponseProjection totalDownstreamNodes() {
        return totalDownstreamNodes(null);
    }

    public WarehouseTableResponseProjection totalDownstreamNodes(String alias) {
        add$(new GraphQLResponseField("totalDownstreamNodes").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection totalUpstreamNodes() {
        return totalUpstreamNodes(null);
    }

    public WarehouseTableResponseProjection totalUpstreamNodes(String alias) {
        add$(new GraphQLResponseField("totalUpstreamNodes").alias(alias));
        return this;
    }

    public WarehouseTableResponseProjection monitoredMetrics() {
        return monitoredMetrics(null);
    }

    public WarehouseTableResponseProjection monitoredMetrics(String alias) {
        add$(new GraphQLResponseField("monitoredMetrics").alias(alias));
        return this;
    }

    /**
     * Java cannot name a method __typename, so this selector carries the GraphQL name only in the
     * field string.
     */
    public WarehouseTableResponseProjection typename() {
        return typename(null);
    }

    /**
     * Adds the __typename meta-field, which any GraphQL object type can return.
     */
    public WarehouseTableResponseProjection typename(String alias) {
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * Returns a new projection through the copying constructor; as noted there, the all$ depth
     * counters start empty in the copy.
     */
    @Override
    public WarehouseTableResponseProjection deepCopy$() {
        return new WarehouseTableResponseProjection(this);
    }
}
