package org.garvora.collectors.powerbi;

import com.google.common.annotations.VisibleForTesting;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Generated;
import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.jena.datatypes.xsd.XSDDatatype;
import org.apache.jena.graph.Graph;
import org.apache.jena.graph.Node;
import org.apache.jena.graph.NodeFactory;
import org.apache.jena.graph.Triple;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.vocabulary.RDF;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.AzureKosTerms;
import org.garvora.BigQueryKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.PowerBiKosTerms.StatefulGenerator;
import org.garvora.azure.CalculationGroup;
import org.garvora.azure.CalculationGroupIriParameters;
import org.garvora.azure.CalculationGroupMint;
import org.garvora.azure.CalculationItem;
import org.garvora.azure.CalculationItemIriParameters;
import org.garvora.azure.CalculationItemMint;
import org.garvora.bigquery.BigqueryDataset;
import org.garvora.bigquery.BigqueryProject;
import org.garvora.bigquery.BigqueryTable;
import org.garvora.collectors.FileContainerAsset;
import org.garvora.collectors.azure.EndorsementBadge;
import org.garvora.collectors.bigquery.common.BigQueryCommonCollectorContext;
import org.garvora.collectors.bigquery.common.BigQueryOntologyUtil;
import org.garvora.collectors.bigquery.common.BigQueryUtil;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.DatabaseCollectorContext;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.collectors.jdbc.JdbcCollectorContext;
import org.garvora.collectors.jdbc.parsing.ColumnFinder;
import org.garvora.collectors.jdbc.parsing.ConnectionProvider;
import org.garvora.collectors.jdbc.parsing.ParsedSelect;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.jdbc.parsing.SelectResultColumn;
import org.garvora.collectors.microsoft.fabric.common.api.MicrosoftFabricCommonApi;
import org.garvora.collectors.microsoft.fabric.common.model.SemanticModelDefinition;
import org.garvora.collectors.powerbi.api.AbstractPowerBIApi;
import org.garvora.collectors.powerbi.api.MicrosoftGraphApi;
import org.garvora.collectors.powerbi.api.PowerBIAdminApi;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.datasource_file.DatasourceNameMappingConfigFile;
import org.garvora.collectors.powerbi.model.App;
import org.garvora.collectors.powerbi.model.Apps;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;
import org.garvora.collectors.powerbi.model.Dashboard;
import org.garvora.collectors.powerbi.model.Dashboards;
import org.garvora.collectors.powerbi.model.Dataflow;
import org.garvora.collectors.powerbi.model.Dataflows;
import org.garvora.collectors.powerbi.model.Dataset;
import org.garvora.collectors.powerbi.model.DatasetDataflowLinks;
import org.garvora.collectors.powerbi.model.Datasets;
import org.garvora.collectors.powerbi.model.Datasource;
import org.garvora.collectors.powerbi.model.Datasources;
import org.garvora.collectors.powerbi.model.ExportFileFormat;
import org.garvora.collectors.powerbi.model.ExportFileResponse;
import org.garvora.collectors.powerbi.model.Group;
import org.garvora.collectors.powerbi.model.Groups;
import org.garvora.collectors.powerbi.model.Page;
import org.garvora.collectors.powerbi.model.Pages;
import org.garvora.collectors.powerbi.model.PowerBIAzureTerms;
import org.garvora.collectors.powerbi.model.PowerBIColumn;
import org.garvora.collectors.powerbi.model.PowerBIIdentifiableObject;
import org.garvora.collectors.powerbi.model.PowerBIObjectType;
import org.garvora.collectors.powerbi.model.PowerBITable;
import org.garvora.collectors.powerbi.model.Report;
import org.garvora.collectors.powerbi.model.Reports;
import org.garvora.collectors.powerbi.model.Tiles;
import org.garvora.collectors.powerbi.model.adminapi.DatasetTable;
import org.garvora.collectors.powerbi.model.adminapi.PowerBiScheduleFrequency;
import org.garvora.collectors.powerbi.model.adminapi.RefreshSchedule;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfo;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfoDataset;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceScanResource;
import org.garvora.collectors.powerbi.model.dataflow.DataflowDefinition;
import org.garvora.collectors.powerbi.model.dataflow.DataflowDependentTable;
import org.garvora.collectors.powerbi.model.dataflow.DataflowInfo;
import org.garvora.collectors.powerbi.model.dataflow.DataflowQueryExpressions;
import org.garvora.collectors.powerbi.parsing.ColumnTransform;
import org.garvora.collectors.powerbi.parsing.DataSourceExpressionInfo;
import org.garvora.collectors.powerbi.parsing.DatasetColumnSourceInfo;
import org.garvora.collectors.powerbi.parsing.ParameterDefinition;
import org.garvora.collectors.powerbi.parsing.PowerBIExpressionParser;
import org.garvora.collectors.powerbi.parsing.sql.PowerBISourceSQLParser;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.DatabaseColumnIriParameters;
import org.garvora.kos.DatabaseColumnMint;
import org.garvora.kos.DatabaseIriParameters;
import org.garvora.kos.DatabaseMint;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseSchemaIriParameters;
import org.garvora.kos.DatabaseSchemaMint;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseTableIriParameters;
import org.garvora.kos.DatabaseTableMint;
import org.garvora.kos.TabularDataSource;
import org.garvora.kos.TabularDataSourceIriParameters;
import org.garvora.kos.TabularDataSourceMint;
import org.garvora.mint.MintFactory;
import org.garvora.powerbi.PowerBICalculatedTable;
import org.garvora.powerbi.PowerBICalculatedTableIriParameters;
import org.garvora.powerbi.PowerBICalculatedTableMint;
import org.garvora.powerbi.PowerBIColumnIriParameters;
import org.garvora.powerbi.PowerBIColumnMint;
import org.garvora.powerbi.PowerBILegacyColumnIriParameters;
import org.garvora.powerbi.PowerBILegacyColumnMint;
import org.garvora.powerbi.PowerBILegacyTableIriParameters;
import org.garvora.powerbi.PowerBILegacyTableMint;
import org.garvora.powerbi.PowerBIMeasureIriParameters;
import org.garvora.powerbi.PowerBIMeasureMint;
import org.garvora.powerbi.PowerBIObjectIriParameters;
import org.garvora.powerbi.PowerBIObjectMint;
import org.garvora.powerbi.PowerBITableIriParameters;
import org.garvora.powerbi.PowerBITableMint;
import org.garvora.util.RdfUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static org.garvora.PowerBiKosTerms.statefulGenerator;

/**
 * Writes Power BI workspaces, apps, semantic models, dataflows and their datasources into the
 * catalog model through the configured API.
 *
 * <p>
 * Collects Power BI semantic model metadata into the catalog model. This includes measures, and
 * lineage from measures and tables back to their source database tables and columns.
 *
 * <p>
 * Collector which collects metadata from Microsoft Power BI reports.
 */
@Slf4j
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {
    static final String COLLECTOR_NAME = "PowerBI";

    public static final int DEFAULT_MAX_EXPRESSION = 32_000;
    /**
     * Only strings starting with http, https, ftp, ftps or file followed by "://" are parsed as
     * URIs. Plain paths such as "C:\data\a.csv" or "\\srv\share\a.csv" skip URI parsing and keep a
     * null host.
     */
    private static final Pattern URL_FILE_PATTERN = Pattern.compile("^(https?|ftps?|file)://.*");

    private static final String UNSUPPORTED_OPERATIONS_MESSAGE =
            "Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression " +
                    "for this table contains unsupported operations which affect column lineage. " +
                    "Cataloging table-level lineage instead.";

    private static final AzureCommonTerms POWERBI_AZURE_TERMS = new PowerBIAzureTerms();

    /**
     * Full-match regexes, case-sensitive. The second matches any name starting with
     * "PersonalWorkspace".
     */
    private static final String[] PERSONAL_WORKSPACE_EXPRESSIONS = new String[] {
            "My workspace", "PersonalWorkspace.*"
    };

    private String powerbiApiEndpointUrlBase;

    private String powerbiApiResourceUrlBase;

    private AbstractPowerBIApi api;

    private MicrosoftGraphApi graphApi;

    private MicrosoftFabricCommonApi fabricCommonApi;

    private final ConnectionFactory connectionFactory;

    /**
     * Uses the public cloud endpoint and resource bases.
     */
    public static PowerBiCollector createDefault(@NonNull ConnectionFactory connectionFactory, @NonNull Model model) {
        return new PowerBiCollector(
                "https://api.powerbi.com",
                "https://analysis.windows.net",
                connectionFactory,
                model);
    }

    /**
     * Uses the US government cloud endpoint and resource bases.
     */
    public static PowerBiCollector createUsGov(@NonNull ConnectionFactory connectionFactory, @NonNull Model model) {
        return new PowerBiCollector(
                "https://api.powerbigov.us",
                "https://analysis.usgovcloudapi.net",
                connectionFactory,
                model);
    }

    /**
     * The API clients stay null here and are created lazily by initializeApis.
     */
    protected PowerBiCollector(
            @NonNull String powerbiApiEndpointUrlBase,
            @NonNull String powerbiApiResource,
            @NonNull ConnectionFactory connectionFactory,
            @NonNull Model model
    ) {
        super(model);
        this.powerbiApiEndpointUrlBase = powerbiApiEndpointUrlBase;
        this.powerbiApiResourceUrlBase = powerbiApiResource;
        this.connectionFactory = connectionFactory;
    }

    /**
     * Injects ready-made clients. The endpoint and resource bases stay null, so an admin API
     * instance built in collectApps would get null bases.
     */
    @VisibleForTesting
    PowerBiCollector(
            @NonNull AbstractPowerBIApi api,
            MicrosoftGraphApi graphApi,
            @NonNull ConnectionFactory connectionFactory,
            @NonNull Model model) {
        super(model);
        this.api = api;
        this.graphApi = graphApi;
        this.connectionFactory = connectionFactory;
    }

    @Override
    protected void setNamespacePrefixes() {
        setNamespacePrefixes(PowerBiKosTerms.CANONICAL_NS_MAP, BigQueryKosTerms.CANONICAL_NS_MAP);
    }

    @Override
    protected Graph getCollectorOntologyIndividualsGraph() {
        return getCollectorOntologyIndividualsInFile("powerbi-collector-ontology-individuals.ttl");
    }

    @Override
    protected void collectDetail(PowerBiCollectorConfig config, MintFactory mintFactory) {
        SelectResolutionContext.Factory selectResolutionContextFactory = new SelectResolutionContext.Factory();

        // Filled by the collectors across all workspaces. A non-empty list means some datasources
        // need mapping details, and a template for them is reported.
        List<DatasourceMappingValue> datasourceMappingValues = new ArrayList<>();

        // Must run before the token is read, since it may create and authenticate the API.
        initializeApis(config);

        String authTokenHeader = api.getAuthenticationToken();

        if (authTokenHeader != null) {
            // A configured tenant id takes precedence. The Graph lookup is used only when none is
            // configured and a Graph API exists.
            String tenantId = config.getTenantId() == null && graphApi != null
                    ? graphApi.getTenantId() : config.getTenantId();

            if (tenantId != null) {
                collectWorkspaces(config, tenantId, datasourceMappingValues, selectResolutionContextFactory,
                        mintFactory);
                if (!datasourceMappingValues.isEmpty()) {
                    String yamlContent = DatasourceNameMappingConfigFile.generateDatasourceYamlTemplate(datasourceMappingValues);
                    String logMessage = "Datasource mapping file template. This can be updated for harvesting lineage. " +
                            "The following missing details need to be added to resolve the lineage ::\n" +
                            yamlContent.trim();
                    // Drops one trailing period from the end of the template text.
                    if (!StringUtils.isEmpty(logMessage) && logMessage.trim().endsWith(".")) {
                        logMessage = logMessage.substring(0, logMessage.length() - 1);
                    }
                    getEventReporter().reportInfo(logMessage);
                }
            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Authentication,
                        "No tenant id was provided and the tenant id could not be retrieved from the Microsoft Graph API. " +
                                "Please provide a tenant id in the configuration or ensure the service principal has " +
                                "access to the Microsoft Graph API.",
                        "Ensure credentials are valid and the correct permissions are assigned to the user to access " +
                                "the Microsoft Graph API.");
                throw new CollectorException("Error authenticating to Microsoft Graph API");
            }

        } else {
            throw new CollectorException("Error authenticating to REST API at PowerBI");
        }
    }

    protected AzureCommonTerms getAzureCommonTerms() {
        return POWERBI_AZURE_TERMS;
    }

    /**
     * Starts every run with an empty map, which the collectors then share.
     */
    protected Map<DatabaseResourceKey, DatabaseInfo> getExistingDatabases() {
        // We don't collect any databases within the scope of this collector
        return new HashMap<>();
    }

    private void collectWorkspaces(PowerBiCollectorConfig config, String tenantId,
            List<DatasourceMappingValue> datasourceMappingValues,
            SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        // Users' workspace is identified with the name "My Workspace"
        // When service principal is used for authentication, Users' workspace is not available
        if (config.isIncludeUsersWorkspace()) {
            if (config.isUseServicePrincipalAuthentication()) {
                if (!config.isCatalogAllWorkspacesAndApps()) {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                            "The 'include-user-workspace' option to collect resources from 'My Workspace' in " +
                                    "Power BI is not supported with service principal authentication, " +
                                    "unless 'all-workspaces-and-apps' is used.");
                }
            } else {
                // Catalog the 'My Workspace' workspace
                collectWorkspace(config, tenantId, null, null, null, null,
                        datasourceMappingValues, selectResolutionContextFactory, mintFactory);
            }
        }
        // Catalog the other workspaces
        Groups groups = api.getGroups();
        // With no groups returned, no dataflows, datasets or apps are cataloged at all, only the
        // warning.
        if (groups != null && !groups.getValue().isEmpty()) {
            // Copies the configured lists. The include set is changed by removeIf further down,
            // and duplicate expressions collapse into one.
            Set<String> excludedWorkspaceNames = new HashSet<>(config.getExcludedWorkspaceNames());
            Set<String> includedWorkspaceNames = new HashSet<>(config.getIncludedWorkspaceNames());
            List<Group> filteredWorkspaces = groups.getValue().stream()
                    .filter(group -> shouldIncludeWorkspace(config, includedWorkspaceNames, excludedWorkspaceNames,
                            group.getName()))
                    .toList();
            // A non-empty include list takes precedence, so in that case the exclude list is not
            // applied by shouldIncludeWorkspace.
            if (!includedWorkspaceNames.isEmpty()) {
                includeExcludeWarningMessage(excludedWorkspaceNames);
                getEventReporter().reportStatusUpdateInfo("Including PowerBI workspaces matching the following expressions: " +
                        String.join(", ", includedWorkspaceNames));
                // Drops each include pattern that fully matches at least one kept workspace name.
                // Whatever remains matched nothing and is reported below.
                filteredWorkspaces.stream().map(Group::getName).forEach(
                        name -> includedWorkspaceNames.removeIf(
                                pattern -> Pattern.matches(pattern, name)));
                if (!includedWorkspaceNames.isEmpty()) {
                    String message = "The following included names or expressions did not have a match for the available workspaces: " +
                            String.join(", ", includedWorkspaceNames);
                    getEventReporter().reportInfo(message);
                }
            } else if (!excludedWorkspaceNames.isEmpty()) {
                getEventReporter().reportStatusUpdateInfo("Excluding PowerBI workspaces matching the following expressions: " +
                        String.join(", ", excludedWorkspaceNames));
            }
            if (config.isCatalogAllWorkspacesAndApps() && !config.isIncludeUsersWorkspace()) {
                getEventReporter().reportInfo("Automatically excluding workspaces with the name \"My Workspace\" " +
                        "and \"PersonalWorkspace <User>\". To include these, use the --include-user-workspace option.");
            }

            // Keyed by string. A later workspace's entry with the same key replaces an earlier
            // one.
            Map<String, DataflowInfo> allDataflows = new HashMap<>();
            // A single map is shared by both passes and all workspaces.
            Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases = getExistingDatabases();

            // Must stay open across both passes. It is closed before apps are collected, which
            // don't use it.
            DatabaseConnectionCache connectionCache = new DatabaseConnectionCache(getEventReporter());
            try {

            // We do two passes here. The collector first catalogs all the dataflows in all the eligible workspaces
            // so that dependent dataflows can always be resolved, even if they're in a different workspace.
            // The second pass catalogs all the other resources like datasets, reports, etc.

            filteredWorkspaces.forEach(group -> {
                getEventReporter().reportStatusUpdateInfo("Cataloging dataflows for workspace " + group.getName());
                allDataflows.putAll(
                        collectDataflows(config, tenantId, group, connectionCache, collectedDatabases,
                                datasourceMappingValues, selectResolutionContextFactory, mintFactory));
            });

            // Runs only after the first pass has filled allDataflows for every workspace, and
            // before datasets are cataloged in the second pass.
            resolveDependentDataflowColumns(config, tenantId, allDataflows, mintFactory);

            filteredWorkspaces.forEach(group -> {
                getEventReporter().reportStatusUpdateInfo("Cataloging workspace " + group.getName() + " (" + group.getId() + ")");
                collectWorkspace(config, tenantId, allDataflows, connectionCache, collectedDatabases, group,
                        datasourceMappingValues, selectResolutionContextFactory, mintFactory);
            });

            } finally {
                connectionCache.close();
            }

            // Collect apps as these are associated with workspaces but not all workspaces may be included
            collectApps(config, tenantId, filteredWorkspaces, mintFactory);

        } else {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                    "No workspaces were found. The credentials used may not have access to workspaces, or " +
                            "an error occurred retrieving the workspaces.",
                    "See the log for more information.");
        }
    }

    /**
     * Rules apply in this order. The personal-workspace rule only runs with
     * all-workspaces-and-apps on and the user workspace off. A non-empty include list then
     * replaces that result outright, so an include pattern can bring a personal workspace back in.
     * The exclude list is used only when there is no include list, and only on names still
     * included. Patterns are full-match regexes (Pattern.matches), so an invalid one throws.
     * Example: exclude ["Sales.*"], include empty, both flags as above: "PersonalWorkspace X" is
     * false, "Sales EU" is false, "Finance" is true. With include ["Personal.*"],
     * "PersonalWorkspace X" is true.
     */
    private boolean shouldIncludeWorkspace(PowerBiCollectorConfig config, Set<String> includedWorkspaceNames,
            Set<String> excludedWorkspaceNames, String groupName) {
        boolean includeWorkspace = true;

        // Check if "My Workspace" and "PersonalWorkspace <User>" should be excluded
        if (!config.isIncludeUsersWorkspace() && config.isCatalogAllWorkspacesAndApps()) {
            includeWorkspace = Arrays.stream(PERSONAL_WORKSPACE_EXPRESSIONS).noneMatch(
                    pattern -> Pattern.matches(pattern, groupName)
            );
        }

        if (!includedWorkspaceNames.isEmpty()) {
            includeWorkspace = includedWorkspaceNames.stream()
                    .anyMatch(pattern -> Pattern.matches(pattern, groupName));
        } else if (!excludedWorkspaceNames.isEmpty() && includeWorkspace) {
            includeWorkspace = excludedWorkspaceNames.stream()
                    .noneMatch(pattern -> Pattern.matches(pattern, groupName));
        }

        return includeWorkspace;
    }

    /**
     * The API is created and authenticated only when none was injected. The health check runs only
     * once a token exists. The Graph API is created only when no tenant id is configured and none
     * was injected. Calling this again reuses the existing instances.
     */
    private void initializeApis(PowerBiCollectorConfig config) {
        if (api == null) {
            api = AbstractPowerBIApi.getPowerBIApiInstance(powerbiApiEndpointUrlBase, powerbiApiResourceUrlBase,
                    getEventReporter(), config);
            api.authenticate();
        }

        if (api.getAuthenticationToken() != null) {
            api.runHealthCheck(api.getApiHealthCheck());
        }

        // We attempt to retrieve the tenant id using the Microsoft Graph API unless it is provided.
        if (config.getTenantId() == null && graphApi == null) {
            graphApi = new MicrosoftGraphApi(config, getEventReporter());
            graphApi.authenticate();
            graphApi.runHealthCheck(graphApi.getApiHealthCheck());
        }

    }

    /**
     * Reports through its own Logback reporter rather than getEventReporter(). Any failure,
     * including the CollectorExceptions thrown here, is rewrapped as "Dry Run failed." with the
     * original as cause. Returns null on success.
     */
    @Override
    public KosDryRunResult dryRun(PowerBiCollectorConfig config, MintFactory mintFactory) {
        EventReporter dryRunEventReporter = LogbackEventReporter.forSource(this.getClass());
        try {
            // Check APIs health
            try {
                // A CollectorException from creating, authenticating or health-checking the APIs
                // is replaced by a generic health-check message.
                initializeApis(config);
            } catch (CollectorException e) {
                throw new CollectorException("Health check failed, one or more of the APIs was not responding properly.");
            }

            // Check authentication token
            String authTokenHeader = api.getAuthenticationToken();
            if (authTokenHeader == null) {
                throw new CollectorException("Error authenticating to REST API at PowerBI. Authentication token not available");
            }

            // Check tenant
            String tenantId = config.getTenantId() == null && graphApi != null ?
                    graphApi.getTenantId() : config.getTenantId();
            if (tenantId == null) {
                throw new CollectorException("Error authenticating to Microsoft Graph API. Tenant id not found");
            }

            // Check workspaces and datasets
            Groups groups = api.getGroups();
            if (groups != null && !groups.getValue().isEmpty()) {
                List<String> workspaceNames = groups.getValue().stream().map(Group::getName).toList();
                dryRunEventReporter.reportInfo("Workspaces in this PowerBI account " + workspaceNames);
                // Only the first workspace returned is probed for admin metadata. A null result is
                // treated as missing read-only admin permission.
                dryRunEventReporter.reportStatusUpdateInfo("Fetching metadata for the workspace  : " + groups.getValue().get(0).getName());
                WorkspaceInfo workspaceInfo = api.getMetadataForWorkspace(groups.getValue().get(0).getId());

                if (workspaceInfo == null) {
                    throw new CollectorException("You do not have sufficient permissions to access read-only admin apis");
                }

                workspaceInfo.getWorkspaces().stream()
                        .filter(Objects::nonNull)
                        .forEach(infoGroup -> {
                            List<String> datasetNames = infoGroup.getDatasets().stream().map(WorkspaceScanResource::getName).toList();
                            dryRunEventReporter.reportInfo("Semantic models in the workspace " + datasetNames);
                            infoGroup.getDatasets().stream()
                                    .filter(Objects::nonNull)
                                    .forEach(dataset -> reportSchemaRetrievalErrorIfPresent(dryRunEventReporter, dataset));

                        });
                dryRunEventReporter.reportStatusUpdateInfo("Connection to PowerBI was successfully established");
            } else {
                dryRunEventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                        "No workspaces were found. The credentials used may not have access to workspaces, or " +
                                "an error occurred retrieving the workspaces.",
                        "See the log for more information.");
            }
            return null;
        } catch (Exception ex) {
            dryRunEventReporter.reportError(CollectorExecutionMessageTypeEnum.Other, "Dry Run failed.",
                    "See the log for more information.", ex);
            throw new CollectorException("Dry Run failed. " + ex.getMessage(), ex);
        }
    }

    /**
     * A null group means the user's own workspace. No workspace object is cataloged for it, and
     * the other helpers receive the null group. From collectWorkspaces that call also passes null
     * dataflows, connection cache and database map.
     */
    private void collectWorkspace(PowerBiCollectorConfig config, String tenantId,
            Map<String, DataflowInfo> allDataflows, DatabaseConnectionCache connectionCache,
            Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, Group group,
            List<DatasourceMappingValue> datasourceMappingValues,
            SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        // group is null when the 'My Workspace' workspace is being cataloged.
        if (group != null) {
            collectPowerBIObject(config, tenantId, group, mintFactory);
        }
        collectReports(config, tenantId, group, mintFactory);
        collectDashboards(config, tenantId, group, mintFactory);
        collectDatasets(config, tenantId, group, allDataflows, connectionCache, collectedDatabases,
                datasourceMappingValues, selectResolutionContextFactory, mintFactory);

    }

    /**
     * With service principal authentication and without all-workspaces-and-apps, only apps
     * published from one of the filtered workspaces are cataloged, and none at all when that list
     * is empty or null. In every other mode, every app from getApps is cataloged, and it is linked
     * to its workspace only when that workspace was kept.
     */
    private void collectApps(PowerBiCollectorConfig config, String tenantId, List<Group> filteredWorkspaces,
            MintFactory mintFactory) {
        if (config.isUseServicePrincipalAuthentication() && !config.isCatalogAllWorkspacesAndApps()) {
            // With service principal authentication, apps are retrieved through an admin API instance
            // and filtered by the workspaces they were published from.
            if (filteredWorkspaces != null && !filteredWorkspaces.isEmpty()) {
                getEventReporter().reportInfo("Filtering apps based on associated workspaces the apps were published from.");
                // Reuses the current API when it is already an admin instance. Otherwise a
                // separate admin instance is built from the endpoint and resource bases.
                AbstractPowerBIApi powerBIApi = !(api instanceof PowerBIAdminApi)
                        ? AbstractPowerBIApi.getPowerBIAdminApiInstance(
                                powerbiApiEndpointUrlBase, powerbiApiResourceUrlBase, config, getEventReporter()) : api;
                if (powerBIApi != null) {
                    Apps apps = powerBIApi.getApps();
                    if (apps != null) {
                        apps.getValue().forEach(
                                app -> filterAppsByWorkspace(config, tenantId, filteredWorkspaces, app, powerBIApi,
                                        mintFactory)
                        );
                    }
                }
            }
        } else {
            Apps apps = api.getApps();
            if (apps != null) {
                apps.getValue().forEach(
                        app -> catalogApp(config, tenantId, filteredWorkspaces, app, mintFactory)
                );
            }
        }
    }

    /**
     * Only the first filtered workspace whose id equals the app's workspace id is used. If none
     * matches, the app is skipped entirely. Dashboards and reports are fetched per app, so each
     * app from the same workspace repeats those admin calls.
     */
    private void filterAppsByWorkspace(PowerBiCollectorConfig config, String tenantId, List<Group> filteredWorkspaces,
            App app, AbstractPowerBIApi powerBIApi, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
        filteredWorkspaces.stream()
                .filter(group -> group.getId().equals(app.getWorkspaceId()))
                .findFirst()
                .ifPresent(group -> {
                    Resource groupResource = collectPowerBIObject(config, tenantId, group, mintFactory);
                    Resource appResource = collectPowerBIObject(config, tenantId, app, mintFactory);
                    if (groupResource != null && appResource != null) {
                        catalogModel.add(appResource, azureCommonTerms.isAssociatedWith(), groupResource);
                    }
                    if (appResource != null) {
                        addNullableStringLiteralToModel(appResource, KosTerms.description, app.getDescription());
                        // Retrieve the dashboards and reports associated with the current workspace.
                        Dashboards dashboardsInGroup = powerBIApi.getDashboardsInGroupAsAdmin(group.getId());
                        Reports reportsInGroup = powerBIApi.getReportsInGroupAsAdmin(group.getId());

                        collectAppChildResources(config, tenantId, app, appResource, dashboardsInGroup, reportsInGroup,
                                group, powerBIApi, mintFactory);
                    }
                });

    }

    private void catalogApp(PowerBiCollectorConfig config, String tenantId, List<Group> filteredWorkspaces,
            App app, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
        Resource appResource = collectPowerBIObject(config, tenantId, app, mintFactory);

        addNullableStringLiteralToModel(appResource, KosTerms.description, app.getDescription());

        if (appResource != null) {
            collectAppChildResources(config, tenantId, app, appResource, mintFactory);
        }

        if (filteredWorkspaces != null && !filteredWorkspaces.isEmpty()) {
            filteredWorkspaces.stream()
                    .filter(group -> group.getId().equals(app.getWorkspaceId()))
                    .findFirst()
                    .ifPresent(group -> {
                        Resource groupResource = collectPowerBIObject(config, tenantId, group, mintFactory);
                        if (groupResource != null && appResource != null) {
                            catalogModel.add(appResource, azureCommonTerms.isAssociatedWith(), groupResource);
                        }
                    });
        }
    }

    /**
     * Keeps only dashboards and reports whose app id equals this app's id. Items without an app id
     * are skipped.
     */
    private void collectAppChildResources(PowerBiCollectorConfig config, String tenantId, App app,
            Resource appResource, Dashboards dashboardsInGroup, Reports reportsInGroup, Group group,
            AbstractPowerBIApi powerBIApi, MintFactory mintFactory) {

        if (dashboardsInGroup != null) {
            dashboardsInGroup.getValue().stream()
                    .filter(dashboard -> dashboard.getAppId() != null && dashboard.getAppId().equals(app.getId()))
                    .forEach(dashboard -> {
                        // Dashboards are collected here with a null group, while reports below get
                        // the workspace group.
                        Resource dashboardResource = collectDashboard(config, tenantId, null,
                                dashboard, powerBIApi, mintFactory);
                        if (dashboardResource != null) {
                            getCatalogModel().add(appResource, KosTerms.hasMemberAnalyticalResource, dashboardResource);
                        }
                    });
        }

        if (reportsInGroup != null) {
            reportsInGroup.getValue().stream()
                    .filter(report -> report.getAppId() != null && report.getAppId().equals(app.getId()))
                    .forEach(report -> {
                        Resource reportResource = collectReport(config, tenantId, group,
                                report, mintFactory);
                        if (reportResource != null) {
                            getCatalogModel().add(appResource, KosTerms.hasMemberAnalyticalResource, reportResource);
                        }
                    });
        }
    }

    /**
     * Dashboards and reports are collected without a group. Each is linked to the app only when
     * its collection returns a resource.
     */
    private void collectAppChildResources(final PowerBiCollectorConfig config, String tenantId, App app, Resource appResource, MintFactory mintFactory) {
        Dashboards appDashboards = api.getDashboardsInApp(app);
        if (appDashboards != null) {
            appDashboards.getValue().forEach(dashboard -> {
                Resource dashboardResource = collectDashboard(config, tenantId, null, dashboard, null, mintFactory);
                if (dashboardResource != null) {
                    getCatalogModel().add(appResource, KosTerms.hasMemberAnalyticalResource, dashboardResource);
                }
            });
        }

        Reports appReports = api.getReportsInApp(app);
        if (appReports != null) {
            appReports.getValue().forEach(report -> {
                Resource reportResource = collectReport(config, tenantId, null, report, mintFactory);
                if (reportResource != null) {
                    getCatalogModel().add(appResource, KosTerms.hasMemberAnalyticalResource, reportResource);
                }
            });
        }
    }

    private void collectDatasets(final PowerBiCollectorConfig config, String tenantId, Group group, Map<String, DataflowInfo> dataflowInfo, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = this.getAzureCommonTerms();
        Set<String> semanticModelsMissingSources = new HashSet<>();
        final Datasets datasets = api.getDatasetsInGroup(group);

        // Stays false unless the workspace scan returned at least one workspace. A null scan
        // result falls through silently to the per-dataset API path below. An empty scan result
        // also falls through, but only after the lineage warning.
        boolean collectedDatasets = false;
        if (group != null && group.getId() != null) {
            WorkspaceInfo workspaceMetadata = api.getMetadataForWorkspace(group.getId());
            if (workspaceMetadata != null) {
                if (!workspaceMetadata.getWorkspaces().isEmpty()) {
                    collectMetadataFromWorkspaceScan(config, tenantId, group, dataflowInfo, connectionCache, collectedDatabases, workspaceMetadata, datasourceMappingValues, selectResolutionContextFactory, semanticModelsMissingSources, mintFactory);
                    if (datasets != null) {
                        datasets.getValue().forEach(dataset -> {
                            // Only the URI is coined here, so this loop adds no type and no
                            // hasSemanticModel link to the group, unlike the per-dataset path
                            // below. It just layers descriptive properties onto the same URI.
                            Resource datasetResource = coinPowerBIObjectUri(config, tenantId, dataset.getId(), dataset.getType(), mintFactory);
                            this.addNullableStringLiteralToModel(datasetResource, KosTerms.description, dataset.getDescription());
                            this.addNullableResourceToModel(datasetResource, KosTerms.hasOwner, this.getAgentResource(dataset.getConfiguredBy()));
                            this.addNullableZonedDateTimeLiteralToModel(datasetResource, KosTerms.created, dataset.getCreatedDate());
                            this.collectUrlProperty(datasetResource, "dataset", dataset.getId(), KosTerms.externalUrl, dataset.getWebUrl());
                        });
                    }

                    collectedDatasets = true;
                } else {
                    this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to retrieve table source metadata for workspace " + group.getName() + " (" + group.getId() + "), the metadata scan results from PowerBI are missing workspace information. Unable to harvest lineage for this workspace.", "See the log for more information.");
                }
            }
        }

        if (!collectedDatasets && datasets != null) {
            Resource groupResource = group == null ? null : collectPowerBIObject(config, tenantId, group, mintFactory);
            datasets.getValue().forEach(dataset -> {
                Resource datasetResource = collectPowerBIObject(config, tenantId, dataset, mintFactory);
                this.addNullableStringLiteralToModel(datasetResource, KosTerms.description, dataset.getDescription());
                this.addNullableResourceToModel(datasetResource, KosTerms.hasOwner, this.getAgentResource(dataset.getConfiguredBy()));
                this.addNullableZonedDateTimeLiteralToModel(datasetResource, KosTerms.created, dataset.getCreatedDate());

                if (datasetResource != null) {
                    if (groupResource != null) {
                        catalogModel.add(groupResource, azureCommonTerms.hasSemanticModel(), datasetResource);
                    }

                    this.collectUrlProperty(datasetResource, "dataset", dataset.getId(), KosTerms.externalUrl, dataset.getWebUrl());

                    // With no group, the datasource lookup is made with a null group id.
                    Datasources datasources = api.getDatasources(group != null ? group.getId() : null, dataset.getId());
                    if (datasources != null && datasources.getValue() != null) {

                        for (Datasource datasource : datasources.getValue()) {
                            String datasourceId = datasource.getDatasourceId();
                            // The datasource URI is coined from its id, so entries without one are
                            // skipped with a warning rather than written.
                            if (datasourceId != null) {
                                Resource datasourceResource = collectDataSource(config, tenantId, datasource, mintFactory);
                                this.getCatalogModel().add(datasetResource, KosTerms.sourcedDataFrom, datasourceResource);
                            } else {
                                String message = "A datasource for semantic model " + dataset.getName() + "(" + dataset.getId() + ") has a null ID. This datasource will not be written to the catalog: " + datasource.getName();
                                this.getEventReporter().reportWarning(message);
                            }
                        }
                    }
                }

            });
        }

        // Both collection paths reach this step. It needs a non-null dataflowInfo map and runs
        // only when the group produced at least one collected dataflow and has datasets. Both ends
        // are coined from the ids in the link, so a link is written even if that dataset or
        // dataflow was not collected in this run.
        if (group != null && !dataflowInfo.isEmpty() && datasets != null && !datasets.getValue().isEmpty()) {
            DatasetDataflowLinks datasetDataflowLinks = api.getDatasetDataflowLinks(group.getId());
            if (datasetDataflowLinks != null && datasetDataflowLinks.getValue() != null) {
                Arrays.stream(datasetDataflowLinks.getValue()).forEach(dataflowUsage -> {
                    Resource datasetResource = coinPowerBIObjectUri(config, tenantId, dataflowUsage.getDatasetObjectId(), PowerBIObjectType.Dataset, mintFactory);
                    Resource dataflowResource = coinPowerBIObjectUri(config, tenantId, dataflowUsage.getDataflowObjectId(), PowerBIObjectType.Dataflow, mintFactory);
                    this.getCatalogModel().add(datasetResource, azureCommonTerms.importsDataFrom(), dataflowResource);
                });
            }
        }
    }

    private Resource collectDataSource(PowerBiCollectorConfig config, String tenantId, Datasource datasource, MintFactory mintFactory) {
        Resource datasourceResource = coinPowerBIObjectUri(config, tenantId, datasource.getDatasourceId(), PowerBIObjectType.Datasource, mintFactory);

        // The RDF.type triple doubles as a "already written" marker. A datasource shared by
        // several semantic models or dataflows gets its title, local id and connection attributes
        // only once, and later calls just return the coined resource. Dropping this check would
        // add a fresh set of anonymous connection-attribute nodes on every call.
        if (!catalogModel.contains(datasourceResource, RDF.type)) {
            addJenaResourceToCatalog(datasourceResource);
            this.getCatalogModel().add(datasourceResource, KosTerms.localId, datasource.getDatasourceId());
            // Without a name, the title is built from the type extension and the identifying info
            // with a space added after each ";". For example, "Sql" with "server=a;database=b"
            // gives "Sql; server=a; database=b". Missing identifying info gives "Sql; ".
            this.addNullableStringLiteralToModel(datasourceResource, KosTerms.title, datasource.getName() != null ? datasource.getName() : datasource.getTypeForDatasourceTypeExtension() + "; " + (datasource.getDataSourceIdentifyingInfo() != null ? datasource.getDataSourceIdentifyingInfo().replaceAll(";", "; ") : ""));
            Resource type = this.getResourceForPowerBIType(PowerBIObjectType.Datasource);
            getCatalogModel().add(datasourceResource, RDF.type, type);
            collectDatasourcePowerBIProperties(datasource, datasourceResource);
        }
        return datasourceResource;
    }

    protected void collectDatasourcePowerBIProperties(Datasource datasource, Resource datasourceResource) {
        addNullableStringLiteralToModel(datasourceResource, PowerBiKosTerms.dataSourceType, datasource.getDatasourceType());

        if (datasource.getConnectionDetails() != null) {
            datasource.getConnectionDetails().forEach((key, value) -> {
                // One anonymous node per connection entry keeps each name paired with its value.
                Resource connectionAttributeResource = catalogModel.createResource();
                catalogModel.add(datasourceResource, PowerBiKosTerms.hasDataSourceConnectionAttribute, connectionAttributeResource);
                addNullableStringLiteralToModel(connectionAttributeResource, PowerBiKosTerms.attributeName, key);
                addNullableStringLiteralToModel(connectionAttributeResource, PowerBiKosTerms.attributeValue, value);
                catalogModel.add(connectionAttributeResource, RDF.type, PowerBiKosTerms.PowerBIDataSourceConnectionAttribute);
            });
        }
    }

    /**
     * Returns an empty map when there is no group or when no dataflows are returned.
     */
    protected Map<String, DataflowInfo> collectDataflows(PowerBiCollectorConfig config, String tenantId, Group group, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        Map<String, DataflowInfo> dataflowSummaries = new HashMap<>();
        if (group != null) {
            Dataflows dataflows = this.api.getDataflowsInGroup(group.getId());
            if (dataflows != null && !dataflows.getValue().isEmpty()) {
                dataflows.getValue().forEach(dataflow -> {
                    DataflowInfo dataflowInfo = collectDataflow(config, tenantId, group, connectionCache, collectedDatabases, dataflow, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                    if (dataflowInfo != null) {
                        // Key is "groupId/dataflowId", e.g. "g1/df7". Dataflows whose collection
                        // returned null are left out, so they take no part in dependency
                        // resolution or in the dataset-dataflow link step.
                        dataflowSummaries.put(group.getId() + "/" + dataflow.getId(), dataflowInfo);
                    }
                });
            } else if (dataflows == null) {
                String type;
                if (config.isUseServicePrincipalAuthentication()) {
                    type = "Service Principal";
                } else {
                    type = "User";
                }

                // The {} placeholders are filled by the logger with the workspace name and the
                // principal type.
                String message = "No dataflows were found for workspace {}. If this is unexpected, note that the dataflows API requires the {} to be added to the workspace with at least Contributer access, unless the --all-workspaces-and-apps option is used.";
                if (!config.isUseServicePrincipalAuthentication()) {
                    message = message + " Also ensure the App registration has at least Dataflow.Read.All permissions assigned in API permissions.";
                }

                log.debug(message, group.getName(), type);
            }
        }

        return dataflowSummaries;
    }

    private DataflowInfo collectDataflow(PowerBiCollectorConfig config, String tenantId, Group group, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, Dataflow dataflow, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        this.getEventReporter().reportStatusUpdateInfo("Cataloging dataflow " + dataflow.getName());
        AzureCommonTerms azureCommonTerms = this.getAzureCommonTerms();
        // Stays null when the dataflow resource or its definition cannot be obtained. Datasources
        // are still collected when only the definition is missing.
        DataflowInfo dataflowInfo = null;
        Resource dataflowResource = collectPowerBIObject(config, tenantId, dataflow, mintFactory);
        if (dataflowResource != null) {
            Resource groupResource = collectPowerBIObject(config, tenantId, group, mintFactory);
            if (groupResource != null) {
                catalogModel.add(groupResource, azureCommonTerms.hasDataflow(), dataflowResource);
            }

            this.addNullableStringLiteralToModel(dataflowResource, KosTerms.description, dataflow.getDescription());
            this.addNullableResourceToModel(dataflowResource, KosTerms.hasOwner, this.getAgentResource(dataflow.getConfiguredBy()));


            DataflowDefinition definition = api.getDataflow(group.getId(), dataflow.getId());
            if (definition != null) {
                // The id is copied onto the definition before the summary is built from it.
                definition.setDataflowId(dataflow.getId());
                this.addNullableZonedDateTimeLiteralToModel(dataflowResource, KosTerms.lastModified, definition.getModifiedTime());
                dataflowInfo = definition.getDataflowSummaryInfo(config, this.getEventReporter(), dataflowResource);
                collectDataflowTables(config, tenantId, connectionCache, collectedDatabases, dataflow.getId(), dataflowResource, dataflowInfo, datasourceMappingValues, selectResolutionContextFactory, mintFactory);

                // Destinations are collected only for Gen2 dataflows.
                if (dataflow.isDataflowGen2()) {
                    collectDataflowGen2Destinations(config, mintFactory, tenantId, dataflowResource, definition, dataflowInfo);
                }
            }

            Datasources dataflowDatasources = api.getDataflowDatasources(group.getId(), dataflow.getId());
            if (dataflowDatasources != null && dataflowDatasources.getValue() != null) {
                Arrays.stream(dataflowDatasources.getValue()).forEach(datasource -> {
                    String datasourceId = datasource.getDatasourceId();
                    // Unlike the semantic model path, datasources without an id are skipped here
                    // without a warning.
                    if (datasourceId != null) {
                        Resource datasourceResource = collectDataSource(config, tenantId, datasource, mintFactory);
                        this.getCatalogModel().add(dataflowResource, KosTerms.sourcedDataFrom, datasourceResource);
                    }
                });
            }
        }

        return dataflowInfo;
    }

    /**
     * Requires a non-null dataflowInfo. Tables with an empty name are skipped with a warning.
     * Columns are indexed by name, so if two columns share a name the map keeps the last one.
     */
    protected void collectDataflowTables(PowerBiCollectorConfig config, String tenantId, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, String dataflowId, Resource dataflowResource, DataflowInfo dataflowInfo, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = this.getAzureCommonTerms();
        dataflowInfo.getDataflowTables().values().forEach(table -> {
            if (!StringUtils.isEmpty(table.getName())) {
                Resource tableResource = collectPowerBITable(config, tenantId, dataflowId, table.getName(), table.isCalculatedTable(), mintFactory);
                this.addNullableStringLiteralToModel(tableResource, KosTerms.description, table.getDescription());

                Map<String, Resource> tableColumnResources = new HashMap<>();
                table.getColumns().forEach(attributeColumn -> {
                    if (attributeColumn.getName() != null) {
                        Resource columnResource = collectPowerBIColumn(config, tenantId, dataflowId, table.getName(), attributeColumn.getName(), attributeColumn.getDataType(), mintFactory);
                        tableColumnResources.put(attributeColumn.getName(), columnResource);
                        catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);
                        this.addNullableStringLiteralToModel(columnResource, KosTerms.description, attributeColumn.getDescription());
                    } else {
                        this.getEventReporter().reportWarning("A column in table " + table.getName() + " in Dataflow " + dataflowId + " has a null name coming from the metadata results. This column will not be written to the catalog.");
                    }
                });

                DataflowQueryExpressions dataflowExpressions = dataflowInfo.getQueryExpressions();
                DataSourceExpressionInfo tableDatasourceInfo = dataflowExpressions != null ? dataflowExpressions.getTableSources().get(table.getName()) : null;
                if (tableDatasourceInfo != null) {
                    String tableExpression = dataflowExpressions.getTableExpressions() != null ? dataflowExpressions.getTableExpressions().get(table.getName()) : null;
                    if (tableExpression != null) {
                        // A new set is passed for each table, so nothing carries over between
                        // tables.
                        tableDatasourceInfo = replaceFullSourceParameters(table.getName(), tableDatasourceInfo, tableExpression, convertToParameterDefinitions(dataflowExpressions.getTableExpressions()), new HashSet<>());
                        this.addNullableStringLiteralToModel(tableResource, azureCommonTerms.sourceExpression(), tableExpression);
                    }

                    // getQueryExpressions() cannot be null here, because tableDatasourceInfo is
                    // only non-null when the expressions were found. Parameters are applied even
                    // when no table expression exists.
                    tableDatasourceInfo = handleParameters(table.getName(), dataflowInfo.getQueryExpressions().getParameters(), tableDatasourceInfo, tableExpression);

                    logUnsupportedOperationsMessages(tableDatasourceInfo, table.getName(), tableExpression);

                    this.addNullableBooleanLiteralToModel(tableResource, azureCommonTerms.isEnteredDataTable(), tableDatasourceInfo.isEnteredData());

                    Datasource datasource = new Datasource();
                    datasource.setDatasourceType(tableDatasourceInfo.getDataSourceType());
                    // Tables built from joins or entered data are not traced to an external
                    // source. They still reach addSourceColumnsFromMergeOrCustom below.
                    if (!tableDatasourceInfo.isNewTableFromJoin() && !tableDatasourceInfo.isEnteredData()) {
                        Resource tabularResource = collectSourceAndTable(config, tenantId, dataflowId, tableResource, connectionCache, collectedDatabases, datasource, tableColumnResources, tableDatasourceInfo, table, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                        // If the table cannot be traced to an external source, fall back to
                        // another table in the same dataflow named by otherSourceToken. The
                        // lineage warning is raised only when neither route resolves.
                        if (tabularResource == null) {
                            PowerBITable sourceTable = null;
                            if (tableDatasourceInfo.getOtherSourceToken() != null) {
                                sourceTable = (PowerBITable) dataflowInfo.getDataflowTables().get(tableDatasourceInfo.getOtherSourceToken());
                                if (sourceTable != null) {
                                    this.assignTargetColumnsFromSourceColumns(config, tenantId, dataflowId, tableColumnResources, sourceTable, tableDatasourceInfo, table, mintFactory);
                                }
                            }

                            if (sourceTable == null) {
                                this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to resolve source information for table " + table.getName() + " in Dataflow " + dataflowId + " from the source table expression, the source tables and columns for this Power BI Table will not be collected. This may occur if this source expression is a partial parameter and not a table, or if the source expression could not be parsed or used a currently unsupported source type or transformation. Table source info: " + tableDatasourceInfo);
                            }
                        }
                    }

                    addSourceColumnsFromMergeOrCustom(config, tenantId, dataflowId, tableColumnResources, tableDatasourceInfo, table, mintFactory);
                } else if ((dataflowInfo.getDataflowTableDependencies() == null || !dataflowInfo.getDataflowTableDependencies().containsKey(table.getName())) && !dataflowInfo.isExpressionExceededMaximum()) {
                    this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to resolve the source table and column information for Power BI table " + table.getName() + " in dataflow " + dataflowId + ". The source expression for this table could not be found in the dataflow expression. There may be a currently unsupported transformation or source type used in Power BI for this table.");
                }

                // The table is linked to its dataflow even when its source could not be resolved.
                catalogModel.add(dataflowResource, KosTerms.hasTable, tableResource);
            } else {
                this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "A table in Dataflow " + dataflowId + " has a null name coming from the dataflow details results. This table will not be written to the catalog.");
            }

        });
    }

    /**
     * Each DataflowInfo must carry a non-null dependency map here. The whole map is passed so that
     * a dependency can resolve against any collected dataflow, keyed as "groupId/dataflowId".
     */
    private void resolveDependentDataflowColumns(PowerBiCollectorConfig config, String tenantId, Map<String, DataflowInfo> dataflowInfo, MintFactory mintFactory) {
        dataflowInfo.forEach((id, childDataflow) -> {
            childDataflow.getDataflowTableDependencies().values().forEach(dataflowDependency -> {
                resolveDataflowTableDependency(config, tenantId, dataflowInfo, childDataflow, dataflowDependency, mintFactory);
            });
        });
    }

    /**
     * Resolves a dataflow table dependency by linking upstream and downstream dataflows and linking
     * originating columns and downstream columns.
     *
     * @param config the collector configuration
     * @param tenantId the tenantId
     * @param dataflowInfo the dataflow metadata information
     * @param dataflow the dataflow information
     * @param dataflowDependency the dataflow dependency structure
     * @param mintFactory the mint factory to use for catalog generation
     */
    private void resolveDataflowTableDependency(final PowerBiCollectorConfig config, final String tenantId,
            final Map<String, DataflowInfo> dataflowInfo, final DataflowInfo dataflow,
            final DataflowDependentTable dataflowDependency,
            final MintFactory mintFactory) {

        // The resolved flag is set before any recursion, so a dependency is handled at most once.
        // This also stops a cycle of dataflows that depend on each other from recursing forever.
        // Clear it only if another cycle guard replaces it.
        if (!dataflowDependency.isResolved()) {
            dataflowDependency.setResolved(true);

            final AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
            // The upstream dataflow is looked up by source model id, while its resource is coined
            // from the source dataflow id.
            final DataflowInfo parentInfo = dataflowInfo.get(dataflowDependency.getSourceModelId());

            if (parentInfo != null) {
                final Resource parentDataflowResource =
                    coinPowerBIObjectUri(config, tenantId, dataflowDependency.getSourceDataflowId(), PowerBIObjectType.Dataflow, mintFactory);

                final Resource childDataflowResource =
                    coinPowerBIObjectUri(config, tenantId, dataflow.getDataflowId(), PowerBIObjectType.Dataflow, mintFactory);

                // The dataflow-to-dataflow dependency is recorded even when the upstream table
                // turns out to be missing below.
                catalogModel.add(childDataflowResource, azureCommonTerms.isDependentOn(), parentDataflowResource);

                if (parentInfo.getDataflowTables().containsKey(dataflowDependency.getSourceTableName())) {

                    if (parentInfo.getDataflowTableDependencies().containsKey(dataflowDependency.getSourceTableName())) {
                        final DataflowDependentTable parentDependency = parentInfo.getDataflowTableDependencies()
                            .get(dataflowDependency.getSourceTableName());

                        // The upstream dependency is resolved first, so its table has already
                        // taken columns from its own parent before they are read and copied below.
                        // In a chain A -> B -> C, resolving C first fills B from A, then fills C
                        // from B.
                        resolveDataflowTableDependency(config, tenantId, dataflowInfo, parentInfo, parentDependency, mintFactory);
                    }

                    final PowerBITable parentTable = parentInfo.getDataflowTables().get(dataflowDependency.getSourceTableName());
                    final PowerBITable childTable = dataflow.getDataflowTables().get(dataflowDependency.getTableName());

                    // With no parent columns, no column links are written and the child's columns
                    // stay as they were.
                    if (!parentTable.getColumns().isEmpty()) {
                        parentTable.getColumns().forEach(attributeColumn -> {
                            if (attributeColumn.getName() != null) {
                                Resource parentColumnResource =
                                    collectPowerBIColumn(config, tenantId, dataflowDependency.getSourceDataflowId(),
                                        dataflowDependency.getSourceTableName(), attributeColumn.getName(),
                                        attributeColumn.getDataType(), mintFactory);
                                final Resource childColumnResource =
                                    collectPowerBIColumn(config, tenantId, dataflow.getDataflowId(), dataflowDependency.getTableName(),
                                        attributeColumn.getName(), attributeColumn.getDataType(), mintFactory);
                                catalogModel.add(childColumnResource, KosTerms.sourcedDataFrom, parentColumnResource);
                                // The child table resource is collected again for every named
                                // column, so each child column is attached to its table.
                                Resource tableResource = collectPowerBITable(config,
                                    tenantId,
                                    dataflow.getDataflowId(),
                                    dataflowDependency.getTableName(),
                                    false,
                                    mintFactory);
                                catalogModel.add(tableResource, KosTerms.hasColumn, childColumnResource);
                            } else {
                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                    "A column in table " + parentTable.getName() + " in Dataflow " + dataflowDependency.getSourceDataflowId() +
                                        " has a null name coming from the metadata results. This column will not be written to the catalog, and " +
                                        "column lineage for this column will be skipped.");
                            }
                        });
                        // The child table takes the parent's column list. Any later dependency
                        // that reads this table as its parent then sees these columns. That is why
                        // the recursion above runs before this step.
                        childTable.setColumns(parentTable.getColumns());
                    }


                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to find table in upstream dataflow with workspace/dataflow id " + dataflowDependency.getSourceModelId() +
                            " and table name " + dataflowDependency.getSourceTableName() + ", for downstream workspace/dataflow id" +
                            dataflow.getDataflowId() + " and table name " + dataflowDependency.getTableName());
                }

            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to find upstream dataflow with workspace/dataflow id " + dataflowDependency.getSourceModelId() +
                        ", for downstream workspace/dataflow id" + dataflow.getDataflowId());
            }

        }

    }

    /**
     * This is an independent method which collects source columns and adds them to the table column as either a calculation target or sources
     * data from relationship.
     *
     * @param config the collector configuration
     * @param tenantId the tenantId
     * @param dataflowId - the dataflow id
     * @param tableColumnResources - the collection of destination table columns
     * @param tableQueryExpression - the query expression which was parsed from the m script
     * @param table - the PowerBI table descriptor
     * @param mintFactory the mint factory to use when generating a catalog
     */
    private void addSourceColumnsFromMergeOrCustom(final PowerBiCollectorConfig config, final String tenantId, final String dataflowId,
                                                   final Map<String, Resource> tableColumnResources,
                                                   final DataSourceExpressionInfo tableQueryExpression,
                                                   final PowerBITable table,
                                                   final MintFactory mintFactory) {
        final PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        // If the expression contains unsupported operations, no column in the table gets merge,
        // custom or join lineage. Partial lineage is never written.
        if (table.getColumns() != null && !tableQueryExpression.unsupportedOperationsDetected()) {
            table.getColumns().forEach(attributeColumn -> {
                if (attributeColumn.getName() != null) {
                    final ColumnTransform column = tableQueryExpression.findColumn(attributeColumn.getName());
                    final Resource columnResource = tableColumnResources.get(attributeColumn.getName());
                    // A column missing from the expression, or without a destination resource,
                    // gets no custom or merge lineage here. It can still get join lineage below.
                    if (column != null && columnResource != null) {
                        // Source columns of a custom column are taken from this same table. A
                        // custom column without an expression gets no lineage and no expression
                        // typing.
                        if (column.isCustom()) {
                            if (column.getExpression() != null) {

                                if (column.getSourceColumns() != null) {
                                    column.getSourceColumns().forEach(col -> {
                                        final Resource sourceColumnResource = catalogModel.createResource(getPowerBIColumnIri(generator,
                                                tenantId, dataflowId, table.getName(), col, mintFactory, config));
                                        catalogModel.add(columnResource, KosTerms.calculatesValueFrom, sourceColumnResource);
                                    });
                                }

                                catalogModel.add(columnResource, RDF.type, KosTerms.ExpressionColumn);
                                catalogModel.add(columnResource, KosTerms.expressionFormula, column.getExpression());
                            }
                        } else if (column.isMerged()) {
                            column.getSourceColumns().forEach(col -> {
                                final Resource sourceColumnResource = catalogModel.createResource(getPowerBIColumnIri(generator,
                                        tenantId, dataflowId, column.getSourceTable(), col, mintFactory, config));
                                catalogModel.add(columnResource, KosTerms.sourcedDataFrom, sourceColumnResource);
                            });
                        }
                    }

                    // note, that the default is to attempt to carry columns built on joins over as if they are built on relationships
                    if (tableQueryExpression.isNewTableFromJoin() && (column == null || (!column.isMerged() && !column.isCustom()))) {
                        // An unknown column falls back to the same-named column of the join's
                        // table. For example, a column "Region" with no transform is sourced from
                        // "Region" in the table named by the expression.
                        final List<String> sourceColumnNames = column != null ? column.getSourceColumns() : List.of(attributeColumn.getName());

                        // A plain column whose transform lists no source columns gets no join
                        // lineage, only a warning.
                        if (!sourceColumnNames.isEmpty()) {
                            sourceColumnNames.forEach(columnName -> {
                                final Resource sourceColumnResource = catalogModel.createResource(getPowerBIColumnIri(generator,
                                        tenantId, dataflowId, tableQueryExpression.getTableName(), columnName, mintFactory, config));
                                catalogModel.add(columnResource, KosTerms.sourcedDataFrom, sourceColumnResource);
                            });
                        } else {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                    "A column in table " + table.getName() + " in Dataflow " + dataflowId +
                                            " has a null name coming from the dataflow APIs. This column will not be written to the catalog, " +
                                            "and column lineage for this column will be skipped.");
                        }
                    }

                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                            "A column in table " + table.getName() + " in Dataflow " + dataflowId +
                                    " has a null name coming from the metadata results. This column will not be written to the catalog " +
                                    "and no lineage will be cataloged for the column.");
                }
            });
        }
    }

    /**
     * This method will source information from a pre-scanned set of workspace metadata to catalog into Open KOS.
     *
     * @param config the collector configuration.
     * @param tenantId the tenantId
     * @param group - the group (PowerBI workspace) to catalog
     * @param dataflowInfo - the dataflow metadata
     * @param connectionCache - the database connection cache to provide connections for schema setting queries
     * @param collectedDatabases - the set of databases which have been collected.
     * @param workspaceMetadata - the workspace scan results
     * @param datasourceMappingValues the datasource mapping values
     * @param selectResolutionContextFactory the context factory for resolving select statements
     * @param semanticModelsMissingSources semantic models that need to be fetched indicating missing sources
     * @param mintFactory the mint factory to use for generating
     */
    protected void collectMetadataFromWorkspaceScan(final PowerBiCollectorConfig config, final String tenantId, final Group group,
                                                    final Map<String, DataflowInfo> dataflowInfo,
                                                    final DatabaseConnectionCache connectionCache,
                                                    final Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                                    final WorkspaceInfo workspaceMetadata,
                                                    final List<DatasourceMappingValue> datasourceMappingValues,
                                                    final SelectResolutionContext.Factory selectResolutionContextFactory,
                                                    final Set<String> semanticModelsMissingSources,
                                                    final MintFactory mintFactory) {
        // If the workspace cannot be collected, nothing from this scan is cataloged for it.
        final Resource groupResource = collectPowerBIObject(config, tenantId, group, mintFactory);
        if (groupResource != null) {
            final AzureCommonTerms azureCommonTerms = getAzureCommonTerms();

            final Map<String, DataSourceInfo> datasourceInfoByKey = new HashMap<>();
            final Map<String, Resource> datasourceById = new HashMap<>();

            // The datasource list is built from the scan-wide instances for every workspace, not
            // from the current workspace. Both maps are shared across workspaces, so a dataset can
            // resolve a datasource declared under any workspace of the scan.
            workspaceMetadata.getWorkspaces().forEach(workspace -> {
                final List<Datasource> datasources = new ArrayList<>();
                datasources.addAll(workspaceMetadata.getDatasourceInstances());
                datasources.addAll(workspaceMetadata.getMisconfiguredDatasourceInstances());

                datasources.forEach(dataSource -> {
                    // A datasource without an id cannot be keyed. It is reported and skipped for
                    // every workspace.
                    if (dataSource.getDatasourceId() == null) {
                        getEventReporter().reportWarning("A datasource for workspace " + workspace.getId() + " has a null ID. This datasource will " +
                                "not be written to the catalog: " + dataSource.getName());
                    } else {
                        // Each datasource id is collected once across all workspaces of the scan.
                        // If collectDataSource returns null, HashMap.computeIfAbsent stores no
                        // mapping, so a later workspace tries the same id again. The info entry is
                        // still written, with a null resource.
                        datasourceById.computeIfAbsent(dataSource.getDatasourceId(), k -> {
                            final Resource dataSourceResource = collectDataSource(config, tenantId, dataSource, mintFactory);

                            final String key = dataSource.getDatasourceId();

                            if (key != null) {
                                final DataSourceInfo info = DataSourceInfo.builder()
                                    .datasource(dataSource)
                                    .dataSourceResource(dataSourceResource)
                                    .build();
                                log.debug("Found datasource in scanned table metadata with id " + key +
                                    " and using identifying info for table matches: " + dataSource.getDataSourceIdentifyingInfo() +
                                    " for workspace " + workspace.getName() + " (" + workspace.getId() + ").");
                                datasourceInfoByKey.put(key, info);

                                // The datasource is still registered when its identifying info is
                                // missing, so lineage from dataset usages to it is kept.
                                if (dataSource.getDataSourceIdentifyingInfo() == null) {
                                    getEventReporter().reportWarning("Unable to determine datasource key information for datasource with id " +
                                            dataSource.getDatasourceId() + " and type: \"" + dataSource.getDatasourceType() +
                                            "\". This source may be a currently unsupported type. Datasource details: " + dataSource);
                                }
                            } else {
                                getEventReporter().reportWarning("A datasource had a null id value, this will be skipped");
                            }

                            return dataSourceResource;
                        });
                    }
                });

                // Null dataset entries in the scan result are skipped.
                workspace.getDatasets().stream()
                    .filter(Objects::nonNull)
                    .forEach(dataset -> {
                        reportSchemaRetrievalErrorIfPresent(getEventReporter(), dataset);
                        final Resource datasetResource = collectDatasetWithUpstreamSources(config,
                                tenantId,
                                datasourceInfoByKey,
                                dataflowInfo,
                                connectionCache,
                                collectedDatabases,
                                dataset,
                                datasourceMappingValues,
                                selectResolutionContextFactory,
                                semanticModelsMissingSources,
                                mintFactory
                        );
                        // A dataset that could not be collected gets no workspace link,
                        // dependents, schedule, endorsement or definition fetch.
                        if (datasetResource != null) {
                            catalogModel.add(groupResource, azureCommonTerms.hasSemanticModel(), datasetResource);
                            collectDependentDatasets(config, tenantId, dataset, mintFactory);
                            // add schedule
                            collectRefreshScheduleFromScan(dataset, datasetResource);
                            collectEndorsementFromScan(dataset, datasetResource);

                            // The semantic model definition is fetched only when needed, because
                            // the fetch is expensive. It runs after
                            // collectDatasetWithUpstreamSources, which received the same
                            // semanticModelsMissingSources set.
                            if (requiresSemanticModelDefinition(dataset, semanticModelsMissingSources)) {
                                log.debug("Dataset {} requires semantic model definition (DirectLake, calculation groups or missing lineage detected). Fetching semantic model definition.", dataset.getId());
                                harvestDetailsFromSemanticModelDefinition(config, tenantId, workspace.getId(), dataset.getId(), semanticModelsMissingSources, mintFactory);
                            } else {
                                log.debug("Dataset {} does not require semantic model definition. Skipping expensive semantic model definition fetch.", dataset.getId());
                            }
                        }
                    });

                workspace.getDataflows().forEach(dataflow -> {
                    // The object id is used when the id is null.
                    final String id = dataflow.getId() != null ? dataflow.getId() : dataflow.getObjectId();
                    // Only a URI is coined here, for the same id and type used when linking
                    // dataflows. This lets schedule and endorsement attach to that same resource.
                    final Resource dataflowResource = coinPowerBIObjectUri(config, tenantId, id, PowerBIObjectType.Dataflow, mintFactory);
                    collectRefreshScheduleFromScan(dataflow, dataflowResource);
                    collectEndorsementFromScan(dataflow, dataflowResource);
                });

                workspace.getReports().forEach(report -> {
                    final String id = report.getId() != null ? report.getId() : report.getObjectId();
                    final Resource reportResource = coinPowerBIObjectUri(config, tenantId, id, PowerBIObjectType.Report, mintFactory);
                    collectEndorsementFromScan(report, reportResource);
                });


            });
        }
    }

    /**
     * This method will compile a dataset definition from the scan result and cataloged items from scan matched with dataflows of their respective
     * datasets.
     *
     * @param config the collector configuration
     * @param tenantId the tenantId.
     * @param datasourceInfoByKey - the datasources for the workspace
     * @param dataflowInfo - the dataflows for the workspace
     * @param connectionCache - the database connection cache
     * @param collectedDatabases - the set of databases which have been collected
     * @param dataset - the dataset metadata
     * @param datasourceMappingValues the datasource mapping values
     * @param selectResolutionContextFactory the context factory for resolving select statements
     * @param semanticModelsMissingSources semantic models that need to be fetched indicating missing sources
     * @param mintFactory the mint factory to use for generating
     * @return A resource to represent the dataset in the catalog.
     */
    private Resource collectDatasetWithUpstreamSources(final PowerBiCollectorConfig config,
                                                                final String tenantId,
                                                                final Map<String, DataSourceInfo> datasourceInfoByKey,
                                                                final Map<String, DataflowInfo> dataflowInfo,
                                                                final DatabaseConnectionCache connectionCache,
                                                                final Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                                               final WorkspaceInfoDataset dataset,
                                                               final List<DatasourceMappingValue> datasourceMappingValues,
                                                               final SelectResolutionContext.Factory selectResolutionContextFactory,
                                                               final Set<String> semanticModelsMissingSources,
                                                               final MintFactory mintFactory) {

        // Returns null when the dataset cannot be collected, and the caller skips it.
        final Resource datasetResource = collectPowerBIObject(config, tenantId, dataset, mintFactory);
        if (datasetResource != null) {
            final AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
            final Map<String, ParameterDefinition> parameterValues;

            // Parameters are parsed only when the dataset has expressions and expression lineage
            // is enabled. Otherwise no parameter values come from expressions.
            if (!dataset.getExpressions().isEmpty() && !config.isDisableLineageFromExpressions()) {
                parameterValues = PowerBIExpressionParser.parseDatasetParameters(dataset.getName(), dataset.getExpressions(), getEventReporter(),
                    config.getMaxExpressionLength());
            } else {
                // This map must be mutable, because parameters found in the tables section are put
                // into it below.
                parameterValues = new HashMap<>();
            }

            // Regular and misconfigured datasource usages are linked the same way. An id with no
            // registered resource produces only a warning.
            dataset.getDatasourceUsages()
                .forEach(datasourceUsage -> {
                    final DataSourceInfo datasource = datasourceInfoByKey.get(datasourceUsage.getDatasourceInstanceId());
                    if (datasource != null && datasource.dataSourceResource != null) {
                        getCatalogModel().add(datasetResource, KosTerms.sourcedDataFrom, datasource.dataSourceResource);
                    } else {
                        getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Unable to find data source with id " +
                            datasourceUsage.getDatasourceInstanceId() + " referenced by semantic model id " + dataset.getId() +
                            " and name " + dataset.getName() + ". Check the semantic model in PowerBI and ensure it is synced and " +
                            "refreshed with the sources.");
                    }
                });

            dataset.getMisconfiguredDatasourceUsages()
                    .forEach(datasourceUsage -> {
                        final DataSourceInfo datasource = datasourceInfoByKey.get(datasourceUsage.getDatasourceInstanceId());
                        if (datasource != null && datasource.dataSourceResource != null) {
                            getCatalogModel().add(datasetResource, KosTerms.sourcedDataFrom, datasource.dataSourceResource);
                        } else {
                            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Unable to find data source with id " +
                                datasourceUsage.getDatasourceInstanceId() + " referenced by semantic model id " + dataset.getId() +
                                " and name " + dataset.getName() + ". Check the semantic model in PowerBI and ensure it is synced and " +
                                "refreshed with the sources.");
                        }
                    });

            // Upstream dataflows are linked by coined URI, whether or not they appear in the
            // collected dataflow info.
            dataset.getUpstreamDataflows().forEach(dataflowUsage -> {
                final Resource dataflowResource = coinPowerBIObjectUri(config, tenantId, dataflowUsage.getTargetDataflowId(), PowerBIObjectType.Dataflow,
                    mintFactory);
                getCatalogModel().add(datasetResource, azureCommonTerms.importsDataFrom(), dataflowResource);
            });

            final List<String> tablesToRemove = new ArrayList<>();

            if (!config.isDisableLineageFromExpressions()) {
                dataset.getTables().forEach(table -> {
                    final String tableExpression = table.getSourceExpression();
                    // A table is treated as a parameter only if its expression meets all of these:
                    // it is non-empty, within the configured maximum length, not a "let" query,
                    // not a calculated table, and it contains the IsParameterQuery marker.
                    if (!StringUtils.isEmpty(tableExpression) && (tableExpression.length() <= config.getMaxExpressionLength())
                            && !tableExpression.trim().startsWith("let")
                            && !table.isCalculatedTable()
                            && tableExpression.contains("IsParameterQuery")) {
                        final String parameterValue = PowerBIExpressionParser.parseParameter(tableExpression);
                        if (!StringUtils.isEmpty(parameterValue)) {
                            log.debug("Parsed semantic model parameter from tables section: {} = {} (original {})", table.getName(), parameterValue, tableExpression);
                            final ParameterDefinition paramDef = ParameterDefinition.builder()
                                .name(table.getName())
                                .value(parameterValue)
                                .build();

                            // A parameter found in the tables section replaces a same-named entry
                            // parsed from the dataset expressions.
                            parameterValues.put(table.getName(), paramDef);

                            // if the table has no columns,
                            // flag the table for parameter-ization of the result
                            if (table.getColumns().isEmpty()) {
                                log.debug("removing table {} from tables list as it presents as a parameter", table.getName());
                                tablesToRemove.add(table.getName());
                            }
                        }
                    }
                });
            }

            if (!tablesToRemove.isEmpty()) {
                log.debug("Found " + tablesToRemove.size() + " table(s) that are actually parameters in the semantic model \"" + dataset.getName() + "\" ("
                        + dataset.getId() + "). Moving these to the parameter list.");

                // Parameter tables are removed here, before the lookup map is built and the tables
                // are walked. This keeps them out of column, source and measure collection.
                // Removal matches by name, so every table carrying a removed name is dropped.
                dataset.setTables(dataset.getTables().stream().filter(t -> !tablesToRemove.contains(t.getName())).collect(Collectors.toList()));
            }

            // Built after parameter tables are removed, so the lookup holds only real tables.
            final Map<String, DatasetTable> tablesByName = buildTableLookupMap(dataset);

            dataset.getTables().forEach(table -> {
                // Columns are collected first, because their resources are the targets of the
                // source lineage collected next.
                final Map<String, Resource> datasetColumnResources = collectDatasetTableColumns(config, tenantId,
                    dataset, datasetResource, table, tablesByName, mintFactory);

                collectSourceForDatasetTable(config, tenantId, dataset, connectionCache, collectedDatabases,
                    datasourceInfoByKey, dataflowInfo, datasetColumnResources, table, parameterValues,
                    datasourceMappingValues, selectResolutionContextFactory, semanticModelsMissingSources,
                        tablesByName, mintFactory);

                collectDatasetTableMeasures(config, tenantId, dataset.getId(), table, tablesByName, mintFactory);
            });
        }

        return datasetResource;
    }

    /**
     * This method reports any schema retrieval error attached in the workspace scan result.
     *
     * @param eventReporter - the event reporter
     * @param dataset - the dataset to examine
     */
    private static void reportSchemaRetrievalErrorIfPresent(final EventReporter eventReporter, final WorkspaceInfoDataset dataset) {
        // A blank or whitespace-only error text is not reported.
        if (StringUtils.isNotBlank(dataset.getSchemaRetrievalError())) {
            eventReporter.reportWarning("Encountered schema retrieval error for dataset " + dataset.getName() +
                ": " + dataset.getSchemaRetrievalError());
        }
    }

    /**
     * Catalogs one semantic model table and, when lineage is enabled and the expression is short
     * enough, its source lineage. The table resource and its source expression are added before
     * any lineage check, so the table is still cataloged when lineage is disabled, too long or
     * fails to resolve. A table with a null or empty expression only produces a warning and is not
     * cataloged here at all.
     */
    private void collectSourceForDatasetTable(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, DatabaseConnectionCache connectionCache,
                                              Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, Map<String, DataSourceInfo> datasourceInfoByKey,
                                              Map<String, DataflowInfo> dataflowInfo, Map<String, Resource> datasetColumnResources, DatasetTable datasetTable, Map<String, ParameterDefinition> parameterValues,
                                              List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory,
                                              Set<String> semanticModelsMissingSources, Map<String, DatasetTable> tablesByName, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
        if (!StringUtils.isEmpty(datasetTable.getSourceExpression())) {
            String expression = datasetTable.getSourceExpression();

            // Add the Power BI table
            Resource tableResource = collectPowerBITable(config, tenantId, dataset.getId(), datasetTable.getName(), datasetTable.isCalculatedTable(), mintFactory);
            // The full expression is stored even when it is too long to parse, so it can still be
            // inspected in the catalog.
            addNullableStringLiteralToModel(tableResource, azureCommonTerms.sourceExpression(), expression);

            if (!config.isDisableLineageFromExpressions()) {
                // Check if the expression exceeds the max length
                if (expression.length() > config.getMaxExpressionLength()) {
                    // Only expressions strictly longer than the limit are skipped; one exactly at
                    // the limit is still parsed. Skipping leaves the table cataloged without any
                    // lineage and does not add it to the missing-sources set.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                            "Expression for table \"" + datasetTable.getName() + "\" exceeds the maximum expression length. Source lineage for this table won't be cataloged. To catalog this expression, increase the maximum using the --max-parseable-expression-length option, but note that it may take the collector a long time to process this expression.");
                    log.debug("Expression: " + expression);
                } else {
                    // Calculated tables take their values from other tables in the same semantic
                    // model, so they are resolved against tablesByName instead of the data
                    // sources.
                    if (datasetTable.isCalculatedTable()) {
                        collectPowerBiCalculatedTableSourceInfo(config, tenantId, dataset, datasetTable, tableResource, tablesByName, mintFactory);
                    } else {
                        collectPowerBiTableSourceInfo(config, tenantId, dataset, connectionCache, collectedDatabases,
                                datasourceInfoByKey, dataflowInfo, datasetColumnResources, datasetTable,
                                tableResource, parameterValues, datasourceMappingValues, selectResolutionContextFactory,
                                semanticModelsMissingSources, tablesByName, mintFactory);
                    }
                }
            }
        } else {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to parse expression for table " + datasetTable.getName() + " because it has no expression, so also unable to determine the source. The source table cannot be cataloged.", "This typically occurs if one of the \"Enhance admin APIs\" settings is not enabled for the current credentials, but may be related to other issues in the semantic model/dataflow as well. See log and documentation for more information.");
        }
    }

    /**
     * Links a calculated table to the model tables and columns its expression reads from. Names
     * from the expression that are not in tablesByName are ignored without a warning, and an
     * expression with no table names adds no table links.
     */
    private void collectPowerBiCalculatedTableSourceInfo(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, DatasetTable datasetTable, Resource tableResource, Map<String, DatasetTable> tablesByName, MintFactory mintFactory) {
        log.debug("Attempting to evaluate source tables and columns for calculated table " + datasetTable.getName() + " in semantic model " + dataset.getName() + "(" + dataset.getId() + ")");
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();

        String expression = datasetTable.getSourceExpression();
        List<String> sourceTables = PowerBIExpressionParser.extractTableNames(expression);
        sourceTables.forEach(sourceTableName -> {
            PowerBITable sourceTable = tablesByName.get(sourceTableName);
            if (sourceTable != null) {
                PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
                // The IRI uses the same tenant and semantic model id, so the link points at a
                // table within this model rather than at an external source.
                Resource sourceResource = getCatalogModel().createResource(getPowerBITableIri(generator, tenantId, dataset.getId(), sourceTable.getName(), mintFactory, config));
                getCatalogModel().add(tableResource, azureCommonTerms.calculatesValuesFrom(), sourceResource);
            }
        });

        List<DatasetColumnSourceInfo> sourceColumns = PowerBIExpressionParser.parsePowerBiColumnExpression(expression);
        collectCalculatedSourceColumns(config, tenantId, dataset, datasetTable, sourceColumns, tableResource, azureCommonTerms.calculatesValuesFrom(), tablesByName, mintFactory);
    }

    /**
     * Resolves the source of a non-calculated table. Parameters are applied after either parsing
     * path, including the DirectLake path that does no parsing. The table counts as missing a
     * source when no key or model table was resolved, unless it holds entered data.
     */
    private void collectPowerBiTableSourceInfo(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, DatabaseConnectionCache connectionCache,
                                               Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, Map<String, DataSourceInfo> datasourceInfoByKey,
                                               Map<String, DataflowInfo> dataflowInfo, Map<String, Resource> datasetColumnResources, DatasetTable datasetTable, Resource tableResource,
                                               Map<String, ParameterDefinition> parameterValues, List<DatasourceMappingValue> datasourceMappingValues,
                                               SelectResolutionContext.Factory selectResolutionContextFactory, Set<String> semanticModelsMissingSources, Map<String, DatasetTable> tablesByName, MintFactory mintFactory) {

        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
        String tableExpression = datasetTable.getSourceExpression();

        log.debug("Attempting to parse lineage information from the source expression for table " + datasetTable.getName() + " in semantic model " + dataset.getName() + "(" + dataset.getId() + ")");

        DataSourceExpressionInfo sourceInfoForExpression;

        if (datasetTable.isDirectLake()) {
            sourceInfoForExpression = handleDirectLakeSource(datasetTable, parameterValues, tableExpression);
        } else {
            sourceInfoForExpression = parseSourceInfoAndLogWarnings(datasetTable.getName(), tableExpression);
        }

        sourceInfoForExpression = handleParameters(datasetTable.getName(), parameterValues, sourceInfoForExpression, tableExpression);

        logUnsupportedOperationsMessages(sourceInfoForExpression, datasetTable.getName(), tableExpression);

        // Recorded before source resolution, so entered-data tables are flagged even though they
        // have no external source.
        addNullableBooleanLiteralToModel(tableResource, azureCommonTerms.isEnteredDataTable(), sourceInfoForExpression.isEnteredData());

        String sourceKeyId = resolveSourceColumnsFromParsedExpression(config, tenantId, dataset, connectionCache, collectedDatabases, datasourceInfoByKey, dataflowInfo,
                datasetColumnResources, datasetTable, sourceInfoForExpression, datasourceMappingValues, selectResolutionContextFactory, tablesByName, mintFactory);

        // Hold on to a record of which semantic models are missing sources
        if (sourceKeyId == null && !sourceInfoForExpression.isEnteredData()) {
            // Entered-data tables are excluded because they never have an external source.
            semanticModelsMissingSources.add(dataset.getId());
        }
    }

    /**
     * Does not parse the expression. It only warns and returns an empty info object, so the table
     * gets no column-level lineage from this collector. Subclasses can override this to supply
     * DirectLake handling.
     */
    protected DataSourceExpressionInfo handleDirectLakeSource(DatasetTable datasetTable,
                                                              Map<String, ParameterDefinition> parameterValues, String tableExpression) {
        DataSourceExpressionInfo directLakeSourceInfo = new DataSourceExpressionInfo();
        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "DirectLake source detected for table \"" + datasetTable.getName() + "\". DirectLake sources are not supported for column-level lineage in Power BI. See the Microsoft Fabric collector for Fabric lineage support.");
        return directLakeSourceInfo;
    }

    private DataSourceExpressionInfo parseSourceInfoAndLogWarnings(String tableName, String tableExpression) {
        DataSourceExpressionInfo sourceInfoForExpression = PowerBIExpressionParser.parseSourceExpression(tableExpression, getEventReporter());

        if (!sourceInfoForExpression.getParserWarnings().isEmpty()) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "One or more warnings occurred while parsing the source expression for table " + tableName
                    + ", lineage may be missing for this table or some of its columns. Table expression: " + tableExpression, "See the log for more information.");
            // One summary warning is followed by one warning per parser message, so each problem
            // is reported separately.
            sourceInfoForExpression.getParserWarnings().forEach(w -> getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "A problem occurred while parsing the source expression for table " + tableName + ": " + w));
        }
        return sourceInfoForExpression;
    }

    private void logUnsupportedOperationsMessages(DataSourceExpressionInfo sourceInfoForExpression, String tableName, String tableExpression) {
        // Null is tolerated here, although the callers shown always pass a non-null info.
        if (sourceInfoForExpression != null && sourceInfoForExpression.unsupportedOperationsDetected()) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "One or more Power BI M Query operations which are currently unsupported were found in the source expression for table \"" + tableName + "\", unable to catalog column-level lineage for this table, attempting to catalog table-level lineage instead. Table expression: " + tableExpression, "See the log for more information.");
            sourceInfoForExpression.getUnsupportedOperations().forEach(o -> getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unsupported operation found in the source expression for table \"" + tableName + "\": " + o));
        }
    }

    /**
     * Tries three sources in order: a data source key from the expression, a reference to another
     * table in the same model, or nothing. Returns the data source key or the matched table name,
     * or null when neither resolved. A non-null key is returned even if no data source was
     * cataloged for it, so the caller does not treat that table as missing a source.
     */
    private String resolveSourceColumnsFromParsedExpression(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, DatabaseConnectionCache connectionCache, Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases, Map<String, DataSourceInfo> datasourceInfoByKey, Map<String, DataflowInfo> dataflowInfo, Map<String, Resource> datasetColumnResources, DatasetTable datasetTable, DataSourceExpressionInfo sourceInfoForExpression, List<DatasourceMappingValue> datasourceMappingValues, SelectResolutionContext.Factory selectResolutionContextFactory, Map<String, DatasetTable> tablesByName, MintFactory mintFactory) {
        String sourceKeyId = sourceInfoForExpression.getDataSourceKey();
        if (sourceKeyId != null) {
            // We were able to parse the data source key from the source expression
            log.debug("Using data source key " + sourceKeyId + " to find data source information for table " + datasetTable.getName());

            // Find the matching data source information from the semantic model data sources
            DataSourceInfo sourceInfo = null;
            // Effectively final copy for the lambda, because sourceKeyId is reassigned in the
            // other-table branch.
            String finalSourceKeyId = sourceKeyId;
            // Matching ignores case. Entries without a datasource or identifying info are skipped.
            // If several entries match, findAny may return any one of them.
            Optional<DataSourceInfo> datasourceInfo = datasourceInfoByKey.values().stream()
                    .filter(dataSource -> dataSource.datasource != null && dataSource.datasource.getDataSourceIdentifyingInfo() != null &&
                            finalSourceKeyId.equalsIgnoreCase(dataSource.datasource.getDataSourceIdentifyingInfo())).findAny();
            if (datasourceInfo.isPresent()) {
                log.debug("Found a matching Power BI Datasource from the semantic model data sources using key " + sourceKeyId);
                sourceInfo = datasourceInfo.get();
            }

            // Find the matching Power BI table in the dataflow, using the source table name in the parsed expression to find it
            if (dataflowInfo != null && dataflowInfo.containsKey(sourceKeyId) && sourceInfoForExpression.isCompleteDataflowSource()) {
                // Get the dataflow tables
                DataflowInfo dataflow = dataflowInfo.get(sourceKeyId);
                // For a dataflow source, the query name is the name of the table inside the
                // dataflow.
                String dataflowTableName = sourceInfoForExpression.getQueryName();
                PowerBITable matchingDataflowTable = (PowerBITable) dataflow.getDataflowTables().get(dataflowTableName);
                // If we are unable to find the source table, there isn't necessarily an error
                if (matchingDataflowTable != null) {
                    // We know that the source table is a dataflow
                    // Assign the dataflow columns as the source columns for the Power BI table
                    assignTargetColumnsFromSourceColumns(config, tenantId, sourceInfoForExpression.getDataflowId(), datasetColumnResources, matchingDataflowTable, sourceInfoForExpression, datasetTable, mintFactory);
                } else if (!sourceInfoForExpression.isNewTableFromJoin()) {
                    // Tables created by a join do not exist in the dataflow, so a missing match is
                    // only reported for other tables.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to find dataflow source table for semantic model table " + datasetTable.getName() + " in dataflow with id " + dataflow.getDataflowId() + ". This may occur if the semantic model is out of date with the dataflow. The source table cannot be cataloged.");
                    log.debug("Table expression: " + datasetTable.getSourceExpression());
                }

                // Runs whether or not the dataflow table was found, so columns from merges or
                // custom steps still get lineage.
                addSourceColumnsFromMergeOrCustom(config, tenantId, dataset.getId(), datasetColumnResources, sourceInfoForExpression, datasetTable, mintFactory);

            } else {
                Datasource datasource;
                if (sourceInfo == null) {
                    log.debug("Unable to find a matching Power BI data source for table \"" + datasetTable.getName() + "\" in semantic model "
                            + dataset.getName() + " while using key from source " + sourceKeyId +
                            ". This may occur if the data source or a sourced dataflow has been deleted from the semantic model, or the format or type of the source expression is currently unsupported." +
                            " Attempting to collect the data source using only the table source expression, but there may not be enough information to do so." +
                            "If the table source is not cataloged due to this issue, check the semantic model in Power BI and make sure no errors or warnings are showing, " +
                            "such as \"One or more cloud data sources for this semantic model have been deleted.\" and fix problems there if so. See the log for more information. Table details: " + datasetTable);
                    // With no matching model data source, a stand-alone Datasource is built from
                    // the parsed type alone. It is only used when that type is a database, file or
                    // ODBC type.
                    datasource = new Datasource();
                    datasource.setDatasourceType(sourceInfoForExpression.getDataSourceType());
                } else {
                    datasource = sourceInfo.datasource;
                }

                // A matched model data source is always used. A Datasource built only from the
                // parsed type must be of a type that can be resolved from the expression itself.
                if (sourceInfo != null || datasource.isDatabaseType() || datasource.isFileSourceType() || datasource.isOdbcType()) {
                    // Collect the source, table and columns
                    Resource tableResource = collectPowerBITable(config, tenantId, dataset.getId(), datasetTable.getName(), datasetTable.isCalculatedTable(), mintFactory);
                    Resource sourceResource = collectSourceAndTable(config, tenantId, dataset.getId(), tableResource, connectionCache, collectedDatabases,
                            datasource, datasetColumnResources, sourceInfoForExpression, datasetTable, datasourceMappingValues,
                            selectResolutionContextFactory, mintFactory);

                    // Only a matched model data source with a cataloged resource can be linked. A
                    // Datasource built from the parsed type has no resource to link from.
                    if (sourceResource != null && sourceInfo != null && sourceInfo.dataSourceResource != null) {
                        // Add the source to the Power BI data source
                        getCatalogModel().add(sourceInfo.dataSourceResource, getAzureCommonTerms().hasTabularDataSource(), sourceResource);
                    } else if (sourceResource == null) {
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to resolve the data source information from the source expression for table " + datasetTable.getName() + " using the Data Source with key " + sourceKeyId + ", tables and columns for this source will not be cataloged. Table details: " + datasetTable, "This is likely due to a currently unsupported source expression, or an unknown DSN value. See the log for more information.");
                    }

                    // Add the source columns from joins, etc.
                    addSourceColumnsFromMergeOrCustom(config, tenantId, dataset.getId(), datasetColumnResources, sourceInfoForExpression, datasetTable, mintFactory);
                }
            }
        } else if (sourceInfoForExpression.getOtherSourceToken() != null && !sourceInfoForExpression.getOtherSourceToken().equals(datasetTable.getName())) {
            // Attempt to identify whether this table's source is another table in the Power BI semantic model
            log.debug("Attempting to use \"" + sourceInfoForExpression.getOtherSourceToken() + "\" as a reference to another semantic model source table for table " + datasetTable.getName() + " in semantic model " + dataset.getName() + ".");
            // Find the table matching the source expression token
            PowerBITable sourceTable = tablesByName.get(sourceInfoForExpression.getOtherSourceToken());
            // The token was already checked against this table's own name, so a table is never
            // recorded as its own source.
            if (sourceTable != null) {
                // Returning the token makes the caller treat this table as having a source.
                sourceKeyId = sourceInfoForExpression.getOtherSourceToken();
                assignTargetColumnsFromSourceColumns(config, tenantId, dataset.getId(), datasetColumnResources, sourceTable, sourceInfoForExpression, datasetTable, mintFactory);
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to find matching source semantic model source table for table \"" + datasetTable.getName() + "\" in semantic model " + dataset.getName() + "(" + dataset.getId() + "), the source expression type for this table may be currently unsupported. Table details: " + datasetTable);
            }
        } else {
            // Returns null here, so the caller counts the table as missing a source unless it is
            // entered data.
            log.debug("No source information was parsed from the source expression for table \"{}\" in semantic model {}.", datasetTable.getName(), dataset.getName());
        }
        return sourceKeyId;
    }

    /**
     * Links target columns to source columns by name, or falls back to one table-level link when
     * unsupported operations make column mapping unreliable. Does nothing if either table has no
     * column list. The target map is keyed by target column name.
     */
    private void assignTargetColumnsFromSourceColumns(PowerBiCollectorConfig config, String tenantId, String sourceParentId, Map<String, Resource> targetTableColumns, PowerBITable sourceTable, DataSourceExpressionInfo sourceInfoForExpression, PowerBITable targetTable, MintFactory mintFactory) {
        PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
        Map<String, PowerBIColumn> sourceColumnsByName = buildColumnLookupMap(sourceTable);
        if (targetTable.getColumns() != null && sourceTable.getColumns() != null) {
            if (!sourceInfoForExpression.unsupportedOperationsDetected()) {
                targetTableColumns.forEach((targetColumnName, targetColumn) -> {
                    // Columns added by the expression have no counterpart in the source table.
                    // Their lineage, if any, comes from the merge or custom-column handling.
                    if (!sourceInfoForExpression.columnWasAdded(targetColumnName)) {
                        // Find the matching column in the source table, using the original column name from the expression
                        List<String> sourceColumnNames = sourceInfoForExpression.getSourceColumnNames(targetColumnName);
                        // One target column can come from several source columns. Names missing
                        // from the source table are skipped.
                        sourceColumnNames.forEach(originalColumnName -> {
                            PowerBIColumn sourceColumn = sourceColumnsByName.get(originalColumnName);
                            if (sourceColumn != null) {
                                Resource sourceColumnResource = catalogModel.createResource(getPowerBIColumnIri(generator, tenantId, sourceParentId, sourceTable.getName(), sourceColumn.getName(), mintFactory, config));
                                catalogModel.add(targetColumn, KosTerms.sourcedDataFrom, sourceColumnResource);
                            }
                        });
                    }
                });
            } else {
                log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", targetTable.getName());
                Resource targetTableResource = getCatalogModel().createResource(getPowerBITableIri(generator, tenantId, sourceParentId, targetTable.getName(), mintFactory, config));
                Resource sourceTableResource = getCatalogModel().createResource(getPowerBITableIri(generator, tenantId, sourceParentId, sourceTable.getName(), mintFactory, config));
                catalogModel.add(targetTableResource, KosTerms.sourcedDataFrom, sourceTableResource);
            }
        }
    }

    /**
     * Applies parameter values to the parsed source info. Parameters that replace the whole source
     * are applied first, and their keys are collected. This lets the later SQL check tell a
     * parameter that already supplied the source apart from one that holds the SQL text. For
     * example, if the SQL expression is the name SqlQuery and parameters map SqlQuery to a query,
     * the SQL becomes that query. Any parameter references inside it are then replaced from
     * parameterValues.
     */
    private DataSourceExpressionInfo handleParameters(String tableName, Map<String, ParameterDefinition> parameterValues,
                                                      DataSourceExpressionInfo sourceInfo, String expression) {
        // Check if we have parameter values for the source information
        // Keep track of the parameter keys which were replaced directly with source parameter values,
        // so that they aren't checked later to see if their values supply the SQL statement
        Set<String> fullSourceParameterKeys = new HashSet<>();
        DataSourceExpressionInfo updatedSourceInfo = replaceFullSourceParameters(tableName, sourceInfo, expression, parameterValues, fullSourceParameterKeys);
        replaceParameterValues(tableName, updatedSourceInfo, parameterValues, fullSourceParameterKeys);

        if (!updatedSourceInfo.getParameters().isEmpty()) {
            // Check if the SQL expression is a parameter
            String sqlExpression = updatedSourceInfo.getSqlExpression();
            if (sqlExpression != null && updatedSourceInfo.getParameters().containsKey(sqlExpression) &&
                    !fullSourceParameterKeys.contains(sqlExpression)) {
                // Use the parameter value as the SQL expression
                log.debug("The source table custom SQL statement for table \"{}\" is a parameter, using the parameter value \"{}\" as the SQL expression for the table.",
                        tableName, (updatedSourceInfo.getParameters().get(sqlExpression)));
                // Only the SQL text is replaced here. Parameter references inside the new query
                // are substituted on the next line.
                updatedSourceInfo.setSqlExpression(updatedSourceInfo.getParameters().get(sqlExpression).getValue());
                String parametersReplacedQuery = replaceParametersInQuery(updatedSourceInfo.getSqlExpression(), parameterValues);
                updatedSourceInfo.setSqlExpression(parametersReplacedQuery);
            }
        }
        return updatedSourceInfo;
    }

    @Generated
    private static final Logger log = LoggerFactory.getLogger(PowerBiCollector.class);

    /**
     * Replaces parameters with their values. For example, the server name might be in a parameter, and we want to log the warnings
     * of the table not found on the actual server, as opposed to on many different parameter values that aren't meant to be accurate.
     *
     * @param tableName              The table to replace parameters for
     * @param sourceInfoForExpression The current source info container
     * @param parameters             The parameters to potentially replace
     * @param fullSourceParameterKeys The full parsed expression source keys that are parameters, for which we won't attempt to replace the full source.
     */
    private void replaceParameterValues(String tableName, DataSourceExpressionInfo sourceInfoForExpression,
                                        Map<String, ParameterDefinition> parameters,
                                        Set<String> fullSourceParameterKeys) {
        String server = sourceInfoForExpression.getServer();
        if (server != null && parameters.containsKey(server) && ! fullSourceParameterKeys.contains(server)) {
            log.debug("The server/hostname value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the server.",
                    tableName, parameters.get(server).getValue());
            sourceInfoForExpression.setServer(parameters.get(server).getValue());
        }

        String warehouse = sourceInfoForExpression.getWarehouseName();
        if (warehouse != null && parameters.containsKey(warehouse) && ! fullSourceParameterKeys.contains(warehouse)) {
            log.debug("The warehouse value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the warehouse.",
                    tableName, parameters.get(warehouse).getValue());
            sourceInfoForExpression.setWarehouseName(parameters.get(warehouse).getValue());
        }

        String database = sourceInfoForExpression.getDatabaseName();
        if (database != null && parameters.containsKey(database) && ! fullSourceParameterKeys.contains(database)) {
            log.debug("The database value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the database.",
                    tableName, parameters.get(database).getValue());
            sourceInfoForExpression.setDatabaseName(parameters.get(database).getValue());
        }

        String schema = sourceInfoForExpression.getSchemaName();
        if (schema != null && parameters.containsKey(schema) && ! fullSourceParameterKeys.contains(schema)) {
            log.debug("The schema value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the schema.",
                    tableName, parameters.get(schema).getValue());
            sourceInfoForExpression.setSchemaName(parameters.get(schema).getValue());
        }

        String table = sourceInfoForExpression.getTableName();
        if (table != null && parameters.containsKey(table) && ! fullSourceParameterKeys.contains(table)) {
            log.debug("The source table name value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the source table name.",
                    tableName, parameters.get(table).getValue());
            sourceInfoForExpression.setTableName(parameters.get(table).getValue());
        }

        String sqlExpression = sourceInfoForExpression.getSqlExpression();
        if (sqlExpression != null && parameters.containsKey(sqlExpression) && ! fullSourceParameterKeys.contains(sqlExpression)) {
            log.debug("The source table SQL value for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the SQL expression for the table.",
                    tableName, parameters.get(sqlExpression).getValue());
            sqlExpression = parameters.get(sqlExpression).getValue();
            sourceInfoForExpression.setSqlExpression(sqlExpression);
        }

        // Check for parameters within the SQL expression of the table rather than as full table expressions.
        if (sqlExpression != null) {
            log.debug("Checking for parameters within the SQL query for \"{}\".", tableName);
            String parametersReplacedQuery = replaceParametersInQuery(sqlExpression, parameters);
            sourceInfoForExpression.setSqlExpression(parametersReplacedQuery);
        }
    }

    /**
     * Iterate over all parameters and replace the value within double quotes, an ampersand, and Text.From( parentheses
     *
     * @param sqlExpression The SQL expression to search for parameters and replace them.
     * @param parameters    The parameters to use for replacement.
     * @return the updated string with the parameters replaced.
     */
    private String replaceParametersInQuery(String sqlExpression, Map<String, ParameterDefinition> parameters) {
        String newSqlExpression = sqlExpression;
        for (Map.Entry<String, ParameterDefinition> entry : parameters.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getValue();
            Pattern pattern = Pattern.compile("\"?&\\s*(Text\\.From\\()?\\s*" + Pattern.quote(key) + "\\s*\\)?\\s*&?\"?", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(newSqlExpression);
            newSqlExpression = matcher.replaceAll(Matcher.quoteReplacement(value));
        }
        return newSqlExpression;
    }

    /**
     * Replaces the full source expression parameter if it is a parameter. We can't re-parse a table's expression if the entire
     * thing is a parameter, or if the name of the data source is a parameter. This gets the parameter values, replaces the appropriate
     * params and re-parses the expression to get new expression parsing info.
     *
     * @param tableName              The table with the parameter(s)
     * @param sourceInfo              The current source expression info
     * @param expression             The current expression with the full source, or the data source
     * @param parameters             The parameter info
     * @param fullSourceParameterKeys The full parsed expression source keys that are parameters, for which we won't attempt to replace the full source.
     * @return An updated DataSourceExpressionInfo reflecting the entire table source as the parameter value
     */
    private DataSourceExpressionInfo replaceFullSourceParameters(String tableName, DataSourceExpressionInfo sourceInfo,
                                                  String expression,
                                                  Map<String, ParameterDefinition> parameters,
                                                  Set<String> fullSourceParameterKeys) {
        DataSourceExpressionInfo updatedSourceInfo = sourceInfo;
        String fullExpression = expression;
        String parameterKey = updatedSourceInfo.getOtherSourceToken();
        if (updatedSourceInfo.getDataSourceKey() == null && parameterKey != null &&
                parameters.containsKey(parameterKey) && !fullSourceParameterKeys.contains(parameterKey)) {

            String newExpression = parameters.get(parameterKey).getValue();
            log.debug("The source expression for the source table for \"{}\" is a parameter, using the parameter value \"{}\" as the source information and attempting to parse this source.",
                    tableName, newExpression);
            fullExpression = fullExpression.replaceFirst(Pattern.quote(parameterKey), Matcher.quoteReplacement(newExpression));
            updatedSourceInfo = parseSourceInfoAndLogWarnings(tableName, fullExpression);
            fullSourceParameterKeys.add(parameterKey);
        }

        String datasourceKey = updatedSourceInfo.getDataSourceKey();
        if (datasourceKey != null && parameters.containsKey(datasourceKey) && !fullSourceParameterKeys.contains(datasourceKey)) {
            log.debug("The data source key for the source table for \"{}\" is a parameter, using the parameter value \"{}\" in the connection info and attempting to parse this source.",
                    tableName, parameters.get(datasourceKey));
            fullExpression = fullExpression.replaceFirst(Pattern.quote(datasourceKey), Matcher.quoteReplacement(parameters.get(datasourceKey).getValue()));
            updatedSourceInfo = parseSourceInfoAndLogWarnings(tableName, fullExpression);
            fullSourceParameterKeys.add(datasourceKey);
        }

        return updatedSourceInfo;
    }


    /**
     * Converts simple string mappings into ParameterDefinition objects.
     *
     * @param stringMap The map with string key-value pairs
     * @return A map of parameter names to ParameterDefinition objects
     */
    private Map<String, ParameterDefinition> convertToParameterDefinitions(Map<String, String> stringMap) {
        Map<String, ParameterDefinition> parameters = new HashMap<>();

        if (stringMap != null) {
            stringMap.forEach((key, value) -> {
                parameters.put(key, ParameterDefinition.builder().name(key).value(value).build());
            });
        }

        return parameters;
    }

    private Resource collectSourceAndTable(PowerBiCollectorConfig config,
                                       String tenantId,
                                       String parentId,
                                       Resource powerbiTableResource,
                                       DatabaseConnectionCache connectionCache,
                                       Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                       Datasource datasource,
                                       Map<String, Resource> datasetColumnResources,
                                       DataSourceExpressionInfo sourceInfoForExpression,
                                       PowerBITable table,
                                       List<DatasourceMappingValue> datasourceMappingValues,
                                       SelectResolutionContext.Factory selectResolutionContextFactory,
                                       MintFactory mintFactory) {
        Resource sourceResource = null;
        String sourceId = sourceInfoForExpression.getDataSourceKey();
        if (sourceId != null && !sourceInfoForExpression.isNewTableFromJoin()) {
            if (datasource.isDatabaseType()) {
                DatasourceMappingValue datasourceValue = getMatchingDataSource(config, sourceInfoForExpression);
                DatabaseInfo databaseInfo = getDatabaseInfo(config, collectedDatabases, sourceInfoForExpression,
                        connectionCache, datasourceValue, mintFactory);

                if (databaseInfo != null) {
                    sourceResource = databaseInfo.getDbResource();
                    collectDatabaseSourceTable(config, tenantId, parentId, databaseInfo,
                            powerbiTableResource, connectionCache, datasetColumnResources,
                            sourceInfoForExpression, table, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                }
            } else if (datasource.isFabricType()) {
                DatabaseInfo fabricDatabaseInfo = getFabricDatabaseSourceInfo(config, sourceInfoForExpression,
                        mintFactory);
                if (fabricDatabaseInfo != null && fabricDatabaseInfo.getDatabaseAsset() != null) {
                    sourceResource = fabricDatabaseInfo.getDbResource();
                    collectDatabaseSourceTable(config, tenantId, parentId, fabricDatabaseInfo,
                            powerbiTableResource, connectionCache, datasetColumnResources,
                            sourceInfoForExpression, table, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                }
            } else if (datasource.isFileSourceType()) {
                sourceResource = collectTabularFile(config, datasetColumnResources, sourceId,
                        sourceInfoForExpression, table, powerbiTableResource, mintFactory);
            } else if (datasource.isBigqueryDataSource()) {
                DatasourceMappingValue datasourceValue = getMatchingDataSource(config, sourceInfoForExpression);
                DatabaseInfo databaseInfo = getBigQuerySourceInfo(config, sourceInfoForExpression, datasourceValue,
                        mintFactory);

                if (databaseInfo != null) {
                    sourceResource = databaseInfo.getDbResource();
                    collectBigQueryTable(config, tenantId, parentId, databaseInfo, powerbiTableResource,
                            datasetColumnResources, sourceInfoForExpression, table, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                }
            } else {
                // Check for a DSN to map to a source before reporting a warning
                String dsn = datasource.getDsnValue();
                if (dsn == null) {
                    dsn = sourceInfoForExpression.getDsn();
                }
                if (dsn != null) {
                    sourceResource = collectDsnMappedDatabaseTable(config, tenantId, parentId, connectionCache,
                            collectedDatabases, datasetColumnResources, sourceInfoForExpression,
                            table, powerbiTableResource, dsn, datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                } else {
                    // Create a generic source resource for unsupported types
                    sourceResource = collectGenericTableSource(config, datasetColumnResources, sourceId,
                            sourceInfoForExpression, table, powerbiTableResource, mintFactory);
                }
            }
        }
        return sourceResource;
    }

    private Resource collectDsnMappedDatabaseTable(PowerBiCollectorConfig config, String tenantId, String parentId,
                                                   DatabaseConnectionCache connectionCache,
                                                   Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                                   Map<String, Resource> datasetColumnResources,
                                                   DataSourceExpressionInfo sourceInfoForExpression, PowerBITable table,
                                                   Resource powerbiTableResource, String dsn,
                                                   List<DatasourceMappingValue> datasourceMappingValues,
                                                   SelectResolutionContext.Factory selectResolutionContextFactory,
                                                   MintFactory mintFactory) {
        Resource sourceResource = null;
        if (config.getDatasources() == null || config.getDatasources().isEmpty()) {
            datasourceMappingValues.add(createDatasourceMappingValue(dsn, sourceInfoForExpression));
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                             "No datasource value map provided, unable to collect the source table " +
                    table.getName() + " because Power BI doesn't provide source info for ODBC connections.",
                    "Add a datasource value map for DSN: \"" +
                    dsn + "\" and run again with the --datasource-mapping-file option.");
        } else {
            DatasourceMappingValue datasourceValue = config.getDatasources().stream()
                    .filter(d -> d.getName() != null && d.getName().equalsIgnoreCase(dsn))
                    .findFirst()
                    .orElse(null);
            if (validateDatasourceForDsn(table, dsn, datasourceValue)) {
                sourceInfoForExpression.setServer((datasourceValue != null) ? datasourceValue.getHost() : null);
                sourceInfoForExpression.setSourceTypeMethod((datasourceValue != null) ? datasourceValue.getDatabaseType() : null);
                // Now do our lookup using this host.
                log.debug("Getting database and table info using mapping file for DSN \"{}\" mapping to server {}.", dsn, sourceInfoForExpression.getServer());
                DatabaseInfo databaseInfo = getDatabaseInfo(config, collectedDatabases, sourceInfoForExpression,
                        connectionCache, datasourceValue, mintFactory);
                if (databaseInfo != null) {
                    if (databaseInfo.getDatasourceMappingValue() == null) {
                        databaseInfo.setDatasourceMappingValue(datasourceValue);
                    }
                    sourceResource = databaseInfo.getDbResource();
                    collectDatabaseSourceTable(config, tenantId, parentId, databaseInfo, powerbiTableResource,
                            connectionCache, datasetColumnResources, sourceInfoForExpression, table,
                            datasourceMappingValues, selectResolutionContextFactory, mintFactory);
                }
            }
        }
        return sourceResource;
    }

    // Check to make sure the datasource matching this DSN is supported.
    private boolean validateDatasourceForDsn(PowerBITable table, String dsn, DatasourceMappingValue datasourceValue) {
        boolean valid = false;
        if (datasourceValue == null) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Unable to find DSN value \"" +
                            dsn + "\" in the datasource value mapping file provided, unable to collect the source table " +
                            table.getName() + ".",
                    "Add an entry to the datasource value map for this DSN and run again.");
        } else if (datasourceValue.getDatabaseType() == null) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Database type for the DSN \"" +
                            dsn + "\" is missing from the datasource mapping file, unable to collect the source table which uses this dsn: " +
                            table.getName());
        } else if (datasourceValue.getHost() == null) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                    "Host for the DSN \"" +
                            dsn + "\" is missing from the datasource mapping file, unable to collect the source table which uses this dsn: " +
                            table.getName());
        } else if (Datasource.currentSupportedDbSources.keySet().stream()
            .anyMatch(k -> k.equalsIgnoreCase(datasourceValue.getDatabaseType()))) {
            valid = true;
        } else {
            // Check generic supported database types as well
            DatabaseTypeUtil.DatabaseTypeInfo dbType = DatabaseTypeUtil.getDatabaseTypeInfo(datasourceValue.getDatabaseType().toLowerCase());
            if (dbType != null ) {
                valid = true;
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                        "Database type \"" +
                                datasourceValue.getDatabaseType() + "\" for the DSN \"" +
                                dsn + "\" is not currently supported, unable to collect the source table which uses this dsn: " +
                                table.getName());
            }
        }
        return valid;
    }

    private void collectDependentDatasets(PowerBiCollectorConfig config, String tenantId, WorkspaceInfoDataset dataset, MintFactory mintFactory) {
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
        // If there are dependencies on other datasets, add those.
        dataset.getUpstreamDatasets().forEach(dependentDataset -> {
            String dependentDatasetId = dependentDataset.getTargetDatasetId();
            Resource datasetResource = coinPowerBIObjectUri(config, tenantId, dataset.getId(), PowerBIObjectType.Dataset, mintFactory);
            Resource depResource = coinPowerBIObjectUri(config, tenantId, dependentDatasetId, PowerBIObjectType.Dataset, mintFactory);
            catalogModel.add(datasetResource, azureCommonTerms.dependsOnDataFrom(), depResource);
        });
    }

    private Map<String, Resource> collectDatasetTableColumns(PowerBiCollectorConfig config, String tenantId,
                                                             WorkspaceInfoDataset dataset, Resource datasetResource,
                                                             DatasetTable table, Map<String, DatasetTable> tablesByName,
                                                             MintFactory mintFactory) {
        Map<String, Resource> datasetTableColumns = new HashMap<>();
        AzureCommonTerms azureCommonTerms = getAzureCommonTerms();

        Resource tableResource = collectPowerBITable(config, tenantId, dataset.getId(),
                table.getName(), table.isCalculatedTable(), mintFactory);
        addNullableBooleanLiteralToModel(tableResource, azureCommonTerms.tableIsHidden(), table.isHidden());
        addNullableStringLiteralToModel(tableResource, KosTerms.description, table.getDescription());
        catalogModel.add(datasetResource, KosTerms.hasTable, tableResource);

        if (table.getColumns() != null) {
            table.getColumns().forEach(column -> {
                if (column.getName() != null) {
                    Resource columnResource = collectPowerBIColumn(config, tenantId, dataset.getId(),
                            table.getName(), column.getName(), column.getDataType(), mintFactory);
                    catalogModel.add(tableResource, KosTerms.hasColumn, columnResource);
                    addNullableStringLiteralToModel(columnResource, azureCommonTerms.dataCategory(), column.getDataCategory());
                    addNullableStringLiteralToModel(columnResource, azureCommonTerms.formatString(), column.getFormatString());
                    addNullableBooleanLiteralToModel(columnResource, azureCommonTerms.columnIsHidden(), column.getIsHidden());
                    addNullableStringLiteralToModel(columnResource, azureCommonTerms.summarizedBy(), column.getSummarizedBy());
                    addNullableStringLiteralToModel(columnResource, azureCommonTerms.columnType(), column.getColumnType());
                    addNullableStringLiteralToModel(columnResource, KosTerms.description, column.getDescription());
                    if (column.isCalculated()) {
                        getCatalogModel().add(columnResource, RDF.type, KosTerms.ExpressionColumn);
                        if (! StringUtils.isEmpty(column.getExpression())) {
                            getCatalogModel().add(columnResource, KosTerms.expressionFormula, column.getExpression());
                            if (! config.isDisableLineageFromExpressions()) {
                                if (column.getExpression().length() > config.getMaxExpressionLength()) {
                                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                                            ("Expression for calculated column \"%s\" in table \"%s\" " +
                                                    "exceeds the maximum expression length (%d chars, limit: %d). " +
                                                    "Lineage for this column won't be cataloged. To catalog this expression, " +
                                                    "increase the maximum using the --max-parseable-expression-length option, " +
                                                    "but note that it may take the collector a long time to process this expression.")
                                                    .formatted(column.getName(), table.getName(),
                                                               column.getExpression().length(),
                                                               config.getMaxExpressionLength()));
                                } else {
                                    List<DatasetColumnSourceInfo> columnTableList = PowerBIExpressionParser.parsePowerBiColumnExpression(column.getExpression());
                                    collectCalculatedSourceColumns(config, tenantId, dataset, table,
                                            columnTableList, columnResource, KosTerms.calculatesValueFrom,
                                            tablesByName, mintFactory);
                                }
                            }
                        }
                    }
                    datasetTableColumns.put(column.getName(), columnResource);
                } else {
                    getEventReporter().reportWarning(("A column in table %s in semantic model %s has a null name " +
                            "coming from the metadata results. This column will not be written to the catalog.")
                            .formatted(table.getName(), dataset.getId()));
                }
            });
        }

        return datasetTableColumns;
    }

    private void collectCalculatedSourceColumns(PowerBiCollectorConfig config,
                                                String tenantId,
                                                WorkspaceInfoDataset dataset,
                                                DatasetTable table,
                                                List<DatasetColumnSourceInfo> columnTableList,
                                                Resource calculatingResource,
                                                Property relationship,
                                                Map<String, DatasetTable> tablesByName,
                                                MintFactory mintFactory) {
        PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        columnTableList.forEach(columnTable -> {
            String parentTableName = columnTable.getTableName() == null ? table.getName() : columnTable.getTableName();
            PowerBITable sourceTable = tablesByName.get(parentTableName);
            if (sourceTable != null && sourceTable.containsColumn(columnTable.getColumnName())) {
                Resource sourceResource = catalogModel.createResource(getPowerBIColumnIri(generator, tenantId, dataset.getId(),
                        parentTableName, columnTable.getColumnName(), mintFactory, config));
                getCatalogModel().add(calculatingResource, relationship, sourceResource);
            }
        });
    }


	/**
	 * Catalogs each measure of a table, links it to its table, and adds lineage to the columns
	 * named in its DAX expression. Measures that are null or have an empty name are skipped with a
	 * warning, because the name is needed to mint their IRIs.
	 */
	private void collectDatasetTableMeasures(PowerBiCollectorConfig config,
			String tenantId,
			String datasetId,
			DatasetTable table,
			Map<String, DatasetTable> tablesByName,
			MintFactory mintFactory) {

		PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

		if (!table.getMeasures().isEmpty()) {
			AzureCommonTerms azureCommonTerms = getAzureCommonTerms();

			table.getMeasures().forEach(measure -> {

				if ((measure == null) || StringUtils.isEmpty(measure.getName())) {
					getEventReporter().reportWarning("A measure in table " + table.getName() + " in semantic model " +
							datasetId + " has a null name coming from the metadata results. This measure will not be written to the catalog.");
				} else {

					getEventReporter().reportStatusUpdateInfo("Cataloging PowerBI Measure: " + measure.getName() +
							" for table: " + table.getName());
					Resource measureResource = this.generateMeasure(config, tenantId, datasetId, table.getName(), measure.getName(), mintFactory);
					// The measure IRI minted under the older scheme is linked to the current one
					// through migratedTo, so references to the old IRI can still be followed.
					Resource legacyMeasure = this.coinLegacyPowerBIColumnUri(config, tenantId, datasetId, table.getName(),
							measure.getName(), PowerBIObjectType.Measure, mintFactory);
					this.getCatalogModel().add(legacyMeasure, KosTerms.migratedTo, measureResource);
					//get the table resource
					Resource tableResource = this.getCatalogModel().createResource(this.getPowerBITableIri(generator, tenantId, datasetId, table.getName(),
							mintFactory, config));
					this.getCatalogModel().add(tableResource, azureCommonTerms.hasMeasure(), measureResource);
					this.getCatalogModel().add(measureResource, KosTerms.localId, measure.getName());
					this.getCatalogModel().add(measureResource, KosTerms.title, measure.getName());
					addNullableStringLiteralToModel(measureResource, KosTerms.description, measure.getDescription());
					addNullableStringLiteralToModel(measureResource, azureCommonTerms.measureFormatString(), measure.getFormatString());
					addNullableBooleanLiteralToModel(measureResource, azureCommonTerms.measureIsHidden(), measure.getIsHidden());

					if (!StringUtils.isEmpty(measure.getExpression())) {
						// The expression is stored even when it is too long to parse, so only the
						// lineage is lost in that case.
						this.getCatalogModel().add(measureResource, azureCommonTerms.expression(),
								measure.getExpression());
						if (!config.isDisableLineageFromExpressions()) {
							// Parsing long expressions can take a long time. Expressions longer
							// than the configured maximum are reported and get no lineage.
							if (measure.getExpression().length() > config.getMaxExpressionLength()) {
								getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
										"Expression for measure \"%s\" in table \"%s\" exceeds the maximum expression length (%d chars, limit: %d). Lineage for this measure won't be cataloged. To catalog this expression, increase the maximum using the --max-parseable-expression-length option, but note that it may take the collector a long time to process this expression."
												.formatted(measure.getName(), table.getName(), measure.getExpression().length(),
												config.getMaxExpressionLength()));
							} else {
								// the expression is within the maximum length, parse it for columns
								List<DatasetColumnSourceInfo> columnTableList = PowerBIExpressionParser.parsePowerBiColumnExpression(measure.getExpression());

								columnTableList.forEach(columnTable -> {
									// A column reference with no table name in the expression is
									// treated as a column of the measure's own table.
									String parentTableName = (columnTable.getTableName() == null) ?
											table.getName() : columnTable.getTableName();

									Resource columnResource = this.catalogModel.createResource(this.getPowerBIColumnIri(generator, tenantId, datasetId, parentTableName,
											columnTable.getColumnName(), mintFactory, config));
									this.getCatalogModel().add(measureResource, KosTerms.sourcedDataFrom, columnResource);
								});
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Adds lineage from a Power BI table to its database source. A SQL expression is parsed
	 * against the source database when a mapping entry and a supported JDBC type exist. Otherwise,
	 * when the expression names a complete database source, columns are matched directly by name.
	 */
	private void collectDatabaseSourceTable(PowerBiCollectorConfig config,
			String tenantId, String parentId, DatabaseInfo databaseInfo, Resource powerbiTableResource,
			DatabaseConnectionCache connectionCache,
			Map<String, Resource> datasetColumnResources,
			DataSourceExpressionInfo sourceExpressionInfo, PowerBITable table,
			List<DatasourceMappingValue> datasourceMappingValues,
			SelectResolutionContext.Factory selectResolutionContextFactory,
			MintFactory mintFactory) {

		// Database assets are minted with the general generator and Power BI assets with the Power
		// BI generator. The SQL parser receives both.
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(this.catalogModel, config.getIriBase());
		PowerBiKosTerms.StatefulGenerator powerBiGenerator = PowerBiKosTerms.statefulGenerator(this.catalogModel, config.getIriBase());

		if (!StringUtils.isEmpty(sourceExpressionInfo.getSqlExpression())) {

			// Subclasses that need no external mapping file may fill in the mapping value here.
			// This must happen before the null check below, or the SQL branch would take the
			// missing-mapping path.
			if (doesNotRequireExternalDatasourceMapping(databaseInfo)) {
				initializeDatasourceMappingValue(databaseInfo, config);
			}

			if (databaseInfo.getDatasourceMappingValue() != null) {
				log.debug("Harvesting lineage from SQL statement for Power BI table \"" + table.getName() +
						"\" using expression: " + sourceExpressionInfo.getSqlExpression());
				PowerBISourceSQLParser sqlLineageParser = new PowerBISourceSQLParser();
				// Context for the database type of the source database
				JdbcCollectorContext collectorContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(databaseInfo.getDbTypeResource());
				// Both a collector context for the database type and membership in the supported
				// JDBC connection types are required before SQL is parsed.
				if (collectorContext != null && DatasourceMappingValue.CURRENT_SUPPORTED_JDBC_CONNECTION_TYPES.contains(databaseInfo.getDbTypeResource())) {
					// Parse the SQL expression and resolve its source tables
					ParsedSelect parsedSelect = sqlLineageParser.parseLineageFromTableSQL(getEventReporter(), this.catalogModel,
							this.connectionFactory, connectionCache, collectorContext,
							powerBiGenerator, generator,
							tenantId, parentId,
							table, databaseInfo, sourceExpressionInfo, selectResolutionContextFactory,
							doesNotRequireExternalDatasourceMapping(databaseInfo));
					// A null result and an unresolved result are handled differently. Null gets a
					// warning about credentials or syntax, while an unresolved select is skipped
					// here without any report.
					if (parsedSelect != null) {
						if (parsedSelect.isResolved()) {
							if (!sourceExpressionInfo.unsupportedOperationsDetected()) {
								if (!table.getColumns().isEmpty()) {
									catalogColumnLevelLineageFromSelect(config,
											datasetColumnResources, generator,
											databaseInfo, sourceExpressionInfo, collectorContext,
											parsedSelect, table,
											mintFactory);
								} else {
									getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
											"No columns found for Power BI table " + table.getName() +
											", unable to catalog column-level lineage for this table. Cataloging table-level lineage only.",
										"This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information.");
								}
							} else {
								log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the " +
										"source expression for this table contains unsupported operations which " +
										"affect column lineage. Cataloging table-level lineage instead.", table.getName());
							}
						}
					} else {
						getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest lineage from the source SQL statement for Power BI Table " +
										"\"" + table.getName() + "\". " + "Table details: " + table,
								"Validate the credentials are provided in the data source mapping file (specified using the " +
										"--datasource-mapping-file option) for the Power BI source for: " + sourceExpressionInfo.getServer() +
										". " + "Also, only a single SELECT statement is supported for parsing SQL for " +
										"Power BI Tables. The SELECT statement may also use currently unsupported syntax. See the log and the " +
										"documentation for more information.");
					}
				} else {
					getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
							"Unable to harvest lineage from the source SQL statement for Power BI Table " +
									"\"" + table.getName() + "\". The database type for the source table (" +
									sourceExpressionInfo.getDataSourceType() +
									") is not currently supported for lineage harvesting from SQL statements. Table details: " +
									table);
				}

			} else {
				// No data source mapping for this database: record a placeholder entry and report the missing mapping.
				datasourceMappingValues
						.add(createDatasourceMappingValue(null, sourceExpressionInfo));
				getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
						"Unable to harvest lineage from the source SQL statement for Power BI Table " +
								"\"" + table.getName() + "\". " +
								"There is no data source entry, or the applicableDatabases does not " +
								"contain this database name (" + sourceExpressionInfo.getDatabaseName() + "). " +
								"Table details: " + table,
						"To resolve SQL statements in Power BI, an entry must be added to the data source mapping " +
								"file using the --datasource-mapping-file option using the host or the DSN for " +
								"the Power BI source using: " + sourceExpressionInfo.getServer() +
								" and provide the appropriate credentials and connection information.");
			}
		} else {
			// Without a SQL expression, lineage is possible only when the expression identifies
			// the database, schema and table.
			if (sourceExpressionInfo.isCompleteDatabaseSource(databaseInfo)) {
				log.debug("Found complete database source information, harvesting column-level lineage for Power BI table \"{}\"", table.getName());
				// In schemaless databases the database name serves as the schema name.
				String schemaName = sourceExpressionInfo.isSchemalessDatabase() ?
						databaseInfo.getDatabaseAsset().getName() :
						sourceExpressionInfo.getSchemaName();
				String tableName = sourceExpressionInfo.getTableName();

				JdbcCollectorContext collectorContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(databaseInfo.getDbTypeResource());
				// Stays null unless a live column lookup ran and returned a list.
				List<ColumnFinder.ColumnInfo> columns = null;
				if (collectorContext != null) {
					boolean canUseFindColumns = (databaseInfo.getDatasourceMappingValue() != null) &&
							(DatasourceMappingValue.CURRENT_SUPPORTED_JDBC_CONNECTION_TYPES.contains(databaseInfo.getDbTypeResource())) &&
							(databaseInfo.getDatasourceMappingValue().hasDatabaseCredentials(databaseInfo.getDbTypeResource()));
					// A live column lookup runs only when the database compares SQL identifiers
					// ignoring case, a connection provider exists, and the mapping entry holds
					// credentials for this database type. In every other case the names are
					// converted locally.
					if (collectorContext.isIgnoreCaseInSql() && databaseInfo.getConnectionProvider() != null && canUseFindColumns) {
						try {
							String askedSchema = schemaName, askedTable = tableName;
							columns = collectorContext.getColumnFinder()
									.findColumns(databaseInfo.getConnectionProvider(), getEventReporter(), databaseInfo.getDatabaseAsset().getName(),
											schemaName, tableName, null).stream().map(c -> new ColumnFinder.ColumnInfo(askedSchema, askedTable, c)).toList();
							if (columns != null && !columns.isEmpty()) {
								// The semantic model may spell identifiers in a different case
								// than the database. The first returned column supplies the
								// database's own spelling of the schema and table names.
								schemaName = columns.get(0).getSchemaName();
								tableName = columns.get(0).getTableName();
							}
						} catch (Exception e) {
							// Log the exception, but do not throw
							log.debug("Unable to connect to the database " + databaseInfo.getDatabaseAsset().getName() +
									" to obtain the correct case of Schema/Table/Column identifiers for this database. " +
									"If the case of the identifiers in this database are different from what the Power BI semantic model contains for the " +
									"database identifiers (the names were modified in the database but not refreshed in the " +
									"semantic model), either refresh the data sources in the semantic model for this " +
									"database, or add an entry to the data sources mapping file for this database " +
									"(using option --data-source-mapping-file).", e);
						}
					} else {
						schemaName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(schemaName);
						tableName = collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(tableName);
					}
				} else {
					getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
							"The database type for the source table \"%s\" for Power BI Table \"%s\" wasn't recognized and may not be supported. Unable to collect column-level lineage for this table."
									.formatted(tableName, table.getName()));
				}

				// When the expression contains operations that affect columns, only table-level
				// lineage is recorded.
				if (!sourceExpressionInfo.unsupportedOperationsDetected()) {
					if (!table.getColumns().isEmpty()) {
						// Lambdas below need effectively final values, and schemaName and
						// tableName may be reassigned above, so the current values are copied here
						// first.
						List<ColumnFinder.ColumnInfo> finalColumns = columns;
						String finalSchemaName = schemaName;
						String finalTableName = tableName;
						table.getColumns().forEach(column -> {
							if((column.getName() != null) &&
									// Skip columns added by the expression
									!sourceExpressionInfo.columnWasAdded(column.getName()) &&
									// Skip calculated columns
									!column.isCalculated()) {
								// Dataset column resources are keyed by column name. A column with
								// no entry gets a warning and no lineage.
								Resource datasetColumnResource = datasetColumnResources.get(column.getName());
								if (datasetColumnResource != null) {
									// Get the source column names from the expression. Get the adjusted column
									// names from the database (the original case of the names).
									List<String> sourceColumnNames = sourceExpressionInfo.getSourceColumnNames(column.getName());
									List<String> adjustedColumnNames = null;
									if (finalColumns != null) {
										// Only database columns whose names match a source column
										// name, ignoring case, are kept, and they keep the
										// database's spelling. If findColumns returned an empty
										// list, this list is also empty and no column-level
										// lineage is added for the column.
										adjustedColumnNames = finalColumns.stream()
												.map(ColumnFinder.ColumnInfo::getColumnName)
												.filter(columnName -> sourceColumnNames.stream()
														.anyMatch(columnName::equalsIgnoreCase))
												.toList();
									} else if (collectorContext != null) {
										// If findColumns did not run or threw, the expression's
										// names go through the literal identifier converter
										// instead. When there is no collector context either,
										// adjustedColumnNames stays null and only the table
										// resource is collected.
										adjustedColumnNames = sourceColumnNames.stream()
												.map(colName -> collectorContext.getLiteralIdentifierConverter().convertLiteralIdentifier(colName))
												.toList();
									}
									// The database table is collected for every mapped column
									// before the adjusted names are checked. It therefore appears
									// in the catalog even when none of its columns resolve.
									Resource tableResource = this.collectDatabaseTable(config,
											databaseInfo.getDbResource(),
											finalSchemaName, finalTableName, databaseInfo.getDatabaseAsset(),
											generator, mintFactory);
									if (adjustedColumnNames != null) {
										log.debug("Resolved columns, adding lineage from Power BI table {} to database table {} ",
												table.getName(), finalTableName);
										adjustedColumnNames.forEach(columnName -> {
											Resource columnResource = this.collectDatabaseColumn(
													finalTableName,
													finalSchemaName,
													column.getDataType(),
													databaseInfo.getDatabaseAsset(),
													columnName, generator, mintFactory);
											this.catalogModel.add(tableResource,
													KosTerms.hasColumn, columnResource);
											this.catalogModel.add(datasetColumnResource,
													KosTerms.sourcedDataFrom, columnResource);
										});
									}
								} else {
									getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
											"No matching semantic model column found for column " + column.getName() +
													", the expression for the source may contain a currently " +
													"unsupported transformation type. No source column can be cataloged.");
								}
							}
						});
					} else {
						getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
								"No columns found for Power BI table " + tableName +
										", unable to catalog column-level lineage for this table. Cataloging table-level lineage instead.",
								"This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information.");
						// Add table-level lineage
						Resource tableResource = this.collectDatabaseTable(config,
								databaseInfo.getDbResource(),
								schemaName, tableName, databaseInfo.getDatabaseAsset(), generator, mintFactory);
						// With no semantic model columns, lineage is recorded at table level, from
						// the Power BI table to the database table.
						this.catalogModel.add(powerbiTableResource, KosTerms.sourcedDataFrom,
								tableResource);
					}
				} else {
					log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the " +
							"source expression for this table contains unsupported operations which " +
							"affect column lineage. Cataloging table-level lineage instead.", tableName);
					Resource tableResource = this.collectDatabaseTable(config, databaseInfo.getDbResource(),
							schemaName,
							tableName, databaseInfo.getDatabaseAsset(), generator, mintFactory);
					this.catalogModel.add(powerbiTableResource, KosTerms.sourcedDataFrom,
							tableResource);
				}
			} else {
				getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
						"Unable to determine all database information from the source expression for table " +
								table.getName() + ", unable to collect the source table. " +
								"This may occur if the table source expression is using a currently unsupported source type or transformation. " +
								"Table details: " + table);
			}
		}
	}

	/**
	 * Extension point for filling in the mapping value of a database. The default does nothing.
	 */
	protected void initializeDatasourceMappingValue(DatabaseInfo databaseInfo, PowerBiCollectorConfig config) {
		// No-op by default; subclasses may override
	}

	/**
	 * Extension point. The default false means every SQL source needs an entry in the data source
	 * mapping file.
	 */
	protected boolean doesNotRequireExternalDatasourceMapping(DatabaseInfo databaseInfo) {
		return false;
	}

	/**
	 * Builds database information for a BigQuery source. With a dataset, the dataset resource is
	 * used. With only a project, the project resource is used, and the key's dbName stays null.
	 * The port is always -1. Returns null when the expression names no project.
	 */
	private DatabaseInfo getBigQuerySourceInfo(PowerBiCollectorConfig config,
			DataSourceExpressionInfo sourceInfoForExpression, DatasourceMappingValue datasourceValue, MintFactory mintFactory) {
		DatabaseInfo databaseInfo = null;
		if (sourceInfoForExpression.getProject() != null) {
			if (sourceInfoForExpression.getDataset() != null) {
				DatabaseAsset databaseAsset = BigQueryOntologyUtil.makeDatabaseAsset(config.getContext(), config.getSubContext(),
						sourceInfoForExpression.getProject(), sourceInfoForExpression.getDataset());
				Resource db = BigQueryOntologyUtil.generateBigQueryDataset(this.getCatalogModel(), config.getIriBase(),
						sourceInfoForExpression.getProject(), sourceInfoForExpression.getDataset(), mintFactory).getWrappedResource();
				DatabaseResourceKey key = DatabaseResourceKey.builder()
						.host(sourceInfoForExpression.getProject()).port(-1)
						.dbName(sourceInfoForExpression.getDataset()).build();
				databaseInfo = new DatabaseInfo(db, KosTerms.DB_TYPE_BIGQUERY, databaseAsset, datasourceValue, key, null);
			} else {
				DatabaseAsset databaseAsset = BigQueryOntologyUtil.makeDatabaseAsset(config.getContext(), config.getSubContext(),
						sourceInfoForExpression.getProject(), null);
				Resource db = BigQueryOntologyUtil.generateBigQueryProject(this.getCatalogModel(), config.getIriBase(),
						sourceInfoForExpression.getProject(), mintFactory).getWrappedResource();
				DatabaseResourceKey key = DatabaseResourceKey.builder()
						.host(sourceInfoForExpression.getProject()).port(-1)
						.dbName(sourceInfoForExpression.getDataset()).build();
				databaseInfo = new DatabaseInfo(db, KosTerms.DB_TYPE_BIGQUERY, databaseAsset, datasourceValue, key, null);
			}
		} else {
			log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the " +
					"source expression for this table contains unsupported operations which " +
					"affect column lineage. Cataloging table-level lineage instead.", sourceInfoForExpression);
		}
		return databaseInfo;
	}

	/** Fabric sources are not supported by this collector: reports a warning and returns null.
	 */
	protected DatabaseInfo getFabricDatabaseSourceInfo(PowerBiCollectorConfig config, DataSourceExpressionInfo sourceInfoForExpression, MintFactory mintFactory) {
		this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
				"Fabric warehouse and lakehouse sources are detected but not supported in the PowerBI collector. " +
						"Use the Fabric collector to catalog Fabric sources, or contact support for assistance.");
		return null;
	}

	/**
	 * Builds a mapping entry whose unknown fields hold angle-bracket placeholder text. A DSN, when
	 * given, becomes the name. Otherwise the identifier is taken first from the project, then from
	 * the data source key, then from the DSN or a placeholder. BigQuery entries get no host.
	 */
	private DatasourceMappingValue createDatasourceMappingValue(String dsn, DataSourceExpressionInfo sourceExpressionInfo) {
		if (dsn != null) {
			return DatasourceMappingValue.builder()
					.name(dsn)
					.host("<data source host>")
					.databaseType("<database type>")
					.databaseUsername("<database username>")
					.databasePassword("<database password>")
					.build();
		} else {
			if (sourceExpressionInfo != null) {
				DatasourceMappingValue.DatasourceMappingValueBuilder builder = DatasourceMappingValue.builder();
					if (sourceExpressionInfo.getProject() != null) {
						builder.project( sourceExpressionInfo.getProject());
					} else if (sourceExpressionInfo.getDataSourceKey() != null) {
						builder.datasourceKey(sourceExpressionInfo.getDataSourceKey());
					} else {
						builder.name(sourceExpressionInfo.getDsn() != null ? sourceExpressionInfo.getDsn() :
								"<data source name>");
					}
				// Get the database type from the expression
				String databaseType = sourceExpressionInfo.resolveDatabaseType();
				// BigQuery sources are identified by project rather than host, so the host
				// placeholder is left out.
				if (sourceExpressionInfo.isBigQueryDatabase()) {
					return builder
							.databaseType(databaseType != null ? databaseType : "<database type>")
							.build();
				} else {
					return builder
							.host("<data source host>")
							.databaseType(databaseType != null ? databaseType : "<database type>")
							.build();
				}
			}
		}
		// Reached only when both the DSN and the expression info are null, so every field is a
		// placeholder.
		return DatasourceMappingValue.builder()
				.name("<data source name>")
				.host("<data source host>")
				.databaseType("<database type>")
				.build();
	}

    /**
     * Same matching as catalogColumnLevelLineageFromSelect. Only table cataloging and the column
     * schema differ.
     */
    private void catalogColumnLevelLineageFromSelectForBigQuery(PowerBiCollectorConfig config,
                                                                Map<String, Resource> datasetColumnResources,
                                                                KosTerms.StatefulGenerator generator,
                                                                DatabaseInfo databaseInfo,
                                                                DataSourceExpressionInfo sourceExpressionInfo,
                                                                DatabaseCollectorContext collectorContext,
                                                                ParsedSelect parsedSelect,
                                                                PowerBITable table,
                                                                MintFactory mintFactory) {
        table.getColumns().forEach(powerBIColumn -> {
            // Columns without a name, columns introduced by the expression itself and calculated
            // columns have no source column, so they get no lineage.
            if (powerBIColumn.getName() != null && !sourceExpressionInfo.columnWasAdded(powerBIColumn.getName()) && !powerBIColumn.isCalculated()) {
                Resource datasetColumnResource = datasetColumnResources.get(powerBIColumn.getName());
                if (datasetColumnResource != null) {
                    // One Power BI column can map to several source column names, and each name
                    // yields its own lineage links.
                    List<String> originalColumnNames = sourceExpressionInfo.getSourceColumnNames(powerBIColumn.getName());
                    originalColumnNames.forEach(originalColumnName -> {
                        // The name is converted to the SQL identifier form before matching result
                        // columns. Case is ignored only when the context says SQL ignores case.
                        String convertedColumnName = collectorContext.getColumnLiteralIdentifierConverter().convertLiteralIdentifier(originalColumnName);
                        List<SelectResultColumn> matchingColumns = parsedSelect.getResultColumns().stream().filter(resultColumn ->
                                resultColumn.getName() != null && (collectorContext.isIgnoreCaseInSql() ? resultColumn.getName().equalsIgnoreCase(convertedColumnName) :
                                        resultColumn.getName().equals(convertedColumnName))).toList();
                        // A miss is only warned about. Processing continues, and this name adds no
                        // lineage.
                        if (matchingColumns.isEmpty()) {
                            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "The column with name " +
                                            powerBIColumn.getName() + " found in the Power BI Table " + table.getName() + " did not match any " +
                                            "columns which were parsed from the SQL expression. The expression for the source may contain a currently " +
                                            "unsupported transformation type, the column may not have been found in the source database table, or something else " +
                                            "went wrong attempting to parse the table expression. Table details: " + table,
                                    "See the log for more information.");
                        }
                        // A result column can draw on several source columns. Each one gets a
                        // table-to-column link and a lineage link from the dataset column.
                        matchingColumns.forEach(resultColumn -> {
                            resultColumn.getSourceColumns().forEach(sourceColumn -> {
                                DatabaseAsset sourceDatabaseAsset = collectorContext.buildSourceColumnDatabaseAsset(databaseInfo.getDatabaseAsset(),
                                        sourceColumn);
                                //BigQuery tables are cataloged through catalogBigqueryTable instead of collectDatabaseTable
                                Resource tableResource = catalogBigqueryTable(config, sourceColumn.getTableName(), mintFactory, sourceDatabaseAsset).getWrappedResource();
                                // BigQuery columns are minted with a null schema, matching how
                                // catalogBigqueryTable places their tables.
                                Resource columnResource = collectDatabaseColumn(sourceColumn.getTableName(), null, null,
                                        sourceDatabaseAsset, sourceColumn.getName(), generator, mintFactory);
                                catalogModel.add(tableResource , KosTerms.hasColumn, columnResource);
                                catalogModel.add(datasetColumnResource, KosTerms.sourcedDataFrom, columnResource);
                            });
                        });
                    });
                } else {
                    // Lineage needs the dataset column resource. Without it the column is skipped
                    // with a warning.
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Parsed a source database column with " +
                            "name " + powerBIColumn.getName() + " but no matching column was found in the Power BI Table with that name found for column, " +
                            "the expression for the source may contain a currently unsupported transformation type or something went wrong with " +
                            "attempting to parse the table expression.", "See the log for more information.");
                }
            }
        });
    }

    /**
     * Links each non-calculated Power BI column to the database columns its parsed SELECT reads
     * from, cataloging those tables and columns on the way.
     */
    private void catalogColumnLevelLineageFromSelect(PowerBiCollectorConfig config,
                                                     Map<String, Resource> datasetColumnResources,
                                                     KosTerms.StatefulGenerator generator,
                                                     DatabaseInfo databaseInfo,
                                                     DataSourceExpressionInfo sourceExpressionInfo,
                                                     JdbcCollectorContext collectorContext,
                                                     ParsedSelect parsedSelect,
                                                     PowerBITable table,
                                                     MintFactory mintFactory) {
        table.getColumns().forEach(powerBIColumn -> {
            if (powerBIColumn.getName() != null && !sourceExpressionInfo.columnWasAdded(powerBIColumn.getName()) && !powerBIColumn.isCalculated()) {
                Resource datasetColumnResource = datasetColumnResources.get(powerBIColumn.getName());
                if (datasetColumnResource != null) {
                    List<String> originalColumnNames = sourceExpressionInfo.getSourceColumnNames(powerBIColumn.getName());
                    originalColumnNames.forEach(originalColumnName -> {
                        String convertedColumnName = collectorContext.getColumnLiteralIdentifierConverter().convertLiteralIdentifier(originalColumnName);
                        List<SelectResultColumn> matchingColumns = parsedSelect.getResultColumns().stream().filter(resultColumn ->
                                resultColumn.getName() != null && (collectorContext.isIgnoreCaseInSql() ? resultColumn.getName().equalsIgnoreCase(convertedColumnName) :
                                        resultColumn.getName().equals(convertedColumnName))).toList();
                        if (matchingColumns.isEmpty()) {
                            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "The column with name " +
                                            powerBIColumn.getName() + " found in the Power BI Table " + table.getName() + " did not match any " +
                                            "columns which were parsed from the SQL expression. The expression for the source may contain a currently " +
                                            "unsupported transformation type, the column may not have been found in the source database table, or something else " +
                                            "went wrong attempting to parse the table expression. Table details: " + table,
                                    "See the log for more information.");
                        }
                        matchingColumns.forEach(resultColumn -> {
                            resultColumn.getSourceColumns().forEach(sourceColumn -> {
                                DatabaseAsset sourceDatabaseAsset = collectorContext.buildSourceColumnDatabaseAsset(databaseInfo.getDatabaseAsset(),
                                        sourceColumn);
                                // Schemaless databases use the database name as the schema. For
                                // example, database "analytics" gives schema "analytics". The same
                                // value goes to both the table and the column, so the column's IRI
                                // sits under that table.
                                String schemaName = sourceExpressionInfo.isSchemalessDatabase() ? databaseInfo.getDatabaseAsset().getName() :
                                        sourceColumn.getSchemaName();
                                Resource tableResource = collectDatabaseTable(config, databaseInfo.getDbResource(), schemaName, sourceColumn.getTableName(),
                                        sourceDatabaseAsset, generator, mintFactory);
                                Resource columnResource = collectDatabaseColumn(sourceColumn.getTableName(), schemaName, null, sourceDatabaseAsset, sourceColumn.getName(),
                                        generator, mintFactory);
                                catalogModel.add(tableResource , KosTerms.hasColumn, columnResource);
                                catalogModel.add(datasetColumnResource, KosTerms.sourcedDataFrom, columnResource);
                            });
                        });
                    });
                } else {
                    getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Parsed a source database column with " +
                            "name " + powerBIColumn.getName() + " but no matching column was found in the Power BI Table with that name found for column, " +
                            "the expression for the source may contain a currently unsupported transformation type or something went wrong with " +
                            "attempting to parse the table expression.", "See the log for more information.");
                }
            }
        });
    }

    /**
     * Returns the first mapping entry, in configuration order, whose name, key, host or project
     * matches the expression, all ignoring case. Entries whose applicable databases exclude this
     * database are skipped, so a later entry can still match. A null or empty list applies to
     * every database. An expression with no database name never matches an entry that lists
     * databases. Returns null when no mappings are configured or none match.
     */
    private DatasourceMappingValue getMatchingDataSource(PowerBiCollectorConfig config,
                                                         DataSourceExpressionInfo sourceInfoForExpression) {
        DatasourceMappingValue datasourceValue = null;
        if (config.getDatasources() != null && !config.getDatasources().isEmpty()) {
            datasourceValue = config.getDatasources().stream().filter(d ->
                            (d.getName() != null && d.getName().equalsIgnoreCase(sourceInfoForExpression.getServer())) ||
                                    (d.getDatasourceKey() != null && d.getDatasourceKey().equalsIgnoreCase(sourceInfoForExpression.getServer())) ||
                                    (d.getDatasourceKey() != null && d.getDatasourceKey().equalsIgnoreCase(sourceInfoForExpression.getDataSourceKey())) ||
                                    (d.getHost() != null && d.getHost().equalsIgnoreCase(sourceInfoForExpression.getServer())) ||
                                    (d.getProject() != null && d.getProject().equalsIgnoreCase(sourceInfoForExpression.getProject()))
                    )
                    .filter(d -> d.getApplicableDatabases() == null || d.getApplicableDatabases().isEmpty() ||
                            d.getApplicableDatabases().stream().anyMatch(db -> db.equalsIgnoreCase(sourceInfoForExpression.getDatabaseName()))
                    ).findFirst().orElse(null);
        }
        return datasourceValue;
    }

    private DatabaseInfo getDatabaseInfo(PowerBiCollectorConfig config,
                                         Map<DatabaseResourceKey, DatabaseInfo> collectedDatabases,
                                         DataSourceExpressionInfo sourceInfoForExpression,
                                         DatabaseConnectionCache connectionCache, DatasourceMappingValue datasourceValue, MintFactory mintFactory) {
        String databaseType = sourceInfoForExpression.resolveDatabaseType();
        Pair<String, Integer> serverAndPort = sourceInfoForExpression.resolveHostNameAndPort(datasourceValue, databaseType);
        DatabaseInfo ret = null;
        // The expression's database name wins. The mapping's default is used only when the
        // expression has none.
        String dbName = Optional.ofNullable(sourceInfoForExpression.getDatabaseName()).orElse(datasourceValue != null ?
                datasourceValue.getDefaultDatabaseName() : null);
        // Without both a database name and a resolved host, nothing is cataloged and null is
        // returned, so callers must handle a null DatabaseInfo.
        if (dbName != null && serverAndPort != null) {
            String finalDbName = dbName;
            // If the mapping names this database, its casing is used. An applicable-databases
            // entry that matches ignoring case comes first, then the default database name if it
            // matches ignoring case, otherwise null. For example, expression "SALES" with
            // applicable ["Sales"] gives "Sales".
            String userProvidedDatabaseName = datasourceValue != null ?
                    Optional.ofNullable(datasourceValue.getApplicableDatabases()).flatMap(dbs -> dbs.stream().filter(d -> d.equalsIgnoreCase(finalDbName))
                    .findFirst()).orElse((datasourceValue.getDefaultDatabaseName() != null && datasourceValue.getDefaultDatabaseName().equalsIgnoreCase(finalDbName)) ?
                            datasourceValue.getDefaultDatabaseName() : null) : null;
            if (userProvidedDatabaseName != null) {
                dbName = userProvidedDatabaseName;
            }
            // The type comes first from the expression's data source type, matched ignoring case
            // against the supported sources. Otherwise it comes from the resolved database type.
            // If both fail it stays null, and then no provider is built, the name is not converted
            // and collectDatabase warns.
            Resource dbTypeResource = Optional.ofNullable(sourceInfoForExpression.getDataSourceType()).flatMap(dsType -> Datasource.currentSupportedDbSources.entrySet().stream()
                    .filter(entry -> entry.getKey().equalsIgnoreCase(dsType)).map(Map.Entry::getValue).findFirst()).orElseGet(() -> {
                DatabaseTypeUtil.DatabaseTypeInfo info = DatabaseTypeUtil.getDatabaseTypeInfo(databaseType);
                return info != null ? info.getDatabaseTypeResource() : null;
            });
            ConnectionProvider connectionProvider = null;
            if (dbTypeResource != null) {
                JdbcCollectorContext collectorContext = JdbcCollectorContext.Factory.INSTANCE.getContextFor(dbTypeResource);
                if (collectorContext != null) {
                    try {
                        String finalServer = serverAndPort.getLeft();
                        Integer finalPort = serverAndPort.getRight();
                        // dbName may be reassigned below, so the lambda captures a copy. The
                        // connection therefore always uses the name from before conversion.
                        String finalDatabaseName = dbName;
                        connectionProvider = () ->
                                PowerBISourceSQLParser.getResilientConnectionFor(datasourceValue,
                                        finalServer, finalDatabaseName, finalPort, dbTypeResource, sourceInfoForExpression,
                                        connectionFactory, getEventReporter(), connectionCache);
                        // The database is asked for the casing only when the mapping gave none, so
                        // user-supplied casing always wins. The provider opens its connection only
                        // when called. If that call fails, the expression's name is kept, and the
                        // provider assigned above is still handed to collectDatabase.
                        if (userProvidedDatabaseName == null) {
                            dbName = collectorContext.convertDatabaseNameIdentifier(connectionProvider, dbName);
                        }
                    } catch (Exception e) {
                        getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Unable to connect to the database to get the correctly cased " +
                                        "database name for " + dbName + " using the connection information provided in the datasource mapping file. This database name from the Power BI expression will be used instead.",
                                null, e);
                    }
                }
            }
            // A missing port is stored as 0 in the key. collectDatabase then leaves the port out
            // of the location and records 0 as the port literal. For example, host "db1" with no
            // port gives location "db1", and port 5432 gives "db1:5432".
            DatabaseResourceKey key = DatabaseResourceKey.builder().dbName(dbName).host(serverAndPort.getLeft()).port(serverAndPort.getRight() != null ? serverAndPort.getRight() : 0).build();
            ConnectionProvider finalConnectionProvider = connectionProvider;
            // Each database is cataloged once per name, host and port. The key uses dbName after
            // the mapping or connection has recased it, so two expressions share an entry only
            // when they resolve to the same final string.
            ret = collectedDatabases.computeIfAbsent(key, k -> collectDatabase(config, key, datasourceValue, sourceInfoForExpression, dbTypeResource, key, finalConnectionProvider, mintFactory));
        } else {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Unable to collect database information because the database name was " +
                    "not able to be determined, this may be due to a source type in the Power BI table expression that is not currently supported, or missing information in the data source mapping file. Source tables within the data source " +
                    (sourceInfoForExpression.getServer() != null ? sourceInfoForExpression.getServer() : "unknown") + " can not be cataloged.");
        }
        return ret;
    }

    private DatabaseInfo collectDatabase(PowerBiCollectorConfig config, DatabaseResourceKey databaseKey,
                                         DatasourceMappingValue datasourceValue,
                                         DataSourceExpressionInfo sourceInfoForExpression,
                                         Resource dbTypeResource, DatabaseResourceKey key,
                                         ConnectionProvider connectionProvider, MintFactory mintFactory) {
        String host = databaseKey.getHost();
        int port = databaseKey.getPort();
        // The port is appended only when positive, and a missing port arrives here as 0.
        String location = host + (port > 0 ? (":" + port) : "");
        getEventReporter().reportStatusUpdateInfo("Cataloging database " + databaseKey.getDbName());
        DatabaseAsset databaseAsset = DatabaseAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(location)
                .id(databaseKey.getDbName())
                .name(databaseKey.getDbName())
                .build();
        // Database resources are generated into the shared catalog model under the configured IRI
        // base.
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        DatabaseIriParameters databaseIriParameters = DatabaseIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .build();
        DatabaseMint databaseMint = mintFactory.getMintFor(DatabaseIriParameters.class);
        Database database = generator.generateDatabase(databaseIriParameters, databaseMint);
        Resource db = addToCatalog(database);
        // An unknown type still catalogs the database, just without a type triple.
        if (dbTypeResource != null) {
            catalogModel.add(db, KosTerms.hasDatabaseType, dbTypeResource);
        } else {
            String message = "Unknown or currently unsupported database type encountered " + sourceInfoForExpression.getDataSourceType();
            getEventReporter().reportWarning(message);
        }
        catalogModel.add(db, KosTerms.localId, databaseKey.getDbName());
        // Connection details hang off a blank node typed DatabaseConnectionInfo.
        Resource databaseConnectionResource = catalogModel.createResource();
        catalogModel.add(db, KosTerms.hasDatabaseConnectionInfo, databaseConnectionResource);
        catalogModel.add(databaseConnectionResource, RDF.type, KosTerms.DatabaseConnectionInfo);
        catalogModel.add(databaseConnectionResource, KosTerms.databaseName, databaseKey.getDbName());
        catalogModel.add(databaseConnectionResource, KosTerms.databaseServer, databaseKey.getHost());
        // The port is a typed integer literal and is 0 when no port was resolved.
        catalogModel.add(databaseConnectionResource, KosTerms.databasePort, ResourceFactory.createTypedLiteral(Integer.valueOf(databaseKey.getPort())));
        return new DatabaseInfo(db, dbTypeResource, databaseAsset, datasourceValue, key, connectionProvider);
    }

    /**
     * The id serves as the asset location, the IRI parent identifier, the local id and the title.
     * A table is added only when one with a name is given. Otherwise the source is cataloged with
     * no table.
     */
    private Resource collectGenericTableSource(PowerBiCollectorConfig config, Map<String, Resource> datasetColumnResources,
                                               String id, DataSourceExpressionInfo sourceInfoForExpression, PowerBITable table, Resource powerbiTableResource,
                                               MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        FileContainerAsset tableSourceAsset = FileContainerAsset.builder()
                .context(config.getContext())
                .subContext(config.getSubContext())
                .location(id)
                .build();
        TabularDataSourceIriParameters tabularDataSourceIriParameters = TabularDataSourceIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .parentIdentifier(id)
                .build();
        TabularDataSourceMint tabularDataSourceMint = mintFactory.getMintFor(TabularDataSourceIriParameters.class);
        TabularDataSource tabularDataSource = generator.generateTabularDataSource(tabularDataSourceIriParameters, tabularDataSourceMint);
        Resource resource = addToCatalog(tabularDataSource);
        getCatalogModel().add(resource, KosTerms.localId, id);
        getCatalogModel().add(resource, KosTerms.title, id);
        // A table without a name cannot be cataloged, so only the source resource is returned.
        if (table != null && table.getName() != null) {
            Resource tableResource = collectGenericTable(config, id, datasetColumnResources, sourceInfoForExpression,
                    table, tableSourceAsset, powerbiTableResource, mintFactory);
            getCatalogModel().add(resource, KosTerms.hasTable, tableResource);
        }
        return resource;
    }

    /**
     * Uses the same skip rules as the SQL lineage path. One column resource is minted per source
     * name, typed with the Power BI column's data type. Lineage is added only when the dataset
     * column exists, and no warning is given when it does not.
     */
    private void collectGenericColumn(PowerBiCollectorConfig config,
                                      Map<String, Resource> datasetColumnResources,
                                      String tableName, FileContainerAsset parentAsset,
                                      Resource parentResource,
                                      DataSourceExpressionInfo sourceInfoForExpression,
                                      PowerBIColumn column, MintFactory mintFactory) {
        if (column.getName() != null && !sourceInfoForExpression.columnWasAdded(column.getName()) && !column.isCalculated()) {
            List<String> originalColumnNames = sourceInfoForExpression.getSourceColumnNames(column.getName());
            String columnType = column.getDataType();
            originalColumnNames.forEach(originalColumnName -> {
                Resource columnResource = coinGenericTableColumnResource(config,
                        parentAsset, tableName, originalColumnName, mintFactory);
                addJenaResourceToCatalog(columnResource);
                getEventReporter().reportStatusUpdateInfo("Cataloging column " + tableName + "." +
                        originalColumnName + ": " + columnResource.getURI());
                getCatalogModel().add(columnResource, RDF.type, KosTerms.Column);
                getCatalogModel().add(columnResource, KosTerms.localId, ResourceFactory.createStringLiteral(originalColumnName));
                getCatalogModel().add(columnResource, KosTerms.title, ResourceFactory.createStringLiteral(originalColumnName));
                addNullableStringLiteralToModel(columnResource, KosTerms.columnTypeName, columnType);
                getCatalogModel().add(parentResource, KosTerms.hasColumn, columnResource);
                Resource datasetColumnResource = datasetColumnResources.get(column.getName());
                if (datasetColumnResource != null) {
                    catalogModel.add(datasetColumnResource, KosTerms.sourcedDataFrom, columnResource);
                }
            });
        }
    }

    /**
     * Schema and column type may be null. BigQuery columns pass a null schema, and then the status
     * message leaves out the schema prefix. The caller links the returned column to its table.
     */
    private Resource collectDatabaseColumn(String tableName, String schema, String columnType, DatabaseAsset databaseAsset,
                                           String originalColumnName, KosTerms.StatefulGenerator generator, MintFactory mintFactory) {
        DatabaseColumnIriParameters databaseColumnIriParameters = DatabaseColumnIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schema)
                .table(tableName)
                .column(originalColumnName)
                .build();
        DatabaseColumnMint columnMint = mintFactory.getMintFor(DatabaseColumnIriParameters.class);
        DatabaseColumn databaseColumn = generator.generateDatabaseColumn(databaseColumnIriParameters, columnMint);
        Resource columnResource = addToCatalog(databaseColumn);
        getEventReporter().reportStatusUpdateInfo("Cataloging column " + (schema != null ? schema + "." : "") +
                tableName + "." + originalColumnName + ": " + columnResource.getURI());
        getCatalogModel().add(columnResource, KosTerms.localId, ResourceFactory.createStringLiteral(originalColumnName));
        addNullableStringLiteralToModel(columnResource, KosTerms.columnTypeName, columnType);
        return columnResource;
    }

    @VisibleForTesting
    Resource collectTabularFile(PowerBiCollectorConfig config, Map<String, Resource> datasetColumnResources, String filePath,
                                DataSourceExpressionInfo sourceInfoForExpression, PowerBITable table,
                                Resource powerBiTableResource, MintFactory mintFactory) {
        getEventReporter().reportStatusUpdateInfo("Cataloging tabular file " + filePath);

        SplitFileInfo fileInfo = splitFilePath(filePath);

        List<String> directoryNames = new ArrayList<>();
        // Iterating a Path yields its name elements without the root. For parent "/dir/sub" the
        // list is ["dir", "sub"], and on non-Windows "C:/data" gives ["C:", "data"].
        if (fileInfo.getParentPath() != null) {
            fileInfo.getParentPath().forEach(eachPath -> directoryNames.add(eachPath.getFileName().toString()));
        } else {
            getEventReporter().reportWarning("Unable to determine parent directory path for file " + filePath);
        }

        Resource fileResource;
        // With no file name, nothing is cataloged, no lineage is added and null is returned, so
        // callers must accept a null resource.
        if (StringUtils.isEmpty(fileInfo.getFileName())) {
            fileResource = null;
            getEventReporter().reportWarning("Unable to determine file name for file " + filePath + ", this file will not be added to the catalog.");
        } else {
            // The same container asset, built from host and directory names, is used to coin both
            // the file IRI and its directory IRI.
            FileContainerAsset fileContainerAsset = FileContainerAsset
                    .builder()
                    .location(fileInfo.getHost())
                    .context(config.getContext())
                    .subContext(config.getSubContext())
                    .orderedPathComponents(directoryNames.toArray(new String[0]))
                    .build();
            fileResource = coinFileResource(config, fileContainerAsset, fileInfo.getFileName(), mintFactory);
            addJenaResourceToCatalog(fileResource);
            catalogModel.add(fileResource, RDF.type, KosTerms.TabularFile);
            // The local id is the full path as given, including any URL scheme and host, while the
            // title is only the file name.
            catalogModel.add(fileResource, KosTerms.localId, ResourceFactory.createStringLiteral(filePath));
            catalogModel.add(fileResource, KosTerms.title, ResourceFactory.createStringLiteral(fileInfo.getFileName()));
            // A directory resource is created only when a raw parent prefix was found. Its title
            // and local id are that prefix, trailing separator included.
            if (!StringUtils.isEmpty(fileInfo.getParentName())) {
                Resource directoryResource = coinFileContainerResource(config, fileContainerAsset, mintFactory);
                addJenaResourceToCatalog(directoryResource);
                catalogModel.add(directoryResource, RDF.type, KosTerms.FileContainer);
                catalogModel.add(directoryResource, KosTerms.title, fileInfo.getParentName());
                catalogModel.add(directoryResource, KosTerms.localId, fileInfo.getParentName());
                catalogModel.add(directoryResource, KosTerms.hasFile, fileResource);
                if (fileInfo.getHost() != null) {
                    catalogModel.add(directoryResource, KosTerms.serverName, fileInfo.getHost());
                 }
            }

            // A null source expression falls back to table-level lineage here, the same as one
            // with unsupported operations.
            if (sourceInfoForExpression == null || sourceInfoForExpression.unsupportedOperationsDetected()) {
                log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression " +
                        "for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", table.getName());
                // We can still add lineage at the table level so that the Power BI table at least shows where its data came from
                catalogModel.add(powerBiTableResource, KosTerms.sourcedDataFrom, fileResource);
            } else {
                if (!table.getColumns().isEmpty()) {
                    // Column-level lineage replaces the table-level link, so a table with columns
                    // gets no direct sourcedDataFrom to the file.
                    table.getColumns().forEach(column -> collectGenericColumn(config, datasetColumnResources, fileInfo.getFileName(),
                            fileContainerAsset, fileResource, sourceInfoForExpression, column, mintFactory));
                } else {
                    // With no columns there is nothing to map, so the whole table is linked to the
                    // file instead.
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                            "No columns found for Power BI table " + table.getName() + ", unable to catalog column-level lineage for this table. Cataloging table-level lineage instead.",
                            "This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information.");
                    catalogModel.add(powerBiTableResource, KosTerms.sourcedDataFrom, fileResource);
                }
            }
        }
        return fileResource;
    }

    /**
     * Splits a Power BI file source into host, parent path, raw parent prefix and file name. On an
     * IllegalArgumentException, which includes InvalidPathException from Paths.get and bad URI
     * syntax, the whole input becomes the file name and host and parent stay null, so the caller
     * warns and creates no directory resource.
     */
    private SplitFileInfo splitFilePath(String filePath) {
        // Both slash and backslash are accepted as directory separators; they are
        // normalized into the separator of the current platform
        String server = null;
        String parentName = null;
        Path parentPath = null;
        String fileName;
        try {

            if (URL_FILE_PATTERN.matcher(filePath).matches()) {
                URI test = URI.create(filePath);
                server = test.getHost();
                filePath = test.getPath();
            }


            String modifiedPath;
            // Only the foreign separator is rewritten. On Windows, "/" becomes "\". Elsewhere, "\"
            // becomes "/", so "C:\data\a.csv" is read as "C:/data/a.csv", with parent "C:/data"
            // and file "a.csv".
            if (System.getProperty("os.name").startsWith("Windows")) {
                modifiedPath = filePath.replace('/', File.separatorChar);
            } else {
                modifiedPath = filePath.replace('\\', File.separatorChar);
            }

            Path path = Paths.get(modifiedPath);
            fileName = path.getFileName().toString();
            parentPath = path.getParent();
            // The parent name is cut from the unnormalized string, up to the last occurrence of
            // the file name, and keeps its trailing separator. For example, "\\srv\share\a.csv"
            // gives "\\srv\share\". The normalized parent path is used only if the file name is
            // not found in that string.
            if (filePath.contains(fileName)) {
                // Use the original file path after the filename has been parsed to
                // get the true original parent name
                parentName = filePath.substring(0, filePath.lastIndexOf(fileName));
            } else if (parentPath != null) {
                parentName = parentPath.toString();
            }
        } catch (IllegalArgumentException e) {
            getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "An error occurred while trying to deterte the parent for the file " + filePath, "See the log for more information.", e);
            fileName = filePath;
        }
        return new SplitFileInfo(server, parentPath, parentName, fileName);
    }

    /**
     * Catalogs a non-file source table as a file-style resource inside the given container.
     * sourceInfoForExpression must not be null here, because unlike collectTabularFile it is used
     * without a check.
     */
    private Resource collectGenericTable(PowerBiCollectorConfig config, String parentName, Map<String, Resource> datasetColumnResources,
                                         DataSourceExpressionInfo sourceInfoForExpression, PowerBITable table,
                                         FileContainerAsset parentAsset, Resource powerBiTableResource, MintFactory mintFactory) {
        String tableName = table.getName();
        Resource tableResource = coinFileResource(config, parentAsset, tableName, mintFactory);
        addJenaResourceToCatalog(tableResource);

        getEventReporter().reportStatusUpdateInfo(
                String.format("Cataloging table %s in %s: %s", tableName, parentName, tableResource.getURI()));

        catalogModel.add(tableResource, RDF.type, KosTerms.Table);
        catalogModel.add(tableResource, KosTerms.localId, ResourceFactory.createStringLiteral(tableName));

        if (table.getDescription() != null) {
            getCatalogModel().add(tableResource, KosTerms.description, table.getDescription());
        }



        if (sourceInfoForExpression.unsupportedOperationsDetected()) {
            log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression " +
                    "for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", tableName);
            // We can still add lineage at the table level so that the Power BI table at least shows where its data came from
            catalogModel.add(powerBiTableResource, KosTerms.sourcedDataFrom, tableResource);
        } else {

            if (!table.getColumns().isEmpty()) {
                table.getColumns().forEach(column ->
                    collectGenericColumn(config, datasetColumnResources, tableName, parentAsset, tableResource,
                            sourceInfoForExpression, column, mintFactory)
                );
            } else {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "No columns found for Power BI table " + table.getName() + ", unable to catalog column-level lineage for this table. Cataloging table-level lineage instead.",
                        "This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information."
                );
                catalogModel.add(powerBiTableResource, KosTerms.sourcedDataFrom, tableResource);
            }
        }
        return tableResource;
    }

    /**
     * Returns the generated table resource even when it is not added to the catalog, so callers
     * can always link to it.
     */
    private Resource collectDatabaseTable(PowerBiCollectorConfig config, Resource db, String schemaName, String tableName,
                                          DatabaseAsset databaseAsset, KosTerms.StatefulGenerator generator,
                                          MintFactory mintFactory) {
        DatabaseTableIriParameters tableIriParameters = DatabaseTableIriParameters.builder()
                .context(databaseAsset.getContext())
                .subcontext(databaseAsset.getSubContext())
                .databaseLocation(databaseAsset.getLocation())
                .databaseId(databaseAsset.getId())
                .schema(schemaName)
                .table(tableName)
                .build();
        DatabaseTableMint tableMint = (DatabaseTableMint) mintFactory.getMintFor(DatabaseTableIriParameters.class);
        DatabaseTable databaseTable = generator.generateDatabaseTable(tableIriParameters, tableMint);
        Resource tableResource = databaseTable.getWrappedResource();

        // A table already cataloged by any resource is not re-added, so its schema and database
        // links are not repeated either.
        if (shouldCatalogDatabaseTable(config, db, schemaName, tableName, databaseAsset, tableResource)) {
            tableResource = addToCatalog(databaseTable);
            getEventReporter().reportStatusUpdateInfo(
                    String.format("Cataloging %s %s in schema %s: %s", "table", tableName, schemaName, tableResource.getURI()));

            catalogModel.add(tableResource, KosTerms.localId, ResourceFactory.createStringLiteral(tableName));
            // Add table to schema if present
            if (schemaName != null) {
                DatabaseSchemaIriParameters schemaIriParameters = DatabaseSchemaIriParameters.builder()
                        .context(config.getContext())
                        .subcontext(config.getSubContext())
                        .databaseLocation(databaseAsset.getLocation())
                        .databaseId(databaseAsset.getId())
                        .schema(schemaName)
                        .build();
                DatabaseSchemaMint schemaMint = (DatabaseSchemaMint) mintFactory.getMintFor(DatabaseSchemaIriParameters.class);
                DatabaseSchema schema = generator.generateDatabaseSchema(schemaIriParameters, schemaMint);
                Resource tableParentSchemaResource = addToCatalog(schema);
                catalogModel.add(tableParentSchemaResource, KosTerms.localId, schemaName);
                catalogModel.add(db, KosTerms.hasSchema, tableParentSchemaResource);
                catalogModel.add(tableParentSchemaResource, KosTerms.hasTable, tableResource);
            }
            // Add table to database resource
            catalogModel.add(db, KosTerms.hasTable, tableResource);
        }
        return tableResource;
    }

    /**
     * There are three paths. With no SQL, the named BigQuery table is cataloged directly. With SQL
     * but no data source mapping entry, a mapping entry is appended to datasourceMappingValues, a
     * caller-owned list, and a warning is reported. Otherwise the SQL is parsed for lineage.
     */
    private void collectBigQueryTable(PowerBiCollectorConfig config, String tenantId, String parentId,
                                          DatabaseInfo databaseInfo, Resource powerbiTableResource, Map<String, Resource> datasetColumnResources,
                                          DataSourceExpressionInfo sourceExpressionInfo,
                                          PowerBITable table, List<DatasourceMappingValue> datasourceMappingValues,
                                          SelectResolutionContext.Factory selectResolutionContextFactory, MintFactory mintFactory) {
        KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(catalogModel, config.getIriBase());
        PowerBiKosTerms.StatefulGenerator powerBiGenerator = PowerBiKosTerms.statefulGenerator(catalogModel, config.getIriBase());
        // Check to see if the table has a SQL statement we can harvest column lineage from
        if (StringUtils.isEmpty(sourceExpressionInfo.getSqlExpression())) {
            getEventReporter().reportStatusUpdateInfo("Cataloging BigQuery table " + sourceExpressionInfo.getTableName());
            DatabaseAsset databaseAsset = BigQueryOntologyUtil.makeDatabaseAsset(config.getContext(), config.getSubContext(), sourceExpressionInfo.getProject(), sourceExpressionInfo.getDataset());
            BigqueryTable bigqueryTable = catalogBigqueryTable(config, sourceExpressionInfo.getTableName(), mintFactory, databaseAsset);
            if (sourceExpressionInfo.unsupportedOperationsDetected()) {
                log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression " +
                        "for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", table.getName());
                // We can still add lineage at the table level so that the Power BI table at least shows where its data came from
                catalogModel.add(powerbiTableResource, KosTerms.sourcedDataFrom, bigqueryTable.getWrappedResource());
            } else {
                if (!table.getColumns().isEmpty()) {


                    table.getColumns().forEach(column -> {
                        // No schema is passed because the BigQuery dataset is already carried by
                        // databaseAsset.
                        Resource columnResource = collectDatabaseColumn(sourceExpressionInfo.getTableName(), null, column.getDataType(),
                                databaseAsset, column.getName(), KosTerms.statefulGenerator(catalogModel, config.getIriBase()), mintFactory);
                        // Power BI columns are matched to dataset columns by name only. A column
                        // with no match is still attached to the BigQuery table but gets no
                        // dataset lineage.
                        Resource datasetColumnResource = datasetColumnResources.get(column.getName());
                        if (datasetColumnResource != null) {
                            catalogModel.add(datasetColumnResource, KosTerms.sourcedDataFrom, columnResource);
                        }
                        bigqueryTable.hasColumn(columnResource).emit();
                    });
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                            "No columns found for Power BI table " + table.getName() + ", unable to catalog column-level lineage for this table. Cataloging table-level lineage instead.",
                            "This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information."
                    );
                    catalogModel.add(powerbiTableResource, KosTerms.sourcedDataFrom, bigqueryTable.getWrappedResource());
                }
            }
        } else if (databaseInfo.getDatasourceMappingValue() == null) {
                // No entry was found in the data source mapping file, so we can't parse the lineage from the SQL statement.
                datasourceMappingValues.add(createDatasourceMappingValue(null,sourceExpressionInfo));
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to harvest lineage from the source SQL statement for Power BI Table \"" + table.getName()
                                + "\". There is no data source entry, or the applicableDatabases does not contain this database name (" + sourceExpressionInfo.getDatabaseName() + "). Table details: " + table,
                        "To resolve SQL statements in Power BI, an entry must be added to the data source mapping file using the --datasource-mapping-file option using the host or the DSN for the Power BI source using: " +
                                sourceExpressionInfo.getServer() + " and provide the appropriate credentials and connection information.");
        } else {
            log.debug("Harvesting lineage from SQL statement for Power BI table \"{}\" using expression: {}", table.getName(), sourceExpressionInfo.getSqlExpression());

            PowerBISourceSQLParser sqlLineageParser = new PowerBISourceSQLParser();
            // The context is created before the type check below; its column lookups use the
            // mapping's BigQuery credentials.
            DatabaseCollectorContext collectorContext = getCollectorContext(databaseInfo.getDatasourceMappingValue());


            // The type must be in one of the two supported sets, JDBC or non-JDBC. Otherwise only
            // a warning is reported and no lineage is cataloged.
            if (!DatasourceMappingValue.CURRENT_SUPPORTED_JDBC_CONNECTION_TYPES.contains(databaseInfo.getDbTypeResource()) && !DatasourceMappingValue.CURRENT_SUPPORTED_NON_JDBC_CONNECTION_TYPES.contains(databaseInfo.getDbTypeResource())) {
                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                        "Unable to harvest lineage from the source SQL statement for Power BI Table \"" + table.getName()
                                + "\". The database type for the source table (" + sourceExpressionInfo.getDataSourceType()
                                + ") is not currently supported for lineage harvesting from SQL statements. Table details: " + table);
            } else {
                ParsedSelect parsedSelect = sqlLineageParser.parseLineageFromTableSQL(
                        getEventReporter(), catalogModel, null, null, collectorContext,
                        powerBiGenerator, generator, tenantId, parentId, table, databaseInfo, sourceExpressionInfo, selectResolutionContextFactory,
                        this.doesNotRequireExternalDatasourceMapping(databaseInfo));
                // A null result means parsing failed and is reported below. A parsed but
                // unresolved select catalogs nothing more and reports nothing here.
                if (parsedSelect != null) {
                    if (parsedSelect.isResolved()) {
                        // This branch adds no triple itself; it only logs.
                        if (sourceExpressionInfo.unsupportedOperationsDetected()) {
                            log.debug("Unable to catalog column-level lineage for Power BI table \"{}\" because the source expression " +
                                    "for this table contains unsupported operations which affect column lineage. Cataloging table-level lineage instead.", table.getName());
                        } else {
                            if (!table.getColumns().isEmpty()) {

                                catalogColumnLevelLineageFromSelectForBigQuery(config, datasetColumnResources, generator, databaseInfo, sourceExpressionInfo, collectorContext, parsedSelect, table, mintFactory);
                            } else {
                                // Unlike the direct-table branch, no table-level sourcedDataFrom
                                // is added here when there are no columns.
                                getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage,
                                        "No columns found for Power BI table " + table.getName() + ", unable to catalog column-level lineage for this table. Cataloging table-level lineage only.",
                                        "This may occur if the table has no columns or if the columns are not being returned in the metadata. See the log for more information."
                                );
                            }
                        }
                    }
                } else {
                    getEventReporter().reportWarning(CollectorExecutionMessageTypeEnum.Lineage, "Unable to harvest lineage from the source SQL statement for Power BI Table \""
                            + table.getName() + "\". Table details: " + table, "Validate the credentials are provided in the data source mapping file (specified using the --datasource-mapping-file option) for the Power BI source for: " + sourceExpressionInfo.getServer()
                            + ". Also, only a single SELECT statement is supported for parsing SQL for Power BI Tables. The SELECT statement may also use currently unsupported syntax. See the log and the documentation for more information.");
                }

            }
        }
    }

    /**
     * The asset's location is used as the project and its name as the dataset. Each level gets its
     * local id from the same value used to coin it.
     */
    private BigqueryTable catalogBigqueryTable(PowerBiCollectorConfig config, String table, MintFactory mintFactory, DatabaseAsset databaseAsset) {
        BigqueryProject bigqueryProject = BigQueryOntologyUtil.generateBigQueryProject(catalogModel, config.getIriBase(), databaseAsset.getLocation(), mintFactory);
        BigqueryDataset bigqueryDataset = BigQueryOntologyUtil.generateBigQueryDataset(catalogModel, config.getIriBase(), databaseAsset.getLocation(), databaseAsset.getName(), mintFactory);
        BigqueryTable bigqueryTable = BigQueryOntologyUtil.generateBigQueryTable(catalogModel, config.getIriBase(), databaseAsset, table, mintFactory);
        bigqueryProject.hasDataset(bigqueryDataset).localId(databaseAsset.getLocation());
        bigqueryDataset.localId(databaseAsset.getName());
        bigqueryTable.localId(table);
        addToCatalog(bigqueryProject);
        addToCatalog(bigqueryDataset);
        addToCatalog(bigqueryTable);
        // The dataset-to-table link is added explicitly after the three resources are cataloged.
        catalogModel.add(bigqueryDataset.getWrappedResource(), KosTerms.hasTable, bigqueryTable.getWrappedResource());
        return bigqueryTable;
    }

    private DatabaseCollectorContext getCollectorContext(DatasourceMappingValue datasourceMappingValue) {
        // The local class captures datasourceMappingValue, so the credential JSON is read each
        // time a column finder is called. The metadata and link-resolver arguments are ignored.
        class BigQueryCollectorContext extends BigQueryCommonCollectorContext {

            @Override
            public ColumnFinder getColumnFinder() {
                return (databaseMetaData, eventReporter, database, schema, table, databaseLinkHostResolver) ->
                        BigQueryUtil.getColumnFinder(database, schema, table, datasourceMappingValue.getBigQueryCredentialJsonString(), eventReporter);
            }
        }
        return new BigQueryCollectorContext();
    }

    /**
     * This is an overridable hook. The default looks only at tableResource, matching any subject
     * that catalogs it.
     */
    protected boolean shouldCatalogDatabaseTable(PowerBiCollectorConfig config, Resource db, String schemaName, String tableName,
                                               DatabaseAsset databaseAsset, Resource tableResource) {
        return !catalogModel.contains(null, KosTerms.catalogsResource, tableResource);
    }

    protected Resource collectPowerBITable(PowerBiCollectorConfig config, String tenantId, String parentId, String tableName, boolean isCalculatedTable, MintFactory mintFactory) {
        Resource tableResource = generatePowerBITable(config, tenantId, parentId, tableName, isCalculatedTable, mintFactory);
        // The legacy IRI is coined alongside the new one and linked to it with migratedTo; the
        // legacy resource itself is not added to the catalog here.
        Resource legacyResource = coinLegacyPowerBITableUri(config, tenantId, parentId, tableName, mintFactory);
        getCatalogModel().add(legacyResource, KosTerms.migratedTo, tableResource);
        getCatalogModel().add(tableResource, KosTerms.localId, tableName);
        addNullableStringLiteralToModel(tableResource, KosTerms.title, tableName);
        addJenaResourceToCatalog(tableResource);
        getEventReporter().reportStatusUpdateInfo(
                String.format("Cataloging Power BI Data Source/Dataflow table %s with parent resource %s: %s",
                        tableName, parentId, tableResource.getURI()));
        return tableResource;
    }

    @VisibleForTesting
    public Resource generatePowerBITable(PowerBiCollectorConfig config, String tenantId, String parentId, String tableName, boolean isCalculatedTable, MintFactory mintFactory) {
        // A fresh generator is bound to the catalog model and IRI base on each call, so the IRI
        // base comes from the config passed in, not from earlier calls.
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());

        Resource tableResource;
        // Calculated tables are minted from tenant, parent and table name. Other tables go through
        // the legacy generator. Both are emitted into the catalog before the resource is returned.
        if (isCalculatedTable) {
            // calculated table - uses tenantId, parentId (dataset) and table name
            PowerBICalculatedTableIriParameters tableIriParameters = PowerBICalculatedTableIriParameters.builder()
                    .context(config.getContext())
                    .subcontext(config.getSubContext())
                    .tenantId(tenantId)
                    .tableParentId(parentId)
                    .tableName(tableName)
                    .build();

            // The factory is keyed by parameter class. If it returns a different mint type, this
            // cast throws ClassCastException.
            PowerBICalculatedTableMint tableMint = (PowerBICalculatedTableMint) mintFactory.getMintFor(PowerBICalculatedTableIriParameters.class);
            PowerBICalculatedTable calculatedTable = generator.generatePowerBICalculatedTable(tableIriParameters, tableMint);
            calculatedTable.emit();
            tableResource = calculatedTable.getWrappedResource();
        }
        else { //legacy table
            org.garvora.powerbi.PowerBITable table = generatePowerBITable(generator, tenantId, parentId, tableName, mintFactory, config);
            table.emit();
            tableResource = table.getWrappedResource();
        }

        return tableResource;
    }

    protected Resource generateMeasure(PowerBiCollectorConfig config, String tenantId, String datasetId, String tableName, String measureName, MintFactory mintFactory) {
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());
        PowerBIMeasureIriParameters measureIriParameters = PowerBIMeasureIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .tenantId(tenantId)
                .tableParentId(datasetId)
                .tableName(tableName)
                .measureName(measureName)
                .build();

        PowerBIMeasureMint measureMint = (PowerBIMeasureMint) mintFactory.getMintFor(PowerBIMeasureIriParameters.class);
        org.garvora.powerbi.PowerBIMeasure powerbiMeasure = generator.generatePowerBIMeasure(measureIriParameters, measureMint);
        // The measure is keyed by tenant, dataset, table and measure name, so a measure name is
        // only unique within its table.
        return addToCatalog(powerbiMeasure);
    }

    protected Resource collectPowerBIColumn(PowerBiCollectorConfig config, String tenantId, String tableParentId, String tableName, String columnName, String dataType, MintFactory mintFactory) {
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());

        org.garvora.powerbi.PowerBIColumn powerBIColumn = generatePowerBIColumn(generator, tenantId, tableParentId, tableName,
                columnName, mintFactory, config);
        Resource columnResource = addToCatalog(powerBIColumn);
        // Links the legacy column resource to the new column resource.
        Resource legacyColumn = coinLegacyPowerBIColumnUri(config, tenantId,
                tableParentId, tableName, columnName,
                PowerBIObjectType.Column, mintFactory);

        // The old-form column IRI points to the new one, so data that still uses the legacy IRI
        // can be followed to the current column.
        getCatalogModel().add(legacyColumn, KosTerms.migratedTo, columnResource);

        getEventReporter().reportStatusUpdateInfo("Cataloging PowerBI Data Source/Dataflow column "
                + tableName + "." + columnName + " in parent " + tableParentId + ": " + columnResource.getURI());
        // The column name serves as both local id and title.
        getCatalogModel().add(columnResource, KosTerms.localId, columnName);
        addNullableStringLiteralToModel(columnResource, KosTerms.title, columnName);
        // If dataType is null it is not set as an advertised property.
        addNullableStringLiteralToModel(columnResource, getAzureCommonTerms().dataType(), dataType);
        return columnResource;
    }

    protected Resource getReportTypeForReport(Report report) {
        return PowerBiReportType.getReportTypeResource(report.getReportType());
    }

    private void collectDashboards(PowerBiCollectorConfig config, String tenantId, Group group, MintFactory mintFactory) {
        Dashboards dashboards = api.getDashboardsInGroup(group);
        if (dashboards != null) {
            // The group is collected here and again in collectReports. A Jena model holds each
            // triple once, so the repeat adds nothing. With no group, dashboards are cataloged but
            // not linked to a workspace.
            Resource groupResource =
                    (group == null) ? null : collectPowerBIObject(config, tenantId, group, mintFactory);

            dashboards.getValue().forEach((dashboard) -> {
                Resource dashboardResource = collectDashboard(config, tenantId, group, dashboard, null, mintFactory);
                if ((groupResource != null) && (dashboardResource != null)) {
                    catalogModel.add(groupResource, KosTerms.hasMemberAnalyticalResource, dashboardResource);
                }
            });
        }
    }

    private Resource collectDashboard(PowerBiCollectorConfig config, String tenantId, Group group,
                                      Dashboard dashboard, AbstractPowerBIApi powerBIApi, MintFactory mintFactory) {
        Resource dashboardResource = collectPowerBIObject(config, tenantId, dashboard, mintFactory);
        if (dashboardResource != null) {
            collectUrlProperty(dashboardResource, "dashboard", dashboard.getId(), KosTerms.externalUrl, dashboard.getWebUrl());
            collectUrlProperty(dashboardResource, "dashboard", dashboard.getId(), getAzureCommonTerms().embedUrl(), dashboard.getEmbedUrl());
            addNullableBooleanLiteralToModel(dashboardResource, AzureKosTerms.isReadOnly, dashboard.isReadOnly());
            Tiles tiles = (powerBIApi != null) ? powerBIApi.getTiles(group != null ? group.getId() : null, dashboard.getId()) : api.getTiles(group != null ? group.getId() : null, dashboard.getId());
            if (tiles != null) {
                tiles.getValue().forEach((tile) -> {
                    Resource tileResource = collectPowerBIObject(config, tenantId, tile, mintFactory);
                    if (tileResource != null) {
                        catalogModel.add(dashboardResource, KosTerms.hasDashboardTile, tileResource);
                        collectUrlProperty(tileResource, "dashboard tile", tile.getId(), getAzureCommonTerms().embedUrl(), tile.getEmbedUrl());
                        if (tile.getReportId() != null) {
                            // This only coins the report IRI; the report itself is cataloged by
                            // collectReport, so the link can point at a report collected elsewhere
                            // or not at all.
                            Resource referencedReportResource = coinPowerBIObjectUri(config, tenantId, tile.getReportId(), PowerBIObjectType.Report, mintFactory);
                            getCatalogModel().add(tileResource, KosTerms.isDashboardTileFor, referencedReportResource);
                        }

                        Resource datasetResource = coinPowerBIObjectUri(config, tenantId, tile.getDatasetId(), PowerBIObjectType.Dataset, mintFactory);
                        getCatalogModel().add(tileResource, KosTerms.usesDataFrom, datasetResource);
                    }
                });
            }
        }
        return dashboardResource;
    }

    private void collectReports(PowerBiCollectorConfig config, String tenantId, Group group, MintFactory mintFactory) {
        Reports reports = api.getReportsInGroup(group);
        if (reports != null) {
            // The group resource is created once before the loop so every report is linked to the
            // same workspace node.
            Resource groupResource =
                    (group == null) ? null : collectPowerBIObject(config, tenantId, group, mintFactory);

            reports.getValue().forEach((report) -> {
                Resource reportResource = collectReport(config, tenantId, group, report, mintFactory);
                if ((groupResource != null) && (reportResource != null)) {
                    catalogModel.add(groupResource, KosTerms.hasMemberAnalyticalResource, reportResource);
                }
            });
        }
    }

    Resource collectReport(PowerBiCollectorConfig config, String tenantId, Group group,
                                  Report report, MintFactory mintFactory) {
        Resource reportResource = collectPowerBIObject(config, tenantId, report, mintFactory);
        if (reportResource != null) {
            AzureCommonTerms azureCommonTerms = getAzureCommonTerms();
            collectUrlProperty(reportResource, "report", report.getId(), KosTerms.externalUrl, report.getWebUrl());
            collectUrlProperty(reportResource, "report", report.getId(), azureCommonTerms.embedUrl(), report.getEmbedUrl());
            String datasetId = report.getDatasetId();
            // Empty ids are treated like missing ones so no dataset IRI is coined from an empty
            // string.
            if (datasetId != null && !datasetId.isEmpty()) {
                Resource datasetResource = coinPowerBIObjectUri(config, tenantId, report.getDatasetId(), PowerBIObjectType.Dataset, mintFactory);
                catalogModel.add(reportResource, KosTerms.usesDataFrom, datasetResource);
            }
            addNullableResourceToModel(reportResource, azureCommonTerms.hasReportType(), getReportTypeForReport(report));
            addNullableResourceToModel(reportResource, KosTerms.createdBy, getAgentResource(report.getCreatedBy()));
            addNullableResourceToModel(reportResource, KosTerms.lastModifiedBy, getAgentResource(report.getModifiedBy()));

            addNullableZonedDateTimeLiteralToModel(reportResource, KosTerms.created, report.getCreatedDateTime());
            addNullableZonedDateTimeLiteralToModel(reportResource, KosTerms.lastModified, report.getModifiedDateTime());

            // Pages are requested only for this report type; other types get no page resources.
            if (report.getReportType().equals("PowerBIReport")) {
                Pages pages = api.getPages(group != null ? group.getId() : null, report.getId());
                if (pages != null) {
                    pages.getValue().forEach(page -> collectPage(config, tenantId, page, report,
                            reportResource, mintFactory));
                }
            }

            // Preview image export makes an extra API call per report, so it runs only when image
            // collection is enabled.
            if (config.isImageCollection()) {
                extractPreviewImages(group, report, reportResource);
            }

            if (report.getOriginalReportObjectId() != null) {
                Resource originalReportResource = coinPowerBIObjectUri(config, tenantId,
                        report.getOriginalReportObjectId(), PowerBIObjectType.Report, mintFactory);
                catalogModel.add(reportResource, azureCommonTerms.wasPublishedFrom(), originalReportResource);
            }

            // The definition hook needs a workspace, so reports listed without a group never reach
            // it.
            if (group != null) {
                processReportDefinition(config, tenantId, group, report, reportResource, mintFactory);
            }
        }
        return reportResource;
    }

    /**
     * Hook for processing the report definition. Does nothing by default; subclasses may override it.
     */
    protected void processReportDefinition(PowerBiCollectorConfig config, String tenantId, Group group,
                                           Report report, Resource reportResource, MintFactory mintFactory) {
    }

    private void extractPreviewImages(Group group, Report report, Resource reportResource) {
        String exportFormat = getExportFormat(report);
        ExportFileResponse imageExport = api.getFileFromExport(group != null ? group.getId() : null, report.getId(), exportFormat);

        // A null response or null content yields a warning and no image. Zip exports hold one PNG
        // per visible page; a single PNG is cataloged directly.
        if (imageExport != null && imageExport.getFileContent() != null) {
            if (imageExport.isZipFile()) {
                processZipFile(report, reportResource, imageExport.getFileContent());
            } else if (imageExport.isPngFile()) {
                catalogPreviewImage(reportResource, imageExport.getFileContent());
            } else {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "An unsupported or unknown extension was encountered for a retrieved preview image for report with " +
                                "name '" + report.getName() + "' and id " + report.getId() + " extension " + imageExport.getFileExtension() +
                                ". A change may have occurred in the Power BI API, contact support for assistance.",
                        "See the log for more information.");
            }
        } else {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Unable to retrieve preview images for report with " +
                            "name '" + report.getName() + "' and id " + report.getId() +
                            ". The report type may be unsupported for exporting to image files, or the credentials used may not have access " +
                            "to export report, or an error might have occurred.", "See the log for more information.");
        }
    }

    private String getExportFormat(Report report) {
        String exportFormat = String.valueOf(ExportFileFormat.PNG);
        if (PowerBiReportType.PAGINATED_REPORT.getReportType().equals(report.getReportType())) {
            // Paginated reports get a JSON export request instead of the plain format name. The
            // plain PNG path and this one share the same API call, so the text is passed through
            // unchanged.
            exportFormat = "{\n" +
                    "  \"format\": \"IMAGE\",\n" +
                    "  \"paginatedReportConfiguration\": {\n" +
                    "    \"formatSettings\": {\n" +
                    "      \"OutputFormat\": \"PNG\"\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n";
        }
        return exportFormat;
    }

    private void processZipFile(Report report, Resource reportResource, byte[] zipContent) {
        try (ByteArrayInputStream bais = new ByteArrayInputStream(zipContent);
             ZipInputStream zipInputStream = new ZipInputStream(bais)) {
            ZipEntry entry;
            boolean foundImages = false;
            // Each entry is read to its end before moving on, so several PNGs in one archive each
            // become a separate preview image. Entries not ending in ".png" (any case) are skipped
            // but still closed.
            while ((entry = zipInputStream.getNextEntry()) != null) {
                String entryName = entry.getName();
                if (entryName.toLowerCase().endsWith(".png")) {
                    // Set as soon as a PNG name is seen, even if the entry turns out empty, so the
                    // warning below fires only when the archive holds no PNG names at all.
                    foundImages = true;
                    try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                        int zipFileReadBufferSize = 4096;
                        byte[] buffer = new byte[zipFileReadBufferSize]; // Buffer to read data
                        int len;
                        // ZipInputStream.read returns -1 at the end of the current entry, not the
                        // archive, so this loop collects exactly one entry's bytes. The buffer
                        // size only sets the chunk length; any positive size gives the same
                        // result.
                        while ((len = zipInputStream.read(buffer)) > 0) { // Read from zipInputStream
                            baos.write(buffer, 0, len);
                        }
                        byte[] pngBytes = baos.toByteArray();
                        catalogPreviewImage(reportResource, pngBytes);
                    }
                }
                zipInputStream.closeEntry();
            }
            if (!foundImages) {
                getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                        "The exported report was a zip file which indicates it has multiple visible pages. But, no preview images " +
                                "were found in the ZIP export for report with " +
                                "name " + report.getName() + " and id " + report.getId(), "See the log for more information.");
            }
        }
        catch (IOException e) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
                    "Error processing preview images for report with " +
                            "name " + report.getName() + " and id " + report.getId(), "See the log for more information.");
        }
    }

    private void catalogPreviewImage(Resource reportResource, byte[] previewImageBytes) {
        // A new blank node is created for every image, so repeated runs or multi-page exports add
        // one image node per PNG rather than replacing earlier ones.
        Resource previewImageResource = catalogModel.createResource();
        catalogModel.add(previewImageResource, RDF.type, KosTerms.Image);
        catalogModel.add(previewImageResource, KosTerms.externalUrl,
                ResourceFactory.createTypedLiteral(
                        getBase64EncodedData(previewImageBytes), XSDDatatype.XSDanyURI));
        catalogModel.add(reportResource, KosTerms.hasPreviewImage, previewImageResource);
    }

    private String getBase64EncodedData(byte[] data) {
        // Always labels the data as PNG, which holds for both paths that reach here. For example,
        // the bytes 01 02 03 give "data:image/png;base64,AQID".
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(data);
    }

    private Resource collectPowerBIObject(PowerBiCollectorConfig config, String tenantId,
                                          PowerBIIdentifiableObject object, MintFactory mintFactory)
    {
        Resource objectResource = null;
        // Objects without an id are skipped and null is returned, so every caller must handle a
        // null resource.
        if (object.getId() != null) {
            Resource kosTypeResource = getResourceForPowerBIType(object.getType());
            // The base mapping never returns null, but a subclass override may, and then the
            // object is skipped like one with no id.
            if (kosTypeResource != null) {
                objectResource = coinPowerBIObjectUri(config, tenantId, object.getId(), object.getType(), mintFactory);
                addJenaResourceToCatalog(objectResource);
                getCatalogModel().add(objectResource, KosTerms.localId, object.getId());
                addNullableStringLiteralToModel(objectResource, KosTerms.title, object.getName());
                getCatalogModel().add(objectResource, RDF.type, kosTypeResource);
                addNullableStringLiteralToModel(objectResource, KosTerms.description, object.getDescription());
            }
        }
        else {
            log.debug("An object of type {} was found with no ID. This object will not be written to the catalog.", object.getType());
        }
        return objectResource;
    }

    protected Resource getResourceForPowerBIType(PowerBIObjectType type) {
        Resource resource;
        switch (type) {
            case App:
                resource = PowerBiKosTerms.PowerBIApp;
                break;
            case Report:
                resource = PowerBiKosTerms.PowerBIReport;
                break;
            case Page:
                resource = PowerBiKosTerms.PowerBIReportPage;
                break;
            case Dashboard:
                resource = PowerBiKosTerms.PowerBIDashboard;
                break;
            case Tile:
                resource = PowerBiKosTerms.PowerBIDashboardTile;
                break;
            case Datasource:
                resource = PowerBiKosTerms.PowerBIDataSource;
                break;
            case Dataset:
                resource = PowerBiKosTerms.PowerBISemanticModel;
                break;
            case Group:
                resource = PowerBiKosTerms.PowerBIWorkspace;
                break;
            case Dataflow:
                resource = PowerBiKosTerms.PowerBIDataflow;
                break;
            case DataflowGen2:
                resource = PowerBiKosTerms.PowerBiDataflowGen2;
                break;
            case Table:
                resource =  PowerBiKosTerms.PowerBITable;
                break;
            case Column:
                resource = PowerBiKosTerms.PowerBIColumn;
                break;
            case Measure:
                resource = PowerBiKosTerms.PowerBIMeasure;
                break;
            // Any enum constant without a mapping fails here instead of yielding a null type. A
            // null type throws NullPointerException at the switch.
            default:
                throw new IncompatibleClassChangeError();
        }
        return resource;
    }

    private void collectPage(PowerBiCollectorConfig config, String tenantId, Page page,
                             Report parentReport, Resource parentReportResource,
                             MintFactory mintFactory) {
            // The page id is built from the report id and the page order, not from an id supplied
            // for the page. For example, report "r1" with order 0 gives "r1-page-0". Two pages
            // with the same order in one report would coin the same IRI.
            String pageId = parentReport.getId() + "-page-" + page.getOrder();
            Resource pageResource = coinPowerBIObjectUri(config, tenantId, pageId, PowerBIObjectType.Page, mintFactory);
            addJenaResourceToCatalog(pageResource);
            getCatalogModel().add(pageResource, KosTerms.localId, pageId);
            // Falls back to the internal name when no display name is given, so the title is only
            // absent when both are null.
            String title = page.getDisplayName() != null ? page.getDisplayName() : page.getName();
            addNullableStringLiteralToModel(pageResource, KosTerms.title, title);
            Resource type = getResourceForPowerBIType(PowerBIObjectType.Page);
            getCatalogModel().add(pageResource, RDF.type, type);
            addNullableStringLiteralToModel(pageResource, KosTerms.description, page.getDescription());
            getCatalogModel().add(parentReportResource, getAzureCommonTerms().hasReportPage(), pageResource);
    }

    private void collectUrlProperty(Resource parent, String resourceTypeName, String resourceId, Property urlPredicate, String url) {
        try {
            // A null or malformed URL, or one that fails conversion to an anyURI literal, produces
            // a warning and leaves the property off instead of aborting collection.
            catalogModel.add(parent, urlPredicate, RdfUtil.makeAnyUriLiteral(catalogModel, new URL(url)));
        } catch (MalformedURLException | URISyntaxException mfe) {
            getEventReporter().reportWarning("Unable to create url resource for " + resourceTypeName + " " + resourceId + ", attempted url was " + url);
        }
    }

    private void includeExcludeWarningMessage(Set<String> workspaceNames) {
        // Warns only when excluded names were given while an inclusion list exists. An empty set
        // reports nothing.
        if (!workspaceNames.isEmpty()) {
            getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Configuration,
                    "Workspace(s) will be ignored from exclusion because inclusion is defined: " + String.join(", ", workspaceNames));
        }
    }

    @VisibleForTesting
    public Resource coinPowerBIObjectUri(PowerBiCollectorConfig config, String tenantId, String objectId,
                                         PowerBIObjectType objectType, MintFactory mintFactory)
    {
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());

        // The qualified type serves as both the type and the IRI prefix, so objects of different
        // types with the same id get distinct IRIs.
        String qualifiedObjectType = objectType.getQualifiedObjectType();
        PowerBIObjectIriParameters objectIriParameters = PowerBIObjectIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .qualifiedObjectType(qualifiedObjectType)
                .tenantId(tenantId)
                .objectId(objectId)
                .iriPrefix(qualifiedObjectType)
                .build();

        PowerBIObjectMint objectMint = (PowerBIObjectMint) mintFactory.getMintFor(PowerBIObjectIriParameters.class);
        // Only the IRI resource is returned. Unlike collectPowerBIObject, no id, title or type is
        // added here.
        return generator.generatePowerBIObject(objectIriParameters, objectMint).getWrappedResource();
    }

    // Coins the IRI of a table in the legacy resource form.
    @VisibleForTesting
    Resource coinLegacyPowerBITableUri(PowerBiCollectorConfig config, String tenantId, String parentId,
                                       String tableName, MintFactory mintFactory)
    {
        StatefulGenerator generator = statefulGenerator(catalogModel, config.getIriBase());

        // The legacy form reuses the table type's qualified name as prefix and keys on parent id
        // and table name.
        String qualifiedObjectType = PowerBIObjectType.Table.getQualifiedObjectType();
        PowerBILegacyTableIriParameters tableLegacyIriParameters = PowerBILegacyTableIriParameters.builder()
                .context(config.getContext())
                .subcontext(config.getSubContext())
                .qualifiedObjectType(qualifiedObjectType)
                .tenantId(tenantId)
                .parentId(parentId)
                .tableName(tableName)
                .iriPrefix(qualifiedObjectType)
                .build();

        PowerBILegacyTableMint tableLegacyMint = (PowerBILegacyTableMint) mintFactory.getMintFor(PowerBILegacyTableIriParameters.class);
        return generator.generatePowerBILegacyTable(tableLegacyIriParameters, tableLegacyMint).getWrappedResource();
    }

  @VisibleForTesting
  Resource coinLegacyPowerBIColumnUri(PowerBiCollectorConfig config, String tenantId, String parentId, String tableName, String columnName, PowerBIObjectType objectType, MintFactory mintFactory) {
    // A fresh generator is built over the shared catalogModel on every call.
    PowerBiKosTerms.StatefulGenerator generator = PowerBiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

    String qualifiedObjectType = objectType.getQualifiedObjectType();

    PowerBILegacyColumnIriParameters columnLegacyIriParameters = PowerBILegacyColumnIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .qualifiedObjectType(qualifiedObjectType)
        .tenantId(tenantId)
        .parentId(parentId)
        .tableName(tableName)
        .columnName(columnName)
        .iriPrefix(qualifiedObjectType) // for legacy, iri prefix is always the same as the object type
        .build();
    // The cast assumes the factory maps this parameter class to a PowerBILegacyColumnMint. Any
    // other mint type fails here with ClassCastException. The same holds for the other mint
    // lookups in this class.
    PowerBILegacyColumnMint columnLegacyMint = (PowerBILegacyColumnMint) mintFactory.getMintFor(PowerBILegacyColumnIriParameters.class);

    return generator.generatePowerBILegacyColumn(columnLegacyIriParameters, columnLegacyMint).getWrappedResource();
  }


  protected Resource getAgentResource(String agentName) {
    // A null or empty name yields null and creates no agent.
    if (StringUtils.isEmpty(agentName)) {
      return null;
    }

    // Reuses an agent only if it is already the object of some hasOwner triple and its localId
    // equals agentName. An agent that has a matching localId but is not linked through hasOwner is
    // not found, so a new blank node is created for it. The owner nodes are collected into a list
    // before the per-node localId lookups run against the same graph.
    Node ownerNodeExists = catalogModel.getGraph()
        .find(Node.ANY, KosTerms.hasOwner.asNode(), Node.ANY)
        .mapWith(Triple::getObject)
        .toList()
        .stream()
        .filter(ownerNode -> catalogModel.getGraph()
            .find(ownerNode, KosTerms.localId.asNode(), NodeFactory.createLiteralByValue(agentName)).hasNext())
        .findFirst()
        .orElse(null);

    Resource agentResource;

    // A new agent is an anonymous resource whose localId and title are both the raw name.
    if (ownerNodeExists == null) {
      agentResource = getCatalogModel().createResource();
      getCatalogModel().add(agentResource, RDF.type, KosTerms.Agent);
      addNullableStringLiteralToModel(agentResource, KosTerms.localId, agentName);
      addNullableStringLiteralToModel(agentResource, KosTerms.title, agentName);
    } else {
      agentResource = catalogModel.wrapAsResource(ownerNodeExists);
    }

    return agentResource;
  }

  @Override
  protected String getCollectorName() {
    return "PowerBI";
  }

  @Override
  protected String getCollectorCategory() {
    return "PowerBI";
  }

  private org.garvora.powerbi.PowerBITable generatePowerBITable(PowerBiKosTerms.StatefulGenerator generator, String tenantId, String datasetId, String tableName, MintFactory mintFactory, PowerBiCollectorConfig config) {
    PowerBITableIriParameters tableIriParameters = getPowerBITableIriParameters(tenantId, datasetId, tableName, config);
    PowerBITableMint tableMint = (PowerBITableMint) mintFactory.getMintFor(PowerBITableIriParameters.class);
    return generator.generatePowerBITable(tableIriParameters, tableMint);
  }

  /**
   * Only coins the IRI, using the same parameters and mint as generatePowerBITable, so both
   * address the same table for the same inputs.
   */
  private String getPowerBITableIri(PowerBiKosTerms.StatefulGenerator generator, String tenantId, String datasetId, String tableName, MintFactory mintFactory, PowerBiCollectorConfig config) {
    PowerBITableIriParameters tableIriParameters = getPowerBITableIriParameters(tenantId, datasetId, tableName, config);
    PowerBITableMint tableMint = (PowerBITableMint) mintFactory.getMintFor(PowerBITableIriParameters.class);
    return generator.coinPowerBITableIri(tableIriParameters, tableMint);
  }

  private PowerBITableIriParameters getPowerBITableIriParameters(String tenantId, String datasetId, String tableName, PowerBiCollectorConfig config) {
    return PowerBITableIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .tenantId(tenantId)
        .tableParentId(datasetId)
        .tableName(tableName)
        .build();
  }

  private org.garvora.powerbi.PowerBIColumn generatePowerBIColumn(PowerBiKosTerms.StatefulGenerator generator, String tenantId, String datasetId, String tableName, String columnName, MintFactory mintFactory, PowerBiCollectorConfig config) {
    PowerBIColumnIriParameters columnIriParameters = getPowerBIColumnIriParameters(tenantId, datasetId, tableName, columnName, config);
    PowerBIColumnMint columnMint = (PowerBIColumnMint) mintFactory.getMintFor(PowerBIColumnIriParameters.class);
    return generator.generatePowerBIColumn(columnIriParameters, columnMint);
  }

  /**
   * Coins the column IRI from the same parameters and mint as generatePowerBIColumn.
   */
  private String getPowerBIColumnIri(PowerBiKosTerms.StatefulGenerator generator, String tenantId, String datasetId, String tableName, String columnName, MintFactory mintFactory, PowerBiCollectorConfig config) {
    PowerBIColumnIriParameters columnIriParameters = getPowerBIColumnIriParameters(tenantId, datasetId, tableName, columnName, config);
    PowerBIColumnMint columnMint = (PowerBIColumnMint) mintFactory.getMintFor(PowerBIColumnIriParameters.class);
    return generator.coinPowerBIColumnIri(columnIriParameters, columnMint);
  }

  private PowerBIColumnIriParameters getPowerBIColumnIriParameters(String tenantId, String datasetId, String tableName, String columnName, PowerBiCollectorConfig config) {
    return PowerBIColumnIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .tenantId(tenantId)
        .tableParentId(datasetId)
        .tableName(tableName)
        .columnName(columnName)
        .build();
  }


  protected void collectDataflowGen2Destinations(PowerBiCollectorConfig config, MintFactory mintFactory, String tenantId, Resource dataflowResource, DataflowDefinition definition, DataflowInfo dataflowInfo) {
    // Destinations are recognised only by a queries-metadata key ending in "_DataDestination". A
    // null mashup or null metadata means no warning. Nothing is cataloged either way; this method
    // only reports.
    boolean hasDestinations = definition.getPbiMashup() != null
        && definition.getPbiMashup().getQueriesMetadata() != null
        && definition.getPbiMashup().getQueriesMetadata().entrySet().stream().anyMatch(entry -> entry.getKey().endsWith("_DataDestination"));

    if (hasDestinations) {
      // Reported under the Lineage message type, since destinations are lineage targets.
      getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, "Gen2 dataflow destinations are detected but not supported in the PowerBI collector. Use the Fabric collector to catalog Gen2 dataflow destinations, or contact support for assistance.");
    }
  }

  private void collectRefreshScheduleFromScan(WorkspaceScanResource resource, Resource parentResource) {
    // A resource without a refresh schedule adds nothing. Frequency is optional within a schedule.
    if (resource.getRefreshSchedule() != null) {
      RefreshSchedule scanSchedule = resource.getRefreshSchedule();

      Resource scheduleResource = catalogModel.createResource();
      catalogModel.add(scheduleResource, RDF.type, AzureKosTerms.RefreshSchedule);

      PowerBiScheduleFrequency frequency = scanSchedule.getFrequency();
      if (frequency != null) {
        addNullableStringLiteralToModel(scheduleResource, AzureKosTerms.frequency, frequency.name());
      }

      // Days and times are iterated without a null check, so the scan model must supply them as
      // lists, possibly empty. Each value becomes its own triple.
      scanSchedule.getDays().forEach(day -> catalogModel.add(scheduleResource, AzureKosTerms.dayOfWeek, day));

      scanSchedule.getTimes().forEach(time -> catalogModel.add(scheduleResource, AzureKosTerms.timeOfDay, time));

      addNullableBooleanLiteralToModel(scheduleResource, AzureKosTerms.enabled, scanSchedule.isEnabled());

      catalogModel.add(parentResource, AzureKosTerms.hasRefreshSchedule, scheduleResource);
    }
  }


  protected void collectEndorsementFromScan(WorkspaceScanResource scannedResource, Resource parentResource) {
    // At most one endorsement per parent. If the parent already has receivedEndorsement, the
    // scan's endorsement is skipped instead of adding a second node.
    if (scannedResource.getEndorsementDetails() != null && !catalogModel.contains(parentResource, AzureKosTerms.receivedEndorsement)) {
      Resource endorsementResource = catalogModel.createResource();

      addNullableResourceToModel(endorsementResource, AzureKosTerms.hasEndorsementBadge, EndorsementBadge.fromValue(scannedResource.getEndorsementDetails().getEndorsement()));
      // When certifiedBy is null or empty, getAgentResource returns null and no agent is created.
      addNullableResourceToModel(endorsementResource, AzureKosTerms.certifiedBy, getAgentResource(scannedResource.getEndorsementDetails().getCertifiedBy()));

      catalogModel.add(parentResource, AzureKosTerms.receivedEndorsement, endorsementResource);
    }
  }

  /**
   * Created and authenticated once, on first use. Later calls return the same instance and ignore
   * the config they are given.
   */
  protected MicrosoftFabricCommonApi getFabricCommonApi(PowerBiCollectorConfig config) {
    if (fabricCommonApi == null) {
      fabricCommonApi = new MicrosoftFabricCommonApi(config, getEventReporter());
      fabricCommonApi.authenticate();
    }
    return fabricCommonApi;
  }

  /**
   * A null semanticModelsMissingSources is treated as empty. Any one of the three conditions is
   * enough to require the definition.
   */
  private boolean requiresSemanticModelDefinition(WorkspaceInfoDataset dataset, Set<String> semanticModelsMissingSources) {
    boolean hasDirectLake = dataset.getTables().stream().anyMatch(DatasetTable::isDirectLake);
    boolean containsCalculationGroups = checkContainCalculationGroups(dataset);
    boolean missingSources = semanticModelsMissingSources != null && semanticModelsMissingSources.contains(dataset.getId());

    return hasDirectLake || containsCalculationGroups || missingSources;
  }

  /**
   * Heuristic for calculation-group tables: not Direct Lake, no source expression, and at least
   * one column, with no column carrying an expression. The non-empty check matters because
   * allMatch on an empty column list is true. Without it, every table with no columns and no
   * source would count.
   */
  private boolean checkContainCalculationGroups(WorkspaceInfoDataset dataset) {
    return dataset.getTables().stream()
        .anyMatch(table -> {
          boolean hasNoSourceExpression = StringUtils.isEmpty(table.getSourceExpression());
          boolean allColumnsHaveNoExpression = !table.getColumns().isEmpty() &&
              table.getColumns().stream().allMatch(column -> StringUtils.isEmpty(column.getExpression()));

          return !table.isDirectLake() && hasNoSourceExpression && allColumnsHaveNoExpression;
        });

  }

  protected void harvestDetailsFromSemanticModelDefinition(PowerBiCollectorConfig config, String tenantId, String workspaceId, String datasetId, Set<String> semanticModelsMissingSources, MintFactory mintFactory) {
    log.debug("Retrieving Semantic Model definitions for Semantic Model {} in workspace {}. This operation involves polling and waiting for results, and may take a few seconds or longer to complete.", datasetId, workspaceId);

    MicrosoftFabricCommonApi fabricApi = getFabricCommonApi(config);
    SemanticModelDefinition semanticModelDefinition = fabricApi.getSemanticModelDefinition(workspaceId, datasetId);

    // A null definition or a definition without a model is reported as a warning, and nothing from
    // it is cataloged.
    if (semanticModelDefinition != null && semanticModelDefinition.getModel() != null) {
      processSemanticModelDefinition(config, tenantId, workspaceId, datasetId, semanticModelDefinition, semanticModelsMissingSources, mintFactory);
    } else {
      getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, "Failed to fetch Semantic Model definition for Fabric Semantic Model with localId " + datasetId);
    }
  }

  protected void processSemanticModelDefinition(PowerBiCollectorConfig config,
                                                String tenantId,
                                                String workspaceId,
                                                String datasetId,
                                                SemanticModelDefinition semanticModelDefinition,
                                                Set<String> semanticModelsMissingSources,
                                                MintFactory mintFactory) {
    processCalculationGroups(config, tenantId, datasetId, semanticModelDefinition, mintFactory);
  }

  private void processCalculationGroups(PowerBiCollectorConfig config, String tenantId, String datasetId, SemanticModelDefinition semanticModelDefinition, MintFactory mintFactory) {
    AzureKosTerms.StatefulGenerator generator = AzureKosTerms.statefulGenerator(catalogModel, config.getIriBase());
    PowerBiKosTerms.StatefulGenerator powerBiKosTermsGenerator = PowerBiKosTerms.statefulGenerator(catalogModel, config.getIriBase());

    // Only tables that carry a calculation group are processed. The table IRI is coined from the
    // same parameters and mint that generatePowerBITable uses, so the hasCalculationGroup link
    // lands on the same table resource.
    semanticModelDefinition.getModel().getTables().forEach(table -> {
      if (table.getCalculationGroup() != null) {
        Resource tableResource = getCatalogModel().createResource(getPowerBITableIri(powerBiKosTermsGenerator, tenantId, datasetId, table.getName(), mintFactory, config));

        // The table name serves as both the table name and the calculation group name in the
        // group's IRI.
        CalculationGroup calculationGroup = generateCalculationGroup(config, tenantId, datasetId, table.getName(), table.getName(), generator, mintFactory);
        calculationGroup.title(table.getName())
          .description(table.getDescription())
          .localId(table.getName())
          .addToCatalog(getCatalogResource(), getCollectorResource())
          .emit();
        getCatalogModel().add(tableResource, AzureKosTerms.hasCalculationGroup, calculationGroup.getWrappedResource());

        table.getCalculationGroup().getCalculationItems().forEach(item -> {
          String calculationItemName = item.getName();
          // The item IRI repeats the table name as the group name, matching the group minted
          // above.
          CalculationItem calculationItem = generateCalculationItem(config, tenantId, datasetId, table.getName(), table.getName(), calculationItemName, generator, mintFactory);
          calculationItem.title(item.getName())
            .localId(item.getName());

          // Expression lines are trimmed and joined with the platform line separator. For example,
          // ["  SELECTEDMEASURE() ", " * 2"] becomes "SELECTEDMEASURE()\n* 2" on Unix and uses
          // "\r\n" on Windows. A null or empty list leaves the expression unset.
          Optional.ofNullable(item.getExpression())
            .filter(expr -> !expr.isEmpty())
            .map(expr -> expr.stream()
              .map(String::trim)
              .collect(Collectors.joining(System.lineSeparator())))
            .ifPresent(calculationItem::calculationItemExpression);

          calculationItem.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
          getCatalogModel().add(calculationGroup.getWrappedResource(), AzureKosTerms.hasCalculationItem, calculationItem.getWrappedResource());
        });
      }
    });
  }


  /**
   * Tables with a null name are dropped. When two tables share a name, the first one is kept
   * instead of toMap throwing on the duplicate key.
   */
  private Map<String, DatasetTable> buildTableLookupMap(WorkspaceInfoDataset dataset) {
    return dataset.getTables().stream()
        .filter(t -> t.getName() != null)
        .collect(Collectors.toMap(
            PowerBITable::getName,
            Function.identity(),
            (t1, t2) -> t1
        ));
  }

  /**
   * Same rules as the table map: null names are dropped and the first column wins on duplicate
   * names.
   */
  private Map<String, PowerBIColumn> buildColumnLookupMap(PowerBITable table) {
    return table.getColumns().stream()
        .filter(c -> c.getName() != null)
        .collect(Collectors.toMap(
            PowerBIColumn::getName,
            Function.identity(),
            (c1, c2) -> c1
        ));
  }


// Helper methods
  private CalculationGroup generateCalculationGroup(PowerBiCollectorConfig config, String tenantId, String datasetId, String tableName, String calculationGroupName, AzureKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
    CalculationGroupIriParameters calculationGroupIriParameters = CalculationGroupIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .tenantId(tenantId)
        .datasetId(datasetId)
        .tableName(tableName)
        .calculationGroupName(calculationGroupName)
        .build();
    CalculationGroupMint calculationGroupMint = (CalculationGroupMint) mintFactory.getMintFor(CalculationGroupIriParameters.class);
    return generator.generateCalculationGroup(calculationGroupIriParameters, calculationGroupMint);
  }

  private CalculationItem generateCalculationItem(PowerBiCollectorConfig config, String tenantId, String datasetId, String tableName, String calculationGroupName, String calculationItemName, AzureKosTerms.StatefulGenerator generator, MintFactory mintFactory) {
    CalculationItemIriParameters calculationItemIriParameters = CalculationItemIriParameters.builder()
        .context(config.getContext())
        .subcontext(config.getSubContext())
        .tenantId(tenantId)
        .datasetId(datasetId)
        .tableName(tableName)
        .calculationGroupName(calculationGroupName)
        .calculationItemName(calculationItemName)
        .build();
    CalculationItemMint calculationItemMint = (CalculationItemMint) mintFactory.getMintFor(CalculationItemIriParameters.class);
    return generator.generateCalculationItem(calculationItemIriParameters, calculationItemMint);
  }

// Supporting classes


  @Builder
  private static final class DataSourceInfo {
    Datasource datasource;
    Resource dataSourceResource;
  }

  @VisibleForTesting
  @Data
  @AllArgsConstructor
  private static final class SplitFileInfo {
    private String host;
    private Path parentPath;
    private String parentName;
    private String fileName;
  }

}
