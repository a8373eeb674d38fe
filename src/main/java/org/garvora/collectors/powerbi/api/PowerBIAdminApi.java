/*
 * Reads Power BI tenant metadata through the admin endpoints under adminApiBaseUrl. Apps and
 * groups are fetched in pages of DEFAULT_PAGE_SIZE and wrapped. loadBulkData makes one request
 * each for all reports, dashboards, dataflows and datasets and indexes them in six maps by app id
 * or workspace id. The per-app and per-group getters only read those maps, so loadBulkData must
 * run first; until then they return null. Datasource, tile, link and dataflow lookups request
 * admin URLs built from the item id and ignore groupId.
 */
package org.garvora.collectors.powerbi.api;

import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.collectors.powerbi.model.App;
import org.garvora.collectors.powerbi.model.Apps;
import org.garvora.collectors.powerbi.model.ArrayValueWrapper;
import org.garvora.collectors.powerbi.model.Dashboard;
import org.garvora.collectors.powerbi.model.Dashboards;
import org.garvora.collectors.powerbi.model.Dataflow;
import org.garvora.collectors.powerbi.model.Dataflows;
import org.garvora.collectors.powerbi.model.Dataset;
import org.garvora.collectors.powerbi.model.DatasetDataflowLinks;
import org.garvora.collectors.powerbi.model.Datasets;
import org.garvora.collectors.powerbi.model.Datasources;
import org.garvora.collectors.powerbi.model.Group;
import org.garvora.collectors.powerbi.model.Groups;
import org.garvora.collectors.powerbi.model.Report;
import org.garvora.collectors.powerbi.model.Reports;
import org.garvora.collectors.powerbi.model.Tiles;
import org.garvora.collectors.powerbi.model.dataflow.DataflowDefinition;
import org.garvora.events.EventReporter;

@Slf4j
public class PowerBIAdminApi extends AbstractPowerBIApi {
    // page size used for paginated admin requests
    private static final int DEFAULT_PAGE_SIZE = 5000;

    /**
     * Filled only by loadBulkData through putAll, so a second load overwrites keys it finds again
     * and keeps the others. A missing key means nothing was loaded for that app or workspace, and
     * the getters then return null, not an empty wrapper.
     */
    private final Map<String, Reports> reportsForApps = new HashMap<>();
    private final Map<String, Dashboards> dashboardsForApps = new HashMap<>();
    private final Map<String, Reports> reportsForGroups = new HashMap<>();
    private final Map<String, Dashboards> dashboardsForGroups = new HashMap<>();
    private final Map<String, Dataflows> dataflowsForGroups = new HashMap<>();
    private final Map<String, Datasets> datasetsForGroups = new HashMap<>();

    public PowerBIAdminApi(String powerbiApiEndpointUrlBase, String powerbiApiResource, EventReporter eventReporter, PowerBiCollectorConfig config) {
        super(powerbiApiEndpointUrlBase, powerbiApiResource, config, eventReporter);
    }

    @VisibleForTesting
    public PowerBIAdminApi(String powerbiApiEndpointUrlBase, String powerbiApiResource, EventReporter eventReporter, boolean disableBusyWait, PowerBiCollectorConfig config) {
        super(getClientForContext(), DEFAULT_HEALTH_CHECK_ERROR_HANDLER, 3, -1L, powerbiApiEndpointUrlBase,
                powerbiApiResource, eventReporter, disableBusyWait, config);
    }

    /**
     * Makes a one-group request and reports the admin API as enabled only when getObject returns a
     * parsed Groups object; any null result counts as disabled.
     */
    public boolean checkAdminApiEnabled() {
        Groups groups = getObject(this::getAuthenticationToken, adminApiBaseUrl + "groups?$top=1", Groups.class);
        return groups != null;
    }

    /**
     * Gets all apps (with paging) and wraps them in Apps
     *
     * @return Apps apps or null if response is empty
     */
    @Override
    public Apps getApps() {
        Apps ret = null;
        // getPaginatedObjects collects every page into one list, so an empty list means nothing
        // came back, and null is returned instead of an empty Apps.
        List<App> allApps = getPaginatedObjects(adminApiBaseUrl + "apps", Apps.class);
        if (!allApps.isEmpty()) {
            ret = new Apps();
            ret.setValue(allApps);
        }
        return ret;
    }

    /**
     * Gets all groups (with paging) and wraps them in Groups
     *
     * @return Groups groups or null if response is empty
     */
    @Override
    public Groups getGroups() {
        Groups ret = null;
        // Same paging and null-on-empty rule as getApps, using the groups endpoint.
        List<Group> allGroups = getPaginatedObjects(adminApiBaseUrl + "groups", Groups.class);
        if (!allGroups.isEmpty()) {
            ret = new Groups();
            ret.setValue(allGroups);
        }
        return ret;
    }

    // TODO: this method should be more generic
    public void loadBulkData() {
        //TODO: implement more safe and cleverer filtering reaction (for report, part of app - there is no groupId)
        Reports allReports = getAllReports();
        // Each report lands in at most one map. Those with an appId are grouped by app. Those
        // without an appId but with a workspaceId are grouped by workspace. Those with neither are
        // dropped. For example, {appId=A, workspaceId=W} goes only under reportsForApps[A].
        if (allReports != null && allReports.getValue() != null) {
            Map<String, List<Report>> reportsByAppId = new HashMap<>(allReports.getValue().stream()
                    .filter(e -> e.getAppId() != null)
                    .collect(Collectors.groupingBy(Report::getAppId)));
            // Each grouped list is wrapped in its own Reports object before merging, so every
            // value the getters return holds only that key's reports.
            reportsForApps.putAll(reportsByAppId.entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getKey, e -> new Reports(e.getValue()))));

            // The appId == null test keeps app reports out of the workspace map, even when they
            // also carry a workspaceId.
            Map<String, List<Report>> reportsByGroupId = new HashMap<>(allReports.getValue().stream()
                    .filter(e -> e.getAppId() == null && e.getWorkspaceId() != null)
                    .collect(Collectors.groupingBy(Report::getWorkspaceId)));
            reportsForGroups.putAll(reportsByGroupId.entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getKey, e -> new Reports(e.getValue()))));
        }

        Dashboards allDashboards = getAllDashboards();
        // Dashboards use the same split as reports: app dashboards are keyed by app id, and
        // dashboards with no app but a workspace are keyed by workspace id.
        if (allDashboards != null) {
            Map<String, List<Dashboard>> dashboardsByAppId = new HashMap<>(allDashboards.getValue().stream()
                    .filter(e -> e.getAppId() != null)
                    .collect(Collectors.groupingBy(Dashboard::getAppId)));
            dashboardsForApps.putAll(dashboardsByAppId.entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getKey, e -> new Dashboards(e.getValue()))));

            Map<String, List<Dashboard>> dashboardsByGroupId = new HashMap<>(allDashboards.getValue().stream()
                    .filter(e -> e.getAppId() == null && e.getWorkspaceId() != null)
                    .collect(Collectors.groupingBy(Dashboard::getWorkspaceId)));
            dashboardsForGroups.putAll(dashboardsByGroupId.entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getKey, e -> new Dashboards(e.getValue()))));
        }

        Dataflows allDataflows = getAllDataflows();
        if (allDataflows != null) {
            // Dataflows are indexed only by workspace. Entries without a workspaceId are skipped,
            // so getDataflowsInGroup never sees them.
            Map<String, List<Dataflow>> dataflowsByGroupId = new HashMap<>(allDataflows.getValue().stream()
                    .filter(e -> e.getWorkspaceId() != null)
                    .collect(Collectors.groupingBy(Dataflow::getWorkspaceId)));
            dataflowsForGroups.putAll(dataflowsByGroupId.entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getKey, e -> new Dataflows(e.getValue()))));
        }

        Datasets allDatasets = getAllDatasets();
        if (allDatasets != null) {
            // Datasets are keyed by workspace id only, like dataflows.
            Map<String, List<Dataset>> datasetsbyGroupId = new HashMap<>(allDatasets.getValue().stream()
                    .filter(e -> e.getWorkspaceId() != null)
                    .collect(Collectors.groupingBy(Dataset::getWorkspaceId)));
            datasetsForGroups.putAll(datasetsbyGroupId.entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getKey, e -> new Datasets(e.getValue()))));
        }
    }

    /**
     * Returns the reports of one app loaded by loadBulkData
     *
     * @return Reports reports or null if none were loaded
     */
    @Override
    public Reports getReportsInApp(App app) {
        // Dereferences app, so app must be non-null. This is unlike the group getters, which
        // accept null.
        return reportsForApps.get(app.getId());
    }

    /**
     * Returns the reports of one group loaded by loadBulkData
     *
     * @param group - can be null in PowerBIAdminApi
     * @return Reports reports or null if none were loaded
     */
    @Override
    public Reports getReportsInGroup(Group group) {
        // A null group yields null here, whereas the cloud variant treats null as a request for
        // reports outside any group.
        return group !=null ? reportsForGroups.get(group.getId()) : null;
    }

    /**
     * Returns the dashboards of one app loaded by loadBulkData
     *
     * @return Dashboards dashboards or null if none were loaded
     */
    @Override
    public Dashboards getDashboardsInApp(App app) {
        return dashboardsForApps.get(app.getId());
    }

    /**
     * Returns the dashboards of one group loaded by loadBulkData
     *
     * @param group - can be null in PowerBIAdminApi
     * @return Dashboards dashboards or null if none were loaded
     */
    @Override
    public Dashboards getDashboardsInGroup(Group group) {
        return group !=null ? dashboardsForGroups.get(group.getId()) : null;
    }

    /**
     * Returns the dataflows of one group loaded by loadBulkData
     *
     * @return Dataflows dataflows or null if none were loaded
     */
    @Override
    public Dataflows getDataflowsInGroup(String groupId) {
        // Looked up directly by the id string, because dataflowsForGroups is keyed by workspaceId.
        return dataflowsForGroups.get(groupId);
    }

    /**
     * Returns the datasets of one group loaded by loadBulkData
     *
     * @return Datasets datasets or null if none were loaded
     */
    @Override
    public Datasets getDatasetsInGroup(Group group) {
        return group != null ? datasetsForGroups.get(group.getId()) : null;
    }

    /**
     * Gets all datasources of one dataset
     *
     * @return Datasources datasources or null if response is empty
     */
    @Override
    public Datasources getDatasources(String groupId, String datasetId) {
        // groupId is ignored, because the admin endpoint addresses the dataset by its id alone.
        String url = adminApiBaseUrl + "datasets/" + datasetId + "/datasources";
        return getObject(this::getAuthenticationToken, url, Datasources.class);
    }

    @Override
    public Tiles getTiles(String groupId, String dashboardId) {
        // groupId is ignored here too, and the tiles are addressed through the dashboard id.
        String url = adminApiBaseUrl + "dashboards/" + dashboardId + "/tiles";
        return getObject(this::getAuthenticationToken, url, Tiles.class);
    }

    @Override
    public DatasetDataflowLinks getDatasetDataflowLinks(String groupId) {
        // Unlike the other lookups, this one is scoped to the group and fetched live rather than
        // from the bulk maps.
        String url = adminApiBaseUrl + "groups/" + groupId + "/datasets/upstreamDataflows";
        return getObject(this::getAuthenticationToken, url, DatasetDataflowLinks.class);
    }

    @Override
    public DataflowDefinition getDataflow(String groupId, String dataflowId) {
        // Requests the admin export of the dataflow by id, which getObject parses into a
        // DataflowDefinition; groupId is not used.
        return getObject(this::getAuthenticationToken, adminApiBaseUrl + "dataflows/" + dataflowId + "/export",
                DataflowDefinition.class);
    }

    @Override
    public Datasources getDataflowDatasources(String groupId, String dataflowId) {
        String url = adminApiBaseUrl + "dataflows/" + dataflowId + "/datasources";
        return getObject(this::getAuthenticationToken, url, Datasources.class);
    }

    @Override
    public AbstractApi.ApiHealthCheck getApiHealthCheck() {
        // There is a single health check named "primary". It sends the same one-group request as
        // checkAdminApiEnabled but returns the raw Response, so the outcome is judged by
        // ApiHealthCheck.
        Map<String, Supplier<Response>> healthChecks =
                Map.of("primary", () -> getResponseFromGet(this::getAuthenticationToken,
                        adminApiBaseUrl + "groups?$top=1", MediaType.APPLICATION_JSON));
        return new AbstractApi.ApiHealthCheck(this, healthChecks);
    }

    /**
     * Gets all Power Bi reports
     *
     * @return Reports reports or null if response is empty
     */
    private Reports getAllReports() {
        // Fetches the whole tenant in one request without $top or $skip, unlike the paged apps and
        // groups calls.
        String url = adminApiBaseUrl + "reports";
        return getObject(this::getAuthenticationToken, url, Reports.class);
    }

    private Dashboards getAllDashboards() {
        String url = adminApiBaseUrl + "dashboards";
        return getObject(this::getAuthenticationToken, url, Dashboards.class);
    }

    private Dataflows getAllDataflows() {
        String url = adminApiBaseUrl + "dataflows";
        return getObject(this::getAuthenticationToken, url, Dataflows.class);
    }

    private Datasets getAllDatasets() {
        String url = adminApiBaseUrl + "datasets";
        return getObject(this::getAuthenticationToken, url, Datasets.class);
    }

    /**
     * Keeps requesting pages while the last one was full. For 12000 items, the requests use skip
     * 0, 5000 and 10000. They return 5000, 5000 and 2000 items, so the third page ends the loop
     * with 12000 collected. For exactly 10000 items, a third request returns 0 items and stops the
     * loop. A null page also stops it, but the items already gathered are kept.
     */
    private <T> List<T> getPaginatedObjects(String url, Class<? extends ArrayValueWrapper<T>> wrapperClass) {
        List<T> allObjects = new ArrayList<>();
        int startingNumber = 0;

        do {
            ArrayValueWrapper<T> powerbiObjects = getPaginatedResponse(url, startingNumber, wrapperClass);
            if (powerbiObjects != null) {
                // Only a page holding exactly DEFAULT_PAGE_SIZE items means more may follow. A
                // shorter page is the last one, and resetting startingNumber to 0 ends the
                // do-while.
                if (powerbiObjects.getValue().size() == DEFAULT_PAGE_SIZE) {
                    startingNumber += DEFAULT_PAGE_SIZE;
                } else {
                    startingNumber = 0;
                }
                allObjects.addAll(powerbiObjects.getValue());
            } else {
                // A failed or empty response ends paging, so a later page that fails silently
                // shortens the result instead of throwing.
                startingNumber = 0;
            }
        } while (startingNumber > 0);

        return allObjects;
    }

    private <T> T getPaginatedResponse(String url, int startingNumber, Class<T> responseClass) {
        // The first page omits $skip. For startingNumber 5000 the request is url +
        // "?$top=5000&$skip=5000". Because "?" is appended here, url must not already carry a
        // query string.
        String request = url + "?$top=" + DEFAULT_PAGE_SIZE + (startingNumber > 0 ? "&$skip=" + startingNumber : "");
        return getObject(this::getAuthenticationToken, request, responseClass);
    }
}
