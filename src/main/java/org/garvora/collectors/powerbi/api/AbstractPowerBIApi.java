/*
 * Shared base for Power BI REST clients built on the Azure API base, with static factories that
 * pick which implementation to use. Each factory first builds and authenticates an admin client.
 * It then either returns that client, after confirming the admin API answers, or returns a cloud
 * client. Constructors chain down to one that derives the token resource and two URL prefixes, and
 * every request path here is built from those prefixes. Concrete methods cover report pages, admin
 * dashboard and report listings, a start-poll-download export of a report to a file, and a
 * start-poll-fetch metadata scan of one workspace; subclasses supply the remaining listing calls.
 */
package org.garvora.collectors.powerbi.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Supplier;

import lombok.extern.slf4j.Slf4j;

import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.azure.api.AbstractAzureApi;
import org.garvora.collectors.azure.model.ErrorResponse;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.collectors.powerbi.model.App;
import org.garvora.collectors.powerbi.model.Apps;
import org.garvora.collectors.powerbi.model.Dashboards;
import org.garvora.collectors.powerbi.model.Dataflows;
import org.garvora.collectors.powerbi.model.DatasetDataflowLinks;
import org.garvora.collectors.powerbi.model.Datasets;
import org.garvora.collectors.powerbi.model.Datasources;
import org.garvora.collectors.powerbi.model.ExportFileResponse;
import org.garvora.collectors.powerbi.model.ExportToFileResponse;
import org.garvora.collectors.powerbi.model.ExportToFileStatus;
import org.garvora.collectors.powerbi.model.Group;
import org.garvora.collectors.powerbi.model.Groups;
import org.garvora.collectors.powerbi.model.Pages;
import org.garvora.collectors.powerbi.model.Reports;
import org.garvora.collectors.powerbi.model.Tiles;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfo;
import org.garvora.collectors.powerbi.model.adminapi.WorkspacesRequestBody;
import org.garvora.collectors.powerbi.model.dataflow.DataflowDefinition;
import org.garvora.events.EventReporter;
import org.garvora.util.JsonUtil;

@Slf4j
public abstract class AbstractPowerBIApi extends AbstractAzureApi {
    /**
     * Endpoint base and token resource for the default cloud; a base and its matching resource are
     * passed together into the factories and constructors.
     */
    public static final String DEFAULT_API_ENDPOINT_URL_BASE = "https://api.powerbi.com";
    public static final String DEFAULT_API_RESOURCE = "https://analysis.windows.net";

    /**
     * Government-cloud counterparts of the default base and resource, passed as a pair in the same
     * way.
     */
    public static final String US_GOV_API_ENDPOINT_URL_BASE = "https://api.powerbigov.us";
    public static final String US_GOV_API_RESOURCE = "https://analysis.usgovcloudapi.net";
    /**
     * Format templates filled by the constructor and getResourceUrl: a base B becomes
     * B/v1.0/myorg, and a resource R becomes R/powerbi/api.
     */
    private static final String DEFAULT_API_ENDPOINT_URL = "%s/v1.0/myorg";
    private static final String POWERBI_API_RESOURCE_URL = "%s/powerbi/api";

    @Override
    protected String getRecordingBodyOverride(String resourceUrl) {
        return getCanonicalTestRecordingBodyOverride(resourceUrl);
    }

    /**
     * Builds and authenticates an admin client in both branches, but returns it only when the
     * catalog-all-workspaces-and-apps option is on. Otherwise a new cloud client is built from the
     * same base, resource, reporter and config. With the option on, an unavailable admin API ends
     * in a CollectorException rather than a fallback to the cloud client.
     */
    public static AbstractPowerBIApi getPowerBIApiInstance(String powerbiApiEndpointUrlBase, String powerbiApiResource, EventReporter eventReporter, PowerBiCollectorConfig config) {
        PowerBIAdminApi api = createAndAuthenticatePowerBIAdminApi(powerbiApiEndpointUrlBase, powerbiApiResource, config, eventReporter);

        AbstractPowerBIApi ret;

        if (config.isCatalogAllWorkspacesAndApps()) {
            ret = handleCatalogAllWorkspacesAndApps(api, config);
        } else {
            ret = new PowerBICloudApi(powerbiApiEndpointUrlBase, powerbiApiResource, eventReporter, config);
        }
        return ret;
    }

    /**
     * Returns the given admin client only after checkAdminApiEnabled succeeds. Bulk data is loaded
     * up front unless the run is a dry run; in a dry run the check still runs but nothing is
     * loaded.
     */
    private static AbstractPowerBIApi handleCatalogAllWorkspacesAndApps(PowerBIAdminApi api, PowerBiCollectorConfig config) {

        if (api.checkAdminApiEnabled()) {
            if (!config.isDryRun()) {
                api.loadBulkData();
            }
            return api;
        } else {
            // The error text depends on the authentication mode: service principals need the admin
            // API enabled for them, while users need administrator privileges.
            String credentialError = config.isUseServicePrincipalAuthentication() ?
                    "The catalog all workspace and apps in tenant option was used but the Power BI Admin API has not been enabled for the service principal, or an error occurred querying the API."
                            + " The Power BI Admin API enablement for service principals step is required in order to use this option with service principal authentication."
                            + " See documentation and logs for more information."
                    : "The catalog all workspace and apps in tenant option was used but the current user does not have administrator privileges, or an error occurred querying the API."
                            + " The Power BI Admin API requires that the user has administrator privileges. See documentation and logs for more information.";

            throw new CollectorException(credentialError);
        }
    }

    /**
     * Unlike getPowerBIApiInstance, this does not throw when the admin API is unavailable: it
     * reports a warning and returns null, so callers must handle a null client.
     */
    public static PowerBIAdminApi getPowerBIAdminApiInstance(String powerbiApiEndpointUrlBase, String powerbiApiResource,
            PowerBiCollectorConfig config, EventReporter eventReporter) {
        PowerBIAdminApi ret = null;

        PowerBIAdminApi api = createAndAuthenticatePowerBIAdminApi(powerbiApiEndpointUrlBase, powerbiApiResource, config,
                eventReporter);

        if (api.checkAdminApiEnabled()) {
            ret = api;
        } else {

            String credentialError = config.isUseServicePrincipalAuthentication() ?
                    "The Power BI Admin API has not been enabled for the service principal, or an error occurred querying the API."
                            + " See documentation and logs for more information."
                    : "";

            eventReporter.reportWarning(credentialError, AbstractPowerBIApi.class);
        }
        return ret;
    }

    /**
     * Authentication happens here, before any caller runs checkAdminApiEnabled or loads data, so
     * those calls start with a token in place.
     */
    private static PowerBIAdminApi createAndAuthenticatePowerBIAdminApi(String powerbiApiEndpointUrlBase,
            String powerbiApiResource, PowerBiCollectorConfig config, EventReporter eventReporter) {
        PowerBIAdminApi api = new PowerBIAdminApi(powerbiApiEndpointUrlBase, powerbiApiResource, eventReporter, config);
        api.authenticate();
        return api;
    }

    /**
     * Takes the HTTP client for the current context, the default health-check error handler, and
     * the retry, timeout and busy-wait settings from the config, then delegates to the fuller
     * constructors.
     */
    AbstractPowerBIApi(String powerbiApiEndpointUrlBase, String powerbiApiResource, PowerBiCollectorConfig config,
            EventReporter eventReporter) {
        this(AbstractApi.getClientForContext(), AbstractApi.DEFAULT_HEALTH_CHECK_ERROR_HANDLER, config.getMaxRetries(),
                config.getRetryDelay(), config.getConnectTimeoutMs(), config.getReadTimeoutMs(),
                powerbiApiEndpointUrlBase, powerbiApiResource, eventReporter, config.isDisableMaxRequestsWait(),
                config);
    }

    /**
     * Without explicit timeouts, 30000 ms connect and 300000 ms read (30 seconds and 5 minutes)
     * are used, and no token supplier is given.
     */
    AbstractPowerBIApi(Client client, Consumer<ApiHealthCheck> serverErrorHandler, int maxRetries,
            long retryDelaySeconds, String powerbiApiEndpointUrlBase, String powerBiApiResource,
            EventReporter eventReporter, boolean disableBusyWait, PowerBiCollectorConfig config) {
        this(client, serverErrorHandler, maxRetries, retryDelaySeconds, 30000, 300000,
                powerbiApiEndpointUrlBase, powerBiApiResource, eventReporter, disableBusyWait, config);
    }
    AbstractPowerBIApi(Client client, Consumer<ApiHealthCheck> serverErrorHandler, int maxRetries,
                       long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs, String powerbiApiEndpointUrlBase,
                       String powerBiApiResource, EventReporter eventReporter, boolean disableBusyWait, PowerBiCollectorConfig config) {
        this(client, serverErrorHandler, maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs,
                powerbiApiEndpointUrlBase, powerBiApiResource, eventReporter, disableBusyWait, config, null);
    }

    /**
     * Uses the same default timeouts as above, but keeps the caller's token supplier.
     */
    AbstractPowerBIApi(Client client, Consumer<ApiHealthCheck> serverErrorHandler, int maxRetries,
            long retryDelaySeconds, String powerbiApiEndpointUrlBase, String powerBiApiResource,
            EventReporter eventReporter, boolean disableBusyWait, PowerBiCollectorConfig config,
                       Supplier<String> authenticationTokenSupplier) {
        this(client, serverErrorHandler, maxRetries, retryDelaySeconds, 30000, 300000,
                powerbiApiEndpointUrlBase, powerBiApiResource, eventReporter, disableBusyWait, config, authenticationTokenSupplier);
    }

    /**
     * Every constructor ends here. The token resource becomes R/powerbi/api. From a base B, the
     * endpoint becomes B/v1.0/myorg and the admin base becomes B/v1.0/myorg/admin/. The admin base
     * ends with a slash because admin paths are appended without a leading one, whereas endpoint
     * paths start with one.
     */
    AbstractPowerBIApi(Client client, Consumer<ApiHealthCheck> serverErrorHandler, int maxRetries,
                       long retryDelaySeconds, int connectTimeoutMs, int readTimeoutMs, String powerbiApiEndpointUrlBase,
                       String powerBiApiResource, EventReporter eventReporter, boolean disableBusyWait, PowerBiCollectorConfig config,
                       Supplier<String> authenticationTokenSupplier) {
        super(client, serverErrorHandler, maxRetries, retryDelaySeconds, connectTimeoutMs, readTimeoutMs,
                eventReporter, config, getResourceUrl(powerBiApiResource), authenticationTokenSupplier,
                disableBusyWait);
        this.powerbiApiEndpointUrl = String.format(AbstractPowerBIApi.DEFAULT_API_ENDPOINT_URL,
                powerbiApiEndpointUrlBase);
        adminApiBaseUrl = powerbiApiEndpointUrl + "/admin/";
    }

    /**
     * Appends the API path to the resource, so a resource R yields R/powerbi/api; the constructor
     * passes this to the Azure base as the token resource.
     */
    @VisibleForTesting
    public static String getResourceUrl(String powerBiApiResource) {
        return String.format(AbstractPowerBIApi.POWERBI_API_RESOURCE_URL, powerBiApiResource);
    }

    /**
     * Overridden, together with the token lookup below, only to make the inherited methods public
     * for tests; behaviour is the parent's.
     */
    @Override
    @VisibleForTesting
    public Response retryWithReauth(RetryContext retryContext, Supplier<Response> apiInvocation) {
        return super.retryWithReauth(retryContext, apiInvocation);
    }

    @Override
    @VisibleForTesting
    public String getAuthenticationToken() {
        return super.getAuthenticationToken();
    }

    /**
     * Both prefixes are fixed at construction. The workspace, report and export calls build on the
     * endpoint, and the admin listing and scan calls build on the admin base.
     */
    final String powerbiApiEndpointUrl;
    final String adminApiBaseUrl;

    /**
     * Treats 401 and 403 as permission errors, checking both the raw status and the status info,
     * which may be null.
     */
    @Override
    protected boolean isPermissionsError(Response response) {
        Response.StatusType statusType = response.getStatusInfo();
        return response.getStatus() == 401
                || response.getStatus() == 403 || (statusType != null
                        && (statusType.getStatusCode() == 401
                                || statusType.getStatusCode() == 403));
    }

    /**
     * Only a 403 whose body carries the error code tokenexpired, in any letter case, counts as an
     * auth error, which signals that the token should be refreshed. Other 403s count only as
     * permission errors. A null response or any other status returns false.
     */
    @Override
    @VisibleForTesting
    protected boolean isAuthError(Response response) {
        boolean ret = false;

        if (response != null) {
            // a 403 with error code "tokenexpired" indicates an expired token
            if (response.getStatusInfo().getStatusCode() == 403) {
                try {
                    // Buffering lets the body be read here and read again by later handling of the
                    // same response.
                    response.bufferEntity();
                    // The body is mapped to the Azure error model so its error code can be
                    // compared.
                    ErrorResponse errorResponse = response.readEntity(ErrorResponse.class);
                    if (errorResponse != null && errorResponse.getErrorCode() != null && errorResponse.getErrorCode()
                            .toLowerCase(Locale.ROOT)
                            .equals("tokenexpired")) {
                        eventReporter.reportInfo("Power BI authentication token expired, refreshing",
                                AbstractPowerBIApi.class);
                        ret = true;
                    }
                } // the entity could not be read, so this is not treated as an auth error
                catch (IllegalStateException e) {
                }
            }
        }

        return ret;
    }

    /**
     * Listing calls implemented by each subclass, such as the admin and cloud clients the
     * factories return.
     */
    public abstract Apps getApps();

    public abstract Groups getGroups();

    public abstract Reports getReportsInGroup(Group group);

    public abstract Reports getReportsInApp(App app);

    public abstract Datasets getDatasetsInGroup(Group group);

    public abstract Datasources getDatasources(String groupId, String datasetId);

    public abstract Dashboards getDashboardsInGroup(Group group);

    public abstract Dashboards getDashboardsInApp(App app);

    public abstract Tiles getTiles(String groupId, String dashboardId);

    public abstract DatasetDataflowLinks getDatasetDataflowLinks(String datasetId);

    public abstract Dataflows getDataflowsInGroup(String groupId);

    public abstract DataflowDefinition getDataflow(String groupId, String dataflowId);

    public abstract Datasources getDataflowDatasources(String groupId, String dataflowId);

    public abstract ApiHealthCheck getApiHealthCheck();

    /**
     * A null groupId drops the groups segment, so the path becomes
     * endpoint/reports/{reportId}/pages instead of
     * endpoint/groups/{groupId}/reports/{reportId}/pages. The same rule holds for the export calls
     * below.
     */
    public final Pages getPages(String groupId, String reportId) {
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl
                + (groupId != null ? ("/groups/" + groupId) : "") + "/reports/" + reportId + "/pages", Pages.class);
    }

    /**
     * Admin listings always include the groups segment under the admin base, so groupId is
     * expected to be set.
     */
    public final Dashboards getDashboardsInGroupAsAdmin(String groupId) {
        return getObject(this::getAuthenticationToken, adminApiBaseUrl + "groups/" + groupId + "/dashboards",
                Dashboards.class);
    }

    public final Reports getReportsInGroupAsAdmin(String groupId) {
        return getObject(this::getAuthenticationToken, adminApiBaseUrl + "groups/" + groupId + "/reports",
                Reports.class);
    }

    /**
     * Starts an export, polls until it leaves the running states, and downloads the file only when
     * the export succeeded; the bytes come back with the file extension reported by the final
     * status. Any failure along the way, including an interrupted wait, leaves the result null. A
     * warning is reported for a failed status, a failed download or an interruption.
     */
    public final ExportFileResponse getFileFromExport(String groupId, String reportId, String format) {
        eventReporter.reportStatusUpdateInfo("Starting export to file for report " + reportId + " in workspace "+groupId, AbstractPowerBIApi.class);
        // A format starting with an opening brace is taken as a ready JSON body; anything else is
        // wrapped, so PDF becomes {"format": "PDF"}.
        String fileFormat = format != null && format.startsWith("{") ? format
                : String.format("{\"format\": \"%s\"}", format);

        ExportFileResponse ret = null;

        ExportToFileResponse exportResponse = exportToFileInGroup(groupId, reportId, fileFormat);

        // A missing response or export id returns null without a warning from this method.
        if (exportResponse != null) {
            String exportId = exportResponse.getId();

            if (exportId != null) {
                try {
                    ExportToFileResponse exportToFileStatus = waitForExportToFileCompletion(groupId, reportId,
                            exportId);

                    if (exportToFileStatus != null && exportToFileStatus.isCompletedSuccessfully()) {
                        eventReporter.reportInfo(
                                "Export to file completed for report with id: " + reportId + " in workspace with id: "+  groupId + " with completion status: "
                                        + exportToFileStatus.getStatus(),
                                AbstractPowerBIApi.class);
                        log.debug("File export details, completed? {} extension: {} expires: {}, resource location: {}",
                                exportToFileStatus.isCompletedSuccessfully(),
                                exportToFileStatus.getResourceFileExtension(), exportToFileStatus.getExpirationTime(),
                                exportToFileStatus.getResourceLocation());

                        // The file is fetched with the same export id whose status was just polled
                        // to success.
                        Response response = getFileOfExportToFileInGroup(groupId, reportId, exportId);

                        // Only a 200 response is read as bytes; any other status, or a null
                        // response, is reported with the response in the message.
                        if (response != null && response.getStatus() == 200) {
                            byte[] bytes = response.readEntity(byte[].class);
                            ret = ExportFileResponse.builder()
                                    .fileContent(bytes)
                                    .fileExtension(exportToFileStatus.getResourceFileExtension()).build();
                        } else {
                            eventReporter.reportWarning(
                                    "Failed to retrieve file from export to file for report with id: " + reportId
                                            + " in workspace with id: " + groupId + " the response received was "
                                            + response,
                                    AbstractPowerBIApi.class);
                        }

                    }
                } catch (InterruptedException e) {
                    // An interrupted wait is reported with the exception, and the method returns
                    // null.
                    eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                            "Interrupted while waiting for export to complete for report " + reportId
                                    + " in workspace " + groupId,
                            null, e, AbstractPowerBIApi.class);
                }
            }
        }

        return ret;
    }

    /**
     * POSTs the format JSON string as the body; the returned id is what the status and file calls
     * poll and fetch.
     */
    private ExportToFileResponse exportToFileInGroup(String groupId, String reportId, String format) {
        return postObject(this::getAuthenticationToken, powerbiApiEndpointUrl
                + (groupId != null ? ("/groups/" + groupId) : "") + "/reports/" + reportId + "/ExportTo", format,
                ExportToFileResponse.class);
    }

    /**
     * Polled by waitForExportToFileCompletion once per second.
     */
    private ExportToFileResponse getExportToFileStatusInGroup(String groupId, String reportId, String exportId) {
        return getObject(this::getAuthenticationToken, powerbiApiEndpointUrl
                + (groupId != null ? ("/groups/" + groupId) : "") + "/reports/" + reportId + "/exports/" + exportId,
                ExportToFileResponse.class);
    }

    /**
     * Returns the raw response rather than a mapped object, so the caller can check the status and
     * read the body as bytes.
     */
    private Response getFileOfExportToFileInGroup(String groupId, String reportId, String exportId) {
        return getResponseFromGet(this::getAuthenticationToken, powerbiApiEndpointUrl
                + (groupId != null ? ("/groups/" + groupId) : "") + "/reports/" + reportId + "/exports/" + exportId
                + "/file", "application/json");
    }

    /**
     * Runs an admin metadata scan of one workspace. The id goes into a request body converted to
     * JSON, the scan is started and polled to a final state, and its result is fetched only if it
     * succeeded. Null is returned when there is no scan id, the scan does not succeed, the result
     * cannot be read, or the wait is interrupted.
     */
    public final WorkspaceInfo getMetadataForWorkspace(String groupId) {
        WorkspaceInfo workspaceInfo = null;

        WorkspacesRequestBody workspaces = new WorkspacesRequestBody();
        // The scan request takes a list, here holding exactly this workspace.
        workspaces.setWorkspaces(List.of(groupId));

        try {
            JsonNode workspacesJson = JsonUtil.getJsonNodeFromObject(workspaces);
            String scanId = initiateScan(groupId, workspacesJson);

            if (scanId != null) {
                boolean scanSucceeded = waitForScanCompletion(groupId, scanId);

                if (scanSucceeded) {
                    workspaceInfo = getScanResult(groupId, scanId);
                }
            }
        } catch (InterruptedException ex) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to collect table data for workspace " + groupId
                            + ", no lineage will be cataloged for datasets in this workspace.",
                    null, ex, AbstractPowerBIApi.class);
        }

        // This warning follows every null outcome, including after the interruption warning above.
        if (workspaceInfo == null) {
            eventReporter.reportWarning("Unable to retrieve detailed metadata for workspace " + groupId
                    + ". Check that metadata scanning is enabled, that the user or service principal has adequate permissions for admin api metadata scans, and that PowerBI semantic models are refreshed/republished if necessary.",
                    AbstractPowerBIApi.class);
        }

        return workspaceInfo;
    }

    /**
     * Requires a token; without one no request is sent and null comes back. The query asks the
     * scan to include lineage, datasource details, dataset schema and dataset expressions. The
     * lambda builds the warning text, with the HTTP status, used when the POST fails.
     */
    private String initiateScan(String workspaceId, JsonNode workspacesJson) {
        eventReporter
                .reportStatusUpdateInfo("Initiating scan for detailed data source information for workspace " + workspaceId);
        String ret = null;

        if (getAuthenticationToken() != null) {
            JsonNode scanResponse = postObject(this::getAuthenticationToken,
                    adminApiBaseUrl
                            + "workspaces/getInfo?lineage=true&datasourceDetails=true&datasetSchema=true&datasetExpressions=true",
                    workspacesJson, JsonNode.class,
                    response -> "Unable to initiate metadata scan for workspace with id " + workspaceId
                            + ". No detailed table information will be retrieved for this workspace. HTTP status: "
                            + response.getStatus());
            if (scanResponse != null) {
                // The scan id is the id field of the response body.
                ret = scanResponse.get("id").asText();
            }
        }

        return ret;
    }

    /**
     * Polls the scan status at one-second intervals; the empty initial status skips the sleep on
     * the first pass. Polling stops on succeeded in any case, on any status containing fail or
     * error, or on a response error, and only succeeded returns true. For example, Running,
     * Running, Succeeded makes three requests, sleeps twice and returns true, while Failed returns
     * false.
     */
    private boolean waitForScanCompletion(String workspaceId, String scanId) throws InterruptedException {
        String workflowStatus = "";
        boolean ret = false;
        if (getAuthenticationToken() != null) {
            do {
                if (!workflowStatus.isEmpty()) {
                    Thread.sleep(1000);
                }

                Response response = getResponseFromGet(this::getAuthenticationToken,
                        adminApiBaseUrl + "workspaces/scanStatus/" + scanId, "application/json");

                String warnMessage = "Unable to retrieve scan status for metadata for workspace with id " + workspaceId
                        + ". No detailed table information will be retrieved for this workspace. HTTP status: "
                        + response.getStatus();

                // Only a response that passes the check is read for its status field. A failing
                // one reports the warning built above and ends polling while the last status is
                // still not succeeded, so the method returns false.
                if (checkAndReportResponseError(response, warnMessage, false)) {
                    workflowStatus = response.readEntity(JsonNode.class).get("status").asText();
                } else {
                    // stop polling on a response error
                    break;
                }
            } while (!workflowStatus.equalsIgnoreCase("succeeded")
                    && !workflowStatus.toLowerCase(Locale.ROOT).contains("fail")
                    && !workflowStatus.toLowerCase(Locale.ROOT).contains("error"));
            ret = workflowStatus.equalsIgnoreCase("succeeded");

        }

        return ret;
    }

    /**
     * Skips the request when there is no token, and turns any exception from the fetch or mapping
     * into a lineage warning; both cases return null.
     */
    private WorkspaceInfo getScanResult(String workspaceId, String scanId) {
        WorkspaceInfo ret = null;

        try {

            ret = getAuthenticationToken() == null ? null
                    : getObject(this::getAuthenticationToken, adminApiBaseUrl + "workspaces/scanResult/" + scanId,
                            WorkspaceInfo.class, MediaType.APPLICATION_JSON,
                            response -> "Unable to retrieve metadata scan results for workspace with id " + workspaceId
                                    + ". No detailed table information will be retrieved for this workspace."
                                    + " HTTP status: " + response.getStatus());
        } catch (Exception ex) {
            eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    ("An unexpected error occurred while retrieving metadata scan results for workspace with id %s. Unable to catalog column and table data, and lineage, for Semantic Models in this workspace.").formatted(workspaceId),
                    null, ex, AbstractPowerBIApi.class);
        }

        return ret;
    }

    /**
     * Polls once per second while the status is Running or NotStarted, then marks the final status
     * object: completedSuccessfully is true only for Succeeded. Any other final status is reported
     * as a warning, and its error details are logged at debug level, or the full status when there
     * are none. A null status, on the first or a later poll, is reported and returned as null,
     * which the caller treats as failure.
     */
    private ExportToFileResponse waitForExportToFileCompletion(String groupId, String reportId, String exportId)
            throws InterruptedException {
        log.debug("Waiting for export of file to complete. Export id: {}", exportId);
        ExportToFileResponse exportToFileStatus = getExportToFileStatusInGroup(groupId, reportId, exportId);

        while (exportToFileStatus != null
                && (exportToFileStatus.getStatus().equals(ExportToFileStatus.Running)
                        || exportToFileStatus.getStatus().equals(ExportToFileStatus.NotStarted))) {
            Thread.sleep(1000);
            exportToFileStatus = getExportToFileStatusInGroup(groupId, reportId, exportId);
        }

        if (exportToFileStatus != null) {
            if (exportToFileStatus.getStatus().equals(ExportToFileStatus.Succeeded)) {
                exportToFileStatus.setCompletedSuccessfully(true);
            } else {
                exportToFileStatus.setCompletedSuccessfully(false);
                eventReporter.reportWarning(
                        "A failure occurred in the Power BI APIs while attempting to retrieve the export to file status for report with id: "
                                + reportId + " in workspace with id: " + groupId + " with reported status: "
                                + exportToFileStatus.getStatus(),
                        AbstractPowerBIApi.class);
                if (exportToFileStatus.getError() != null) {
                    log.debug("The error details that occurred for the export failure: {}",
                            exportToFileStatus.getError());
                } else {
                    log.debug("There were no error details for the export failure, full status: {}",
                            exportToFileStatus);
                }
            }
        } else {
            eventReporter.reportWarning(
                    "Failed to retrieve export to file status for report with id: " + reportId + " in workspace with id: "
                            + groupId,
                    AbstractPowerBIApi.class);
        }

        return exportToFileStatus;
    }
}
