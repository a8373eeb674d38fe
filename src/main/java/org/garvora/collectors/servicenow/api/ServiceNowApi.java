/*
 * Reads ServiceNow Table API tables into typed records over HTTP basic auth, one table per public
 * getter. Almost every getter goes through getPaginatedResults, which walks a table in ascending
 * sys_id order: buildPagedQuery adds a "greater than the last seen sys_id" filter, getObject
 * fetches each page, and each JSON record is mapped onto a DTO class by the shared ObjectMapper.
 * The group and role lookups first drop IDs that fail URL_SAFE_ID_PATTERN in filterToUrlSafeIds,
 * then partitionedList splits the rest into batches of ROLE_GROUP_BATCH_SIZE, and each batch
 * becomes one "IN" query. getDataFabricLineageContext reads four Data Fabric tables, indexes them
 * into maps, and makes one more request for each resolved connection. The only state is the
 * connection settings fixed in the constructor, so no call order is needed between getters.
 */
package org.garvora.collectors.servicenow.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.garvora.KosCollectorsTerms.CollectorExecutionMessageTypeEnum;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.servicenow.DataFabricLineageContext;
import org.garvora.collectors.servicenow.api.model.CoreUIReport;
import org.garvora.collectors.servicenow.api.model.CoreUIReportSharing;
import org.garvora.collectors.servicenow.api.model.CoreUIWidget;
import org.garvora.collectors.servicenow.api.model.DFConnectionAttribute;
import org.garvora.collectors.servicenow.api.model.DFConnectionData;
import org.garvora.collectors.servicenow.api.model.DFConnectionMetadata;
import org.garvora.collectors.servicenow.api.model.DFConnectionVariable;
import org.garvora.collectors.servicenow.api.model.DFConnector;
import org.garvora.collectors.servicenow.api.model.DFDataDictionary;
import org.garvora.collectors.servicenow.api.model.DataInterfaceImplementation;
import org.garvora.collectors.servicenow.api.model.DataProduct;
import org.garvora.collectors.servicenow.api.model.DataProductContent;
import org.garvora.collectors.servicenow.api.model.DictionaryDataclassMapping;
import org.garvora.collectors.servicenow.api.model.PAAnalyticsCategory;
import org.garvora.collectors.servicenow.api.model.PAAnalyticsCategoryM2M;
import org.garvora.collectors.servicenow.api.model.PABreakdown;
import org.garvora.collectors.servicenow.api.model.PABreakdownMapping;
import org.garvora.collectors.servicenow.api.model.PABreakdownSource;
import org.garvora.collectors.servicenow.api.model.PADSIndicator;
import org.garvora.collectors.servicenow.api.model.PADSSource;
import org.garvora.collectors.servicenow.api.model.PADashboard;
import org.garvora.collectors.servicenow.api.model.PADashboardCanvas;
import org.garvora.collectors.servicenow.api.model.PADashboardPermission;
import org.garvora.collectors.servicenow.api.model.PADashboardTab;
import org.garvora.collectors.servicenow.api.model.PADashboardUserMetadata;
import org.garvora.collectors.servicenow.api.model.PADashboardVisibility;
import org.garvora.collectors.servicenow.api.model.PADashboardWidget;
import org.garvora.collectors.servicenow.api.model.PADataCollectionJob;
import org.garvora.collectors.servicenow.api.model.PAGroupMember;
import org.garvora.collectors.servicenow.api.model.PAIndicator;
import org.garvora.collectors.servicenow.api.model.PAIndicatorBreakdown;
import org.garvora.collectors.servicenow.api.model.PAIndicatorSource;
import org.garvora.collectors.servicenow.api.model.PAJobIndicator;
import org.garvora.collectors.servicenow.api.model.PALegacyDashboard;
import org.garvora.collectors.servicenow.api.model.PALegacyDashboardTab;
import org.garvora.collectors.servicenow.api.model.PALegacyTab;
import org.garvora.collectors.servicenow.api.model.PAUserRole;
import org.garvora.collectors.servicenow.api.model.PAVisualization;
import org.garvora.collectors.servicenow.api.model.PAVisualizationPermission;
import org.garvora.collectors.servicenow.api.model.ServiceNowApplicationScope;
import org.garvora.collectors.servicenow.api.model.ServiceNowDocumentation;
import org.garvora.collectors.servicenow.api.model.ServiceNowField;
import org.garvora.collectors.servicenow.api.model.ServiceNowTable;
import org.garvora.collectors.servicenow.api.model.ServiceNowView;
import org.garvora.collectors.servicenow.api.model.SystemApp;
import org.garvora.collectors.servicenow.api.model.TransformEntry;
import org.garvora.collectors.servicenow.api.model.TransformMap;
import org.garvora.collectors.servicenow.api.model.UXPageRegistry;
import org.garvora.collectors.servicenow.api.model.VaultDataClassification;
import org.garvora.collectors.servicenow.api.model.ViewTableMapping;
import org.garvora.events.EventReporter;

/**
 * Each public getter is a blocking call that can make many HTTP requests, one per page of results,
 * and it returns a new list that the caller owns.
 */
@Slf4j
public class ServiceNowApi extends AbstractApi {
    /**
     * Used as sysparm_limit when a constructor gets a null or non-positive page size.
     */
    public static final int DEFAULT_API_PAGE_SIZE = 1000;
    /**
     * Number of group or role IDs sent per "IN" query.
     */
    @VisibleForTesting
    static final int ROLE_GROUP_BATCH_SIZE = 100;
    /**
     * Group and role IDs are joined into the query string without encoding, so only IDs of one or
     * more letters, digits, underscores or hyphens get through; a comma or caret inside an ID can
     * then never add items to an IN list or add terms to the query.
     */
    private static final Pattern URL_SAFE_ID_PATTERN = Pattern.compile("^[A-Za-z0-9_-]+$");

    /**
     * Always ends with "/" after construction, so URL templates add "api/now/..." straight after
     * it.
     */
    private final String instanceUrl;
    /**
     * The username and password are turned into a basic auth header again for each request,
     * through the supplier given to getObject.
     */
    private final String username;
    private final String password;
    /**
     * A plain ObjectMapper with default settings, used by treeToValue once for each fetched
     * record.
     */
    private final ObjectMapper objectMapper;
    /**
     * Always positive once the constructor has run, because zero or negative input is swapped for
     * DEFAULT_API_PAGE_SIZE.
     */
    private final int pageSize;

    /**
     * Main constructor; the other two delegate to it. A null instanceUrl fails at endsWith.
     * eventReporter is used here for the page-size warning as well as passed to AbstractApi.
     */
    public ServiceNowApi(
            final String instanceUrl, final String username, final String password,
            final int maxRetries, final long retryDelaySeconds, final int pageSize,
            final EventReporter eventReporter
    ) {
        super(DEFAULT_BASIC_CLIENT, maxRetries, retryDelaySeconds, eventReporter);
        // Example: a base URL ending in ".service-now.com" gets "/" added, while one that already
        // ends in "/" is kept as it is, so it never ends with a doubled slash.
        this.instanceUrl = instanceUrl.endsWith("/") ? instanceUrl : instanceUrl + "/";
        this.username = username;
        this.password = password;
        this.objectMapper = new ObjectMapper();
        // A page size of 0 or -5 reports a Configuration warning and falls back to 1000, which
        // keeps every sysparm_limit positive.
        if (pageSize <= 0) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Configuration,
                    "Page size must be a positive integer (was " + pageSize + "); using default " + DEFAULT_API_PAGE_SIZE,
                    null, null, ServiceNowApi.class);
            this.pageSize = DEFAULT_API_PAGE_SIZE;
        } else {
            this.pageSize = pageSize;
        }
    }

    public ServiceNowApi(
            final String instanceUrl, final String username, final String password, final Integer pageSize, final EventReporter eventReporter
    ) {
        // A null pageSize means the default; 3 and -1 are handed through as the maxRetries and
        // retryDelaySeconds arguments of AbstractApi.
        this(instanceUrl, username, password, 3, -1, pageSize != null ? pageSize : DEFAULT_API_PAGE_SIZE, eventReporter);
    }

    public ServiceNowApi(
            final String instanceUrl, final String username, final String password, final EventReporter eventReporter
    ) {
        // Same retry arguments as the constructor above, always with the default page size.
        this(instanceUrl, username, password, 3, -1, DEFAULT_API_PAGE_SIZE, eventReporter);
    }

    /**
     * Returns true only if a one-row read of sys_user gives a response that contains "result". Any
     * exception is reported as a Connection error and turned into false, so callers get a boolean
     * and never an exception.
     */
    public boolean testConnection() {
        try {
            final String url = this.instanceUrl + "api/now/table/sys_user?sysparm_limit=1";
            final JsonNode response = getObject(() -> createBasicAuthHeader(this.username, this.password), url, JsonNode.class);
            return response != null && response.has("result");
        } catch (final Exception e) {
            eventReporter.reportError(CollectorExecutionMessageTypeEnum.Connection, "Connection test failed", null, e, getClass());
            return false;
        }
    }

    public List<SystemApp> getSystemApps() {
        return getPaginatedResults("sys_app", SystemApp.API_FIELDS, SystemApp.class);
    }

    public List<ServiceNowTable> getServiceNowTables() {
        return getPaginatedResults("sys_db_object", ServiceNowTable.API_FIELDS, ServiceNowTable.class);
    }

    public List<ServiceNowField> getServiceNowFields() {
        return getPaginatedResults("sys_dictionary", ServiceNowField.API_FIELDS, ServiceNowField.class);
    }

    public List<ServiceNowDocumentation> getServiceNowDocumentation() {
        // The caller query "language=en" is placed ahead of the sys_id paging terms, so every page
        // is filtered to English rows.
        return getPaginatedResults("sys_documentation", ServiceNowDocumentation.API_FIELDS, ServiceNowDocumentation.class, "language=en");
    }

    public List<ServiceNowApplicationScope> getApplicationScopes() {
        return getPaginatedResults("sys_scope", ServiceNowApplicationScope.API_FIELDS, ServiceNowApplicationScope.class);
    }

    public List<DFConnector> getDFConnectors() {
        return getPaginatedResults("sn_df_connector", DFConnector.API_FIELDS, DFConnector.class);
    }

    public List<DFConnectionMetadata> getDFConnectionMetadata() {
        return getPaginatedResults("sys_df_connection_metadata", DFConnectionMetadata.API_FIELDS, DFConnectionMetadata.class);
    }

    public List<DFDataDictionary> getDFDataDictionary() {
        return getPaginatedResults("sys_df_data_dictionary", DFDataDictionary.API_FIELDS, DFDataDictionary.class);
    }

    public List<DFConnectionData> getDFConnectionData() {
        return getPaginatedResults("sys_df_connection_data", DFConnectionData.API_FIELDS, DFConnectionData.class);
    }

    public List<DFConnectionAttribute> getDFConnectionAttributes(final String connectionMetadataSysId) {
        // The sys_id is joined without encoding; it selects attribute rows whose model field
        // matches it.
        final String query = "model=" + connectionMetadataSysId;
        return getPaginatedResults("sn_df_connection_attributes", DFConnectionAttribute.API_FIELDS, DFConnectionAttribute.class, query);
    }

    public List<DFConnectionVariable> getDFConnectionVariables(final String connectionDataSysId) {
        // %5E is the encoded "^" AND separator, so this asks for variable values whose document is
        // sys_df_connection_data and whose document_key is the given sys_id.
        final String query = "document=sys_df_connection_data%5Edocument_key=" + connectionDataSysId;
        return getPaginatedResults("sys_variable_value", DFConnectionVariable.API_FIELDS, DFConnectionVariable.class, query);
    }

    public List<PADashboard> getPADashboards() {
        return getPaginatedResults("par_dashboard", PADashboard.API_FIELDS, PADashboard.class);
    }

    public List<PALegacyDashboard> getPALegacyDashboards() {
        return getPaginatedResults("pa_dashboards", PALegacyDashboard.API_FIELDS, PALegacyDashboard.class);
    }

    public List<PAVisualization> getPAVisualizations() {
        return getPaginatedResults("par_visualization", PAVisualization.API_FIELDS, PAVisualization.class);
    }

    public List<PAIndicator> getPAIndicators() {
        return getPaginatedResults("pa_indicators", PAIndicator.API_FIELDS, PAIndicator.class);
    }

    public List<PAIndicatorSource> getPAIndicatorSources() {
        return getPaginatedResults("pa_cubes", PAIndicatorSource.API_FIELDS, PAIndicatorSource.class);
    }

    public List<PABreakdown> getPABreakdowns() {
        return getPaginatedResults("pa_breakdowns", PABreakdown.API_FIELDS, PABreakdown.class);
    }

    public List<PABreakdownSource> getPABreakdownSources() {
        return getPaginatedResults("pa_dimensions", PABreakdownSource.API_FIELDS, PABreakdownSource.class);
    }

    public List<PABreakdownMapping> getPABreakdownMappings() {
        return getPaginatedResults("pa_breakdown_mappings", PABreakdownMapping.API_FIELDS, PABreakdownMapping.class);
    }

    public List<PADataCollectionJob> getPADataCollectionJobs() {
        return getPaginatedResults("sysauto_pa", PADataCollectionJob.API_FIELDS, PADataCollectionJob.class);
    }

    public List<PAIndicatorBreakdown> getPAIndicatorBreakdowns() {
        return getPaginatedResults("pa_indicator_breakdowns", PAIndicatorBreakdown.API_FIELDS, PAIndicatorBreakdown.class);
    }

    public List<PAJobIndicator> getPAJobIndicators() {
        return getPaginatedResults("pa_job_indicators", PAJobIndicator.API_FIELDS, PAJobIndicator.class);
    }

    /**
     * Checks whether the DS plugin is active and its backing tables are accessible.
     *
     * <p>Probes {@code pa_dm_analytics_source} with a minimal query (limit 1). A successful
     * response means the table is accessible. Any API error is treated as inactive.
     */
    public boolean isDSPluginActive() {
        // Starts as false so that a missing result or any caught exception leaves the plugin
        // reported as inactive.
        boolean active = false;
        try {
            final String probeUrl = "%sapi/now/table/%s?sysparm_fields=sys_id&sysparm_limit=1"
                    .formatted(this.instanceUrl, "pa_dm_analytics_source");
            // Unlike testConnection, this call uses the getObject overload that takes an accept
            // type and a response function; failures here are only logged at debug level and are
            // not reported as errors.
            final JsonNode response = getObject(
                    () -> createBasicAuthHeader(this.username, this.password),
                    probeUrl, JsonNode.class, "application/json", r -> null
            );
            active = response != null && response.has("result");
        } catch (final Exception e) {
            log.debug("Could not check DS plugin status: {}", e.getMessage());
        }
        return active;
    }

    public List<PADSSource> getPADSSources() {
        return getPaginatedResults("pa_dm_analytics_source", PADSSource.API_FIELDS, PADSSource.class);
    }

    public List<PADSIndicator> getPADSIndicators() {
        return getPaginatedResults("pa_datasnapshot_indicator", PADSIndicator.API_FIELDS, PADSIndicator.class);
    }

    public List<PADashboardWidget> getPADashboardWidgets() {
        return getPaginatedResults("par_dashboard_widget", PADashboardWidget.API_FIELDS, PADashboardWidget.class);
    }

    public List<PADashboardTab> getPADashboardTabs() {
        return getPaginatedResults("par_dashboard_tab", PADashboardTab.API_FIELDS, PADashboardTab.class);
    }

    public List<PALegacyTab> getPALegacyTabs() {
        return getPaginatedResults("pa_tabs", PALegacyTab.API_FIELDS, PALegacyTab.class);
    }

    public List<PALegacyDashboardTab> getPALegacyDashboardTabs() {
        return getPaginatedResults("pa_m2m_dashboard_tabs", PALegacyDashboardTab.API_FIELDS, PALegacyDashboardTab.class);
    }

    public List<PADashboardPermission> getPADashboardPermissions() {
        return getPaginatedResults("par_dashboard_permission", PADashboardPermission.API_FIELDS, PADashboardPermission.class);
    }

    public List<PADashboardVisibility> getPADashboardVisibilities() {
        return getPaginatedResults("par_dashboard_visibility", PADashboardVisibility.API_FIELDS, PADashboardVisibility.class);
    }

    public List<UXPageRegistry> getUXPageRegistries() {
        return getPaginatedResults("sys_ux_page_registry", UXPageRegistry.API_FIELDS, UXPageRegistry.class);
    }

    public List<PAVisualizationPermission> getPAVisualizationPermissions() {
        return getPaginatedResults("par_visualization_permission", PAVisualizationPermission.API_FIELDS, PAVisualizationPermission.class);
    }

    /**
     * Example: 250 valid group IDs become three batches of 100, 100 and 50, and each batch is a
     * separate paginated read of sys_user_grmember with "groupIN id1,id2,...". Results are joined
     * in batch order. An empty set gives no batches, no requests and an empty list; a null set
     * fails at ids.stream().
     */
    public List<PAGroupMember> getGroupMembersForGroups(final Set<String> groupIds) {
        final Set<String> validIds = filterToUrlSafeIds(groupIds, "group");

        // Set iteration order decides which IDs end up in which batch, so the order of the
        // returned rows across batches is not stable between runs.
        return partitionedList(validIds, ROLE_GROUP_BATCH_SIZE).stream()
                .flatMap(batch -> getPaginatedResults("sys_user_grmember", PAGroupMember.API_FIELDS, PAGroupMember.class,
                        "groupIN" + String.join(",", batch)).stream()
                ).collect(Collectors.toList());
    }

    /**
     * Works the same way as getGroupMembersForGroups, but reads sys_user_has_role with "roleIN"
     * batches of up to 100 IDs.
     */
    public List<PAUserRole> getUsersWithRoleForRoles(final Set<String> roleIds) {
        final Set<String> validIds = filterToUrlSafeIds(roleIds, "role");

        return partitionedList(validIds, ROLE_GROUP_BATCH_SIZE).stream()
                .flatMap(batch -> getPaginatedResults("sys_user_has_role", PAUserRole.API_FIELDS, PAUserRole.class,
                        "roleIN" + String.join(",", batch)).stream()
                ).collect(Collectors.toList());
    }

    public List<CoreUIReport> getCoreUIReports() {
        return getPaginatedResults("sys_report", CoreUIReport.API_FIELDS, CoreUIReport.class);
    }

    public List<CoreUIReportSharing> getCoreUIReportSharing() {
        return getPaginatedResults("sys_report_users_groups", CoreUIReportSharing.API_FIELDS, CoreUIReportSharing.class);
    }

    public List<CoreUIWidget> getCoreUIWidgets() {
        return getPaginatedResults("pa_widgets", CoreUIWidget.API_FIELDS, CoreUIWidget.class);
    }

    public List<PADashboardUserMetadata> getPADashboardUserMetadata() {
        return getPaginatedResults("par_dashboard_user_metadata", PADashboardUserMetadata.API_FIELDS, PADashboardUserMetadata.class);
    }

    public List<PAAnalyticsCategory> getAnalyticsCategories() {
        return getPaginatedResults("analytics_category", PAAnalyticsCategory.API_FIELDS, PAAnalyticsCategory.class);
    }

    public List<PAAnalyticsCategoryM2M> getAnalyticsCategoryM2Ms() {
        return getPaginatedResults("analytics_category_m2m", PAAnalyticsCategoryM2M.API_FIELDS, PAAnalyticsCategoryM2M.class);
    }

    public List<PADashboardCanvas> getPADashboardCanvases() {
        return getPaginatedResults("par_dashboard_canvas", PADashboardCanvas.API_FIELDS, PADashboardCanvas.class);
    }

    /**
     * Makes four full table reads and then builds the lookup maps from them. After that it makes
     * one sn_df_connection_attributes read for each data-dictionary catalog value that resolves to
     * a connection, and one sys_variable_value read for each connection data row linked to one of
     * those connections. Every map keeps the first entry for a duplicate key.
     */
    public DataFabricLineageContext getDataFabricLineageContext() {
        final List<DFConnector> connectors = getDFConnectors();
        final List<DFConnectionMetadata> connections = getDFConnectionMetadata();
        final List<DFConnectionData> connectionDataList = getDFConnectionData();
        final List<DFDataDictionary> dataDictionary = getDFDataDictionary();

        // Blank sys_ids are skipped, and the merge function keeps the first record, which is the
        // lowest in sys_id fetch order. Without it, Collectors.toMap would throw
        // IllegalStateException on a duplicate key.
        final Map<String, DFConnector> connectorsBySysId = connectors.stream()
                .filter(c -> StringUtils.isNotBlank(c.getSysId()))
                .collect(Collectors.toMap(DFConnector::getSysId, c -> c, (a, b) -> a));

        final Map<String, DFConnectionMetadata> connectionsBySysId = connections.stream()
                .filter(c -> StringUtils.isNotBlank(c.getSysId()))
                .collect(Collectors.toMap(DFConnectionMetadata::getSysId, c -> c, (a, b) -> a));

        // A second index by connection name is kept because catalog values are resolved either as
        // a connection sys_id or as a connection name, as shown below.
        final Map<String, DFConnectionMetadata> connectionsByName = connections.stream()
                .filter(c -> StringUtils.isNotBlank(c.getConnectionName()))
                .collect(Collectors.toMap(DFConnectionMetadata::getConnectionName, c -> c, (a, b) -> a));

        // Keyed by the sys_id that each connection data row points to in its connection reference.
        // Rows with no reference, or a blank one, are left out, so at most one data row is kept
        // per connection.
        final Map<String, DFConnectionData> connectionDataByMetadataSysId = connectionDataList.stream()
                .filter(cd -> cd.getConnection() != null && StringUtils.isNotBlank(cd.getConnection().getValue()))
                .collect(Collectors.toMap(cd -> cd.getConnection().getValue(), cd -> cd, (a, b) -> a));

        // Groups every dictionary entry by its name (blank names are dropped), so one name can map
        // to several entries.
        final Map<String, List<DFDataDictionary>> dataDictionaryByTable = dataDictionary.stream()
                .filter(dd -> StringUtils.isNotBlank(dd.getName()))
                .collect(Collectors.groupingBy(DFDataDictionary::getName));

        // A set, so each distinct catalog value is resolved once.
        final Set<String> dfConnectionIdentifiers = dataDictionary.stream()
                .filter(dd -> dd.getCatalog() != null && StringUtils.isNotBlank(dd.getCatalog().getValue()))
                .map(dd -> dd.getCatalog().getValue())
                .collect(Collectors.toSet());

        // Each catalog value is looked up as a sys_id first and then as a connection name; values
        // that match neither are dropped. toMap runs the value mapper for every element before
        // merging, so two catalog values that resolve to the same connection each make an
        // attributes request, and only the first list is kept.
        final Map<String, List<DFConnectionAttribute>> attributesByConnectionMetadata = dfConnectionIdentifiers.stream()
                .map(identifier -> {
                    final DFConnectionMetadata connection = connectionsBySysId.get(identifier);
                    return connection != null ? connection : connectionsByName.get(identifier);
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toMap(
                        DFConnectionMetadata::getSysId,
                        c -> getDFConnectionAttributes(c.getSysId()),
                        (a, b) -> a
                ));

        // Only connections that made it into the attributes map are looked at, so variables are
        // fetched just for connections that the data dictionary refers to and that have a
        // connection data row.
        final Map<String, List<DFConnectionVariable>> variablesByConnectionData = attributesByConnectionMetadata.keySet().stream()
                .map(connectionDataByMetadataSysId::get)
                .filter(Objects::nonNull)
                .collect(Collectors.toMap(
                        DFConnectionData::getSysId,
                        cd -> getDFConnectionVariables(cd.getSysId()),
                        (a, b) -> a
                ));

        // The context holds every map built above, including the raw indexes, so callers can
        // resolve connectors, connections and variables without more API calls.
        return DataFabricLineageContext.builder()
                .connectorsBySysId(connectorsBySysId)
                .connectionsBySysId(connectionsBySysId)
                .connectionsByName(connectionsByName)
                .connectionDataByMetadataSysId(connectionDataByMetadataSysId)
                .attributesByConnectionMetadata(attributesByConnectionMetadata)
                .variablesByConnectionData(variablesByConnectionData)
                .dataDictionaryByTable(dataDictionaryByTable)
                .build();
    }

    public List<ServiceNowView> getServiceNowViews() {
        return getPaginatedResults("sys_db_view", ServiceNowView.API_FIELDS, ServiceNowView.class);
    }

    public List<ViewTableMapping> getViewTableMappings() {
        return getPaginatedResults("sys_db_view_table", ViewTableMapping.API_FIELDS, ViewTableMapping.class);
    }

    public List<DataProduct> getDataProducts() {
        return getPaginatedResults("sys_data_product", DataProduct.API_FIELDS, DataProduct.class);
    }

    public List<DataProductContent> getDataProductContent() {
        return getPaginatedResults("sys_data_product_content", DataProductContent.API_FIELDS, DataProductContent.class);
    }

    public List<DataInterfaceImplementation> getDataInterfaceImplementations() {
        return getPaginatedResults("sys_data_interface_impl_m2m", DataInterfaceImplementation.API_FIELDS, DataInterfaceImplementation.class);
    }

    public List<VaultDataClassification> getVaultDataClassifications() {
        return getPaginatedResults("data_classification", VaultDataClassification.API_FIELDS, VaultDataClassification.class);
    }

    public List<DictionaryDataclassMapping> getDictionaryDataclassMappings() {
        return getPaginatedResults("m2m_dictionary_dataclass", DictionaryDataclassMapping.API_FIELDS, DictionaryDataclassMapping.class);
    }

    public List<TransformMap> getTransformMaps() {
        return getPaginatedResults("sys_transform_map", TransformMap.API_FIELDS, TransformMap.class);
    }

    public List<TransformEntry> getTransformEntries() {
        return getPaginatedResults("sys_transform_entry", TransformEntry.API_FIELDS, TransformEntry.class);
    }

    /**
     * Filters IDs that match {@link #URL_SAFE_ID_PATTERN}. Warns about the number of rejected IDs.
     *
     * @param ids              candidates for filtering
     * @param fieldDescription label for potential warning
     * @return filtered IDs, never {@code null}
     */
    private Set<String> filterToUrlSafeIds(final Set<String> ids, final String fieldDescription) {
        // partitioningBy always yields both the true and false keys, so neither get() below
        // returns null, even for an empty input. Null elements fail the predicate and go into the
        // rejected set.
        final Map<Boolean, Set<String>> partitioned = ids.stream().collect(
                Collectors.partitioningBy(
                        id -> id != null && URL_SAFE_ID_PATTERN.matcher(id).matches(),
                        Collectors.toSet()
                )
        );

        // The warning includes the count and the rejected values themselves, for example "Skipping
        // 2 malformed group sys_id value(s) ...".
        final Set<String> invalid = partitioned.get(false);
        if (!invalid.isEmpty()) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Skipping %d malformed %s sys_id value(s) (likely corrupted reference data): %s"
                            .formatted(invalid.size(), fieldDescription, invalid),
                    null, null, ServiceNowApi.class);
        }

        // The accepted set may be empty, in which case the callers send no requests.
        return partitioned.get(true);
    }

    /**
     * Convenience overload with no caller query, so only the sys_id paging terms are sent.
     */
    private <T> List<T> getPaginatedResults(
            final String tableName, final String fields, final Class<T> dtoClass
    ) {
        return getPaginatedResults(tableName, fields, dtoClass, null);
    }

    /**
     * Keyset pagination: each request asks for up to pageSize rows with sys_id greater than the
     * last one seen, sorted by sys_id, until a page is empty or cannot be read. A short page does
     * not end the loop. For example, 2500 rows with pageSize 1000 take four requests returning
     * 1000, 1000, 500 and 0 rows.
     */
    private <T> List<T> getPaginatedResults(
            final String tableName, final String fields, final Class<T> dtoClass, final String query
    ) {
        final List<T> allResults = new ArrayList<>();
        // Null on the first request, so buildPagedQuery adds no sys_id lower bound.
        String lastSysId = null;
        boolean hasMore = true;
        // Set only when a failure happens after at least one page was read; it triggers the
        // partial-results warning after the loop.
        boolean exitedOnError = false;
        // Counts only pages that returned at least one record.
        int pageCount = 0;

        while (hasMore) {
            // Table name, fields and query go into the URL as they are, which is why callers pass
            // queries that are already percent-encoded. Example first-page query: "ORDERBYsys_id";
            // later pages add "sys_id%3E<last id>%5E" in front of it. The pagination header is
            // suppressed because paging here never uses offsets or links.
            final String url = String.format(
                    "%sapi/now/table/%s?sysparm_fields=%s&sysparm_limit=%d&sysparm_query=%s&sysparm_suppress_pagination_header=true",
                    instanceUrl, tableName, fields, pageSize, buildPagedQuery(query, lastSysId));

            log.debug("Fetching from ServiceNow: {}", url);
            // The auth supplier is called for each page, so every request builds a new basic auth
            // header from the stored credentials.
            final JsonNode response = getObject(() -> createBasicAuthHeader(username, password), url, JsonNode.class);

            // A null response or one without "result" ends the loop. On the first page this gives
            // an empty list with no warning; on a later page it keeps the rows already read and
            // marks the result as partial.
            if (response == null || !response.has("result")) {
                exitedOnError = pageCount > 0;
                hasMore = false;
                continue;
            }

            final JsonNode resultsNode = response.get("result");

            // An empty array is the normal end: the previous page's last sys_id was the highest in
            // the table. A non-array result also ends the loop, without any warning.
            if (!resultsNode.isArray() || resultsNode.isEmpty()) {
                hasMore = false;
                continue;
            }

            // A record that fails to map is reported and skipped, and the rest of the page is
            // still read. Paging still moves forward because lastSysId comes from the raw JSON,
            // not from the mapped records.
            resultsNode.forEach(node -> {
                try {
                    final T dto = objectMapper.treeToValue(node, dtoClass);
                    allResults.add(dto);
                } catch (final Exception e) {
                    eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other,
                            "Failed to deserialize " + dtoClass.getSimpleName() + " from ServiceNow response",
                            null, e, getClass());
                }
            });

            // Use last record's sys_id for next pagination query
            final JsonNode lastNode = resultsNode.get(resultsNode.size() - 1);
            // If the last record has no sys_id (for example, when the fields list leaves it out),
            // the loop stops after this page rather than asking for the same page again.
            lastSysId = lastNode.has("sys_id") ? lastNode.get("sys_id").asText() : null;
            // Incremented before the progress check, so the first update comes after exactly 100
            // pages.
            pageCount++;

            // If no sys_id in last record, stop here
            hasMore = lastSysId != null;

            // With the default page size this is about every 100,000 rows. The count shown is the
            // number of records mapped so far, which excludes rows that failed to map.
            if (pageCount % 100 == 0) {
                eventReporter.reportStatusUpdateInfo("Fetching %d records from %s".formatted(allResults.size(), tableName));
            }
        }

        // Reports how many pages were read before the failure, so an incomplete table is visible
        // in the run's events instead of being silent.
        if (exitedOnError) {
            eventReporter.reportWarning(CollectorExecutionMessageTypeEnum.Other,
                    "Partial results for table %s: stopped after %d pages due to API error, catalog may be incomplete"
                            .formatted(tableName, pageCount),
                    null, null, getClass());
        }

        // allResults holds only records that mapped, in ascending sys_id order across pages.
        log.debug("Retrieved {} records from table {}", allResults.size(), tableName);
        return allResults;
    }

    /**
     * Example: 250 items with batchSize 100 give numBatches (250 + 99) / 100 = 3, covering
     * [0,100), [100,200) and [200,250). An empty set gives zero batches. A batchSize of zero would
     * divide by zero; the only caller passes ROLE_GROUP_BATCH_SIZE.
     */
    private static <T> List<List<T>> partitionedList(final Set<T> items, final int batchSize) {
        // The set is copied into a list so it can be cut by index; each batch is a subList view of
        // this copy, not of the caller's set.
        final List<T> list = new ArrayList<>(items);

        // Compute number of groups to make, correcting for integer round-up (ceiling) vs. round-down (floor)
        final int numBatches = (list.size() + batchSize - 1) / batchSize;

        // min() is needed for last batch, which contains the "leftover" elements if any
        return IntStream.range(0, numBatches)
                .mapToObj(i -> list.subList(i * batchSize, Math.min((i + 1) * batchSize, list.size())))
                .collect(Collectors.toList());
    }

    /**
     * Example: callerQuery "language=en" and lastSysId "abc" give
     * "language=en%5Esys_id%3Eabc%5EORDERBYsys_id", which decodes to
     * language=en^sys_id>abc^ORDERBYsys_id. A null or empty callerQuery is left out.
     */
    private static String buildPagedQuery(final String callerQuery, final String lastSysId) {
        final List<String> parts = new ArrayList<>();

        // Caller query, if there, goes first
        if (StringUtils.isNotEmpty(callerQuery)) {
            // The caller's filter comes first, so the paging terms are added to it with AND and do
            // not replace it.
            parts.add(callerQuery);
        }

        // Prev-page ID, if there, then ordering by sys_id at the end.
        if (lastSysId != null) {
            // %3E is the encoded ">"; the ID is added without encoding, as the raw sys_id text
            // from the previous page.
            parts.add("sys_id%3E" + lastSysId);
        }
        // Always added and always last. The sys_id lower bound only skips rows already read if the
        // rows are returned in sys_id order; without this sort, pages could skip or repeat rows.
        parts.add("ORDERBYsys_id");

        return String.join("%5E", parts);  // query separator ^
    }
}
