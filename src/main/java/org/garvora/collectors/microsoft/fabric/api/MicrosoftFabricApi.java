/*
 * Reads workspace metadata and item definitions from the Fabric REST API and turns the responses
 * into the collector's model objects. List endpoints go through getAllPaginatedItems, which
 * follows continuation tokens until a page comes back empty or no token is left. Definition
 * endpoints go through the inherited long-running-operation call; the wanted part is then picked
 * out of the returned parts by its path, compared case-insensitively, and its decoded payload is
 * parsed with the one shared ObjectMapper. Reports saved in the PBIR layout are rebuilt page by
 * page from pages.json, page.json and visual.json parts into the same ReportDefinition shape that
 * report.json gives. Most public methods catch failures, send them to the EventReporter, and
 * return null, an empty list or a partly filled object instead of throwing.
 */
package org.garvora.collectors.microsoft.fabric.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import jakarta.ws.rs.client.Client;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import lombok.extern.slf4j.Slf4j;

import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.microsoft.fabric.FabricConfig;
import org.garvora.collectors.microsoft.fabric.common.api.MicrosoftFabricCommonApi;
import org.garvora.collectors.microsoft.fabric.common.model.GetDefinitionResponse;
import org.garvora.collectors.microsoft.fabric.model.Connection;
import org.garvora.collectors.microsoft.fabric.model.Connections;
import org.garvora.collectors.microsoft.fabric.model.DataPipelineDefinition;
import org.garvora.collectors.microsoft.fabric.model.Eventhouse;
import org.garvora.collectors.microsoft.fabric.model.Eventhouses;
import org.garvora.collectors.microsoft.fabric.model.FabricDataflowDefinition;
import org.garvora.collectors.microsoft.fabric.model.Item;
import org.garvora.collectors.microsoft.fabric.model.ItemJobInstance;
import org.garvora.collectors.microsoft.fabric.model.ItemJobInstances;
import org.garvora.collectors.microsoft.fabric.model.ItemSchedule;
import org.garvora.collectors.microsoft.fabric.model.ItemSchedules;
import org.garvora.collectors.microsoft.fabric.model.Items;
import org.garvora.collectors.microsoft.fabric.model.KqlDatabase;
import org.garvora.collectors.microsoft.fabric.model.KqlDatabases;
import org.garvora.collectors.microsoft.fabric.model.Lakehouse;
import org.garvora.collectors.microsoft.fabric.model.Lakehouses;
import org.garvora.collectors.microsoft.fabric.model.PaginatedResponse;
import org.garvora.collectors.microsoft.fabric.model.ReportDefinition;
import org.garvora.collectors.microsoft.fabric.model.Table;
import org.garvora.collectors.microsoft.fabric.model.Tables;
import org.garvora.collectors.microsoft.fabric.model.Warehouse;
import org.garvora.collectors.microsoft.fabric.model.Warehouses;
import org.garvora.collectors.microsoft.fabric.model.Workspace;
import org.garvora.collectors.microsoft.fabric.model.Workspaces;
import org.garvora.collectors.microsoft.fabric.model.environment.Environment;
import org.garvora.collectors.microsoft.fabric.model.environment.Libraries;
import org.garvora.collectors.microsoft.fabric.model.environment.Library;
import org.garvora.collectors.microsoft.fabric.model.environment.SparkComputeConfiguration;
import org.garvora.collectors.microsoft.fabric.model.eventstream.EventstreamProperties;
import org.garvora.collectors.microsoft.fabric.model.eventstream.EventstreamTopology;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.MirroredDatabase;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.MirroredDatabaseDefinition;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.MirroredDatabases;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.MirroringStatus;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.TableMirroringStatus;
import org.garvora.collectors.microsoft.fabric.model.mirroreddatabase.TableMirroringStatusResponse;
import org.garvora.collectors.microsoft.fabric.model.report.PbirPage;
import org.garvora.collectors.microsoft.fabric.model.report.PbirPagesMetadata;
import org.garvora.collectors.microsoft.fabric.model.report.PbirVisualDefinition;
import org.garvora.collectors.microsoft.fabric.model.run.ActivityRunsResponse;
import org.garvora.collectors.microsoft.fabric.model.run.PipelineRunsResponse;
import org.garvora.collectors.microsoft.fabric.model.sparkjobdefinition.SparkJobDefinition;
import org.garvora.collectors.microsoft.fabric.model.sparkjobdefinition.SparkJobDefinitionInfo;
import org.garvora.collectors.microsoft.fabric.model.variablelibrary.ValueSet;
import org.garvora.collectors.microsoft.fabric.model.variablelibrary.VariableLibrary;
import org.garvora.collectors.microsoft.fabric.model.variablelibrary.VariableLibraryDefinition;
import org.garvora.events.EventReporter;

/**
 * Fabric API client built on the shared common base class, which supplies getObject, postObject,
 * getLongRunningOperationResult, the retry settings and the token provider used by every request
 * here; this class adds only the endpoint paths and the handling of each response.
 */
@Slf4j
public class MicrosoftFabricApi extends MicrosoftFabricCommonApi {
    /**
     * Root handed to the superclass constructor; request URLs are built from FABRIC_BASE_URL
     * below, which adds the version segment to this root.
     */
    private static final String FABRIC_RESOURCE_URL = "https://api.fabric.microsoft.com";
    /**
     * One mapper is shared by every instance and used for all decoded definition payloads, so any
     * change to its configuration affects every parse in this class.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Every path template below is relative to this prefix; callers either prepend it themselves
     * or go through getAllPaginatedItems, which prepends it.
     */
    private static final String FABRIC_BASE_URL = FABRIC_RESOURCE_URL + "/v1";
    private static final String WORKSPACES_PATH = "/workspaces";
    /**
     * The %s placeholders in these templates are filled by String.formatted in argument order,
     * workspace id first and then the item id, so the call sites must pass the ids in that order.
     */
    private static final String ITEMS_PATH = "/workspaces/%s/items";
    private static final String LAKEHOUSES_PATH = "/workspaces/%s/lakehouses";
    private static final String LAKEHOUSES_TABLES_PATH = "/workspaces/%s/lakehouses/%s/tables";
    private static final String WAREHOUSES_PATH = "/workspaces/%s/warehouses";
    private static final String SEMANTIC_MODELS_PATH = "/workspaces/%s/semanticModels";
    private static final String DATA_PIPELINES_PATH = "/workspaces/%s/dataPipelines";
    /**
     * The pipeline definition is fetched through the generic items route rather than a
     * dataPipelines route; its content is then looked up under DATA_PIPELINE_CONTENT_KEY.
     */
    private static final String DATA_PIPELINE_DEFINITION_PATH = "/workspaces/%s/items/%s/getDefinition";
    private static final String DATA_PIPELINE_CONTENT_KEY = "pipeline-content.json";
    private static final String ITEM_CONNECTIONS_PATH = "/workspaces/%s/items/%s/connections";
    private static final String PIPELINE_JOB_INSTANCES_PATH = "/workspaces/%s/items/%s/jobs/instances";
    /**
     * POST endpoint: the run id is put into the path and a body carrying a time cut-off is sent
     * with it.
     */
    private static final String QUERY_ACTIVITY_RUNS_PATH = "/workspaces/%s/datapipelines/pipelineruns/%s/queryactivityruns";
    private static final String NOTEBOOKS_PATH = "/workspaces/%s/notebooks";
    private static final String NOTEBOOK_DEFINITION_PATH = "/workspaces/%s/notebooks/%s/getDefinition";
    /**
     * Part paths named by these *_KEY constants are matched with equalsIgnoreCase against each
     * part's path, so an exact match apart from letter case is required and prefixes do not count.
     */
    private static final String NOTEBOOK_DEFINITION_KEY = "notebook-content.py";
    private static final String EVENTHOUSES_PATH = "/workspaces/%s/eventhouses";
    private static final String KQL_DATABASES_PATH = "/workspaces/%s/kqlDatabases";
    private static final String MIRRORED_DATABASE_PATH = "/workspaces/%s/mirroredDatabases";
    private static final String MIRRORED_DATABASE_DEFINITION_PATH = "/workspaces/%s/mirroredDatabases/%s/getDefinition";
    private static final String MIRRORED_DATABASE_DEFINITION_KEY = "mirroring.json";
    private static final String MIRRORING_STATUS_PATH = "/workspaces/%s/mirroredDatabases/%s/getMirroringStatus";
    private static final String TABLE_MIRRORING_STATUS_PATH = "/workspaces/%s/mirroredDatabases/%s/getTablesMirroringStatus";
    private static final String SPARK_JOB_DEFINITION_PATH = "/workspaces/%s/sparkJobDefinitions/%s";
    private static final String SPARK_JOB_DEFINITION_INFO_PATH = "/workspaces/%s/sparkJobDefinitions/%s/getDefinition";
    private static final String SPARK_JOB_DEFINITION_INFO_KEY = "SparkJobDefinitionV1.json";
    private static final String GRAPHQLAPIS_DEFINITION_PATH = "/workspaces/%s/GraphQLApis/%s/getDefinition";
    private static final String GRAPHQLAPIS_DEFINITION_KEY = "graphql-definition.json";

    private static final String DATAFLOW_DEFINITION_PATH = "/workspaces/%s/dataflows/%s/getDefinition";
    private static final String DATAFLOW_QUERY_METADATA_KEY = "queryMetadata.json";
    private static final String DATAFLOW_MASHUP_KEY = "mashup.pq";

    private static final String ITEM_JOB_INSTANCES_PATH = "/workspaces/%s/items/%s/jobs/instances";
    /**
     * Takes three values: workspace id, item id and job type, in that order.
     */
    private static final String ITEM_SCHEDULES_PATH = "/workspaces/%s/items/%s/jobs/%s/schedules";

    private static final String REPORT_DEFINITION_PATH = "/workspaces/%s/reports/%s/getDefinition";
    private static final String REPORT_DEFINITION_KEY = "report.json";

    /**
     * When a report has no report.json part, this part marks it as PBIR; its pageOrder drives
     * which pages are built and which ordinal each one gets.
     */
    private static final String PBIR_PAGES_METADATA_PATH = "definition/pages/pages.json";
    /**
     * The page name taken from pageOrder is substituted here, and the result is lowercased before
     * lookup because the path map is keyed in lower case.
     */
    private static final String PBIR_PAGE_PATH = "definition/pages/%s/page.json";
    /**
     * Captures the page folder name from a visual part path, for example
     * definition/pages/Page1/visuals/v7/visual.json yields Page1; the match is case-insensitive
     * and the visual folder may be nested to any depth.
     */
    private static final Pattern PBIR_VISUAL_PATH_PATTERN = Pattern.compile("^definition/pages/([^/]+)/visuals/.+/visual\\.json$", Pattern.CASE_INSENSITIVE);
    /**
     * A page is marked hidden only when its visibility equals this value, ignoring case; a null or
     * any other value leaves the page visible.
     */
    private static final String PBIR_HIDDEN_VISIBILITY = "HiddenInViewMode";

    private static final String ENVIRONMENT_PATH = "/workspaces/%s/environments/%s/";
    /**
     * These two paths already carry a query string, which is why getAllPaginatedItems must append
     * a continuation token with & instead of ?.
     */
    private static final String ENVIRONMENT_SPARK_COMPUTE_PATH = "/workspaces/%s/environments/%s/sparkcompute?beta=false";
    private static final String ENVIRONMENT_LIBRARIES_PATH = "/workspaces/%s/environments/%s/libraries?beta=false";

    private static final String EVENTSTREAM_DEFINITION_PATH = "/workspaces/%s/eventstreams/%s/getDefinition";
    private static final String EVENTSTREAM_TOPOLOGY_PATH = "/workspaces/%s/eventstreams/%s/topology";
    private static final String EVENTSTREAM_PROPERTIES_KEY = "eventstreamProperties.json";

    private static final String VARIABLE_LIBRARY_DEFINITION_PATH = "/workspaces/%s/variableLibraries/%s/getDefinition";
    private static final String VARIABLE_LIBRARY_DEFINITION_KEY = "variables.json";
    /**
     * Parts whose path starts with this prefix and ends in .json are treated as value sets; both
     * checks are done in lower case.
     */
    private static final String VALUE_SETS_DEFINITION_PATH_PREFIX = "valueSets/";

    /**
     * Convenience constructor: builds the client from the current context and uses the default
     * health-check error handler, taking retry count and delay from the config.
     */
    public MicrosoftFabricApi(FabricConfig config, EventReporter eventReporter) {
        this(getClientForContext(), DEFAULT_HEALTH_CHECK_ERROR_HANDLER,
                config.getMaxRetries(), config.getRetryDelay(), eventReporter, config);
    }

    /**
     * Full constructor that lets callers, such as tests, supply their own client and server-error
     * handler.
     */
    public MicrosoftFabricApi(Client client, Consumer<ApiHealthCheck> serverErrorHandler, int maxRetries, long retryDelaySeconds,
                              EventReporter eventReporter, FabricConfig config) {
        // The resource root is passed so the base class can obtain tokens for it and use it with
        // the given retry settings.
        super(client, serverErrorHandler, maxRetries, retryDelaySeconds, eventReporter, config, FABRIC_RESOURCE_URL);
    }

    /**
     * Lists workspaces, following every continuation page; on failure it returns what was read
     * before the error.
     */
    public List<Workspace> getWorkspaces() {
        return getAllPaginatedItems(WORKSPACES_PATH, Workspaces.class);
    }

    /**
     * All items of one workspace, regardless of type, collected across pages.
     */
    public List<Item> getAllWorkspaceItems(String workspaceId) {
        return getAllPaginatedItems(ITEMS_PATH.formatted(workspaceId), Items.class);
    }

    public List<Lakehouse> getLakehouses(String workspaceId) {
        return getAllPaginatedItems(LAKEHOUSES_PATH.formatted(workspaceId), Lakehouses.class);
    }

    /**
     * Needs both ids; the lakehouse id fills the second placeholder of the tables path.
     */
    public List<Table> getLakehouseTables(String workspaceId, String lakehouseId) {
        return getAllPaginatedItems(LAKEHOUSES_TABLES_PATH.formatted(workspaceId, lakehouseId), Tables.class);
    }

    public List<Warehouse> getWarehouses(String workspaceId) {
        return getAllPaginatedItems(WAREHOUSES_PATH.formatted(workspaceId), Warehouses.class);
    }

    public List<MirroredDatabase> getMirroredDatabases(String workspaceId) {
        return getAllPaginatedItems(MIRRORED_DATABASE_PATH.formatted(workspaceId), MirroredDatabases.class);
    }

    /**
     * The libraries path already has ?beta=false, so later pages get &continuationToken appended.
     */
    public List<Library> getLibraries(String workspaceId, String environmentId) {
        return getAllPaginatedItems(ENVIRONMENT_LIBRARIES_PATH.formatted(workspaceId, environmentId), Libraries.class);
    }

    /**
     * Package-private so tests can reach it; semantic models come back as generic Item objects.
     */
    @VisibleForTesting
    List<Item> getSemanticModels(String workspaceId) {
        return getAllPaginatedItems(SEMANTIC_MODELS_PATH.formatted(workspaceId), Items.class);
    }

    /**
     * The argument is the workspace id; it fills the single placeholder of the pipelines path.
     */
    @VisibleForTesting
    List<Item> getDataPipelines(String id) {
        return getAllPaginatedItems(DATA_PIPELINES_PATH.formatted(id), Items.class);
    }

    /**
     * Builds the path by concatenation instead of a template constant; the result has the same
     * shape as the other workspace-scoped paths.
     */
    public List<Item> getDataflows(String workspaceId) {
        return getAllPaginatedItems("/workspaces/" + workspaceId + "/dataflows", Items.class);
    }

    /**
     * Starts from an empty list so callers never get null; errors from pagination are already
     * reported inside getAllPaginatedItems, and this catch reports anything else that escapes it.
     */
    public List<PipelineRunsResponse.JobInstance> getPipelineRuns(String workspaceId, String pipelineId) {
        List<PipelineRunsResponse.JobInstance> pipelineRuns = new ArrayList<>();
        String url = PIPELINE_JOB_INSTANCES_PATH.formatted(workspaceId, pipelineId);
        try {
            // The response type PipelineRunsResponse fixes the element type to JobInstance through
            // its PaginatedResponse type parameter.
            pipelineRuns = getAllPaginatedItems(url, PipelineRunsResponse.class);
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving pipeline runs for pipeline '%s' in workspace '%s'".formatted(pipelineId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return pipelineRuns;
    }

    /**
     * Fetches all runs, then picks the one with the latest start time; returns null when there are
     * no runs or the fetch failed.
     */
    public PipelineRunsResponse.JobInstance getLatestPipelineRun(String workspaceId, String pipelineId) {
        List<PipelineRunsResponse.JobInstance> runs = getPipelineRuns(workspaceId, pipelineId);
        // Sorts the list in place, newest first, by comparing r2 against r1; with start times
        // 10:00, 12:00 and 11:00 the order becomes 12:00, 11:00, 10:00 and the 12:00 run is
        // returned.
        runs.sort((r1, r2) -> r2.getStartTimeUtc().compareTo(r1.getStartTimeUtc()));
        return runs.isEmpty() ? null : runs.get(0);
    }

    /**
     * Issues one POST for the activity runs of a pipeline run and returns the response's value
     * list; it returns null, not an empty list, when there is no response or the call fails, so
     * callers must check for null.
     */
    public List<ActivityRunsResponse.ActivityRun> getLatestActivityRuns(String workspaceId, String jobInstanceId) {
        List<ActivityRunsResponse.ActivityRun> ret = null;
        // Unlike the paginated getters, this builds the full URL itself because it calls
        // postObject directly.
        String url = FABRIC_BASE_URL + QUERY_ACTIVITY_RUNS_PATH.formatted(workspaceId, jobInstanceId);
        try {
            Map<String, String> requestBody = new HashMap<>();
            // The cut-off is the current instant in UTC, written in ISO offset form with a
            // trailing Z, so every activity updated before this request is included.
            String formattedDate = ZonedDateTime.now(ZoneOffset.UTC)
                    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            requestBody.put("lastUpdatedBefore", formattedDate);
            ActivityRunsResponse response = postObject(this::getAuthenticationToken, url, requestBody, ActivityRunsResponse.class);
            // A null response is treated as no runs and only logged at debug level, not reported
            // as a warning.
            if (response != null) {
                ret = response.getValue();
            } else {
                log.debug("No activity runs found for job instance '{}' in workspace '{}'", jobInstanceId, workspaceId);
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving activity runs for job instance '%s' in workspace '%s'".formatted(jobInstanceId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return ret;
    }

    /**
     * Connections used by one item, collected across every page.
     */
    public List<Connection> getItemConnections(String workspaceId, String itemId) {
        return getAllPaginatedItems(ITEM_CONNECTIONS_PATH.formatted(workspaceId, itemId), Connections.class);
    }

    /**
     * Returns the parsed report.json when present, otherwise a ReportDefinition rebuilt from PBIR
     * parts, otherwise null; warnings or errors explain each null case.
     */
    public ReportDefinition getReportDefinition(String workspaceId, String reportId) {
        ReportDefinition reportDefinition = null;
        String url = FABRIC_BASE_URL + REPORT_DEFINITION_PATH.formatted(workspaceId, reportId);
        try {
            // Runs the definition request as a long-running operation; the label only names the
            // operation for the base class.
            GetDefinitionResponse definitionResponse = getLongRunningOperationResult(url, "report definition");
            // Only checks that the parts list is non-empty, so getParts() is expected to be
            // non-null whenever a definition is present.
            if (definitionResponse != null
                    && definitionResponse.getDefinition() != null
                    && !definitionResponse.getDefinition().getParts().isEmpty()) {
                // Both lookups scan the same parts list, so a report carrying both report.json and
                // pages.json is read through report.json.
                GetDefinitionResponse.Part reportJsonPart = definitionResponse.getDefinition().getParts().stream()
                        .filter(part -> REPORT_DEFINITION_KEY.equalsIgnoreCase(part.getPath()))
                        .findFirst()
                        .orElse(null);
                GetDefinitionResponse.Part pagesMetadataPart = definitionResponse.getDefinition().getParts().stream()
                        .filter(part -> PBIR_PAGES_METADATA_PATH.equalsIgnoreCase(part.getPath()))
                        .findFirst()
                        .orElse(null);
                // A report.json part whose payload does not decode leaves the result null with no
                // warning, unlike the missing-part cases below.
                if (reportJsonPart != null) {
                    String decodedPayload = reportJsonPart.getPayloadDecoded();
                    if (decodedPayload != null) {
                        reportDefinition = objectMapper.readValue(decodedPayload, ReportDefinition.class);
                    }
                } else if (pagesMetadataPart != null) {
                    // Newer Fabric PBIR reports: the pages are described by separate page.json/visual.json parts,
                    // so build an equivalent ReportDefinition from all report parts we retrieved.
                    reportDefinition = buildPbirReportDefinition(definitionResponse.getDefinition().getParts(), pagesMetadataPart, reportId, workspaceId);
                } else {
                    // Reached only when neither report.json nor pages.json is among the parts.
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No report.json part found in the response for report '%s' in workspace '%s', no page to column lineage will be cataloged for this report".formatted(reportId, workspaceId), this.getClass());
                }
            } else {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "No definition parts found in the response for report '%s' in workspace '%s', no page to column lineage will be cataloged for this report".formatted(reportId, workspaceId), this.getClass());
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Lineage,
                    "Error retrieving report definition for report '%s' in workspace '%s', no page to column lineage will be cataloged for this report".formatted(reportId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return reportDefinition;
    }

    /**
     * Builds a {@link ReportDefinition} from the parts of a newer (PBIR) Fabric report, which stores one
     * {@code page.json} (and any {@code visuals/.../visual.json}) part per page instead of one large
     * {@code report.json}.
     */
    @VisibleForTesting
    ReportDefinition buildPbirReportDefinition(List<GetDefinitionResponse.Part> parts,
                                               GetDefinitionResponse.Part pagesMetadataPart,
                                               String reportId, String workspaceId) throws JsonProcessingException {
        // Returns null only when pages.json does not decode; a decoded but empty page order gives
        // a definition with no sections.
        ReportDefinition reportDefinition = null;
        String decodedPagesMetadata = pagesMetadataPart.getPayloadDecoded();
        if (decodedPagesMetadata != null) {
            PbirPagesMetadata pagesMetadata = objectMapper.readValue(decodedPagesMetadata, PbirPagesMetadata.class);
            // A missing pageOrder is treated as an empty list, so no sections are built rather
            // than failing on null.
            List<String> pageOrder = pagesMetadata.getPageOrder() != null ? pagesMetadata.getPageOrder() : List.of();
            // Keys are lowercased so lookups ignore case; if two parts have the same path apart
            // from case, the first one in the list is kept and the rest are dropped.
            Map<String, GetDefinitionResponse.Part> partsByPath = parts.stream()
                    .filter(part -> part != null && part.getPath() != null)
                    .collect(Collectors.toMap(part -> part.getPath().toLowerCase(), part -> part, (first, second) -> first));
            // Visual parts are grouped from the de-duplicated map values, so the same visual is
            // never counted twice.
            Map<String, List<GetDefinitionResponse.Part>> visualPartsByPage = groupPbirVisualPartsByPage(partsByPath.values());
            // The ordinal is the index in pageOrder, and pages that cannot be built are filtered
            // out afterwards; with pages A, B, C where B fails, the sections are A with ordinal 0
            // and C with ordinal 2, leaving a gap.
            List<ReportDefinition.Section> sections = IntStream.range(0, pageOrder.size())
                    .mapToObj(ordinal -> buildPbirSection(partsByPath, visualPartsByPage, pageOrder.get(ordinal), ordinal, reportId, workspaceId))
                    .filter(Objects::nonNull)
                    .toList();
            reportDefinition = new ReportDefinition();
            reportDefinition.setSections(sections);
            log.debug("Report '{}' in workspace '{}' is saved in the newer Fabric PBIR report format; parsing page and visual definitions accordingly", reportId, workspaceId);
        } else {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Could not decode the PBIR pages.json payload for report '%s' in workspace '%s', no page to column lineage will be cataloged for this report".formatted(reportId, workspaceId), this.getClass());
        }
        return reportDefinition;
    }

    /**
     * Keeps only parts whose path matches the visual pattern and groups them by page folder name
     * in lower case; for example Page1/visuals/a and page1/visuals/b both land under page1.
     */
    private Map<String, List<GetDefinitionResponse.Part>> groupPbirVisualPartsByPage(Collection<GetDefinitionResponse.Part> parts) {
        return parts.stream()
                .filter(part -> part != null && part.getPath() != null)
                .flatMap(part -> {
                    Matcher m = PBIR_VISUAL_PATH_PATTERN.matcher(part.getPath());
                    // Each part yields either one entry or none, so the flatMap acts as a combined
                    // filter and map.
                    return m.matches()
                            ? Stream.of(Map.entry(m.group(1).toLowerCase(), part))
                            : Stream.empty();
                })
                .collect(Collectors.groupingBy(Map.Entry::getKey, Collectors.mapping(Map.Entry::getValue, Collectors.toList())));
    }

    /**
     * Builds one section from the page's page.json; it returns null, after a warning, when the
     * part is missing, does not decode or cannot be parsed, and the caller drops nulls.
     */
    private ReportDefinition.Section buildPbirSection(Map<String, GetDefinitionResponse.Part> partsByPath,
                                                      Map<String, List<GetDefinitionResponse.Part>> visualPartsByPage,
                                                      String pageName, int ordinal, String reportId, String workspaceId) {
        ReportDefinition.Section section = null;
        // pageName comes straight from pageOrder, so it must be the page's folder name for this
        // lookup to find the part.
        GetDefinitionResponse.Part pagePart = partsByPath.get(PBIR_PAGE_PATH.formatted(pageName).toLowerCase());
        if (pagePart == null) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No page.json part found for PBIR page '%s' in report '%s' in workspace '%s'".formatted(pageName, reportId, workspaceId), this.getClass());
        } else if (pagePart.getPayloadDecoded() == null) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Could not decode the page.json payload for PBIR page '%s' in report '%s' in workspace '%s'".formatted(pageName, reportId, workspaceId), this.getClass());
        } else {
            try {
                PbirPage page = objectMapper.readValue(pagePart.getPayloadDecoded(), PbirPage.class);
                section = new ReportDefinition.Section();
                section.setOrdinal(ordinal);
                // Falls back to the page's internal name when it has no display name.
                section.setDisplayName(page.getDisplayName() != null ? page.getDisplayName() : page.getName());
                section.setIsHidden(PBIR_HIDDEN_VISIBILITY.equalsIgnoreCase(page.getVisibility()));
                // Visuals are attached only after the page itself parsed; a failing visual is
                // dropped without affecting the section.
                section.setPbirVisuals(buildPbirVisuals(visualPartsByPage, pageName, reportId, workspaceId));
            } catch (JsonProcessingException e) {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Error parsing PBIR page definition '%s' for report '%s' in workspace '%s'".formatted(pageName, reportId, workspaceId), "See the log for more information.", e, this.getClass());
            }
        }
        return section;
    }

    /**
     * Looks up the page's visuals in lower case to match the grouping keys; a page with no visual
     * parts gets an empty list.
     */
    private List<PbirVisualDefinition> buildPbirVisuals(Map<String, List<GetDefinitionResponse.Part>> visualPartsByPage,
                                                       String pageName, String reportId, String workspaceId) {
        return visualPartsByPage.getOrDefault(pageName.toLowerCase(), List.of()).stream()
                .map(part -> parsePbirVisual(part, pageName, reportId, workspaceId))
                .filter(Objects::nonNull)
                .toList();
    }

    /**
     * Returns null when the payload does not decode, with no event, or when parsing fails, with a
     * warning, so that one bad visual does not drop the whole page.
     */
    private PbirVisualDefinition parsePbirVisual(GetDefinitionResponse.Part visualPart, String pageName,
                                                String reportId, String workspaceId) {
        PbirVisualDefinition visualDefinition = null;
        String decodedPayload = visualPart.getPayloadDecoded();
        if (decodedPayload != null) {
            try {
                visualDefinition = objectMapper.readValue(decodedPayload, PbirVisualDefinition.class);
            } catch (JsonProcessingException e) {
                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other,
                        "Error parsing PBIR visual definition '%s' on page '%s' for report '%s' in workspace '%s'".formatted(visualPart.getPath(), pageName, reportId, workspaceId),
                        "See the log for more information.", e, this.getClass());
            }
        }
        return visualDefinition;
    }

    /**
     * Notebooks are returned as generic items; their code is fetched separately by
     * getNotebookDefinition.
     */
    public List<Item> getNotebooks(String workspaceId) {
        return getAllPaginatedItems(NOTEBOOKS_PATH.formatted(workspaceId), Items.class);
    }

    public List<Eventhouse> getEventhouses(String workspaceId) {
        return getAllPaginatedItems(EVENTHOUSES_PATH.formatted(workspaceId), Eventhouses.class);
    }

    public List<KqlDatabase> getKqlDatabases(String workspaceId) {
        return getAllPaginatedItems(KQL_DATABASES_PATH.formatted(workspaceId), KqlDatabases.class);
    }

    /**
     * Returns the decoded notebook-content.py text as it is, without parsing; returns null when
     * the part is missing, the response has no parts, or the call fails.
     */
    public String getNotebookDefinition(String workspaceId, String notebookId) {
        String notebookDefinition = null;
        String url = FABRIC_BASE_URL + NOTEBOOK_DEFINITION_PATH.formatted(workspaceId, notebookId);
        try {
            GetDefinitionResponse definitionResponse = getLongRunningOperationResult(url, "notebook");
            // An empty or missing definition returns null silently here; only a missing content
            // part produces a warning.
            if (definitionResponse != null
                    && definitionResponse.getDefinition() != null
                    && !definitionResponse.getDefinition().getParts().isEmpty()) {
                GetDefinitionResponse.Part definitionPart = definitionResponse.getDefinition().getParts().stream()
                        .filter(part -> NOTEBOOK_DEFINITION_KEY.equalsIgnoreCase(part.getPath()))
                        .findFirst()
                        .orElse(null);
                if (definitionPart != null) {
                    notebookDefinition = definitionPart.getPayloadDecoded();
                } else {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No notebook definition part found in the response for notebook '%s' in workspace '%s'".formatted(notebookId, workspaceId), this.getClass());
                }
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving notebook definition for notebook '%s' in workspace '%s'".formatted(notebookId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return notebookDefinition;
    }

    /**
     * Returns the decoded GraphQL definition text unparsed, following the same null rules as
     * getNotebookDefinition.
     */
    public String getGraphQLApiDefinition(String workspaceId, String graphqlApiId) {
        String graphqlApiDefinition = null;
        String url = FABRIC_BASE_URL + GRAPHQLAPIS_DEFINITION_PATH.formatted(workspaceId, graphqlApiId);
        try {
            GetDefinitionResponse definitionResponse = getLongRunningOperationResult(url, "graphqlapi");
            if (definitionResponse != null
                    && definitionResponse.getDefinition() != null
                    && !definitionResponse.getDefinition().getParts().isEmpty()) {
                GetDefinitionResponse.Part definitionPart = definitionResponse.getDefinition().getParts().stream()
                        .filter(part -> GRAPHQLAPIS_DEFINITION_KEY.equalsIgnoreCase(part.getPath()))
                        .findFirst()
                        .orElse(null);
                if (definitionPart != null) {
                    graphqlApiDefinition = definitionPart.getPayloadDecoded();
                } else {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No graphql api definition part found in the response for graphql api '%s' in workspace '%s'".formatted(graphqlApiId, workspaceId), this.getClass());
                }
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving graphql api definition for graphql api '%s' in workspace '%s'".formatted(graphqlApiId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return graphqlApiDefinition;
    }

    /**
     * Parses pipeline-content.json into a DataPipelineDefinition; null when the response has no
     * parts, the part is missing or does not decode, or any step throws.
     */
    public DataPipelineDefinition getDataPipelineDefinition(String workspaceId, String pipelineId) {
        DataPipelineDefinition dataPipelineDefinition = null;
        String url = FABRIC_BASE_URL + DATA_PIPELINE_DEFINITION_PATH.formatted(workspaceId, pipelineId);
        try {
            GetDefinitionResponse definitionResponse = getLongRunningOperationResult(url, "data pipeline definition");
            if (definitionResponse != null
                    && definitionResponse.getDefinition() != null
                    && !definitionResponse.getDefinition().getParts().isEmpty()) {
                GetDefinitionResponse.Part definitionPart = definitionResponse.getDefinition().getParts().stream()
                        .filter(part -> DATA_PIPELINE_CONTENT_KEY.equalsIgnoreCase(part.getPath()))
                        .findFirst()
                        .orElse(null);
                if (definitionPart != null) {
                    String decodedPayload = definitionPart.getPayloadDecoded();
                    if (decodedPayload != null) {
                        dataPipelineDefinition = objectMapper.readValue(decodedPayload, DataPipelineDefinition.class);
                    }
                } else {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No data pipeline definition part found in the response for pipeline '%s' in workspace '%s'".formatted(pipelineId, workspaceId), this.getClass());
                }
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving data pipeline definition for pipeline '%s' in workspace '%s'".formatted(pipelineId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return dataPipelineDefinition;
    }

    /**
     * Always returns a non-null object, possibly with both fields unset, so callers must check the
     * fields and not the object itself.
     */
    public FabricDataflowDefinition getDataflowDefinition(String workspaceId, String dataflowId) {
        FabricDataflowDefinition dataflowDefinition = new FabricDataflowDefinition();
        String url = FABRIC_BASE_URL + DATAFLOW_DEFINITION_PATH.formatted(workspaceId, dataflowId);
        try {
            GetDefinitionResponse definitionResponse = getLongRunningOperationResult(url, "dataflow definition");
            if (definitionResponse != null
                    && definitionResponse.getDefinition() != null
                    && !definitionResponse.getDefinition().getParts().isEmpty()) {
                // Walks every part instead of stopping at the first match, so if a key occurs
                // twice the later part overwrites the earlier value.
                definitionResponse.getDefinition().getParts().forEach(part -> {
                    if (DATAFLOW_QUERY_METADATA_KEY.equalsIgnoreCase(part.getPath())) {
                        String decodedPayload = part.getPayloadDecoded();
                        if (decodedPayload != null) {
                            try {
                                FabricDataflowDefinition.QueryMetadata queryMetadata = objectMapper.readValue(decodedPayload, FabricDataflowDefinition.QueryMetadata.class);
                                dataflowDefinition.setQueryMetadata(queryMetadata);
                            } catch (JsonProcessingException e) {
                                eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "Failed to parse query metadata for dataflow '%s' in workspace '%s'".formatted(dataflowId, workspaceId));
                                log.debug("Definition: '{}'", decodedPayload, e);
                            }
                        }
                    } else if (DATAFLOW_MASHUP_KEY.equalsIgnoreCase(part.getPath())) {
                        String mashupScript = part.getPayloadDecoded();
                        // The mashup text is stored even when it decodes to null, which leaves the
                        // field unset.
                        dataflowDefinition.setMashupScript(mashupScript);
                    }
                });
                // A warning is raised only when neither part was usable, whether missing or
                // failing to parse.
                if (dataflowDefinition.getQueryMetadata() == null
                        && dataflowDefinition.getMashupScript() == null) {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No dataflow definition parts found in the response for dataflow '%s' in workspace '%s'".formatted(dataflowId, workspaceId), this.getClass());
                }
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving dataflow definition for dataflow '%s' in workspace '%s'".formatted(dataflowId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return dataflowDefinition;
    }

    /**
     * Parses mirroring.json into a MirroredDatabaseDefinition, following the same null rules as
     * getDataPipelineDefinition.
     */
    public MirroredDatabaseDefinition getMirroredDatabaseDefinition(String workspaceId, String mirroredDatabaseId) {
        MirroredDatabaseDefinition mirroredDatabaseDefinition = null;
        String url = FABRIC_BASE_URL + MIRRORED_DATABASE_DEFINITION_PATH.formatted(workspaceId, mirroredDatabaseId);
        try {
            GetDefinitionResponse definitionResponse = getLongRunningOperationResult(url, "mirrored database definition");
            if (definitionResponse != null
                    && definitionResponse.getDefinition() != null
                    && !definitionResponse.getDefinition().getParts().isEmpty()) {
                GetDefinitionResponse.Part definitionPart = definitionResponse.getDefinition().getParts().stream()
                        .filter(part -> MIRRORED_DATABASE_DEFINITION_KEY.equalsIgnoreCase(part.getPath()))
                        .findFirst()
                        .orElse(null);
                if (definitionPart != null) {
                    String decodedPayload = definitionPart.getPayloadDecoded();
                    if (decodedPayload != null) {
                        mirroredDatabaseDefinition = objectMapper.readValue(decodedPayload, MirroredDatabaseDefinition.class);
                    }
                } else {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No mirrored database definition part found in the response for mirrored database '%s' in workspace '%s'".formatted(mirroredDatabaseId, workspaceId), this.getClass());
                }
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving mirrored database definition for mirrored database '%s' in workspace '%s'".formatted(mirroredDatabaseId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return mirroredDatabaseDefinition;
    }

    /**
     * A plain GET on the item itself, not a long-running definition request; returns null on
     * failure after reporting an error.
     */
    public SparkJobDefinition getSparkJobDefinition(String workspaceId, String sparkJobDefinitionId) {
        SparkJobDefinition sparkJobDefinition = null;
        String url = FABRIC_BASE_URL + SPARK_JOB_DEFINITION_PATH.formatted(workspaceId, sparkJobDefinitionId);
        try {
            sparkJobDefinition = getObject(this::getAuthenticationToken, url, SparkJobDefinition.class);
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving Spark job definition for job '%s' in workspace '%s'".formatted(sparkJobDefinitionId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return sparkJobDefinition;
    }

    /**
     * Reads the SparkJobDefinitionV1.json part of the definition; the error text matches
     * getSparkJobDefinition, so reports from the two calls cannot be told apart by message.
     */
    public SparkJobDefinitionInfo getSparkJobDefinitionInfo(String workspaceId, String sparkJobDefinitionId) {
        SparkJobDefinitionInfo sparkJobDefinitionInfo = null;
        String url = FABRIC_BASE_URL + SPARK_JOB_DEFINITION_INFO_PATH
                .formatted(workspaceId, sparkJobDefinitionId);
        try {
            GetDefinitionResponse definitionResponse = getLongRunningOperationResult(url, "sparkjobdefinition");
            if (definitionResponse != null
                    && definitionResponse.getDefinition() != null
                    && !definitionResponse.getDefinition().getParts().isEmpty()) {
                GetDefinitionResponse.Part definitionPart = definitionResponse.getDefinition().getParts().stream()
                        .filter(part -> SPARK_JOB_DEFINITION_INFO_KEY.equalsIgnoreCase(part.getPath()))
                        .findFirst()
                        .orElse(null);
                if (definitionPart != null) {
                    String decodedPayload = definitionPart.getPayloadDecoded();
                    if (decodedPayload != null) {
                        sparkJobDefinitionInfo = objectMapper.readValue(decodedPayload, SparkJobDefinitionInfo.class);
                    }
                } else {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No spark job definition part found in the response for spark job definition '%s' in workspace '%s'".formatted(sparkJobDefinitionId, workspaceId), this.getClass());
                }
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving Spark job definition for job '%s' in workspace '%s'".formatted(sparkJobDefinitionId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return sparkJobDefinitionInfo;
    }

    /**
     * The status endpoint is called with POST and an empty JSON object as body; returns null on
     * failure.
     */
    public MirroringStatus getMirroringStatus(String workspaceId, String mirroredDatabaseId) {
        MirroringStatus mirroringStatus = null;
        Map<String, String> requestBody = new HashMap<>();
        String url = FABRIC_BASE_URL + MIRRORING_STATUS_PATH.formatted(workspaceId, mirroredDatabaseId);
        try {
            mirroringStatus = postObject(this::getAuthenticationToken, url, requestBody, MirroringStatus.class);
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving mirroring status for mirrored database '%s' in workspace '%s'".formatted(mirroredDatabaseId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return mirroringStatus;
    }

    /**
     * Pages through table statuses by re-posting the same empty body with the token as a query
     * parameter.
     */
    public List<TableMirroringStatus> getTableMirroringStatus(String workspaceId, String mirroredDatabaseId) {
        List<TableMirroringStatus> tableMirroringStatuses = new ArrayList<>();
        String continuationToken = null;
        Map<String, String> requestBody = new HashMap<>();
        String url = FABRIC_BASE_URL + TABLE_MIRRORING_STATUS_PATH.formatted(workspaceId, mirroredDatabaseId);
        try {
            do {
                // The token is appended with ? because the base URL carries no query string.
                String requestUrl = (continuationToken != null) ? (url + "?continuationToken=" + continuationToken) : url;
                TableMirroringStatusResponse response = postObject(this::getAuthenticationToken, requestUrl, requestBody, TableMirroringStatusResponse.class);
                // An empty page ends the loop early even if the server would have sent a token,
                // returning what was gathered so far.
                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                    return tableMirroringStatuses;
                }
                tableMirroringStatuses.addAll(response.getData());
                continuationToken = response.getContinuationToken();
            } while (continuationToken != null);
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving table mirroring status for mirrored database '%s' in workspace '%s'".formatted(mirroredDatabaseId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return tableMirroringStatuses;
    }

    /**
     * Issues a single GET and returns its value list without following continuation tokens; never
     * returns null from the catch path or for a null response.
     */
    public List<ItemJobInstance> getItemJobInstances(String workspaceId, String itemId) {
        String url = FABRIC_BASE_URL + ITEM_JOB_INSTANCES_PATH.formatted(workspaceId, itemId);
        List<ItemJobInstance> jobInstances;
        try {
            ItemJobInstances response = getObject(this::getAuthenticationToken, url, ItemJobInstances.class);
            // If the response exists but its value list is null, that null is passed through to
            // the caller.
            jobInstances = response != null ? response.getValue() : List.of();
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving job instances for item '%s' in workspace '%s'".formatted(itemId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
            jobInstances = List.of();
        }
        return jobInstances;
    }

    /**
     * The job type fills the third path placeholder; the return rules match getItemJobInstances.
     */
    public List<ItemSchedule> getItemSchedules(String workspaceId, String itemId, String jobType) {
        String url = FABRIC_BASE_URL + ITEM_SCHEDULES_PATH.formatted(workspaceId, itemId, jobType);
        List<ItemSchedule> schedules;
        try {
            ItemSchedules response = getObject(this::getAuthenticationToken, url, ItemSchedules.class);
            schedules = response != null ? response.getValue() : List.of();
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving schedules for item '%s' with job type '%s' in workspace '%s'".formatted(itemId, jobType, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
            schedules = List.of();
        }
        return schedules;
    }

    /**
     * The environment path ends with a slash, which ends up in the request URL; returns null on
     * failure.
     */
    public Environment getEnvironment(String workspaceId, String environmentId) {
        Environment environment = null;
        String url = FABRIC_BASE_URL + ENVIRONMENT_PATH.formatted(workspaceId, environmentId);
        try {
            environment = getObject(this::getAuthenticationToken, url, Environment.class);
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving environment details for environment '%s' in workspace '%s'".formatted(environmentId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return environment;
    }

    /**
     * The path carries ?beta=false; returns null on failure after reporting an error.
     */
    public SparkComputeConfiguration getEnvironmentSparkCompute(String workspaceId, String environmentId) {
        SparkComputeConfiguration sparkComputeConfiguration = null;
        String url = FABRIC_BASE_URL + ENVIRONMENT_SPARK_COMPUTE_PATH.formatted(workspaceId, environmentId);
        try {
            sparkComputeConfiguration = getObject(this::getAuthenticationToken, url, SparkComputeConfiguration.class);
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving spark compute details for environment '%s' in workspace '%s'".formatted(environmentId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return sparkComputeConfiguration;
    }

    /**
     * The topology comes from a plain GET, while eventstream properties need the long-running
     * definition call below.
     */
    public EventstreamTopology getEventstreamTopology(String workspaceId, String eventstreamId) {
        EventstreamTopology eventstreamTopology = null;
        String url = FABRIC_BASE_URL + EVENTSTREAM_TOPOLOGY_PATH.formatted(workspaceId, eventstreamId);
        try {
            eventstreamTopology = getObject(this::getAuthenticationToken, url, EventstreamTopology.class);
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving eventstream topology for eventstream '%s' in workspace '%s'".formatted(eventstreamId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return eventstreamTopology;
    }

    /**
     * Parses eventstreamProperties.json; null when the response has no parts, the part is missing
     * or does not decode, or a step throws.
     */
    public EventstreamProperties getEventstreamProperties(String workspaceId, String eventstreamId) {
        EventstreamProperties eventstreamProperties = null;
        String url = FABRIC_BASE_URL + EVENTSTREAM_DEFINITION_PATH.formatted(workspaceId, eventstreamId);
        try {
            GetDefinitionResponse definitionResponse = getLongRunningOperationResult(url, "eventstream");
            if (definitionResponse != null
                    && definitionResponse.getDefinition() != null
                    && !definitionResponse.getDefinition().getParts().isEmpty()) {
                GetDefinitionResponse.Part definitionPart = definitionResponse.getDefinition().getParts().stream()
                        .filter(part -> EVENTSTREAM_PROPERTIES_KEY.equalsIgnoreCase(part.getPath()))
                        .findFirst()
                        .orElse(null);
                if (definitionPart != null) {
                    String decodedPayload = definitionPart.getPayloadDecoded();
                    if (decodedPayload != null) {
                        eventstreamProperties = objectMapper.readValue(decodedPayload, EventstreamProperties.class);
                    }
                } else {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No eventstream properties part found in the response for eventstream '%s' in workspace '%s'".formatted(eventstreamId, workspaceId), this.getClass());
                }
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving eventstream properties for eventstream '%s' in workspace '%s'".formatted(eventstreamId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return eventstreamProperties;
    }

    /**
     * Fetches the item's metadata with a plain GET; the path is built by concatenation and null is
     * returned on failure.
     */
    public VariableLibrary getVariableLibrary(String workspaceId, String variableLibraryId) {
        VariableLibrary variableLibrary = null;
        String url = FABRIC_BASE_URL + "/workspaces/" + workspaceId + "/variableLibraries/" + variableLibraryId;
        try {
            variableLibrary = getObject(this::getAuthenticationToken, url, VariableLibrary.class);
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving variable library '%s' in workspace '%s'".formatted(variableLibraryId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return variableLibrary;
    }

    public VariableLibraryDefinition getVariableLibraryDefinition(String workspaceId, String variableLibraryId) {
        VariableLibraryDefinition variableLibraryDefinition = new VariableLibraryDefinition();
        String url = FABRIC_BASE_URL + VARIABLE_LIBRARY_DEFINITION_PATH.formatted(workspaceId, variableLibraryId);
        try {
            GetDefinitionResponse definitionResponse = getLongRunningOperationResult(url, "variable library definition");
            if (definitionResponse != null
                    && definitionResponse.getDefinition() != null
                    && !definitionResponse.getDefinition().getParts().isEmpty()) {
                List<GetDefinitionResponse.Part> parts = definitionResponse.getDefinition().getParts();
                Optional<GetDefinitionResponse.Part> variablesPart = parts.stream()
                        .filter(part -> VARIABLE_LIBRARY_DEFINITION_KEY.equalsIgnoreCase(part.getPath()))
                        .findFirst();
                // A parse failure there is reported by parseDefinitionPart and only leaves
                // variables unset; it does not stop the value sets from being read.
                if (variablesPart.isPresent()) {
                    VariableLibraryDefinition payload = parseDefinitionPart(variablesPart.get(), VariableLibraryDefinition.class,
                            "Failed to parse variables for variable library '%s' in workspace '%s'".formatted(variableLibraryId, workspaceId));
                    if (payload != null) {
                        variableLibraryDefinition.setVariables(payload.getVariables());
                    }
                } else {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other, "No variable library definition part found in the response for variable library '%s' in workspace '%s'".formatted(variableLibraryId, workspaceId), this.getClass());
                }
                // Value sets are gathered whether or not the variables part was found; for example
                // valueSets/Test.json and VALUESETS/prod.JSON both qualify, while
                // valueSets/readme.txt does not.
                List<ValueSet> valueSets = parts.stream()
                        .filter(part -> part.getPath() != null
                                && part.getPath().toLowerCase().startsWith(VALUE_SETS_DEFINITION_PATH_PREFIX.toLowerCase())
                                && part.getPath().toLowerCase().endsWith(".json"))
                        .map(part -> parseDefinitionPart(part, ValueSet.class,
                                "Failed to parse value set '%s' for variable library '%s' in workspace '%s'".formatted(part.getPath(), variableLibraryId, workspaceId)))
                        .filter(Objects::nonNull)
                        .toList();
                // Adds to the list held by the definition object, so getValueSets() must return a
                // mutable list at this point.
                variableLibraryDefinition.getValueSets().addAll(valueSets);
            }
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving variable library definition for variable library '%s' in workspace '%s'".formatted(variableLibraryId, workspaceId),
                    "See the log for more information.",
                    e, this.getClass());
        }
        return variableLibraryDefinition;
    }

    /**
     * Shared decode-and-parse step: returns null and reports the given message as an error when
     * the payload does not decode or does not parse; the raw payload is logged only at debug
     * level.
     */
    private <T> T parseDefinitionPart(GetDefinitionResponse.Part part, Class<T> targetClass, String parseFailureMessage) {
        T ret = null;
        String decodedPayload = part.getPayloadDecoded();
        if (decodedPayload == null) {
            eventReporter.reportError(CollectorExecutionMessageTypeEnum.Other, parseFailureMessage);
        } else {
            try {
                ret = objectMapper.readValue(decodedPayload, targetClass);
            } catch (JsonProcessingException e) {
                eventReporter.reportError(CollectorExecutionMessageTypeEnum.Other, parseFailureMessage);
                log.debug("Definition: '{}'", decodedPayload, e);
            }
        }
        return ret;
    }

    /**
     * Generic pager: the response class must extend PaginatedResponse of T, which supplies
     * getValue and getContinuationToken; the returned list is a fresh ArrayList that callers may
     * sort or change.
     */
    private <T, R extends PaginatedResponse<T>> List<T> getAllPaginatedItems(String basePath, Class<R> responseClass) {
        String url = FABRIC_BASE_URL + basePath;
        String continuationToken = null;
        List<T> allItems = new ArrayList<>();
        try {
            do {
                // Chooses & or ? depending on whether the path already has a query; with token
                // abc, /workspaces/w/environments/e/libraries?beta=false becomes
                // ...libraries?beta=false&continuationToken=abc, while /workspaces becomes
                // /workspaces?continuationToken=abc. The token is appended without encoding.
                String requestUrl = (continuationToken != null) ? (url.contains("?") ? (url + "&continuationToken=" + continuationToken) : (url + "?continuationToken=" + continuationToken)) : url;
                R response = getObject(this::getAuthenticationToken, requestUrl, responseClass);
                // A null or empty page stops paging at once, even if it came with a token; the
                // items from earlier pages are kept.
                if (response == null || response.getValue() == null || response.getValue().isEmpty()) {
                    return allItems;
                }
                allItems.addAll(response.getValue());
                // A null token ends the loop; a server that kept returning the same non-empty page
                // and token would keep this loop running.
                continuationToken = response.getContinuationToken();
            } while (continuationToken != null);
        } catch (Exception e) {
            eventReporter.reportError(
                    CollectorExecutionMessageTypeEnum.Other,
                    "Error retrieving paginated items from Fabric endpoint: " + url,
                    "See the log for more information.",
                    e, this.getClass());
        }
        return allItems;
    }

    /**
     * Registers a single endpoint, named primary, that lists workspaces; the supplier defers the
     * request until the health check runs.
     */
    public ApiHealthCheck getApiHealthCheck() {
        final Map<String, Supplier<Response>> healthCheckEndpoints = new HashMap<>();
        healthCheckEndpoints.put(
                "primary",
                () -> getResponseFromGet(
                        this::getAuthenticationToken,
                        FABRIC_BASE_URL + WORKSPACES_PATH,
                        MediaType.APPLICATION_JSON
                )
        );
        // The base class's ApiHealthCheck receives this instance and the endpoint map; how the
        // responses are judged is decided there.
        return new AbstractApi.ApiHealthCheck(this, healthCheckEndpoints);
    }
}
