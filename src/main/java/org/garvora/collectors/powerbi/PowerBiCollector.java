package org.garvora.collectors.powerbi;

import com.google.common.annotations.VisibleForTesting;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.AbstractBaseKosCollector;
import org.garvora.BigQueryKosTerms;
import org.garvora.CollectorException;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.KosTerms;
import org.garvora.PowerBiKosTerms;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseConnectionCache;
import org.garvora.collectors.jdbc.parsing.SelectResolutionContext;
import org.garvora.collectors.microsoft.fabric.common.api.MicrosoftFabricCommonApi;
import org.garvora.collectors.powerbi.api.AbstractPowerBIApi;
import org.garvora.collectors.powerbi.api.MicrosoftGraphApi;
import org.garvora.collectors.powerbi.api.PowerBIAdminApi;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;
import org.garvora.collectors.powerbi.datasource_file.DatasourceNameMappingConfigFile;
import org.garvora.collectors.powerbi.model.App;
import org.garvora.collectors.powerbi.model.Apps;
import org.garvora.collectors.powerbi.model.AzureCommonTerms;
import org.garvora.collectors.powerbi.model.Dashboards;
import org.garvora.collectors.powerbi.model.Group;
import org.garvora.collectors.powerbi.model.Groups;
import org.garvora.collectors.powerbi.model.PowerBIAzureTerms;
import org.garvora.collectors.powerbi.model.Reports;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceInfo;
import org.garvora.collectors.powerbi.model.adminapi.WorkspaceScanResource;
import org.garvora.collectors.powerbi.model.dataflow.DataflowInfo;
import org.garvora.dryrun.KosDryRunResult;
import org.garvora.events.EventReporter;
import org.garvora.events.LogbackEventReporter;
import org.garvora.mint.MintFactory;

@Slf4j
public class PowerBiCollector extends AbstractBaseKosCollector<PowerBiCollectorConfig> {
    static final String COLLECTOR_NAME = "PowerBI";

    public static final int DEFAULT_MAX_EXPRESSION = 32_000;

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

            connectionCache.close();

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

}
