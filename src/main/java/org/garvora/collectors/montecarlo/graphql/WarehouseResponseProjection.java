/*
 * Builds the GraphQL selection set for a warehouse object: each method appends one field to the
 * projection kept by the library base class through add$ and returns the same instance, so calls
 * chain. Scalar selectors take an optional alias. Object-valued selectors also take a child
 * projection that becomes the field's nested selection, and seven of them (tables, incidents,
 * events, projects, datasets, fivetranDestinations, dashboards) have overloads that accept a
 * parametrized input as field arguments. all$ selects every field at once: it creates a fresh
 * child projection for each nested field and limits recursion through a per-instance counter map
 * keyed by parent type, child type and field name. deepCopy$ rebuilds the object through the copy
 * constructor, which leaves that counter map empty.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseField;
import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLResponseProjection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class extends the library's GraphQLResponseProjection, whose add$ collects the selected
 * fields. Every selector returns this same instance, so a selection can be written as one chain,
 * for example new WarehouseResponseProjection().id().name().uuid(), and then handed to a query or
 * to a parent projection.
 */
public class WarehouseResponseProjection extends GraphQLResponseProjection {
    /**
     * Counts how many times all$ on this instance has expanded each nested field. Keys differ per
     * field even when the child type repeats: connections and metadataConnection both use
     * ConnectionResponseProjection, and createdBy and deletedBy both use UserResponseProjection,
     * yet each field keeps its own count. Nothing clears the map, so counts build up across
     * repeated all$ calls on the same object.
     */
    private final Map<String, Integer> projectionDepthOnFields = new HashMap<>();

    /**
     * Adds no fields itself; fields come only from the selector methods or all$, and the depth map
     * starts empty.
     */
    public WarehouseResponseProjection() {
    }

    /**
     * Hands the source to the base-class copy constructor. projectionDepthOnFields is not carried
     * over, so the new instance's map starts empty, and a later all$ on it expands nested fields
     * as it would on a fresh object.
     */
    public WarehouseResponseProjection(WarehouseResponseProjection projection) {
        super(projection);
    }

    /**
     * Passes the list to the matching base-class constructor. As with the copy constructor, the
     * depth map starts empty whatever the list holds.
     */
    public WarehouseResponseProjection(List<WarehouseResponseProjection> projections) {
        super(projections);
    }

    /**
     * Query all fields, following nested projections up to a maximum depth of 3.
     *
     * @return the object to query all fields
     */
    public WarehouseResponseProjection all$() {
        // On a fresh instance, each nested field passes its check (0 <= 3) and its counter becomes
        // 1. Its child projection is then built with all$(3 - 1), that is all$(2).
        return all$(3);
    }

    /**
     * Query all fields, following nested projections until the specified maximum depth is reached.
     *
     * @param maxDepth maximum depth to which the traversal should follow all the fields
     * @return the object to query all fields
     */
    public WarehouseResponseProjection all$(int maxDepth) {
        // The scalar selectors run unconditionally, so every call to all$ calls them again,
        // whatever maxDepth is. Only the object-valued fields below are gated by the depth map.
        id();
        uuid();
        name();
        connectionType();
        credentialsS3Key();
        bqProjectId();
        // Each nested field follows three steps: compare this field's counter with maxDepth, raise
        // the counter by one, then build a new child projection whose budget is maxDepth minus the
        // raised counter. With maxDepth 0 on a fresh instance, 0 <= 0 passes, the counter becomes
        // 1 and the child gets all$(-1). When this class's all$ runs with -1, every nested check
        // fails (0 <= -1 is false) and only scalar fields are selected.
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.AccountResponseProjection.account", 0) <= maxDepth) {
            // The increment happens before the child is built, so the child's budget already
            // counts this expansion. With the two lines swapped, a first call would pass maxDepth
            // instead of maxDepth - 1 to the child.
            projectionDepthOnFields.put("WarehouseResponseProjection.AccountResponseProjection.account", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.AccountResponseProjection.account", 0) + 1);
            // A new AccountResponseProjection is created on each pass, so the child has its own
            // depth map and its counts never mix with this instance's. Repeated all$(3) calls on
            // the same object give the child budgets 2, 1, 0 and -1. On the fifth call the counter
            // is 4, 4 <= 3 fails, and account is not added again.
            account(new AccountResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.AccountResponseProjection.account", 0)));
        }
        // dataCollector is gated by its own key, so an exhausted account counter has no effect
        // here. The same holds for every nested field below.
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.DataCollectorResponseProjection.dataCollector", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.DataCollectorResponseProjection.dataCollector", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.DataCollectorResponseProjection.dataCollector", 0) + 1);
            dataCollector(new DataCollectorResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.DataCollectorResponseProjection.dataCollector", 0)));
        }
        createdOn();
        isDeleted();
        deletedAt();
        // deletedBy and createdBy both take a UserResponseProjection but use separate keys, so
        // each gets the full budget. With one shared key and maxDepth 3, the two children on the
        // same call would receive 2 and then 1.
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.UserResponseProjection.deletedBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.UserResponseProjection.deletedBy", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.UserResponseProjection.deletedBy", 0) + 1);
            deletedBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.UserResponseProjection.deletedBy", 0)));
        }
        config();
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.UserResponseProjection.createdBy", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.UserResponseProjection.createdBy", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.UserResponseProjection.createdBy", 0) + 1);
            createdBy(new UserResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.UserResponseProjection.createdBy", 0)));
        }
        // connections uses the same formula as account, so on a first call with maxDepth 3 its
        // child is built with all$(2).
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.ConnectionResponseProjection.connections", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.ConnectionResponseProjection.connections", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.ConnectionResponseProjection.connections", 0) + 1);
            connections(new ConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.ConnectionResponseProjection.connections", 0)));
        }
        // all$ reaches tables and the other connection-style fields through the overloads without
        // a parametrized input, so it never supplies field arguments. Inputs can only be passed by
        // calling the parametrized overloads directly.
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.WarehouseTableConnectionResponseProjection.tables", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.WarehouseTableConnectionResponseProjection.tables", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.WarehouseTableConnectionResponseProjection.tables", 0) + 1);
            tables(new WarehouseTableConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.WarehouseTableConnectionResponseProjection.tables", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.IncidentConnectionResponseProjection.incidents", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.IncidentConnectionResponseProjection.incidents", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.IncidentConnectionResponseProjection.incidents", 0) + 1);
            incidents(new IncidentConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.IncidentConnectionResponseProjection.incidents", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.EventConnectionResponseProjection.events", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.EventConnectionResponseProjection.events", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.EventConnectionResponseProjection.events", 0) + 1);
            events(new EventConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.EventConnectionResponseProjection.events", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.ProjectConnectionResponseProjection.projects", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.ProjectConnectionResponseProjection.projects", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.ProjectConnectionResponseProjection.projects", 0) + 1);
            projects(new ProjectConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.ProjectConnectionResponseProjection.projects", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.DatasetConnectionResponseProjection.datasets", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.DatasetConnectionResponseProjection.datasets", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.DatasetConnectionResponseProjection.datasets", 0) + 1);
            datasets(new DatasetConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.DatasetConnectionResponseProjection.datasets", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.FivetranDestinationConnectionResponseProjection.fivetranDestinations", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.FivetranDestinationConnectionResponseProjection.fivetranDestinations", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.FivetranDestinationConnectionResponseProjection.fivetranDestinations", 0) + 1);
            fivetranDestinations(new FivetranDestinationConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.FivetranDestinationConnectionResponseProjection.fivetranDestinations", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredTableRules", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredTableRules", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredTableRules", 0) + 1);
            monitoredTableRules(new MonitoredTableRuleObjectResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.MonitoredTableRuleObjectResponseProjection.monitoredTableRules", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dashboards", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dashboards", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dashboards", 0) + 1);
            dashboards(new DataExplorerDashboardTypeConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.DataExplorerDashboardTypeConnectionResponseProjection.dashboards", 0)));
        }
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.EventMutingRuleResponseProjection.muteRule", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.EventMutingRuleResponseProjection.muteRule", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.EventMutingRuleResponseProjection.muteRule", 0) + 1);
            muteRule(new EventMutingRuleResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.EventMutingRuleResponseProjection.muteRule", 0)));
        }
        // From here to mcon the selections are scalar and unconditional, so they are made on every
        // all$ call even after every nested counter has exceeded maxDepth.
        userHasAccessToSampleData();
        dataSamplingEnabled();
        dataSamplingRestricted();
        valueIngestionEnabled();
        valueBasedThresholdEnabled();
        labeledValueBasedThresholdEnabled();
        customSqlSamplingSupported();
        customSqlSamplingEnabled();
        supportsReproductionQueries();
        supportsSampling();
        supportsValidationMonitors();
        supportsMetricMonitors();
        supportsComparisonMonitors();
        supportsCustomSqlRules();
        supportsHighSegmentCount();
        supportsActivityFilters();
        mcon();
        // metadataConnection uses the ConnectionResponseProjection type that connections also
        // uses, but its key names metadataConnection. The two counters are therefore independent,
        // and on a first call both children receive maxDepth - 1.
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.ConnectionResponseProjection.metadataConnection", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.ConnectionResponseProjection.metadataConnection", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.ConnectionResponseProjection.metadataConnection", 0) + 1);
            metadataConnection(new ConnectionResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.ConnectionResponseProjection.metadataConnection", 0)));
        }
        createAlertsInDatasource();
        customMonitorCount();
        totalMonitorCount();
        supportsTransform();
        // warehouseRelations is the last nested field. Like the others it is skipped once its
        // counter exceeds maxDepth, while the scalar selections before and after it are always
        // made.
        if (projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.WarehouseRelationResponseProjection.warehouseRelations", 0) <= maxDepth) {
            projectionDepthOnFields.put("WarehouseResponseProjection.WarehouseRelationResponseProjection.warehouseRelations", projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.WarehouseRelationResponseProjection.warehouseRelations", 0) + 1);
            warehouseRelations(new WarehouseRelationResponseProjection().all$(maxDepth - projectionDepthOnFields.getOrDefault("WarehouseResponseProjection.WarehouseRelationResponseProjection.warehouseRelations", 0)));
        }
        // Asks for the object's type name through the GraphQL __typename meta-field. It is added
        // last on every all$ call.
        typename();
        // Returning the same instance lets all$ sit inside a chain or go straight to a parent
        // selector as its child projection, the way this method passes children to account and the
        // other nested selectors.
        return this;
    }

    public WarehouseResponseProjection id() {
        // The no-argument form of each scalar selector delegates with a null alias. The alias form
        // is where the field is actually built, so any change to how a field is added belongs
        // there.
        return id(null);
    }

    public WarehouseResponseProjection id(String alias) {
        // Builds one response field named id, applies the alias, and hands the field to the base
        // class through add$. GraphQL aliases let the same field appear more than once in a
        // selection under different response names, as with id("a") followed by id("b").
        add$(new GraphQLResponseField("id").alias(alias));
        return this;
    }

    public WarehouseResponseProjection uuid() {
        return uuid(null);
    }

    public WarehouseResponseProjection uuid(String alias) {
        add$(new GraphQLResponseField("uuid").alias(alias));
        return this;
    }

    public WarehouseResponseProjection name() {
        return name(null);
    }

    public WarehouseResponseProjection name(String alias) {
        add$(new GraphQLResponseField("name").alias(alias));
        return this;
    }

    public WarehouseResponseProjection connectionType() {
        return connectionType(null);
    }

    public WarehouseResponseProjection connectionType(String alias) {
        add$(new GraphQLResponseField("connectionType").alias(alias));
        return this;
    }

    public WarehouseResponseProjection credentialsS3Key() {
        return credentialsS3Key(null);
    }

    public WarehouseResponseProjection credentialsS3Key(String alias) {
        add$(new GraphQLResponseField("credentialsS3Key").alias(alias));
        return this;
    }

    public WarehouseResponseProjection bqProjectId() {
        return bqProjectId(null);
    }

    public WarehouseResponseProjection bqProjectId(String alias) {
        add$(new GraphQLResponseField("bqProjectId").alias(alias));
        return this;
    }

    /**
     * Nested selectors have no no-argument form: the caller must supply the child projection, and
     * that projection decides which of the account's own fields are fetched.
     */
    public WarehouseResponseProjection account(AccountResponseProjection subProjection) {
        return account(null, subProjection);
    }

    public WarehouseResponseProjection account(String alias, AccountResponseProjection subProjection) {
        // The alias and the child projection are both set on the same GraphQLResponseField before
        // add$ receives it. projection(subProjection) makes the child the nested selection under
        // account.
        add$(new GraphQLResponseField("account").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection dataCollector(DataCollectorResponseProjection subProjection) {
        return dataCollector(null, subProjection);
    }

    public WarehouseResponseProjection dataCollector(String alias, DataCollectorResponseProjection subProjection) {
        add$(new GraphQLResponseField("dataCollector").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection createdOn() {
        return createdOn(null);
    }

    public WarehouseResponseProjection createdOn(String alias) {
        add$(new GraphQLResponseField("createdOn").alias(alias));
        return this;
    }

    public WarehouseResponseProjection isDeleted() {
        return isDeleted(null);
    }

    public WarehouseResponseProjection isDeleted(String alias) {
        add$(new GraphQLResponseField("isDeleted").alias(alias));
        return this;
    }

    public WarehouseResponseProjection deletedAt() {
        return deletedAt(null);
    }

    public WarehouseResponseProjection deletedAt(String alias) {
        add$(new GraphQLResponseField("deletedAt").alias(alias));
        return this;
    }

    /**
     * Takes a UserResponseProjection, the same type createdBy uses, so the user fields fetched for
     * each field are set by whichever projection is passed to each call.
     */
    public WarehouseResponseProjection deletedBy(UserResponseProjection subProjection) {
        return deletedBy(null, subProjection);
    }

    public WarehouseResponseProjection deletedBy(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("deletedBy").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection config() {
        return config(null);
    }

    public WarehouseResponseProjection config(String alias) {
        add$(new GraphQLResponseField("config").alias(alias));
        return this;
    }

    public WarehouseResponseProjection createdBy(UserResponseProjection subProjection) {
        return createdBy(null, subProjection);
    }

    public WarehouseResponseProjection createdBy(String alias, UserResponseProjection subProjection) {
        add$(new GraphQLResponseField("createdBy").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * connections has no parametrized overload, so the bare null alias here is unambiguous and
     * needs no cast.
     */
    public WarehouseResponseProjection connections(ConnectionResponseProjection subProjection) {
        return connections(null, subProjection);
    }

    public WarehouseResponseProjection connections(String alias, ConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("connections").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection tables(WarehouseTableConnectionResponseProjection subProjection) {
        // The (String) cast selects the alias overload. A bare null would fit both tables(String,
        // ...) and tables(WarehouseTablesParametrizedInput, ...), and the compiler would reject
        // the call as ambiguous.
        return tables((String) null, subProjection);
    }

    public WarehouseResponseProjection tables(String alias, WarehouseTableConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("tables").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection tables(WarehouseTablesParametrizedInput input, WarehouseTableConnectionResponseProjection subProjection) {
        // With three arguments there is no ambiguity, so null needs no cast here. It fills the
        // alias position, not the input.
        return tables(null, input, subProjection);
    }

    public WarehouseResponseProjection tables(String alias, WarehouseTablesParametrizedInput input, WarehouseTableConnectionResponseProjection subProjection) {
        // parameters(input) attaches the input as this field's arguments, so one
        // GraphQLResponseField carries the alias, the arguments and the child projection. Under
        // GraphQL's field-merging rule, two tables selections with different inputs need different
        // aliases to sit in the same selection set.
        add$(new GraphQLResponseField("tables").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection incidents(IncidentConnectionResponseProjection subProjection) {
        // The cast works as it does for tables: it separates the alias overload from the one
        // taking WarehouseIncidentsParametrizedInput. The same pattern repeats for events,
        // projects, datasets, fivetranDestinations and dashboards.
        return incidents((String) null, subProjection);
    }

    public WarehouseResponseProjection incidents(String alias, IncidentConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("incidents").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection incidents(WarehouseIncidentsParametrizedInput input, IncidentConnectionResponseProjection subProjection) {
        return incidents(null, input, subProjection);
    }

    public WarehouseResponseProjection incidents(String alias, WarehouseIncidentsParametrizedInput input, IncidentConnectionResponseProjection subProjection) {
        // Built the same way as the parametrized tables selector, with
        // WarehouseIncidentsParametrizedInput as the source of the field arguments. The
        // two-argument form above sends no arguments at all.
        add$(new GraphQLResponseField("incidents").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection events(EventConnectionResponseProjection subProjection) {
        return events((String) null, subProjection);
    }

    public WarehouseResponseProjection events(String alias, EventConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("events").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection events(WarehouseEventsParametrizedInput input, EventConnectionResponseProjection subProjection) {
        return events(null, input, subProjection);
    }

    public WarehouseResponseProjection events(String alias, WarehouseEventsParametrizedInput input, EventConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("events").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection projects(ProjectConnectionResponseProjection subProjection) {
        return projects((String) null, subProjection);
    }

    public WarehouseResponseProjection projects(String alias, ProjectConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("projects").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection projects(WarehouseProjectsParametrizedInput input, ProjectConnectionResponseProjection subProjection) {
        return projects(null, input, subProjection);
    }

    public WarehouseResponseProjection projects(String alias, WarehouseProjectsParametrizedInput input, ProjectConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("projects").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection datasets(DatasetConnectionResponseProjection subProjection) {
        return datasets((String) null, subProjection);
    }

    public WarehouseResponseProjection datasets(String alias, DatasetConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("datasets").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection datasets(WarehouseDatasetsParametrizedInput input, DatasetConnectionResponseProjection subProjection) {
        return datasets(null, input, subProjection);
    }

    public WarehouseResponseProjection datasets(String alias, WarehouseDatasetsParametrizedInput input, DatasetConnectionResponseProjection subProjection) {
        // The input type is specific to datasets, so the compiler rejects an input meant for
        // another field (for example WarehouseTablesParametrizedInput) here.
        add$(new GraphQLResponseField("datasets").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection fivetranDestinations(FivetranDestinationConnectionResponseProjection subProjection) {
        return fivetranDestinations((String) null, subProjection);
    }

    public WarehouseResponseProjection fivetranDestinations(String alias, FivetranDestinationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("fivetranDestinations").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection fivetranDestinations(WarehouseFivetranDestinationsParametrizedInput input, FivetranDestinationConnectionResponseProjection subProjection) {
        return fivetranDestinations(null, input, subProjection);
    }

    public WarehouseResponseProjection fivetranDestinations(String alias, WarehouseFivetranDestinationsParametrizedInput input, FivetranDestinationConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("fivetranDestinations").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection monitoredTableRules(MonitoredTableRuleObjectResponseProjection subProjection) {
        // monitoredTableRules has only the alias and no-alias forms, so a bare null is unambiguous
        // and needs no cast, unlike the connection-style fields around it.
        return monitoredTableRules(null, subProjection);
    }

    public WarehouseResponseProjection monitoredTableRules(String alias, MonitoredTableRuleObjectResponseProjection subProjection) {
        add$(new GraphQLResponseField("monitoredTableRules").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection dashboards(DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        return dashboards((String) null, subProjection);
    }

    public WarehouseResponseProjection dashboards(String alias, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dashboards").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection dashboards(WarehouseDashboardsParametrizedInput input, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        // The no-alias parametrized form delegates with a null alias, like the other parametrized
        // selectors. Two dashboards selections with different inputs still need distinct aliases.
        return dashboards(null, input, subProjection);
    }

    public WarehouseResponseProjection dashboards(String alias, WarehouseDashboardsParametrizedInput input, DataExplorerDashboardTypeConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("dashboards").alias(alias).parameters(input).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection muteRule(EventMutingRuleResponseProjection subProjection) {
        // muteRule, like monitoredTableRules, has only the alias and no-alias forms, so null needs
        // no cast here either.
        return muteRule(null, subProjection);
    }

    public WarehouseResponseProjection muteRule(String alias, EventMutingRuleResponseProjection subProjection) {
        add$(new GraphQLResponseField("muteRule").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection userHasAccessToSampleData() {
        return userHasAccessToSampleData(null);
    }

    public WarehouseResponseProjection userHasAccessToSampleData(String alias) {
        add$(new GraphQLResponseField("userHasAccessToSampleData").alias(alias));
        return this;
    }

    public WarehouseResponseProjection dataSamplingEnabled() {
        return dataSamplingEnabled(null);
    }

    public WarehouseResponseProjection dataSamplingEnabled(String alias) {
        add$(new GraphQLResponseField("dataSamplingEnabled").alias(alias));
        return this;
    }

    public WarehouseResponseProjection dataSamplingRestricted() {
        return dataSamplingRestricted(null);
    }

    public WarehouseResponseProjection dataSamplingRestricted(String alias) {
        add$(new GraphQLResponseField("dataSamplingRestricted").alias(alias));
        return this;
    }

    public WarehouseResponseProjection valueIngestionEnabled() {
        return valueIngestionEnabled(null);
    }

    public WarehouseResponseProjection valueIngestionEnabled(String alias) {
        add$(new GraphQLResponseField("valueIngestionEnabled").alias(alias));
        return this;
    }

    public WarehouseResponseProjection valueBasedThresholdEnabled() {
        return valueBasedThresholdEnabled(null);
    }

    public WarehouseResponseProjection valueBasedThresholdEnabled(String alias) {
        add$(new GraphQLResponseField("valueBasedThresholdEnabled").alias(alias));
        return this;
    }

    public WarehouseResponseProjection labeledValueBasedThresholdEnabled() {
        return labeledValueBasedThresholdEnabled(null);
    }

    public WarehouseResponseProjection labeledValueBasedThresholdEnabled(String alias) {
        add$(new GraphQLResponseField("labeledValueBasedThresholdEnabled").alias(alias));
        return this;
    }

    public WarehouseResponseProjection customSqlSamplingSupported() {
        return customSqlSamplingSupported(null);
    }

    public WarehouseResponseProjection customSqlSamplingSupported(String alias) {
        add$(new GraphQLResponseField("customSqlSamplingSupported").alias(alias));
        return this;
    }

    public WarehouseResponseProjection customSqlSamplingEnabled() {
        return customSqlSamplingEnabled(null);
    }

    public WarehouseResponseProjection customSqlSamplingEnabled(String alias) {
        add$(new GraphQLResponseField("customSqlSamplingEnabled").alias(alias));
        return this;
    }

    public WarehouseResponseProjection supportsReproductionQueries() {
        return supportsReproductionQueries(null);
    }

    public WarehouseResponseProjection supportsReproductionQueries(String alias) {
        add$(new GraphQLResponseField("supportsReproductionQueries").alias(alias));
        return this;
    }

    public WarehouseResponseProjection supportsSampling() {
        return supportsSampling(null);
    }

    public WarehouseResponseProjection supportsSampling(String alias) {
        add$(new GraphQLResponseField("supportsSampling").alias(alias));
        return this;
    }

    public WarehouseResponseProjection supportsValidationMonitors() {
        return supportsValidationMonitors(null);
    }

    public WarehouseResponseProjection supportsValidationMonitors(String alias) {
        add$(new GraphQLResponseField("supportsValidationMonitors").alias(alias));
        return this;
    }

    public WarehouseResponseProjection supportsMetricMonitors() {
        return supportsMetricMonitors(null);
    }

    public WarehouseResponseProjection supportsMetricMonitors(String alias) {
        add$(new GraphQLResponseField("supportsMetricMonitors").alias(alias));
        return this;
    }

    public WarehouseResponseProjection supportsComparisonMonitors() {
        return supportsComparisonMonitors(null);
    }

    public WarehouseResponseProjection supportsComparisonMonitors(String alias) {
        add$(new GraphQLResponseField("supportsComparisonMonitors").alias(alias));
        return this;
    }

    public WarehouseResponseProjection supportsCustomSqlRules() {
        return supportsCustomSqlRules(null);
    }

    public WarehouseResponseProjection supportsCustomSqlRules(String alias) {
        add$(new GraphQLResponseField("supportsCustomSqlRules").alias(alias));
        return this;
    }

    public WarehouseResponseProjection supportsHighSegmentCount() {
        return supportsHighSegmentCount(null);
    }

    public WarehouseResponseProjection supportsHighSegmentCount(String alias) {
        add$(new GraphQLResponseField("supportsHighSegmentCount").alias(alias));
        return this;
    }

    public WarehouseResponseProjection supportsActivityFilters() {
        return supportsActivityFilters(null);
    }

    public WarehouseResponseProjection supportsActivityFilters(String alias) {
        add$(new GraphQLResponseField("supportsActivityFilters").alias(alias));
        return this;
    }

    public WarehouseResponseProjection mcon() {
        return mcon(null);
    }

    public WarehouseResponseProjection mcon(String alias) {
        add$(new GraphQLResponseField("mcon").alias(alias));
        return this;
    }

    /**
     * Gives the caller direct control over the metadataConnection child. When reached through all$
     * instead, the child's budget comes from a counter separate from the one used for connections.
     */
    public WarehouseResponseProjection metadataConnection(ConnectionResponseProjection subProjection) {
        return metadataConnection(null, subProjection);
    }

    public WarehouseResponseProjection metadataConnection(String alias, ConnectionResponseProjection subProjection) {
        add$(new GraphQLResponseField("metadataConnection").alias(alias).projection(subProjection));
        return this;
    }

    public WarehouseResponseProjection createAlertsInDatasource() {
        return createAlertsInDatasource(null);
    }

    public WarehouseResponseProjection createAlertsInDatasource(String alias) {
        add$(new GraphQLResponseField("createAlertsInDatasource").alias(alias));
        return this;
    }

    public WarehouseResponseProjection customMonitorCount() {
        return customMonitorCount(null);
    }

    public WarehouseResponseProjection customMonitorCount(String alias) {
        add$(new GraphQLResponseField("customMonitorCount").alias(alias));
        return this;
    }

    public WarehouseResponseProjection totalMonitorCount() {
        return totalMonitorCount(null);
    }

    public WarehouseResponseProjection totalMonitorCount(String alias) {
        add$(new GraphQLResponseField("totalMonitorCount").alias(alias));
        return this;
    }

    public WarehouseResponseProjection supportsTransform() {
        return supportsTransform(null);
    }

    public WarehouseResponseProjection supportsTransform(String alias) {
        add$(new GraphQLResponseField("supportsTransform").alias(alias));
        return this;
    }

    public WarehouseResponseProjection warehouseRelations(WarehouseRelationResponseProjection subProjection) {
        return warehouseRelations(null, subProjection);
    }

    public WarehouseResponseProjection warehouseRelations(String alias, WarehouseRelationResponseProjection subProjection) {
        add$(new GraphQLResponseField("warehouseRelations").alias(alias).projection(subProjection));
        return this;
    }

    /**
     * typename() is the only selector whose method name differs from the field string it sends:
     * the field is written __typename.
     */
    public WarehouseResponseProjection typename() {
        return typename(null);
    }

    public WarehouseResponseProjection typename(String alias) {
        // The double underscore marks a GraphQL meta-field, which any object type answers with its
        // type name, so it needs no entry among the warehouse's own fields.
        add$(new GraphQLResponseField("__typename").alias(alias));
        return this;
    }

    /**
     * deepCopy$ builds the copy through the copy constructor, so the copy's depth map starts empty
     * even if this instance has already run all$. Calling all$ on the copy then expands nested
     * fields with full budgets, for example all$(2) children on a first all$(3).
     */
    @Override
    public WarehouseResponseProjection deepCopy$() {
        return new WarehouseResponseProjection(this);
    }
}
