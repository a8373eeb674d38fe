package org.garvora.collectors.powerbi.api;

import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Map;
import java.util.function.Supplier;

import lombok.extern.slf4j.Slf4j;

import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.collectors.powerbi.model.App;
import org.garvora.collectors.powerbi.model.Apps;
import org.garvora.collectors.powerbi.model.Dashboards;
import org.garvora.collectors.powerbi.model.Dataflows;
import org.garvora.collectors.powerbi.model.DatasetDataflowLinks;
import org.garvora.collectors.powerbi.model.Datasets;
import org.garvora.collectors.powerbi.model.Datasources;
import org.garvora.collectors.powerbi.model.Group;
import org.garvora.collectors.powerbi.model.Groups;
import org.garvora.collectors.powerbi.model.Reports;
import org.garvora.collectors.powerbi.model.Tiles;
import org.garvora.collectors.powerbi.model.dataflow.DataflowDefinition;
import org.garvora.events.EventReporter;

/**
 * Client for the non-admin endpoints under powerbiApiEndpointUrl. Every getter issues one request
 * on each call, with no paging or caching. A single response is taken as the full result.
 */
@Slf4j
public class PowerBICloudApi extends AbstractPowerBIApi {

    public PowerBICloudApi(String powerbiApiEndpointUrlBase, String powerbiResourceUrl, EventReporter eventReporter, PowerBiCollectorConfig config) {
        super(powerbiApiEndpointUrlBase, powerbiResourceUrl, config, eventReporter);
    }

    @VisibleForTesting
    public PowerBICloudApi(String powerbiApiEndpointUrlBase, String powerbiResourceUrl, EventReporter eventReporter, boolean disableBusyWait, PowerBiCollectorConfig config) {
        super(getClientForContext(), DEFAULT_HEALTH_CHECK_ERROR_HANDLER, 3, -1L, powerbiApiEndpointUrlBase, 
                powerbiResourceUrl, eventReporter, disableBusyWait, config);
    }

    /**
     * Accepts an injected client and token supplier, so tests can run without a real connection or
     * sign-in.
     */
    @VisibleForTesting
    public PowerBICloudApi(Client client, String powerbiApiEndpointUrlBase, String powerbiResourceUrl, EventReporter eventReporter,
                           boolean disableBusyWait, PowerBiCollectorConfig config, Supplier<String> authenticationTokenSupplier) {
        super(client, DEFAULT_HEALTH_CHECK_ERROR_HANDLER, 3, -1L, powerbiApiEndpointUrlBase, powerbiResourceUrl,
                eventReporter, disableBusyWait, config, authenticationTokenSupplier);
    }

    /**
     * Gets all apps
     *
     * @return Apps apps or null if response is empty
     */
    @Override
    public Apps getApps() {
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl + "/apps", Apps.class);
    }

    /**
     * Gets all groups
     *
     * @return Groups groups or null if response is empty
     */
    @Override
    public Groups getGroups() {
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl + "/groups", Groups.class);
    }

    /**
     * Gets all reports from one group
     *
     * @param group - can be null, then reports outside of groups are requested
     * @return Reports reports or null if response is empty
     */
    @Override
    public Reports getReportsInGroup(Group group) {
        // A null group drops the "/groups/{id}" segment, giving ".../reports". Callers pass null
        // on purpose to get reports outside any group.
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl
                + (group == null ? "" : "/groups/" + group.getId()) + "/reports", Reports.class);
    }

    /**
     * Gets all reports from one app
     *
     * @return Reports reports or null if response is empty
     */
    @Override
    public Reports getReportsInApp(App app) {
        // The app must be non-null; its id is concatenated directly into the path.
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl + "/apps/" + app.getId() + "/reports", Reports.class);
    }

    /**
     * Gets all datasets from one group
     *
     * @return Datasets datasets or null if response is empty
     */
    @Override
    public Datasets getDatasetsInGroup(Group group) {
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl
                + (group == null ? "" : "/groups/" + group.getId()) + "/datasets", Datasets.class);
    }

    /**
     * Gets all datasources of one dataset
     *
     * @return Datasources datasources or null if response is empty
     */
    @Override
    public Datasources getDatasources(String groupId, String datasetId) {
        // A null groupId drops the group segment, the same way a null group does in the group
        // getters.
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl
                + (groupId != null ? "/groups/" + groupId : "") + "/datasets/" + datasetId + "/datasources", Datasources.class);
    }

    /**
     * Gets all dashboards from one group
     *
     * @return Dashboards dashboards or null if response is empty
     */
    @Override
    public Dashboards getDashboardsInGroup(Group group) {
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl
                + (group == null ? "" : "/groups/" + group.getId()) + "/dashboards", Dashboards.class);
    }

    /**
     * Gets all dashboards from one app
     *
     * @return Dashboards dashboards or null if response is empty
     */
    @Override
    public Dashboards getDashboardsInApp(App app) {
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl + "/apps/" + app.getId() + "/dashboards", Dashboards.class);
    }

    /**
     * Gets all tiles from one dashboard
     *
     * @return Tiles tiles or null if response is empty
     */
    @Override
    public Tiles getTiles(String groupId, String dashboardId) {
        // The group segment is optional here as well, so dashboards outside a group still resolve.
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl
                + (groupId != null ? "/groups/" + groupId : "") + "/dashboards/" + dashboardId + "/tiles", Tiles.class);
    }

    /**
     * Gets all dataset-dataflow links from one group
     *
     * @return DatasetDataflowLinks links or null if response is empty
     */
    @Override
    public DatasetDataflowLinks getDatasetDataflowLinks(String groupId) {
        // groupId is always placed in the path. There is no form without a group segment.
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl + "/groups/" + groupId + "/datasets/upstreamDataflows",
                DatasetDataflowLinks.class);
    }

    /**
     * Gets all dataflows from one group
     *
     * @return Dataflows dataflows or null if response is empty
     */
    @Override
    public Dataflows getDataflowsInGroup(String groupId) {
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl + "/groups/" + groupId + "/dataflows/",
                Dataflows.class);
    }

    @Override
    public DataflowDefinition getDataflow(String groupId, String dataflowId) {
        // Reads the dataflow definition through the group path, so both ids are needed. The admin
        // client uses its export endpoint for this instead.
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl + "/groups/" + groupId + "/dataflows/" + dataflowId,
                DataflowDefinition.class);
    }

    @Override
    public Datasources getDataflowDatasources(String groupId, String dataflowId) {
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl + "/groups/" + groupId + "/dataflows/" + dataflowId + "/datasources",
                Datasources.class);
    }

    /**
     * Builds the health check for the powerbi cloud API, which requests a single group
     *
     * @return health check with the "primary" request
     */
    @Override
    public AbstractApi.ApiHealthCheck getApiHealthCheck() {
        // Requests one group only ($top=1). The admin client uses the same query under its own
        // base url.
        Map<String, Supplier<Response>> healthChecks =
                Map.of("primary", () -> getResponseFromGet(this::getAuthenticationToken,
                        powerbiApiEndpointUrl + "/groups?$top=1", MediaType.APPLICATION_JSON));
        return new AbstractApi.ApiHealthCheck(this, healthChecks);
    }
}
