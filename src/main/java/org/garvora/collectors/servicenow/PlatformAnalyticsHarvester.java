package org.garvora.collectors.servicenow;

import static org.garvora.collectors.servicenow.ServiceNowUtil.agentIdentifierFrom;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.ServiceNowKosTerms;
import org.garvora.collectors.servicenow.api.ServiceNowApi;
import org.garvora.collectors.servicenow.api.model.CoreUIReport;
import org.garvora.collectors.servicenow.api.model.CoreUIReportSharing;
import org.garvora.collectors.servicenow.api.model.CoreUIWidget;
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
import org.garvora.collectors.servicenow.api.model.ServiceNowTable;
import org.garvora.collectors.servicenow.api.model.UXPageRegistry;
import org.garvora.collectors.servicenow.api.model.VisualizationProperties;
import org.garvora.events.EventReporter;
import org.garvora.mint.MintFactory;
import org.garvora.servicenow.AnalyticsCategory;
import org.garvora.servicenow.AnalyticsCategoryIriParameters;
import org.garvora.servicenow.AnalyticsCategoryMint;
import org.garvora.servicenow.ApplicationScope;
import org.garvora.servicenow.IndicatorSource;
import org.garvora.servicenow.IndicatorSourceIriParameters;
import org.garvora.servicenow.IndicatorSourceMint;
import org.garvora.servicenow.PlatformAnalyticsBreakdown;
import org.garvora.servicenow.PlatformAnalyticsBreakdownIriParameters;
import org.garvora.servicenow.PlatformAnalyticsBreakdownMint;
import org.garvora.servicenow.PlatformAnalyticsBreakdownSource;
import org.garvora.servicenow.PlatformAnalyticsBreakdownSourceIriParameters;
import org.garvora.servicenow.PlatformAnalyticsBreakdownSourceMint;
import org.garvora.servicenow.PlatformAnalyticsDashboard;
import org.garvora.servicenow.PlatformAnalyticsDashboardIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDashboardMint;
import org.garvora.servicenow.PlatformAnalyticsDashboardTab;
import org.garvora.servicenow.PlatformAnalyticsDashboardTabIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDashboardTabMint;
import org.garvora.servicenow.PlatformAnalyticsDataCollectionJob;
import org.garvora.servicenow.PlatformAnalyticsDataCollectionJobIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDataCollectionJobMint;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotIndicator;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotIndicatorIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotIndicatorMint;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotSource;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotSourceIriParameters;
import org.garvora.servicenow.PlatformAnalyticsDataSnapshotSourceMint;
import org.garvora.servicenow.PlatformAnalyticsIndicator;
import org.garvora.servicenow.PlatformAnalyticsIndicatorIriParameters;
import org.garvora.servicenow.PlatformAnalyticsIndicatorMint;
import org.garvora.servicenow.PlatformAnalyticsVisualization;
import org.garvora.servicenow.PlatformAnalyticsVisualizationIriParameters;
import org.garvora.servicenow.PlatformAnalyticsVisualizationMint;
import org.garvora.servicenow.ServiceNowResource;

/**
 * Lombok's all-args constructor takes the instance fields in declaration order. Reordering or
 * adding a field changes the constructor signature its callers use. Static constants are excluded.
 */
@Slf4j
@Getter
@AllArgsConstructor
public class PlatformAnalyticsHarvester {

  // ---------------------------------------------------------------------------
  // Static enum code-to-label maps.
  // ---------------------------------------------------------------------------

  private static final Map<String, String> SN_FREQUENCY_CODE_TO_LABEL = Map.ofEntries(
      Map.entry("10", "Daily"),
      Map.entry("20", "Weekly"),
      Map.entry("30", "Bi_Weekly"),
      Map.entry("35", "_4_Weeks"),
      Map.entry("40", "Monthly"),
      Map.entry("50", "Bi_Monthly"),
      Map.entry("60", "Quarterly"),
      Map.entry("65", "Fiscal_Quarterly"),
      Map.entry("70", "_6_Months"),
      Map.entry("80", "Yearly"),
      Map.entry("85", "Fiscal_Yearly")
  );

  /**
   * Same code space as breakdown types but different meanings: "2" is Formula here and Manual for
   * breakdowns, so the maps must not be shared.
   */
  private static final Map<String, String> SN_INDICATOR_TYPE_CODE_TO_LABEL = Map.of(
      "1", "Automated",
      "2", "Formula",
      "3", "Manual",
      "4", "External"
  );

  /**
   * Breakdown type codes. "2" here is Manual, unlike the indicator map.
   */
  private static final Map<String, String> SN_BREAKDOWN_TYPE_CODE_TO_LABEL = Map.of(
      "1", "Automated",
      "2", "Manual",
      "3", "External"
  );

  private static final Map<String, String> SN_COLLECT_SCOPE_CODE_TO_LABEL = Map.of(
      "scores",      "Scores_Only",
      "text",        "Text_Indexes_Only",
      "scores_text", "Both_Scores_and_Text_Index"
  );

  private static final Map<String, String> SN_RUN_TYPE_CODE_TO_LABEL = Map.ofEntries(
      Map.entry("daily",                 "Daily"),
      Map.entry("weekly",                "Weekly"),
      Map.entry("monthly",               "Monthly"),
      Map.entry("on_demand",             "On_Demand"),
      Map.entry("once",                  "Once"),
      Map.entry("periodically",          "Periodically"),
      Map.entry("day_and_month_in_year", "Day_and_Month_in_Year"),
      Map.entry("day_week_month_year",   "Day_in_Week_in_Month_in_Year"),
      Map.entry("week_in_month",         "Week_in_Month"),
      Map.entry("business_calendar_start","Business_Calendar__Entry_Start"),
      Map.entry("business_calendar_end",  "Business_Calendar__Entry_End")
  );

  // ---------------------------------------------------------------------------
  // Plugin constants
  // ---------------------------------------------------------------------------

  /** Plugin ID for SN Data Snapshots; Data Snapshot source and indicator fetches are gated behind this. */
  private static final String PLUGIN_ID_DATA_SNAPSHOTS = "com.snc.pa.mlb";

  /** Code values for {@code pa_dm_analytics_source.frequency}. */
  private static final Map<String, String> SN_DS_SOURCE_FREQUENCY_CODE_TO_LABEL = Map.of(
      "daily", "Daily"
  );

  // ---------------------------------------------------------------------------
  // SN enum code constants
  // ---------------------------------------------------------------------------

  private static final String SN_INDICATOR_TYPE_FORMULA = "2";

  /**
   * visible_to code for everyone. Used both for indicators and for legacy dashboards.
   */
  private static final String SN_VISIBLE_TO_EVERYONE   = "2";
  /**
   * visible_to code for group and user restrictions. Only indicators and DS indicators read this
   * value.
   */
  private static final String SN_VISIBLE_TO_RESTRICTED = "3";

  // ---------------------------------------------------------------------------
  // Identifier constant used to identify the synthetic "Everyone" agent
  // ---------------------------------------------------------------------------

  private static final String AGENT_ID_EVERYONE = "Everyone";

  // ---------------------------------------------------------------------------
  // Formula indicator reference pattern: matches {{<sys_id>}} or [[<sys_id>]]
  // ---------------------------------------------------------------------------

  private static final Pattern FORMULA_INDICATOR_PATTERN =
      Pattern.compile("\\{\\{([0-9a-f]{32})}}|\\[\\[([0-9a-f]{32})]]");

  // ---------------------------------------------------------------------------
  // Shared ObjectMapper — thread-safe once configured; reused across all calls
  // ---------------------------------------------------------------------------

  private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

  // ---------------------------------------------------------------------------
  // Collaborators
  // ---------------------------------------------------------------------------

  private final MintFactory mintFactory;
  private final ServiceNowCollectorConfig config;
  private final ServiceNowApi api;
  /**
   * Every lineage, containment and permission edge is added to this model.
   */
  private final Model catalogModel;
  private final Resource collectorResource;
  private final Resource catalogResource;
  private final EventReporter eventReporter;

  // Lineage caches supplied by the caller
  private final Map<String, Resource> tableResourceCache;
  /**
   * Checked only after tableResourceCache when a name could be either, except where a data source
   * flags itself as a view.
   */
  private final Map<String, Resource> viewResourceCache;
  /**
   * Keys are "table.field", for example "incident.priority". Every field lookup here builds keys
   * in that form.
   */
  private final Map<String, Resource> fieldByTableAndName;

  /** SN sys_scope cache, used for per-artifact scope tagging. */
  private final Map<String, ApplicationScope> scopeResourceCache;

  /**
   * Used to create every typed resource together with the mint for its parameter class.
   */
  private final ServiceNowKosTerms.StatefulGenerator generator;

  // ---------------------------------------------------------------------------
  // Permission lookup structures
  // ---------------------------------------------------------------------------

  /** Three lookup maps derived from the group-member and user-role lists. */
  private record PermissionMaps(
      Map<String, List<String>> groupToUsers,
      Map<String, List<String>> roleToUsers,
      Map<String, String>       userSysIdToName
  ) {}

  /**
   * Main entry point for the Platform Analytics harvester.
   *
   * <p>Fetches all Platform Analytics records from the ServiceNow API, harvests each artifact type
   * into the catalog, and then builds the lineage, containment and permission relationships
   * between them.</p>
   *
   * <p><b>Lineage construction</b> — three distinct mechanisms depending on artifact type:
   * <ul>
   *   <li><em>Indicators</em> — {@code pa_cubes.facts_table} of the indicator source resolved against
   *       the table and view caches, plus the indicator's field resolved via {@code fieldByTableAndName}.</li>
   *   <li><em>Visualizations (NX)</em> — field-level lineage parsed from the
   *       {@code par_visualization.properties} JSON (groupBy, aggregateField, trendByField).</li>
   *   <li><em>Core UI reports</em> — table-level lineage only via the report's table.</li>
   * </ul>
   */
  public void collectPlatformAnalyticsMetadata() {

    this.getEventReporter().reportStatusUpdateInfo("Fetching Platform Analytics data from ServiceNow API");

    // ------------------------------------------------------------------
    // Step 1 — Fetch all data from ServiceNow API
    // ------------------------------------------------------------------

    // Indicator layer
    final List<PAIndicatorSource>           indicatorSources        = this.api.getPAIndicatorSources();
    final List<PAIndicator>                 indicators              = this.api.getPAIndicators();
    // NX visualization layer
    final List<PAVisualization>             visualizations          = this.api.getPAVisualizations();
    // NX dashboard layer
    final List<PADashboard>                 dashboards              = this.api.getPADashboards();
    // Legacy dashboard layer
    final List<PALegacyDashboard>           legacyDashboards        = this.api.getPALegacyDashboards();
    // NX dashboard structure (widgets, canvases, tabs)
    final List<PADashboardWidget>           widgets                 = this.api.getPADashboardWidgets();
    final List<PADashboardCanvas>           canvases                = this.api.getPADashboardCanvases();
    final List<PADashboardTab>              tabs                    = this.api.getPADashboardTabs();
    final List<PALegacyTab>                 legacyTabs              = this.api.getPALegacyTabs();
    final List<PALegacyDashboardTab>        legacyDashboardTabs     = this.api.getPALegacyDashboardTabs();
    // Permissions and metadata
    final List<PADashboardPermission>       dashboardPerms          = this.api.getPADashboardPermissions();
    final List<PAVisualizationPermission>   vizPerms                = this.api.getPAVisualizationPermissions();
    final List<CoreUIReportSharing>         coreUIReportSharing     = this.api.getCoreUIReportSharing();
    final List<PADashboardUserMetadata>     userMetadata            = this.api.getPADashboardUserMetadata();
    final List<PADashboardVisibility>       visibilities            = this.api.getPADashboardVisibilities();
    final List<UXPageRegistry>              uxRegistries            = this.api.getUXPageRegistries();
    // Analytics categorization
    final List<PAAnalyticsCategory>         categories              = this.api.getAnalyticsCategories();
    final List<PAAnalyticsCategoryM2M>      categoryM2Ms            = this.api.getAnalyticsCategoryM2Ms();
    // Core UI layer
    final List<CoreUIReport>                coreUIReports           = this.api.getCoreUIReports();
    final List<CoreUIWidget>                coreUIWidgets           = this.api.getCoreUIWidgets();
    // Breakdown and collection layer
    final List<PABreakdown>                 breakdowns              = this.api.getPABreakdowns();
    final List<PABreakdownSource>           breakdownSources        = this.api.getPABreakdownSources();
    final List<PABreakdownMapping>          breakdownMappings       = this.api.getPABreakdownMappings();
    final List<PADataCollectionJob>         dataCollectionJobs      = this.api.getPADataCollectionJobs();
    final List<PAIndicatorBreakdown>        indicatorBreakdowns     = this.api.getPAIndicatorBreakdowns();
    final List<PAJobIndicator>              jobIndicators           = this.api.getPAJobIndicators();
    // SN Data Snapshots layer (only fetched when the plugin is active)
    final boolean dsPluginActive = this.api.isDSPluginActive();
    if (!dsPluginActive) {
      this.getEventReporter().reportStatusUpdateInfo(
          "Plugin %s not active \u2014 skipping Data Snapshot collection".formatted(PLUGIN_ID_DATA_SNAPSHOTS));
    }
    // With the plugin inactive both DS lists are empty, so no DS endpoint is called. The DS
    // harvest and lineage steps then run over nothing.
    final List<PADSSource>                  dsSources              = dsPluginActive ? this.api.getPADSSources()    : List.of();
    final List<PADSIndicator>               dsIndicators           = dsPluginActive ? this.api.getPADSIndicators() : List.of();
    // Permission expansion
    final Set<String> permissionGroupIds = new HashSet<>(
        gatherPermissionGroupIds(dashboardPerms, vizPerms, indicators, coreUIReportSharing));
    dsIndicators.stream()
        .filter(i -> SN_VISIBLE_TO_RESTRICTED.equals(i.getVisibleTo()))
        .filter(i -> i.getGroups() != null)
        .map(i -> i.getGroups().getValue())
        .filter(StringUtils::isNotBlank)
        .flatMap(v -> Arrays.stream(v.split(",")).map(String::trim))
        .filter(StringUtils::isNotBlank)
        .forEach(permissionGroupIds::add);
    final List<PAGroupMember>               groupMembers            = this.api.getGroupMembersForGroups(
        permissionGroupIds);
    // Only roles named by dashboard or visualization permissions are expanded. Core UI sharing and
    // indicators never pass a role.
    final List<PAUserRole>                  userRoles               = this.api.getUsersWithRoleForRoles(
        gatherPermissionRoleIds(dashboardPerms, vizPerms));

    // ------------------------------------------------------------------
    // Step 2 — Build cross-reference maps
    // ------------------------------------------------------------------

    final Map<String, Resource> agentCache = new HashMap<>();
    // Permission maps are built before Step 3 because indicator and DS indicator harvests add
    // grantedTo edges during harvest, not in Step 4.
    final PermissionMaps perms = buildPermissionLookupMaps(groupMembers, userRoles);

    // ------------------------------------------------------------------
    // Step 3 — Harvest all artifact types
    // ------------------------------------------------------------------

    final Map<String, Resource> indicatorSourceCache      = harvestPAIndicatorSources(indicatorSources, agentCache);
    // groupToUsers only holds groups gathered by gatherPermissionGroupIds before the fetch. A
    // group id seen only at harvest time expands to no users.
    final Map<String, Resource> indicatorCache            = harvestPAIndicators(indicators, agentCache, perms.groupToUsers(), perms.userSysIdToName());
    // vizCache holds NX visualizations, Core UI reports and Core UI widgets in one map keyed by
    // sys_id. A later put for the same sys_id replaces the earlier resource.
    final Map<String, Resource> vizCache                  = harvestPAVisualizations(visualizations, coreUIReports, coreUIWidgets, agentCache);
    // Build category cache before dashboards so dashboard resources can carry hasAnalyticsCategory edges.
    final Map<String, Resource> analyticsCategoryCache    = harvestPAAnalyticsCategories(categories);
    // Only NX dashboards receive category edges. Legacy dashboards are harvested in the same call
    // but never consult categoryM2Ms.
    final Map<String, Resource> dashboardCache            = harvestPADashboards(dashboards, legacyDashboards, categoryM2Ms, analyticsCategoryCache, agentCache);
    final Map<String, Resource> dashboardTabCache         = harvestPADashboardTabs(tabs, legacyTabs);
    final Map<String, Resource> breakdownSourceCache      = harvestPABreakdownSources(breakdownSources, agentCache);
    final Map<String, Resource> breakdownCache            = harvestPABreakdowns(breakdowns, agentCache);
    final Map<String, Resource> dataCollectionJobCache    = harvestPADataCollectionJobs(dataCollectionJobs, agentCache);
    // DS harvest produces empty maps when the plugin is absent; lineage steps then find nothing to add.
    final Map<String, Resource> dsSourceCache             = harvestPADSSources(dsSources, agentCache);
    final Map<String, Resource> dsIndicatorCache          = harvestPADSIndicators(dsIndicators, agentCache, perms.groupToUsers(), perms.userSysIdToName());

    // ------------------------------------------------------------------
    // Step 4 — Build cross-artifact lineage relationships
    // ------------------------------------------------------------------

    applyIndicatorDataLineage(indicators, indicatorSources, indicatorCache, indicatorSourceCache);
    // Step 4 runs only after every cache is complete, because each edge needs both ends to be
    // cached. Moving any of these calls before its harvest silently drops edges instead of
    // failing.
    applyCoreVisualizationLineage(visualizations, coreUIReports, coreUIWidgets, vizCache, indicatorCache);
    // Dashboard and tab caches must both be complete here. Tab containment and tab-level widget
    // links look up tabs by sys_id.
    harvestNXDashboardRelationships(dashboards, tabs, canvases, widgets, dashboardPerms, visibilities, uxRegistries, userMetadata,
        dashboardCache, dashboardTabCache, vizCache, indicatorCache, agentCache, perms.groupToUsers(), perms.roleToUsers());
    harvestNXVisualizationPermissions(vizPerms, vizCache, agentCache, perms.groupToUsers(), perms.roleToUsers());
    // Legacy dashboard permissions come from the visualization permission list, matched on
    // component sys_id against legacy dashboard sys_ids.
    harvestLegacyDashboardPermissions(legacyDashboards, vizPerms, dashboardCache, agentCache, perms.groupToUsers(), perms.roleToUsers());
    harvestLegacyDashboardTabRelationships(legacyDashboardTabs, dashboardCache, dashboardTabCache);
    harvestCoreUIReportSharing(coreUIReportSharing, vizCache, agentCache, perms.groupToUsers());
    applyBreakdownAndJobLineage(breakdowns, breakdownMappings, indicatorBreakdowns, jobIndicators,
        breakdownSourceCache, breakdownCache, dataCollectionJobCache, indicatorCache);
    applyDSDataLineage(dsSources, dsIndicators, dsSourceCache, dsIndicatorCache);

    // The visualization count covers NX visualizations, Core UI reports and Core UI widgets
    // together. The dashboard count covers NX and legacy dashboards.
    this.getEventReporter().reportStatusUpdateInfo(
        "Platform Analytics harvesting complete: %d indicators, %d visualizations, %d dashboards, %d DS sources, %d DS indicators".formatted(
            indicatorCache.size(), vizCache.size(), dashboardCache.size(), dsSourceCache.size(), dsIndicatorCache.size()));
  }

  // ---------------------------------------------------------------------------
  // Permission lookup helpers
  // ---------------------------------------------------------------------------

  /**
   * Builds all three permission lookup structures from the group-member and user-role lists.
   *
   * <ul>
   *   <li>{@code groupToUsers} — group sys_id → list of user identifiers (for {@code grantedTo} expansion)</li>
   *   <li>{@code roleToUsers} — role sys_id → list of user identifiers (for {@code grantedTo} expansion)</li>
   *   <li>{@code userSysIdToName} — user sys_id → user_name (for creating agent resources with
   *       human-readable identifiers when only a sys_id is available)</li>
   * </ul>
   *
   * @param groupMembers group membership records for all relevant groups
   * @param userRoles user-role records for all relevant roles
   * @return the three built maps
   */
  private PermissionMaps buildPermissionLookupMaps(
      final List<PAGroupMember> groupMembers, final List<PAUserRole> userRoles) {

    // Duplicate membership rows give repeated identifiers in a group's list. The resulting
    // grantedTo triples still collapse, since a Jena Model holds each statement once.
    final Map<String, List<String>> groupToUsers = groupMembers.stream()
        .filter(m -> m.getGroup() != null && StringUtils.isNotBlank(m.getGroup().getValue()))
        .filter(m -> m.getUser() != null && StringUtils.isNotBlank(m.getUser().getValue()))
        .collect(Collectors.groupingBy(
            m -> m.getGroup().getValue(),
            Collectors.mapping(m -> agentIdentifierFrom(m.getUserName(), m.getUser().getValue()), Collectors.toList())));

    // Same shape as groupToUsers. Rows with a blank role or user are dropped, so a role with no
    // valid rows is absent from the map rather than mapped to an empty list.
    final Map<String, List<String>> roleToUsers = userRoles.stream()
        .filter(r -> r.getRole() != null && StringUtils.isNotBlank(r.getRole().getValue()))
        .filter(r -> r.getUser() != null && StringUtils.isNotBlank(r.getUser().getValue()))
        .collect(Collectors.groupingBy(
            r -> r.getRole().getValue(),
            Collectors.mapping(r -> agentIdentifierFrom(r.getUserName(), r.getUser().getValue()), Collectors.toList())));

    // Build sys_id → user_name from both group-member and role records; putIfAbsent keeps the
    // first non-blank user_name encountered when a user appears in several records.
    final Map<String, String> userSysIdToName = new HashMap<>();
    // Group-member rows are read before role rows, so with putIfAbsent a user_name from a
    // membership row wins over one from a role row for the same sys_id.
    groupMembers.stream()
        .filter(m -> m.getUser() != null && StringUtils.isNotBlank(m.getUser().getValue()))
        .filter(m -> StringUtils.isNotBlank(m.getUserName()))
        .forEach(m -> userSysIdToName.putIfAbsent(m.getUser().getValue(), m.getUserName()));
    // Only fills sys_ids not already named by a group-member row.
    userRoles.stream()
        .filter(r -> r.getUser() != null && StringUtils.isNotBlank(r.getUser().getValue()))
        .filter(r -> StringUtils.isNotBlank(r.getUserName()))
        .forEach(r -> userSysIdToName.putIfAbsent(r.getUser().getValue(), r.getUserName()));

    return new PermissionMaps(groupToUsers, roleToUsers, userSysIdToName);
  }

  // ---------------------------------------------------------------------------
  // Post-harvest lineage helpers
  // ---------------------------------------------------------------------------

  /**
   * Applies indicator-to-data lineage: indicator source → table/view, indicator → source and field,
   * plus formula indicator chains.
   *
   * <ol>
   *   <li>{@code sourcedDataFrom} from each indicator source to the table or view named by
   *       {@code pa_cubes.facts_table}, if it is in {@code tableResourceCache} or {@code viewResourceCache}</li>
   *   <li>{@code usesDataFrom} from the indicator to its source (pa_cubes record)</li>
   *   <li>{@code usesDataFrom} from the indicator to the field it measures, looked up in
   *       {@code fieldByTableAndName} as {@code pa_cubes.facts_table + "." + pa_indicators.field}</li>
   *   <li>{@code calculatesValuesFrom} to referenced indicators — for formula-type indicators,
   *       parsed from the {@code formula} expression via {@link #FORMULA_INDICATOR_PATTERN}.</li>
   * </ol>
   */
  private void applyIndicatorDataLineage(
      final List<PAIndicator> indicators, final List<PAIndicatorSource> indicatorSources,
      final Map<String, Resource> indicatorCache, final Map<String, Resource> indicatorSourceCache) {
    // Build a fast-lookup map so we can read facts_table from pa_cubes when resolving an indicator's field
    final Map<String, PAIndicatorSource> indicatorSourcesBySysId = indicatorSources.stream()
        .filter(s -> StringUtils.isNotBlank(s.getSysId()))
        .collect(Collectors.toMap(PAIndicatorSource::getSysId, s -> s));
    // When facts_table names both a table and a view, the table wins. A name found in neither
    // cache adds no edge and no warning.
    indicatorSources.stream()
        .filter(s -> indicatorSourceCache.containsKey(s.getSysId()) && StringUtils.isNotBlank(s.getFactsTable()))
        .forEach(s -> {
          // facts_table may name either a table or a view, so both caches are checked.
          final Resource tableOrView = this.tableResourceCache.containsKey(s.getFactsTable())
              ? this.tableResourceCache.get(s.getFactsTable())
              : this.viewResourceCache.get(s.getFactsTable());
          if (tableOrView != null) {
            this.getCatalogModel().add(indicatorSourceCache.get(s.getSysId()), KosTerms.sourcedDataFrom, tableOrView);
          }
        });
    indicators.stream()
        .filter(i -> indicatorCache.containsKey(i.getSysId()))
        .forEach(i -> {
          final Resource indicatorResource = indicatorCache.get(i.getSysId());
          // The cube reference drives both the source edge and the field edge. Without it the
          // indicator gets neither, though formula references are still processed below.
          if (i.getCube() != null && StringUtils.isNotBlank(i.getCube().getValue())) {
            final Resource sourceResource = indicatorSourceCache.get(i.getCube().getValue());
            if (sourceResource != null) {
              this.getCatalogModel().add(indicatorResource, KosTerms.usesDataFrom, sourceResource);
            }
            // Resolve the indicator's field against the facts table of its source.
            if (StringUtils.isNotBlank(i.getField())) {
              // The source record is read from the list, not the cache. A cube reference to a
              // source with a blank sys_id, or to one that is not listed, adds no field edge.
              final PAIndicatorSource cube = indicatorSourcesBySysId.get(i.getCube().getValue());
              if (cube != null && StringUtils.isNotBlank(cube.getFactsTable())) {
                // Key is facts_table + "." + field as stored. For example, facts_table "incident"
                // and field "priority" look up "incident.priority".
                final Resource fieldResource = this.fieldByTableAndName.get(
                    cube.getFactsTable() + "." + i.getField());
                if (fieldResource != null) {
                  this.getCatalogModel().add(indicatorResource, KosTerms.usesDataFrom, fieldResource);
                }
              }
            }
          }
          // For formula-type indicators, parse referenced indicator sys_ids from the formula expression.
          // SN formulas use {{indicator_sys_id}} or [[indicator_sys_id]] syntax to compose values
          // from other indicators.
          if (SN_INDICATOR_TYPE_FORMULA.equals(i.getType()) && StringUtils.isNotBlank(i.getFormula())) {
            // Formula edges are only read for type "2". A formula stored on any other type is kept
            // as text but links nothing.
            extractFormulaIndicatorRefs(i.getFormula(), indicatorCache)
                .forEach(refResource -> this.getCatalogModel().add(indicatorResource, ServiceNowKosTerms.calculatesValuesFrom, refResource));
          }
        });
  }

  /** Applies core visualization lineage: property-parsed lineage, report-to-table, widget-to-indicator. */
  private void applyCoreVisualizationLineage(
      final List<PAVisualization> visualizations, final List<CoreUIReport> reports,
      final List<CoreUIWidget> widgets, final Map<String, Resource> vizCache,
      final Map<String, Resource> indicatorCache) {
    // NX visualizations: lineage is parsed from the properties JSON.
    visualizations.stream()
        .filter(v -> vizCache.containsKey(v.getSysId()) && StringUtils.isNotBlank(v.getProperties()))
        .forEach(v -> applyVisualizationPropertyLineage(v.getProperties(), vizCache.get(v.getSysId()), indicatorCache));
    // Reports need a non-blank table found in either cache. The table cache is preferred when both
    // hold the name.
    reports.stream()
        .filter(r -> vizCache.containsKey(r.getSysId()) && StringUtils.isNotBlank(r.getTable())
            && (this.tableResourceCache.containsKey(r.getTable()) || this.viewResourceCache.containsKey(r.getTable())))
        .forEach(r -> this.getCatalogModel().add(vizCache.get(r.getSysId()), KosTerms.usesDataFrom,
          this.tableResourceCache.containsKey(r.getTable())
              ? this.tableResourceCache.get(r.getTable())
              : this.viewResourceCache.get(r.getTable())));
    // A widget's indicator reference must already be in indicatorCache. A null or unknown value
    // adds no edge.
    widgets.stream()
        .filter(w -> vizCache.containsKey(w.getSysId()) && w.getIndicator() != null && indicatorCache.containsKey(w.getIndicator().getValue()))
        .forEach(w -> this.getCatalogModel().add(vizCache.get(w.getSysId()),
            ServiceNowKosTerms.usesIndicator, indicatorCache.get(w.getIndicator().getValue())));
  }

  /** Applies breakdown source links, breakdown mapping lineage, indicator-breakdown links, and job-indicator links. */
  private void applyBreakdownAndJobLineage(
      final List<PABreakdown> breakdowns, final List<PABreakdownMapping> mappings,
      final List<PAIndicatorBreakdown> indicatorBreakdowns, final List<PAJobIndicator> jobIndicators,
      final Map<String, Resource> breakdownSourceCache, final Map<String, Resource> breakdownCache,
      final Map<String, Resource> dataCollectionJobCache, final Map<String, Resource> indicatorCache) {
    // Add drawsElementsFrom edges from each breakdown to its source.
    breakdowns.stream()
        .filter(b -> breakdownCache.containsKey(b.getSysId()))
        .forEach(b -> applyBreakdownToBreakdownSource(b, breakdownCache.get(b.getSysId()), breakdownSourceCache));
    applyBreakdownMappingLineage(mappings, breakdownCache);
    // Both references must be non-blank and already harvested. Otherwise the row adds nothing.
    indicatorBreakdowns.stream()
        .filter(ib -> ib.getIndicator() != null && StringUtils.isNotBlank(ib.getIndicator().getValue())
            && ib.getBreakdown() != null && StringUtils.isNotBlank(ib.getBreakdown().getValue())
            && indicatorCache.containsKey(ib.getIndicator().getValue())
            && breakdownCache.containsKey(ib.getBreakdown().getValue()))
        .forEach(ib -> this.getCatalogModel().add(
            indicatorCache.get(ib.getIndicator().getValue()),
            ServiceNowKosTerms.segmentedBy,
            breakdownCache.get(ib.getBreakdown().getValue())));
    // Both ends must be harvested. Jobs or indicators dropped for a blank sys_id never appear
    // here.
    jobIndicators.stream()
        .filter(ji -> ji.getJob() != null && StringUtils.isNotBlank(ji.getJob().getValue())
            && ji.getIndicator() != null && StringUtils.isNotBlank(ji.getIndicator().getValue())
            && dataCollectionJobCache.containsKey(ji.getJob().getValue())
            && indicatorCache.containsKey(ji.getIndicator().getValue()))
        .forEach(ji -> this.getCatalogModel().add(dataCollectionJobCache.get(ji.getJob().getValue()),
            ServiceNowKosTerms.collectsIndicator, indicatorCache.get(ji.getIndicator().getValue())));
  }

  /**
   * Adds lineage from a breakdown source to the catalog, using its {@code facts_table} and {@code field}.
   *
   * <p>If the field resolves in {@code fieldByTableAndName}, a {@code derivesElementsFrom} link to the
   * field is set. Otherwise a {@code sourcedDataFrom} edge to the table or view is added, and if neither
   * is found a lineage warning is reported.</p>
   *
   * <p>When {@code facts_table} or {@code field} is blank nothing is added.</p>
   */
  private void applyBreakdownSourceFieldLineage(
      final PABreakdownSource source, final PlatformAnalyticsBreakdownSource resource) {
    final String factsTable = source.getFactsTable();
    final String field = source.getField();

    // A blank facts_table or field adds nothing and reports nothing.
    if (StringUtils.isNotBlank(factsTable) && StringUtils.isNotBlank(field)) {
      // The field is reduced to its base before lookup. facts_table "incident" with field
      // "assigned_to.name" looks up "incident.assigned_to".
      final Resource fieldResource = fieldByTableAndName.get(factsTable + "." + baseFieldName(field));
      if (fieldResource == null) {
        // No field-level resource: table-level fallback via sourcedDataFrom.
        final Resource tableOrView = this.tableResourceCache.containsKey(factsTable)
            ? this.tableResourceCache.get(factsTable) : viewResourceCache.get(factsTable);
        if(tableOrView != null) {
          // Table-level fallback uses sourcedDataFrom, while a resolved field goes through
          // derivesElementsFrom on the typed resource.
          this.getCatalogModel().add(resource.getWrappedResource(), KosTerms.sourcedDataFrom, tableOrView);
          log.debug("Breakdown Source {} field {}.{} not in catalog (likely view column or inherited); fell back to generic table-level lineage"
            , source.getName(), factsTable, field);
        } else {
          // Reported as a lineage warning rather than a failure, so the breakdown source is still
          // added to the catalog.
          eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
            "Could not derive lineage from for breakdown source %s: table and field %s.%s not found in catalog"
              .formatted(source.getName(), factsTable, field));
        }
      } else {
        // The field resolved in the catalog: link it directly.
        resource.derivesElementsFrom(fieldResource);
      }
    }
  }

  /**
   * Adds a {@code drawsElementsFrom} edge from the breakdown to its breakdown source (dimension).
   */
  private void applyBreakdownToBreakdownSource(
      final PABreakdown breakdown, final Resource breakdownResource,
      final Map<String, Resource> breakdownSourceCache) {
    // A breakdown whose dimension source was not harvested gets no drawsElementsFrom edge.
    if (breakdown.getDimension() != null && StringUtils.isNotBlank(breakdown.getDimension().getValue())) {
      final Resource breakdownSourceResource = breakdownSourceCache.get(breakdown.getDimension().getValue());
      if (breakdownSourceResource != null) {
        this.getCatalogModel().add(breakdownResource, ServiceNowKosTerms.drawsElementsFrom, breakdownSourceResource);
      }
    }
  }

  /**
   * Emits {@code usesDataFrom} lineage from each breakdown to the field it maps to, using the
   * breakdown mapping records that reference it.
   *
   * <ul>
   *   <li><b>Scripted mapping</b> ({@code scripted=true}) — no resolvable field; skipped.</li>
   *   <li><b>Normal mapping</b> — both {@code facts_table} and {@code field} are populated.
   *       Any dot-walk suffix on {@code field} is stripped before lookup.</li>
   * </ul>
   *
   * <p>If the field cannot be resolved, falls back to table- or view-level lineage; if neither
   * is found, a lineage warning is reported.</p>
   */
  private void applyBreakdownMappingLineage(
      final List<PABreakdownMapping> mappings, final Map<String, Resource> breakdownCache) {
    mappings.stream()
        .filter(m -> m.getBreakdown() != null && StringUtils.isNotBlank(m.getBreakdown().getValue()))
        .filter(m -> breakdownCache.containsKey(m.getBreakdown().getValue()))
        .forEach(m -> {
          final String breakdownId = m.getBreakdown().getValue();
          // Boolean.TRUE.equals treats a null scripted flag as not scripted, so such mappings
          // still get lineage.
          if (Boolean.TRUE.equals(m.getScripted())) {
            log.debug("Skipping scripted mapping for breakdown {} (no resolvable field when scripted)", breakdownId);
            return;
          }
          // Both parts are needed to form a "table.field" key. A mapping with either part blank is
          // skipped without a warning.
          if (StringUtils.isBlank(m.getFactsTable()) || StringUtils.isBlank(m.getField())) {
            log.debug("Mapping for breakdown {} has missing facts_table or field; no lineage to catalog", breakdownId);
            return;
          }
          final Resource breakdownResource = breakdownCache.get(breakdownId);
          final Resource fieldResource = this.fieldByTableAndName.get(
              m.getFactsTable() + "." + baseFieldName(m.getField()));
          if (fieldResource != null) {
            this.getCatalogModel().add(breakdownResource, KosTerms.usesDataFrom, fieldResource);
          } else {
            // The field did not resolve; go up a level and look for the table or view instead.
            final Resource tableOrView = this.tableResourceCache.containsKey(m.getFactsTable())
                ? this.tableResourceCache.get(m.getFactsTable())
                : viewResourceCache.get(m.getFactsTable());

            // Fallback uses usesDataFrom to the table or view, the same predicate as the field
            // edge. The breakdown-source path uses sourcedDataFrom for its fallback instead.
            if(tableOrView != null) {
              this.getCatalogModel().add(breakdownResource, KosTerms.usesDataFrom, tableOrView);
              log.debug("Breakdown {} mapping field {}.{} not in catalog (likely view column or inherited); fell back to table-level lineage", breakdownId, m.getFactsTable(), m.getField());
            } else {
              this.eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
                  "Could not derive field-level lineage from breakdown mapping for breakdown %s: table and field %s.%s not found in catalog"
                      .formatted(m.getBreakdown().getValue(), m.getFactsTable(), m.getField()));
            }
          }
        });
  }

  // ---------------------------------------------------------------------------
  // Per-artifact-type entity harvest helpers
  // ---------------------------------------------------------------------------

  /**
   * Harvests indicator source records from {@code pa_cubes} into typed catalog entities.
   * Returns a cache from sys_id to resource.
   */
  private Map<String, Resource> harvestPAIndicatorSources(
      final List<PAIndicatorSource> sources, final Map<String, Resource> agentCache) {

    final Map<String, Resource> indicatorSourceCache = new HashMap<>();
    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d indicator sources".formatted(sources.size()));
    sources.stream()
        .filter(s -> StringUtils.isNotBlank(s.getSysId()))
        .forEach(s -> {
          final IndicatorSourceIriParameters params = IndicatorSourceIriParameters.builder()
              .context(this.config.getContext())
              .localId(s.getSysId())
              .build();
          final IndicatorSource resource = this.generator.generateIndicatorSource(params,
              (IndicatorSourceMint) this.mintFactory.getMintFor(IndicatorSourceIriParameters.class));

          resource.localId(s.getSysId());
          resource.title(s.getName());
          resource.description(s.getDescription());
          resource.conditions(s.getConditions());
          // The same table name feeds the external URL, so it must match the ServiceNow table the
          // sys_id came from.
          resource.sourceTable("pa_cubes");

          applyEnumCode(s.getFrequency(), SN_FREQUENCY_CODE_TO_LABEL,
              ServiceNowKosTerms.CollectionFrequencyEnum::lookup, resource::hasFrequency);

          buildExternalUrl("pa_cubes", s.getSysId()).ifPresent(resource::externalUrl);
          applyAuditStamps(resource, s.getSysCreatedOn(), s.getSysUpdatedOn(), s.getSysCreatedBy(), s.getSysUpdatedBy(), agentCache);
          ServiceNowCollector.setScopeIfPresent(resource.getWrappedResource(), s.getSysScope(), this.scopeResourceCache);
          // The wrapped resource returned after addToCatalog is the node cached and later used as
          // the subject of lineage and permission edges.
          final Resource wrappedResource = resource.addToCatalog(this.catalogResource, this.collectorResource).getWrappedResource();
          resource.emit();

          indicatorSourceCache.put(s.getSysId(), wrappedResource);
        });
    return indicatorSourceCache;
  }

  /** Harvests PA indicators from {@code pa_indicators} into typed catalog entities. Returns a cache from sys_id to resource. */
  private Map<String, Resource> harvestPAIndicators(
      final List<PAIndicator> indicators, final Map<String, Resource> agentCache,
      final Map<String, List<String>> groupToUsers, final Map<String, String> userSysIdToName) {

    final Map<String, Resource> indicatorCache = new HashMap<>();
    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d indicators".formatted(indicators.size()));
    indicators.stream()
        .filter(i -> StringUtils.isNotBlank(i.getSysId()))
        .forEach(i -> {
          final PlatformAnalyticsIndicatorIriParameters params = PlatformAnalyticsIndicatorIriParameters.builder()
              .context(this.config.getContext())
              .localId(i.getSysId())
              .build();
          final PlatformAnalyticsIndicator resource = this.generator.generatePlatformAnalyticsIndicator(params,
              (PlatformAnalyticsIndicatorMint) this.mintFactory.getMintFor(PlatformAnalyticsIndicatorIriParameters.class));

          resource.localId(i.getSysId());
          resource.title(i.getName());
          resource.description(i.getDescription());
          // Boolean.parseBoolean yields true only for "true" in any case. Null or blank becomes
          // false.
          resource.active(Boolean.parseBoolean(i.getActive()));
          resource.sourceTable("pa_indicators");
          resource.formula(i.getFormula());

          applyEnumCode(i.getType(), SN_INDICATOR_TYPE_CODE_TO_LABEL,
              ServiceNowKosTerms.IndicatorTypeEnum::lookup, resource::hasIndicatorType);
          applyEnumCode(i.getFrequency(), SN_FREQUENCY_CODE_TO_LABEL,
              ServiceNowKosTerms.CollectionFrequencyEnum::lookup, resource::hasFrequency);

          if (StringUtils.isNotBlank(i.getUnitName())) {
            resource.unit(i.getUnitName());
          }

          buildExternalUrl("pa_indicators", i.getSysId()).ifPresent(resource::externalUrl);
          applyAuditStamps(resource, i.getSysCreatedOn(), i.getSysUpdatedOn(), i.getSysCreatedBy(), i.getSysUpdatedBy(), agentCache);
          ServiceNowCollector.setScopeIfPresent(resource.getWrappedResource(), i.getSysScope(), this.scopeResourceCache);
          final Resource indicatorResource = resource.addToCatalog(this.catalogResource, this.collectorResource).getWrappedResource();
          resource.emit();

          // Visibility edges are added after the resource is in the catalog, using the wrapped
          // node directly.
          applyIndicatorVisibility(indicatorResource, i.getVisibleTo(), i.getGroups(), i.getUsers(), agentCache, groupToUsers, userSysIdToName);

          indicatorCache.put(i.getSysId(), indicatorResource);
        });
    return indicatorCache;
  }

  /** Adds {@code grantedTo} edges for the visibility scope of a single indicator resource. */
  private void applyIndicatorVisibility(
      final Resource indicatorResource, final String visibleTo,
      final ServiceNowTable.ReferenceValue groups, final String users,
      final Map<String, Resource> agentCache,  final Map<String, List<String>> groupToUsers,
      final Map<String, String> userSysIdToName) {

    // visible_to "2" grants the shared Everyone agent, "3" expands the listed groups and users,
    // and any other value, including null, adds no grant.
    if (SN_VISIBLE_TO_EVERYONE.equals(visibleTo)) {
      this.getCatalogModel().add(indicatorResource, ServiceNowKosTerms.grantedTo, getOrCreateAgentResource(AGENT_ID_EVERYONE, agentCache));
    } else if (SN_VISIBLE_TO_RESTRICTED.equals(visibleTo)) {
      if (groups != null && StringUtils.isNotBlank(groups.getValue())) {
        // The groups value is a comma-separated list. For example, "g1, g2" is split and trimmed
        // into "g1" and "g2". A group absent from groupToUsers grants nobody, and the group itself
        // is never an agent.
        Arrays.stream(groups.getValue().split(","))
            .map(String::trim).filter(StringUtils::isNotBlank)
            .flatMap(groupId -> groupToUsers.getOrDefault(groupId, List.of()).stream())
            .forEach(userId -> this.getCatalogModel().add(indicatorResource,
                ServiceNowKosTerms.grantedTo, getOrCreateAgentResource(userId, agentCache)));
      }
      if (StringUtils.isNotBlank(users)) {
        // users holds comma-separated user sys_ids. Each is paired with the user_name from
        // userSysIdToName, which is null when that sys_id was not seen in any membership or role
        // row.
        Arrays.stream(users.split(","))
            .map(String::trim).filter(StringUtils::isNotBlank)
            .forEach(userId -> this.getCatalogModel().add(indicatorResource,
                ServiceNowKosTerms.grantedTo,
                getOrCreateAgentResource(agentIdentifierFrom(userSysIdToName.get(userId), userId), agentCache)));
      }
    }
  }

  /** Harvests NX visualizations, Core UI reports, and Core UI widgets. Returns a cache from sys_id to resource. */
  private Map<String, Resource> harvestPAVisualizations(
      final List<PAVisualization> visualizations, final List<CoreUIReport> coreUIReports,
      final List<CoreUIWidget> coreUIWidgets, final Map<String, Resource> agentCache) {

    final Map<String, Resource> vizCache = new HashMap<>();

    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d NX visualizations".formatted(visualizations.size()));
    visualizations.stream()
        .filter(v -> StringUtils.isNotBlank(v.getSysId()))
        .forEach(v -> {
          final PlatformAnalyticsVisualization resource = mintVisualizationResource(
              v.getSysId(), v.getName(), v.getDescription(), v.getActive(), "par_visualization",
              ServiceNowKosTerms.UIGenerationEnum.Next_Experience, v.getSysCreatedOn(), v.getSysUpdatedOn(),
              v.getSysCreatedBy(), v.getSysUpdatedBy(), agentCache);
          resource.certified(Boolean.parseBoolean(v.getCertified()));
          if (v.getRequestedBy() != null && StringUtils.isNotBlank(v.getRequestedBy().getValue())) {
            resource.requestedBy(getOrCreateAgentResource(
                agentIdentifierFrom(v.getRequestedByUserName(), v.getRequestedBy().getValue()), agentCache));
          }

          ServiceNowCollector.setScopeIfPresent(resource.getWrappedResource(), v.getSysScope(), this.scopeResourceCache);
          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();

          vizCache.put(v.getSysId(), wrappedResource);
        });

    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d Core UI reports".formatted(coreUIReports.size()));
    coreUIReports.stream()
        .filter(r -> StringUtils.isNotBlank(r.getSysId()))
        .forEach(r -> {
          // Core UI reports get no certified, requestedBy or scope. Only NX visualizations set
          // those.
          final PlatformAnalyticsVisualization resource = mintVisualizationResource(
              r.getSysId(), r.getName(), r.getDescription(), r.getActive(), "sys_report",
              ServiceNowKosTerms.UIGenerationEnum.Core_UI, r.getSysCreatedOn(), r.getSysUpdatedOn(),
              r.getSysCreatedBy(), r.getSysUpdatedBy(), agentCache);
          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();
          vizCache.put(r.getSysId(), wrappedResource);
          // Table-level lineage for reports is added in applyCoreVisualizationLineage.
        });

    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d Core UI widgets".formatted(coreUIWidgets.size()));
    coreUIWidgets.stream()
        .filter(w -> StringUtils.isNotBlank(w.getSysId()))
        .forEach(w -> {
          final PlatformAnalyticsVisualization resource = mintVisualizationResource(
              w.getSysId(), w.getName(), w.getDescription(), w.getActive(), "pa_widgets",
              ServiceNowKosTerms.UIGenerationEnum.Core_UI, w.getSysCreatedOn(), w.getSysUpdatedOn(),
              w.getSysCreatedBy(), w.getSysUpdatedBy(), agentCache);
          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();
          vizCache.put(w.getSysId(), wrappedResource);
        });

    return vizCache;
  }

  /**
   * Mints a {@link PlatformAnalyticsVisualization} resource with all common field assignments applied.
   * Callers remain responsible for type-specific fields ({@code certified}, {@code requestedBy})
   * and for calling {@code addToCatalog} / {@code emit} / putting the wrapped resource into their cache.
   *
   * @param sysId      ServiceNow sys_id of the source record
   * @param name       display name for the artifact
   * @param description description text, may be blank
   * @param active      active flag string ("true" / "false")
   * @param sourceTable source ServiceNow table name (e.g. {@code "par_visualization"})
   * @param uiGeneration UI generation classification
   * @param sysCreatedOn  ServiceNow audit created-on timestamp
   * @param sysUpdatedOn  ServiceNow audit updated-on timestamp
   * @param sysCreatedBy  ServiceNow audit created-by user sys_id or name
   * @param sysUpdatedBy  ServiceNow audit updated-by user sys_id or name
   * @param agentCache    per-call cache of resolved agent resources
   * @return the configured (not yet added to catalog) visualization resource
   */
  private PlatformAnalyticsVisualization mintVisualizationResource(
      final String sysId, final String name, final String description,
      final String active, final String sourceTable,
      final ServiceNowKosTerms.UIGenerationEnum uiGeneration,
      final String sysCreatedOn, final String sysUpdatedOn,
      final String sysCreatedBy, final String sysUpdatedBy,
      final Map<String, Resource> agentCache) {

    final PlatformAnalyticsVisualizationIriParameters params = PlatformAnalyticsVisualizationIriParameters.builder()
        .context(this.config.getContext())
        .localId(sysId)
        .build();
    final PlatformAnalyticsVisualization resource = this.generator.generatePlatformAnalyticsVisualization(params,
        (PlatformAnalyticsVisualizationMint) this.mintFactory.getMintFor(PlatformAnalyticsVisualizationIriParameters.class));

    resource.localId(sysId);
    resource.title(name);
    resource.description(description);
    resource.active(Boolean.parseBoolean(active));
    resource.sourceTable(sourceTable);
    resource.hasUIGeneration(uiGeneration);

    // sourceTable doubles as the URL path segment, for example "sys_report.do?sys_id=...".
    buildExternalUrl(sourceTable, sysId).ifPresent(resource::externalUrl);
    applyAuditStamps(resource, sysCreatedOn, sysUpdatedOn, sysCreatedBy, sysUpdatedBy, agentCache);
    return resource;
  }

  /**
   * Harvests analytics category records into {@link AnalyticsCategory} resources.
   * Returns a sysId → resource map so dashboard harvest can look up by category sys_id.
   */
  private Map<String, Resource> harvestPAAnalyticsCategories(final List<PAAnalyticsCategory> categories) {
    final Map<String, Resource> analyticsCategoryCache = new HashMap<>();
    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d analytics categories".formatted(categories.size()));
    categories.stream()
        .filter(c -> StringUtils.isNotBlank(c.getSysId()))
        .forEach(c -> {
          final AnalyticsCategoryIriParameters params = AnalyticsCategoryIriParameters.builder()
              .context(this.config.getContext())
              .localId(c.getSysId())
              .build();
          final AnalyticsCategory resource = this.generator.generateAnalyticsCategory(params,
              (AnalyticsCategoryMint) this.mintFactory.getMintFor(AnalyticsCategoryIriParameters.class));
          resource.localId(c.getSysId());
          // The category name is used as the title.
          resource.title(c.getCategoryName());
          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();
          analyticsCategoryCache.put(c.getSysId(), wrappedResource);
        });
    return analyticsCategoryCache;
  }

  /**
   * Harvests breakdown source records from {@code pa_dimensions} into typed catalog entities.
   * Returns a cache from sys_id to resource.
   */
  private Map<String, Resource> harvestPABreakdownSources(
      final List<PABreakdownSource> sources, final Map<String, Resource> agentCache) {

    final Map<String, Resource> breakdownSourceCache = new HashMap<>();
    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d breakdown sources".formatted(sources.size()));
    sources.stream()
        .filter(s -> StringUtils.isNotBlank(s.getSysId()))
        .forEach(s -> {
          final PlatformAnalyticsBreakdownSourceIriParameters params = PlatformAnalyticsBreakdownSourceIriParameters.builder()
              .context(this.config.getContext())
              .localId(s.getSysId())
              .build();
          final PlatformAnalyticsBreakdownSource resource = this.generator.generatePlatformAnalyticsBreakdownSource(params,
              (PlatformAnalyticsBreakdownSourceMint) this.mintFactory.getMintFor(PlatformAnalyticsBreakdownSourceIriParameters.class));

          resource.localId(s.getSysId());
          resource.title(s.getName());
          resource.description(s.getDescription());
          resource.active(Boolean.parseBoolean(s.getActive()));
          resource.conditions(s.getConditions());
          resource.sourceTable("pa_dimensions");
          // Store the raw facts table and field identifiers when present.
          if (StringUtils.isNotBlank(s.getFactsTable())) {
            resource.factsTable(s.getFactsTable());
          }
          if (StringUtils.isNotBlank(s.getField())) {
            resource.factsField(s.getField());
          }

          buildExternalUrl("pa_dimensions", s.getSysId()).ifPresent(resource::externalUrl);
          applyAuditStamps(resource, s.getSysCreatedOn(), s.getSysUpdatedOn(), s.getSysCreatedBy(), s.getSysUpdatedBy(), agentCache);
          ServiceNowCollector.setScopeIfPresent(resource.getWrappedResource(), s.getSysScope(), this.scopeResourceCache);
          // Field- or table-level lineage from facts_table + field; applied before emit.
          applyBreakdownSourceFieldLineage(s, resource);
          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();

          breakdownSourceCache.put(s.getSysId(), wrappedResource);
        });
    return breakdownSourceCache;
  }

  /**
   * Harvests breakdown records from {@code pa_breakdowns} into typed catalog entities.
   * Returns a cache from sys_id to resource.
   */
  private Map<String, Resource> harvestPABreakdowns(
      final List<PABreakdown> breakdowns, final Map<String, Resource> agentCache) {

    final Map<String, Resource> breakdownCache = new HashMap<>();
    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d breakdowns".formatted(breakdowns.size()));
    breakdowns.stream()
        .filter(b -> StringUtils.isNotBlank(b.getSysId()))
        .forEach(b -> {
          final PlatformAnalyticsBreakdownIriParameters params = PlatformAnalyticsBreakdownIriParameters.builder()
              .context(this.config.getContext())
              .localId(b.getSysId())
              .build();
          final PlatformAnalyticsBreakdown resource = this.generator.generatePlatformAnalyticsBreakdown(params,
              (PlatformAnalyticsBreakdownMint) this.mintFactory.getMintFor(PlatformAnalyticsBreakdownIriParameters.class));

          resource.localId(b.getSysId());
          resource.title(b.getName());
          resource.description(b.getDescription());
          resource.sourceTable("pa_breakdowns");

          applyEnumCode(b.getType(), SN_BREAKDOWN_TYPE_CODE_TO_LABEL,
              ServiceNowKosTerms.BreakdownTypeEnum::lookup, resource::hasBreakdownType);

          buildExternalUrl("pa_breakdowns", b.getSysId()).ifPresent(resource::externalUrl);
          applyAuditStamps(resource, b.getSysCreatedOn(), b.getSysUpdatedOn(), b.getSysCreatedBy(), b.getSysUpdatedBy(), agentCache);
          ServiceNowCollector.setScopeIfPresent(resource.getWrappedResource(), b.getSysScope(), this.scopeResourceCache);
          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();

          // Field-level lineage for breakdowns is handled in applyBreakdownMappingLineage.

          breakdownCache.put(b.getSysId(), wrappedResource);
        });
    return breakdownCache;
  }

  /**
   * Harvests data collection job records from {@code sysauto_pa} into typed catalog entities.
   * Returns a cache from sys_id to resource.
   */
  private Map<String, Resource> harvestPADataCollectionJobs(
      final List<PADataCollectionJob> jobs, final Map<String, Resource> agentCache) {

    final Map<String, Resource> dataCollectionJobCache = new HashMap<>();
    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d data collection jobs".formatted(jobs.size()));
    jobs.stream()
        .filter(j -> StringUtils.isNotBlank(j.getSysId()))
        .forEach(j -> {
          final PlatformAnalyticsDataCollectionJobIriParameters params = PlatformAnalyticsDataCollectionJobIriParameters.builder()
              .context(this.config.getContext())
              .localId(j.getSysId())
              .build();
          final PlatformAnalyticsDataCollectionJob resource = this.generator.generatePlatformAnalyticsDataCollectionJob(params,
              (PlatformAnalyticsDataCollectionJobMint) this.mintFactory.getMintFor(PlatformAnalyticsDataCollectionJobIriParameters.class));

          resource.localId(j.getSysId());
          resource.title(j.getName());
          resource.description(j.getDescription());
          resource.active(Boolean.parseBoolean(j.getActive()));
          resource.sourceTable("sysauto_pa");

          applyEnumCode(j.getRunType(), SN_RUN_TYPE_CODE_TO_LABEL,
              ServiceNowKosTerms.RunTypeEnum::lookup, resource::hasRunType);
          applyEnumCode(j.getCollect(), SN_COLLECT_SCOPE_CODE_TO_LABEL,
              ServiceNowKosTerms.CollectScopeEnum::lookup, resource::hasCollectScope);

          if (StringUtils.isNotBlank(j.getRunTime())) {
            resource.runTime(j.getRunTime());
          }

          buildExternalUrl("sysauto_pa", j.getSysId()).ifPresent(resource::externalUrl);
          applyAuditStamps(resource, j.getSysCreatedOn(), j.getSysUpdatedOn(), j.getSysCreatedBy(), j.getSysUpdatedBy(), agentCache);
          ServiceNowCollector.setScopeIfPresent(resource.getWrappedResource(), j.getSysScope(), this.scopeResourceCache);
          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();

          // collectsIndicator lineage is added in applyBreakdownAndJobLineage.
          dataCollectionJobCache.put(j.getSysId(), wrappedResource);
        });
    return dataCollectionJobCache;
  }

  // ---------------------------------------------------------------------------
  // Data Snapshots harvest and lineage
  // ---------------------------------------------------------------------------

  /**
   * Harvests PA DS analytics source records from {@code pa_dm_analytics_source}.
   * The list is empty when the SN Data Snapshots plugin ({@value #PLUGIN_ID_DATA_SNAPSHOTS}) is inactive.
   * Returns a sysId → resource map for DS lineage and indicator-source linking.
   */
  private Map<String, Resource> harvestPADSSources(
      final List<PADSSource> dsSources, final Map<String, Resource> agentCache) {

    final Map<String, Resource> dsSourceCache = new HashMap<>();
    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d data snapshot sources".formatted(dsSources.size()));
    dsSources.stream()
        .filter(s -> StringUtils.isNotBlank(s.getSysId()))
        .forEach(s -> {
          final PlatformAnalyticsDataSnapshotSourceIriParameters params =
              PlatformAnalyticsDataSnapshotSourceIriParameters.builder()
                  .context(this.config.getContext())
                  .localId(s.getSysId())
                  .build();
          final PlatformAnalyticsDataSnapshotSource resource =
              this.generator.generatePlatformAnalyticsDataSnapshotSource(params,
                  (PlatformAnalyticsDataSnapshotSourceMint) this.mintFactory.getMintFor(PlatformAnalyticsDataSnapshotSourceIriParameters.class));

          resource.localId(s.getSysId());
          resource.title(s.getName());
          resource.description(s.getDescription());
          resource.sourceTable("pa_dm_analytics_source");

          // Only "daily" maps for DS sources. Any other frequency code leaves the property unset.
          applyEnumCode(s.getFrequency(), SN_DS_SOURCE_FREQUENCY_CODE_TO_LABEL,
              ServiceNowKosTerms.CollectionFrequencyEnum::lookup, resource::hasFrequency);

          if (StringUtils.isNotBlank(s.getDimensions())) {
            resource.dimensions(s.getDimensions());
          }
          if (StringUtils.isNotBlank(s.getRetentionDays())) {
            try {
              // The value is trimmed first, so " 30 " gives 30. Non-numeric text, decimals like
              // "30.5" and values outside the int range all throw NumberFormatException and leave
              // retentionDays unset.
              resource.retentionDays(Integer.parseInt(s.getRetentionDays().trim()));
            } catch (NumberFormatException e) {
              log.debug("Could not parse retentionDays '{}' for DS source {}", s.getRetentionDays(), s.getSysId());
            }
          }
          if (StringUtils.isNotBlank(s.getIsDataCollectionEnabled())) {
            // Set only when present, so a missing flag leaves the property unset rather than
            // false. Any text other than "true", in any case, parses to false.
            resource.isDataCollectionEnabled(Boolean.parseBoolean(s.getIsDataCollectionEnabled()));
          }

          buildExternalUrl("pa_dm_analytics_source", s.getSysId()).ifPresent(resource::externalUrl);
          applyAuditStamps(resource, s.getSysCreatedOn(), s.getSysUpdatedOn(), s.getSysCreatedBy(), s.getSysUpdatedBy(), agentCache);
          ServiceNowCollector.setScopeIfPresent(resource.getWrappedResource(), s.getSysScope(), this.scopeResourceCache);
          final Resource wrappedResource = resource.addToCatalog(this.catalogResource, this.collectorResource).getWrappedResource();
          resource.emit();

          // Master-table sourcedDataFrom is added in applyDSDataLineage using the table field.
          dsSourceCache.put(s.getSysId(), wrappedResource);
        });
    return dsSourceCache;
  }

  /**
   * Harvests PA DS indicator records from {@code pa_datasnapshot_indicator} as
   * {@link PlatformAnalyticsDataSnapshotIndicator} resources with the automated indicator type.
   * Returns a sysId → indicator resource map.
   */
  private Map<String, Resource> harvestPADSIndicators(
      final List<PADSIndicator> dsIndicators, final Map<String, Resource> agentCache,
      final Map<String, List<String>> groupToUsers, final Map<String, String> userSysIdToName) {

    final Map<String, Resource> dsIndicatorCache = new HashMap<>();
    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d data snapshot indicators".formatted(dsIndicators.size()));
    dsIndicators.stream()
        .filter(i -> StringUtils.isNotBlank(i.getSysId()))
        .forEach(i -> {
          final PlatformAnalyticsDataSnapshotIndicatorIriParameters params =
              PlatformAnalyticsDataSnapshotIndicatorIriParameters.builder()
                  .context(this.config.getContext())
                  .localId(i.getSysId())
                  .build();
          final PlatformAnalyticsDataSnapshotIndicator resource =
              this.generator.generatePlatformAnalyticsDataSnapshotIndicator(params,
                  (PlatformAnalyticsDataSnapshotIndicatorMint) this.mintFactory.getMintFor(PlatformAnalyticsDataSnapshotIndicatorIriParameters.class));

          resource.localId(i.getSysId());
          resource.title(i.getName());
          resource.description(i.getDescription());
          resource.active(Boolean.parseBoolean(i.getActive()));
          resource.sourceTable("pa_datasnapshot_indicator");
          resource.formula(i.getFormula());
          // DS indicators always carry the Automated type. No type code is read from the record.
          resource.hasIndicatorType(ServiceNowKosTerms.IndicatorTypeEnum.Automated);

          applyEnumCode(i.getFrequency(), SN_FREQUENCY_CODE_TO_LABEL,
              ServiceNowKosTerms.CollectionFrequencyEnum::lookup, resource::hasFrequency);

          if (StringUtils.isNotBlank(i.getUnitName())) {
            resource.unit(i.getUnitName());
          }

          buildExternalUrl("pa_datasnapshot_indicator", i.getSysId()).ifPresent(resource::externalUrl);
          applyAuditStamps(resource, i.getSysCreatedOn(), i.getSysUpdatedOn(), i.getSysCreatedBy(), i.getSysUpdatedBy(), agentCache);
          ServiceNowCollector.setScopeIfPresent(resource.getWrappedResource(), i.getSysScope(), this.scopeResourceCache);
          final Resource indicatorResource = resource.addToCatalog(this.catalogResource, this.collectorResource).getWrappedResource();
          resource.emit();

          applyIndicatorVisibility(indicatorResource, i.getVisibleTo(), i.getGroups(), i.getUsers(),
              agentCache, groupToUsers, userSysIdToName);

          dsIndicatorCache.put(i.getSysId(), indicatorResource);
        });
    return dsIndicatorCache;
  }

  /**
   * Applies DS lineage: source→master table, and indicator→DS source edge.
   *
   * <p>DS source table lineage uses the {@code table} column to resolve a {@code sourcedDataFrom}
   * edge to the catalog table or view resource.</p>
   *
   * <p>DS indicator lineage uses the {@code data_snapshot_source} reference on each indicator to emit
   * {@link ServiceNowKosTerms#isBackedByDataSnapshotSource} → the corresponding DS source resource.</p>
   */
  private void applyDSDataLineage(
      final List<PADSSource> dsSources, final List<PADSIndicator> dsIndicators,
      final Map<String, Resource> dsSourceCache, final Map<String, Resource> dsIndicatorCache) {

    // Add sourcedDataFrom from each DS source to its backing table or view
    dsSources.stream()
        .filter(s -> dsSourceCache.containsKey(s.getSysId()) && StringUtils.isNotBlank(s.getTable()))
        .forEach(s -> {
          // The table wins over a view of the same name. A name in neither cache adds nothing.
          final Resource tableOrView = this.tableResourceCache.containsKey(s.getTable())
              ? this.tableResourceCache.get(s.getTable())
              : this.viewResourceCache.get(s.getTable());
          if (tableOrView != null) {
            this.getCatalogModel().add(dsSourceCache.get(s.getSysId()), KosTerms.sourcedDataFrom, tableOrView);
          }
        });

    // Link each DS indicator to its DS source via isBackedByDataSnapshotSource
    dsIndicators.stream()
        .filter(i -> dsIndicatorCache.containsKey(i.getSysId())
            && i.getDataSnapshotSource() != null
            && StringUtils.isNotBlank(i.getDataSnapshotSource().getValue()))
        .forEach(i -> {
          // A DS indicator pointing at a source that was not harvested gets no edge.
          final Resource dsSourceResource = dsSourceCache.get(i.getDataSnapshotSource().getValue());
          if (dsSourceResource != null) {
            this.getCatalogModel().add(dsIndicatorCache.get(i.getSysId()),
                ServiceNowKosTerms.isBackedByDataSnapshotSource, dsSourceResource);
          }
        });
  }

  // ---------------------------------------------------------------------------
  // Dashboard and tab harvest helpers
  // ---------------------------------------------------------------------------

  /**
   * Harvests NX dashboards ({@code par_dashboard}) and legacy dashboards ({@code pa_dashboards}).
   * Both are minted as {@link PlatformAnalyticsDashboard}; the type discriminator is
   * the {@code hasUIGeneration} property. Returns a sys_id → resource cache covering both types.
   */
  private Map<String, Resource> harvestPADashboards(
      final List<PADashboard> dashboards, final List<PALegacyDashboard> legacyDashboards,
      final List<PAAnalyticsCategoryM2M> categoryM2Ms, final Map<String, Resource> analyticsCategoryCache,
      final Map<String, Resource> agentCache) {

    // Build an artifact sys_id → category link records index once.
    final Map<String, List<PAAnalyticsCategoryM2M>> categoriesByArtifact = categoryM2Ms.stream()
        .filter(m -> m.getArtifactId() != null && StringUtils.isNotBlank(m.getArtifactId().getValue()))
        .collect(Collectors.groupingBy(m -> m.getArtifactId().getValue()));

    final Map<String, Resource> dashboardCache = new HashMap<>();

    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d NX dashboards".formatted(dashboards.size()));
    dashboards.stream()
        .filter(d -> StringUtils.isNotBlank(d.getSysId()))
        .forEach(d -> {
          final PlatformAnalyticsDashboardIriParameters params = PlatformAnalyticsDashboardIriParameters.builder()
              .context(this.config.getContext())
              .localId(d.getSysId())
              .build();
          final PlatformAnalyticsDashboard resource = this.generator.generatePlatformAnalyticsDashboard(params,
              (PlatformAnalyticsDashboardMint) this.mintFactory.getMintFor(PlatformAnalyticsDashboardIriParameters.class));

          resource.localId(d.getSysId());
          resource.title(d.getName());
          resource.description(d.getDescription());
          resource.active(Boolean.parseBoolean(d.getActive()));
          resource.certified(Boolean.parseBoolean(d.getCertified()));
          resource.sourceTable("par_dashboard");
          resource.hasUIGeneration(ServiceNowKosTerms.UIGenerationEnum.Next_Experience);

          buildExternalUrl("par_dashboard", d.getSysId()).ifPresent(resource::externalUrl);
          applyAuditStamps(resource, d.getSysCreatedOn(), d.getSysUpdatedOn(), d.getSysCreatedBy(), d.getSysUpdatedBy(), agentCache);
          ServiceNowCollector.setScopeIfPresent(resource.getWrappedResource(), d.getSysScope(), this.scopeResourceCache);
          // Link the dashboard to its harvested analytics category resources (hasAnalyticsCategory).
          final List<Resource> dashCategories = categoriesByArtifact.getOrDefault(d.getSysId(), List.of()).stream()
              .filter(m -> m.getCategory() != null && StringUtils.isNotBlank(m.getCategory().getValue()))
              .map(m -> analyticsCategoryCache.get(m.getCategory().getValue()))
              .filter(Objects::nonNull)
              .toList();
          // Called with an empty list when the dashboard has no category links or none of them
          // resolve.
          resource.hasAnalyticsCategory(dashCategories);
          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();

          dashboardCache.put(d.getSysId(), wrappedResource);
        });

    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d legacy dashboards".formatted(legacyDashboards.size()));
    legacyDashboards.stream()
        .filter(d -> StringUtils.isNotBlank(d.getSysId()))
        .forEach(d -> {
          final PlatformAnalyticsDashboardIriParameters params = PlatformAnalyticsDashboardIriParameters.builder()
              .context(this.config.getContext())
              .localId(d.getSysId())
              .build();
          final PlatformAnalyticsDashboard resource = this.generator.generatePlatformAnalyticsDashboard(params,
              (PlatformAnalyticsDashboardMint) this.mintFactory.getMintFor(PlatformAnalyticsDashboardIriParameters.class));

          resource.localId(d.getSysId());
          resource.title(d.getName());
          resource.description(d.getDescription());
          resource.active(Boolean.parseBoolean(d.getActive()));
          resource.sourceTable("pa_dashboards");
          resource.hasUIGeneration(ServiceNowKosTerms.UIGenerationEnum.Core_UI);

          buildExternalUrl("pa_dashboards", d.getSysId()).ifPresent(resource::externalUrl);

          // The owner reference is resolved through agentIdentifierFrom together with the owner's
          // user_name. A blank owner adds no edge.
          if (d.getOwner() != null && StringUtils.isNotBlank(d.getOwner().getValue())) {
            resource.hasOwner(getOrCreateAgentResource(agentIdentifierFrom(d.getOwnerUserName(), d.getOwner().getValue()), agentCache));
          }

          applyAuditStamps(resource, d.getSysCreatedOn(), d.getSysUpdatedOn(), d.getSysCreatedBy(), d.getSysUpdatedBy(), agentCache);
          // The dashboard node is read from the resource afterwards, because the edges below are
          // added to it directly.
          resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource());
          resource.emit();

          final Resource dashResource = resource.getWrappedResource();
          // Only the Everyone case is handled for legacy dashboards. Their other grants come from
          // the visualization permission rows in harvestLegacyDashboardPermissions.
          if (SN_VISIBLE_TO_EVERYONE.equals(d.getVisibleTo())) {
            this.getCatalogModel().add(dashResource, ServiceNowKosTerms.grantedTo, getOrCreateAgentResource(AGENT_ID_EVERYONE, agentCache));
          }

          dashboardCache.put(d.getSysId(), dashResource);
        });

    return dashboardCache;
  }

  /**
   * Harvests NX dashboard tabs ({@code par_dashboard_tab}) and legacy dashboard tabs ({@code pa_tabs}).
   * Both are minted as {@link PlatformAnalyticsDashboardTab}. Returns a sys_id → resource cache.
   */
  private Map<String, Resource> harvestPADashboardTabs(
      final List<PADashboardTab> tabs, final List<PALegacyTab> legacyTabs) {

    final Map<String, Resource> dashboardTabCache = new HashMap<>();

    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d NX tabs".formatted(tabs.size()));
    tabs.stream()
        .filter(t -> StringUtils.isNotBlank(t.getSysId()))
        .forEach(t -> {
          final PlatformAnalyticsDashboardTabIriParameters params = PlatformAnalyticsDashboardTabIriParameters.builder()
              .context(this.config.getContext())
              .localId(t.getSysId())
              .build();
          final PlatformAnalyticsDashboardTab resource = this.generator.generatePlatformAnalyticsDashboardTab(params,
              (PlatformAnalyticsDashboardTabMint) this.mintFactory.getMintFor(PlatformAnalyticsDashboardTabIriParameters.class));

          resource.localId(t.getSysId());
          resource.title(t.getName());
          resource.active(Boolean.parseBoolean(t.getActive()));
          resource.sourceTable("par_dashboard_tab");
          resource.hasUIGeneration(ServiceNowKosTerms.UIGenerationEnum.Next_Experience);

          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();

          dashboardTabCache.put(t.getSysId(), wrappedResource);
        });

    this.getEventReporter().reportStatusUpdateInfo("Harvesting %d legacy tabs".formatted(legacyTabs.size()));
    legacyTabs.stream()
        .filter(t -> StringUtils.isNotBlank(t.getSysId()))
        .forEach(t -> {
          final PlatformAnalyticsDashboardTabIriParameters params = PlatformAnalyticsDashboardTabIriParameters.builder()
              .context(this.config.getContext())
              .localId(t.getSysId())
              .build();
          final PlatformAnalyticsDashboardTab resource = this.generator.generatePlatformAnalyticsDashboardTab(params,
              (PlatformAnalyticsDashboardTabMint) this.mintFactory.getMintFor(PlatformAnalyticsDashboardTabIriParameters.class));

          resource.localId(t.getSysId());
          resource.title(t.getName());
          resource.sourceTable("pa_tabs");
          resource.hasUIGeneration(ServiceNowKosTerms.UIGenerationEnum.Core_UI);

          final Resource wrappedResource = resource.addToCatalog(this.getCatalogResource(), this.getCollectorResource()).getWrappedResource();
          resource.emit();

          dashboardTabCache.put(t.getSysId(), wrappedResource);
        });

    return dashboardTabCache;
  }

  // ---------------------------------------------------------------------------
  // Inter-dashboard relationship builders
  // ---------------------------------------------------------------------------

  /**
   * All lookup structures needed to populate dashboard relationship edges, built once by
   * {@link #buildNXDashboardIndexes}.
   */
  private record NXDashboardIndexes(
      Map<String, List<PADashboardTab>>        tabsByDashboard,
      Map<String, List<PADashboardWidget>>     widgetsByCanvas,
      Map<String, String>                      canvasByDashboard,
      Map<String, String>                      canvasByTab,
      Map<String, List<PADashboardPermission>> dashboardPermsByDashboard,
      Map<String, List<PADashboardVisibility>> visibilitiesByDashboard,
      Map<String, String>                      workspaceTitleByExperienceId,
      Map<String, PADashboardUserMetadata>     userMetadataByDashboard
  ) {}

  /**
   * Builds all {@link NXDashboardIndexes} from the raw API lists.
   * Called once per {@link #collectPlatformAnalyticsMetadata} invocation.
   */
  private NXDashboardIndexes buildNXDashboardIndexes(
      final List<PADashboardTab> tabs, final List<PADashboardCanvas> canvases,
      final List<PADashboardWidget> widgets, final List<PADashboardPermission> dashboardPerms,
      final List<PADashboardVisibility> visibilities, final List<UXPageRegistry> uxRegistries,
      final List<PADashboardUserMetadata> userMetadata) {

    final Map<String, List<PADashboardTab>> tabsByDashboard = tabs.stream()
        .filter(t -> t.getDashboard() != null && StringUtils.isNotBlank(t.getDashboard().getValue()))
        .collect(Collectors.groupingBy(t -> t.getDashboard().getValue()));

    final Map<String, List<PADashboardWidget>> widgetsByCanvas = widgets.stream()
        .filter(w -> w.getCanvas() != null && StringUtils.isNotBlank(w.getCanvas().getValue()))
        .collect(Collectors.groupingBy(w -> w.getCanvas().getValue()));

    // Each dashboard maps to one canvas. With several canvases the first in list order is kept,
    // and widgets on the others are never linked to the dashboard.
    final Map<String, String> canvasByDashboard = canvases.stream()
        .filter(c -> c.getDashboard() != null && StringUtils.isNotBlank(c.getDashboard().getValue())
            && StringUtils.isNotBlank(c.getSysId()))
        .collect(Collectors.toMap(
            c -> c.getDashboard().getValue(), PADashboardCanvas::getSysId, (a, b) -> a));

    // Canvases that belong to a specific tab rather than to the dashboard itself.
    final Map<String, String> canvasByTab = canvases.stream()
        .filter(c -> c.getDashboardTab() != null && StringUtils.isNotBlank(c.getDashboardTab().getValue())
            && StringUtils.isNotBlank(c.getSysId()))
        .collect(Collectors.toMap(
            c -> c.getDashboardTab().getValue(), PADashboardCanvas::getSysId, (a, b) -> a));

    // Rows with a blank dashboard reference are dropped. A dashboard with no rows gets no
    // dashboard-scoped grants.
    final Map<String, List<PADashboardPermission>> dashboardPermsByDashboard = dashboardPerms.stream()
        .filter(p -> p.getDashboard() != null && StringUtils.isNotBlank(p.getDashboard().getValue()))
        .collect(Collectors.groupingBy(p -> p.getDashboard().getValue()));

    final Map<String, List<PADashboardVisibility>> visibilitiesByDashboard = visibilities.stream()
        .filter(v -> v.getDashboard() != null && StringUtils.isNotBlank(v.getDashboard().getValue()))
        .collect(Collectors.groupingBy(v -> v.getDashboard().getValue()));

    // This toMap has no merge function, so two registry rows with the same sys_id make it throw
    // IllegalStateException and abort the whole collection.
    final Map<String, String> workspaceTitleByExperienceId = uxRegistries.stream()
        .filter(r -> StringUtils.isNotBlank(r.getSysId()) && StringUtils.isNotBlank(r.getTitle()))
        .collect(Collectors.toMap(UXPageRegistry::getSysId, UXPageRegistry::getTitle));

    // One metadata row per dashboard. The first in list order wins, so only its requested-by user
    // is used.
    final Map<String, PADashboardUserMetadata> userMetadataByDashboard = userMetadata.stream()
        .filter(m -> m.getDashboard() != null && StringUtils.isNotBlank(m.getDashboard().getValue()))
        .collect(Collectors.toMap(m -> m.getDashboard().getValue(), m -> m, (a, b) -> a));

    return new NXDashboardIndexes(
        tabsByDashboard, widgetsByCanvas, canvasByDashboard, canvasByTab,
        dashboardPermsByDashboard, visibilitiesByDashboard,
        workspaceTitleByExperienceId, userMetadataByDashboard);
  }

  /**
   * Builds all NX dashboard inter-relationship edges: container edges (dashboard→tab→widget),
   * permissions, workspace visibility, and requestedBy.
   *
   * <p>{@code visibleIn} is added as a plain literal holding the workspace title.</p>
   *
   * <p><b>Widget-to-artifact links.</b> NX widgets link to visualizations via
   * {@code stored_component}. That reference is resolved here: {@link ServiceNowKosTerms#embedsVisualization}
   * edges connect dashboards/tabs to their referenced visualizations. Widgets without a stored
   * component have their properties parsed by {@link #applyVisualizationPropertyLineage}.</p>
   */
  private void harvestNXDashboardRelationships(
      final List<PADashboard> dashboards, final List<PADashboardTab> tabs,
      final List<PADashboardCanvas> canvases, final List<PADashboardWidget> widgets,
      final List<PADashboardPermission> dashboardPerms, final List<PADashboardVisibility> visibilities,
      final List<UXPageRegistry> uxRegistries, final List<PADashboardUserMetadata> userMetadata,
      final Map<String, Resource> dashboardCache, final Map<String, Resource> dashboardTabCache,
      final Map<String, Resource> vizCache, final Map<String, Resource> indicatorCache,
      final Map<String, Resource> agentCache,
      final Map<String, List<String>> groupToUsers, final Map<String, List<String>> roleToUsers) {

    // Indexes are rebuilt on every call and cover all tabs, canvases and widgets, not just those
    // of harvested dashboards.
    final NXDashboardIndexes idx = buildNXDashboardIndexes(
        tabs, canvases, widgets, dashboardPerms, visibilities, uxRegistries, userMetadata);

    dashboards.stream()
        .filter(d -> dashboardCache.containsKey(d.getSysId()))
        .forEach(d -> {
          final Resource dashResource = dashboardCache.get(d.getSysId());

          // containsTab: dashboard → each tab.
          final List<PADashboardTab> dashTabs =
              idx.tabsByDashboard().getOrDefault(d.getSysId(), List.of());
          // Tabs missing from dashboardTabCache, for example ones filtered out for a blank sys_id,
          // get no containsTab edge.
          dashTabs.stream()
              .filter(t -> dashboardTabCache.containsKey(t.getSysId()))
              .forEach(t -> this.getCatalogModel().add(dashResource,
                  ServiceNowKosTerms.containsTab, dashboardTabCache.get(t.getSysId())));

          // embedsVisualization: dashboard-level canvas → widget → artifact.
          final String canvasSysId = idx.canvasByDashboard().get(d.getSysId());
          // The map values were filtered to non-blank sys_ids, so this mainly guards dashboards
          // that have no canvas at all.
          if (StringUtils.isNotBlank(canvasSysId)) {
            harvestDashboardWidgetRelationships(
                dashResource, idx.widgetsByCanvas().getOrDefault(canvasSysId, List.of()),
                vizCache, indicatorCache);
          }

          // Tab-level canvas → embedsVisualization: some tabs have their own canvas.
          dashTabs.stream()
              .filter(t -> dashboardTabCache.containsKey(t.getSysId())
                  && StringUtils.isNotBlank(idx.canvasByTab().get(t.getSysId())))
              .forEach(t -> harvestDashboardWidgetRelationships(
                  dashboardTabCache.get(t.getSysId()),
                  idx.widgetsByCanvas().getOrDefault(idx.canvasByTab().get(t.getSysId()), List.of()),
                  vizCache, indicatorCache));

          // grantedTo / hasOwner: dashboard-scoped permissions.
          idx.dashboardPermsByDashboard().getOrDefault(d.getSysId(), List.of())
              .forEach(p -> applyPermissionPrincipals(dashResource, p.getUser(), p.getUserUserName(),
                  p.getGroup(), p.getRole(), p.getOwner(), agentCache, groupToUsers, roleToUsers));

          // visibleIn: which workspace shows this dashboard, identified by its registered title.
          idx.visibilitiesByDashboard().getOrDefault(d.getSysId(), List.of()).stream()
              .filter(v -> v.getExperience() != null
                  && StringUtils.isNotBlank(v.getExperience().getValue()))
              .map(v -> idx.workspaceTitleByExperienceId().get(v.getExperience().getValue()))
              .filter(StringUtils::isNotBlank)
              .forEach(title -> this.getCatalogModel().add(dashResource,
                  ServiceNowKosTerms.visibleIn,
                  this.getCatalogModel().createLiteral(title)));

          // requestedBy: who requested this dashboard, from the dashboard user metadata.
          final PADashboardUserMetadata meta = idx.userMetadataByDashboard().get(d.getSysId());
          // requestedBy comes only from the user metadata row. A dashboard without metadata or
          // without a requested-by user gets no edge.
          if (meta != null && meta.getRequestedByUser() != null
              && StringUtils.isNotBlank(meta.getRequestedByUser().getValue())) {
            this.getCatalogModel().add(dashResource, ServiceNowKosTerms.requestedBy,
                getOrCreateAgentResource(
                    agentIdentifierFrom(meta.getRequestedByUserName(),
                        meta.getRequestedByUser().getValue()), agentCache));
          }
        });
  }

  /**
   * Core UI report sharing records → {@code grantedTo} edges on the shared report/widget
   * visualization resources.
   */
  private void harvestCoreUIReportSharing(
      final List<CoreUIReportSharing> sharingRecords,
      final Map<String, Resource> vizCache,
      final Map<String, Resource> agentCache,
      final Map<String, List<String>> groupToUsers) {

    final Map<String, List<CoreUIReportSharing>> sharingByReport = sharingRecords.stream()
        .filter(s -> s.getReportId() != null && StringUtils.isNotBlank(s.getReportId().getValue()))
        .collect(Collectors.groupingBy(s -> s.getReportId().getValue()));

    // Reports are matched through vizCache, so sharing rows for a report that was not harvested
    // are skipped as a group.
    sharingByReport.forEach((reportId, records) -> {
      final Resource reportResource = vizCache.get(reportId);
      if (reportResource == null) return;
      // Sharing rows carry no role or owner, so both are null and the empty role map is never
      // read.
      records.forEach(s ->
          applyPermissionPrincipals(reportResource, s.getUserId(), s.getUserUserName(),
              s.getGroupId(), null, null, agentCache, groupToUsers, Map.of()));
    });
  }

  /**
   * NX visualization permissions → {@code grantedTo} (and {@code hasOwner} for owner records)
   * on the individual visualization resource.
   */
  private void harvestNXVisualizationPermissions(
      final List<PAVisualizationPermission> vizPerms,
      final Map<String, Resource> vizCache, final Map<String, Resource> agentCache,
      final Map<String, List<String>> groupToUsers, final Map<String, List<String>> roleToUsers) {

    final Map<String, List<PAVisualizationPermission>> vizPermsByComponent = vizPerms.stream()
        .filter(p -> p.getComponent() != null && StringUtils.isNotBlank(p.getComponent().getValue()))
        .collect(Collectors.groupingBy(p -> p.getComponent().getValue()));

    // Driven by vizCache, so permission rows whose component is not a harvested visualization are
    // ignored. That includes legacy dashboard rows, which are handled separately.
    vizCache.forEach((sysId, vizResource) ->
        vizPermsByComponent.getOrDefault(sysId, List.of()).forEach(p ->
            applyPermissionPrincipals(vizResource, p.getUser(), p.getUserUserName(),
                p.getGroup(), p.getRole(), p.getOwner(), agentCache, groupToUsers, roleToUsers)));
  }

  /**
   * Legacy dashboard permissions (visualization permission records whose component is the
   * dashboard) → {@code grantedTo} on the legacy dashboard resource.
   */
  private void harvestLegacyDashboardPermissions(
      final List<PALegacyDashboard> legacyDashboards,
      final List<PAVisualizationPermission> vizPerms,
      final Map<String, Resource> dashboardCache, final Map<String, Resource> agentCache,
      final Map<String, List<String>> groupToUsers, final Map<String, List<String>> roleToUsers) {

    // The same grouping is rebuilt here. Rows whose component matches neither a visualization nor
    // a legacy dashboard produce no edge anywhere.
    final Map<String, List<PAVisualizationPermission>> vizPermsByComponent = vizPerms.stream()
        .filter(p -> p.getComponent() != null && StringUtils.isNotBlank(p.getComponent().getValue()))
        .collect(Collectors.groupingBy(p -> p.getComponent().getValue()));

    legacyDashboards.stream()
        .filter(d -> dashboardCache.containsKey(d.getSysId()))
        .forEach(d -> {
          final Resource dashResource = dashboardCache.get(d.getSysId());
          // Owner is passed as null, so legacy dashboard permissions only grant and never add
          // hasOwner.
          vizPermsByComponent.getOrDefault(d.getSysId(), List.of()).forEach(p ->
              applyPermissionPrincipals(dashResource, p.getUser(), p.getUserUserName(),
                  p.getGroup(), p.getRole(), null, agentCache, groupToUsers, roleToUsers));
        });
  }

  /**
   * Applies {@code grantedTo} (user), {@code grantedTo} (group expansion),
   * {@code grantedTo} (role expansion), and {@code hasOwner} (if {@code ownerFlag} is
   * {@code "true"}) from a permission or sharing record onto a target resource.
   *
   * <p>Used by all four permission streams — NX dashboard, NX visualization, legacy dashboard,
   * and Core UI report sharing — which share the same field shapes (user, userUserName, group,
   * optional role, optional owner).</p>
   *
   * @param target        resource to attach permissions to (dashboard or visualization)
   * @param user          {@code sys_user} reference, or null
   * @param userUserName  human-readable {@code user_name}, or null
   * @param group         {@code sys_user_group} reference, or null
   * @param role          {@code sys_user_role} reference, or null
   * @param ownerFlag     {@code "true"} emits {@code hasOwner} in addition to {@code grantedTo} for the user
   * @param agentCache    cache for resolved agent resources
   * @param groupToUsers  group sys_id → user identifier list, for group expansion
   * @param roleToUsers   role sys_id → user identifier list, for role expansion
   */
  private void applyPermissionPrincipals(
      final Resource target,
      final ServiceNowTable.ReferenceValue user, final String userUserName,
      final ServiceNowTable.ReferenceValue group, final ServiceNowTable.ReferenceValue role,
      final String ownerFlag,
      final Map<String, Resource> agentCache,
      final Map<String, List<String>> groupToUsers, final Map<String, List<String>> roleToUsers) {

    // The owner edge depends on the user reference. An owner flag on a row without a user adds
    // nothing. The flag must be exactly "true"; "TRUE" or "1" do not count.
    if (user != null && StringUtils.isNotBlank(user.getValue())) {
      final Resource agent = getOrCreateAgentResource(agentIdentifierFrom(userUserName, user.getValue()), agentCache);
      if ("true".equals(ownerFlag)) {
        this.getCatalogModel().add(target, KosTerms.hasOwner, agent);
      }
      this.getCatalogModel().add(target, ServiceNowKosTerms.grantedTo, agent);
    }
    // Groups and roles are expanded to their member users. The group or role itself is never added
    // as an agent. An id with no expansion entry grants nobody.
    if (group != null && StringUtils.isNotBlank(group.getValue())) {
      groupToUsers.getOrDefault(group.getValue(), List.of()).forEach(userId ->
          this.getCatalogModel().add(target, ServiceNowKosTerms.grantedTo, getOrCreateAgentResource(userId, agentCache)));
    }
    if (role != null && StringUtils.isNotBlank(role.getValue())) {
      roleToUsers.getOrDefault(role.getValue(), List.of()).forEach(userId ->
          this.getCatalogModel().add(target, ServiceNowKosTerms.grantedTo, getOrCreateAgentResource(userId, agentCache)));
    }
  }

  /**
   * {@code pa_m2m_dashboard_tabs} → {@code containsTab} edges for legacy dashboard-tab containment.
   */
  private void harvestLegacyDashboardTabRelationships(
      final List<PALegacyDashboardTab> records,
      final Map<String, Resource> dashboardCache, final Map<String, Resource> dashboardTabCache) {

    records.stream()
        .filter(m -> m.getDashboard() != null && StringUtils.isNotBlank(m.getDashboard().getValue()))
        .filter(m -> m.getTab() != null && StringUtils.isNotBlank(m.getTab().getValue()))
        .forEach(m -> {
          // Both ends must have been harvested. The row is logged and skipped otherwise, so a
          // legacy tab is only contained if it appears in pa_tabs.
          if (dashboardCache.containsKey(m.getDashboard().getValue()) && dashboardTabCache.containsKey(m.getTab().getValue())) {
            this.getCatalogModel().add(dashboardCache.get(m.getDashboard().getValue()), ServiceNowKosTerms.containsTab, dashboardTabCache.get(m.getTab().getValue()));
          } else {
            log.debug("Skipping pa_m2m_dashboard_tabs row {}: dashboard {} or tab {} not in cache"
                , m.getSysId(), m.getDashboard().getValue(), m.getTab().getValue());
          }
        });
  }

  // ---------------------------------------------------------------------------
  // Widget linking helper
  // ---------------------------------------------------------------------------

  /**
   * Links a container (dashboard or tab) resource to the content of its widgets, using two paths:
   *
   * <ol>
   *   <li><b>Structured reference</b> — {@code stored_component}, a direct sys_id reference to a
   *       harvested visualization; emits {@link ServiceNowKosTerms#embedsVisualization}.</li>
   *   <li><b>Component properties</b> — when there is no stored component but the widget has
   *       non-blank component properties other than {@code {}}, they are parsed by
   *       {@link #applyVisualizationPropertyLineage} and the lineage is attached to the container.</li>
   * </ol>
   *
   * @param containerResource the dashboard or tab resource to link from
   * @param containerWidgets  the widgets that belong to that container
   * @param vizCache         resolved visualization resources keyed by sys_id
   * @param indicatorCache   resolved indicator resources keyed by sys_id
   */
  private void harvestDashboardWidgetRelationships(
      final Resource containerResource,
      final List<PADashboardWidget> containerWidgets,
      final Map<String, Resource> vizCache,
      final Map<String, Resource> indicatorCache) {

    // The two paths are exclusive. A widget with a non-blank stored_component never has its
    // component properties parsed, even when that sys_id is not in vizCache and therefore adds
    // nothing.
    containerWidgets.forEach(w -> {
      // Path 1: structured stored_component reference to a known visualization.
      if (w.getStoredComponent() != null && StringUtils.isNotBlank(w.getStoredComponent().getValue())) {
        final Resource vizResource = vizCache.get(w.getStoredComponent().getValue());
        if (vizResource != null) {
          this.getCatalogModel().add(containerResource, ServiceNowKosTerms.embedsVisualization, vizResource);
        }
      }
      // Path 2: parse the widget's component properties for data sources and lineage.
      else if (StringUtils.isNotBlank(w.getComponentProps()) && !w.getComponentProps().equals("{}")) {
        // Lineage parsed from widget properties is attached to the dashboard or tab itself,
        // because such a widget has no visualization resource of its own. "{}" is skipped since it
        // cannot hold data sources.
        applyVisualizationPropertyLineage(w.getComponentProps(), containerResource, indicatorCache);
      }
    });
  }

  // ---------------------------------------------------------------------------
  // Formula indicator helpers
  // ---------------------------------------------------------------------------

  /**
   * Extracts indicator resource references from a SN formula indicator string.
   *
   * <p>SN platform analytics formulas compose values from other indicators using two syntaxes:
   * {@code {{indicator_sys_id}}} and {@code [[indicator_sys_id]]}. Both forms embed 32-character
   * hexadecimal sys_ids that can be resolved against {@code indicatorCache}.</p>
   *
   * @param formula      the raw formula string from {@code pa_indicators.formula}
   * @param indicatorCache resolved indicator resources keyed by sys_id
   * @return ordered list of distinct resolved references; may be empty but never null
   */
  private List<Resource> extractFormulaIndicatorRefs(
      final String formula, final Map<String, Resource> indicatorCache) {
    // A fresh set on every call, so duplicates are only removed within one formula, not across
    // indicators.
    final Set<String> seen = new HashSet<>();
    // Each match fills exactly one group: group 1 for the {{...}} form, group 2 for the [[...]]
    // form. Only 32-character lowercase hex ids match. The seen::add filter runs before the cache
    // lookup, so duplicates are removed by sys_id in first-occurrence order. For example, "{{X}} /
    // [[X]]" with X a 32-hex id yields one reference. An id missing from indicatorCache is
    // dropped.
    return FORMULA_INDICATOR_PATTERN.matcher(formula)
        .results()
        .map(m -> m.group(1) != null ? m.group(1) : m.group(2))
        .filter(StringUtils::isNotBlank)
        .filter(seen::add)
        .map(indicatorCache::get)
        .filter(Objects::nonNull)
        .toList();
  }

  // ---------------------------------------------------------------------------
  // Visualization property lineage
  // ---------------------------------------------------------------------------

  /**
   * Extracts lineage from a visualization's properties JSON blob and attaches it to
   * {@code targetResource}.
   *
   * <ol>
   *   <li><b>Indicator-based:</b> if any data source has {@code sourceType="indicator"},
   *       {@code usesIndicator} edges are emitted to the referenced indicators found in
   *       {@code indicatorCache}.</li>
   *   <li><b>Field- or table-level:</b> otherwise, field references from metrics, groupBy and
   *       trendBy are resolved to {@code usesDataFrom} edges to fields, falling back to the
   *       tables or views of the data sources.</li>
   * </ol>
   *
   * <p>Blobs without data sources add nothing. A parse failure is logged and reported as a
   * lineage warning.</p>
   *
   * @param propertiesJson the raw JSON blob
   * @param targetResource the catalog resource to attach lineage to
   * @param indicatorCache resolved indicator resources keyed by sys_id
   */
  private void applyVisualizationPropertyLineage(
      final String propertiesJson, final Resource targetResource,
      final Map<String, Resource> indicatorCache) {
    try {
      // The shared mapper is only read from here and is never reconfigured after construction.
      final VisualizationProperties props = OBJECT_MAPPER.readValue(propertiesJson, VisualizationProperties.class);

      // A blob with no data sources adds nothing, even if it has metrics or groupBy entries,
      // because field keys need a data source table.
      if (props.getDataSources() == null || props.getDataSources().isEmpty()) return;

      // --- Priority 1: indicator-sourced data ---
      final boolean hasIndicatorSource = props.getDataSources().stream()
          .anyMatch(ds -> "indicator".equals(ds.getSourceType()));

      // Indicator data wins outright. If any data source has sourceType "indicator", field and
      // table lineage is skipped for every data source in the blob, including the ones that are
      // not indicators.
      if (hasIndicatorSource) {
        emitVizIndicatorLineage(targetResource, props, indicatorCache);
        return;
      }

      // --- Priority 2+3: field-level then table-level fallback ---
      emitVisualizationFieldOrTableLineage(targetResource, props);

    } catch (final JsonProcessingException e) {
      // Parse failures are reported as warnings and return normally, so one bad blob does not stop
      // the harvest.
      log.debug("Failed to parse visualization properties JSON for {}: {}", targetResource.getLocalName(), e.getMessage());
      this.getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage,
          "Could not extract lineage from visualization properties for '%s'".formatted(targetResource.getLocalName()),
          null, e);
    }
  }

  /**
   * Emits {@code usesIndicator} edges from a visualization resource to each indicator
   * resource referenced by indicator-sourced data sources in {@code props.dataSources}.
   *
   * <p>Each entry with {@code sourceType="indicator"} and a non-blank {@code uuid.indicator} is
   * resolved against {@code indicatorCache}; unresolved entries are skipped.</p>
   *
   * @param targetResource the visualization catalog resource to attach lineage to
   * @param props          parsed visualization properties containing indicator-sourced data sources
   * @param indicatorCache resolved indicator resources keyed by sys_id
   */
  private void emitVizIndicatorLineage(
      final Resource targetResource, final VisualizationProperties props,
      final Map<String, Resource> indicatorCache) {
    // Entries without a uuid or indicator id, or with an id missing from the cache, are skipped
    // without a warning.
    props.getDataSources().stream()
        .filter(ds -> "indicator".equals(ds.getSourceType())
            && ds.getUuid() != null
            && StringUtils.isNotBlank(ds.getUuid().getIndicator()))
        .map(ds -> indicatorCache.get(ds.getUuid().getIndicator()))
        .filter(Objects::nonNull)
        .forEach(indicatorResource ->
            this.getCatalogModel().add(targetResource, ServiceNowKosTerms.usesIndicator, indicatorResource));
  }

  /**
   * Extracts field-level and source-table lineage from a visualization's metrics,
   * groupBy, and trendBy properties, then adds {@code usesDataFrom} edges from the
   * visualization to the catalog resources those references resolve to.
   *
   * <p>Resolved field keys are looked up as fields first, then as tables or views. If no field
   * references are found, the tables or views of the data sources are linked instead.</p>
   *
   * @param targetResource the catalog resource to attach lineage to
   * @param props parsed visualization properties (must have a non-empty dataSources list)
   */
  private void emitVisualizationFieldOrTableLineage(
      final Resource targetResource, final VisualizationProperties props) {

    // dataSource id → tableOrViewName (for field-name composition)
    final Map<String, String> dataSourceIdToTableName = props.getDataSources().stream()
        .filter(ds -> StringUtils.isNotBlank(ds.getId()) && StringUtils.isNotBlank(ds.getTableOrViewName()))
        .collect(Collectors.toMap(VisualizationProperties.DataSource::getId,
            VisualizationProperties.DataSource::getTableOrViewName, (a, b) -> a));

    // dataSource id → isDatabaseView (true = view and not a master table)
    final Map<String, Boolean> dataSourceIdToIsView = props.getDataSources().stream()
        .filter(ds -> StringUtils.isNotBlank(ds.getId()))
        .collect(Collectors.toMap(VisualizationProperties.DataSource::getId,
            VisualizationProperties.DataSource::isDatabaseView, (a, b) -> a));

    // Build metric.id → dataSource.id map so trendBy fields can be resolved back to a table.
    // A trendBy field stores the metric ID (not a field name) in its `metric` property.
    final Map<String, String> metricIdToDataSourceId = props.getMetrics() == null ? Map.of() :
        props.getMetrics().stream()
            .filter(m -> StringUtils.isNotBlank(m.getId()) && StringUtils.isNotBlank(m.getDataSource()))
            .collect(Collectors.toMap(VisualizationProperties.Metric::getId,
                VisualizationProperties.Metric::getDataSource, (a, b) -> a));

    // Try to extract field-level references from metrics, groupBy, and trendBy.
    final Set<String> resolvedFields = collectVisualizationFieldReferences(props, dataSourceIdToTableName, metricIdToDataSourceId);

    // One resolved field key is enough to skip the data-source fallback for the whole blob, even
    // if other data sources contributed no field keys. Only when no field key was built is each
    // data source linked as a whole. That lookup uses the view cache when isDatabaseView is true
    // and the table cache otherwise, and never tries the other cache.
    if (!resolvedFields.isEmpty()) {
      resolvedFields.forEach(tableAndField -> {
        // Try field-level resolution first — the most precise lineage
        final Resource fieldResource = this.fieldByTableAndName.get(tableAndField);
        // On a field miss the key is cut back to its table part. baseFieldName stops at the first
        // dot, so "incident.assigned_to" becomes "incident". The table cache is tried before the
        // view cache, and a key that resolves in neither adds no edge.
        if (fieldResource != null) {
          this.getCatalogModel().add(targetResource, KosTerms.usesDataFrom, fieldResource);
        } else {
          // Field not in the catalog: fall back to the table or view part of the key so the
          // visualization still has traceable lineage.
          Resource tableOrView = this.tableResourceCache.get(baseFieldName(tableAndField));
          if (tableOrView == null) tableOrView = this.viewResourceCache.get(baseFieldName(tableAndField));
          if (tableOrView != null) {
            this.getCatalogModel().add(targetResource, KosTerms.usesDataFrom, tableOrView);
          }
        }
      });
    } else {
      // Fall back to table-level lineage if we couldn't extract specific fields
      dataSourceIdToTableName.entrySet().stream()
          .map(e -> dataSourceIdToIsView.getOrDefault(e.getKey(), false)
              ? this.viewResourceCache.get(e.getValue())
              : this.tableResourceCache.get(e.getValue()))
          .filter(Objects::nonNull)
          .forEach(tableResource -> this.getCatalogModel().add(targetResource, KosTerms.usesDataFrom, tableResource));
    }
  }

  /**
   * Collects normalized {@code "table.baseField"} key strings from metrics, groupBy, and
   * trendBy references in the visualization properties. Returns an empty set when no
   * field references produce a non-blank key.
   *
   * @param props                 parsed visualization properties
   * @param dataSourceIdToTableName map from dataSource id to the SN table/view name it references
   * @param metricIdToDataSourceId  map from metric id to the dataSource id it reads from;
   *                              used to resolve trendBy metric → table
   * @return normalized field keys
   */
  private Set<String> collectVisualizationFieldReferences(
      final VisualizationProperties props,
      final Map<String, String> dataSourceIdToTableName,
      final Map<String, String> metricIdToDataSourceId) {

    final Set<String> resolvedFields = new HashSet<>();

    if (props.getMetrics() != null) {
      props.getMetrics().stream()
          .filter(m -> StringUtils.isNotBlank(m.getAggregateField()) && StringUtils.isNotBlank(m.getDataSource()))
          .forEach(m -> {
            final String tableName = dataSourceIdToTableName.get(m.getDataSource());
            if (StringUtils.isNotBlank(tableName)) {
              // The key is the data source's table plus the base field. For example,
              // aggregateField "assigned_to.name" on data source table "incident" gives
              // "incident.assigned_to". A data source id absent from the map drops the metric.
              resolvedFields.add(tableName + "." + baseFieldName(m.getAggregateField()));
            }
          });
    }

    // Each groupBy category holds an inner list of groupBy entries; flatten to the entries.
    if (props.getGroupBy() != null) {
      props.getGroupBy().stream()
          .filter(cat -> cat.getGroupBy() != null)
          .flatMap(cat -> cat.getGroupBy().stream())
          .filter(gb -> StringUtils.isNotBlank(gb.getGroupByField()) && StringUtils.isNotBlank(gb.getDataSource()))
          .forEach(gb -> {
            final String tableName = dataSourceIdToTableName.get(gb.getDataSource());
            if (StringUtils.isNotBlank(tableName)) {
              // groupBy uses the same composition as metrics. groupByField "priority" on a data
              // source mapped to "incident" gives "incident.priority".
              resolvedFields.add(tableName + "." + baseFieldName(gb.getGroupByField()));
            }
          });
    }

    // Include trendBy field references.
    // The metric property stores a metric ID (not a field name); we resolve it to a table via
    // metricIdToDataSourceId, then build "table.fieldName" as the key.
    if (props.getTrendBy() != null && props.getTrendBy().getTrendByFields() != null) {
      props.getTrendBy().getTrendByFields().stream()
          .filter(tb -> StringUtils.isNotBlank(tb.getField()) && StringUtils.isNotBlank(tb.getMetric()))
          .forEach(tb -> {
            // A trendBy entry names a metric id, not a data source. For example, field "opened_at"
            // with metric "m1", where metric m1 reads data source "ds1" and ds1 is table
            // "incident", gives "incident.opened_at". An unknown metric or data source drops the
            // entry.
            final String dsId = metricIdToDataSourceId.get(tb.getMetric());
            final String tableName = dsId != null ? dataSourceIdToTableName.get(dsId) : null;
            if (StringUtils.isNotBlank(tableName)) {
              resolvedFields.add(tableName + "." + baseFieldName(tb.getField()));
            }
          });
    }

    // A set, so a field referenced by a metric, a groupBy and a trendBy at once yields one key and
    // one edge.
    return resolvedFields;
  }

  // ---------------------------------------------------------------------------
  // Permission group ID gathering
  // ---------------------------------------------------------------------------

  /**
   * Collects all distinct group sys_ids referenced across dashboard permissions, visualization
   * permissions, restricted-indicator group references, and Core UI report sharing, for bulk
   * expansion via {@link ServiceNowApi#getGroupMembersForGroups}.
   */
  private  Set<String> gatherPermissionGroupIds(
      final List<PADashboardPermission> dashboardPerms,
      final List<PAVisualizationPermission> vizPerms,
      final List<PAIndicator> indicators,
      final List<CoreUIReportSharing> coreUIReportSharing) {
    // Restricted indicator groups are split and trimmed exactly as in applyIndicatorVisibility, so
    // "g1, g2" is gathered as "g1" and "g2". Blank ids from any source are dropped, and the set
    // removes duplicates.
    return Stream.of(
        dashboardPerms.stream().map(PADashboardPermission::getGroup).filter(Objects::nonNull)
            .map(ServiceNowTable.ReferenceValue::getValue),
        vizPerms.stream().map(PAVisualizationPermission::getGroup).filter(Objects::nonNull)
            .map(ServiceNowTable.ReferenceValue::getValue),
        indicators.stream()
            .filter(i -> SN_VISIBLE_TO_RESTRICTED.equals(i.getVisibleTo()))
            .filter(i -> i.getGroups() != null)
            .map(i -> i.getGroups().getValue())
            .filter(StringUtils::isNotBlank)
            .flatMap(v -> Arrays.stream(v.split(",")).map(String::trim)),
        coreUIReportSharing.stream().map(CoreUIReportSharing::getGroupId).filter(Objects::nonNull)
            .map(ServiceNowTable.ReferenceValue::getValue)
    ).flatMap(s -> s)
     .filter(StringUtils::isNotBlank)
     .collect(Collectors.toSet());
  }

  /**
   * Collects all distinct role sys_ids referenced across dashboard permissions and
   * visualization permissions, for bulk expansion via {@link ServiceNowApi#getUsersWithRoleForRoles}.
   */
  private  Set<String> gatherPermissionRoleIds(
      final List<PADashboardPermission> dashboardPerms,
      final List<PAVisualizationPermission> vizPerms) {
    // Blank role ids are dropped. The set sends each role once even when many permissions name it.
    return Stream.of(
        dashboardPerms.stream().map(PADashboardPermission::getRole).filter(Objects::nonNull)
            .map(ServiceNowTable.ReferenceValue::getValue),
        vizPerms.stream().map(PAVisualizationPermission::getRole).filter(Objects::nonNull)
            .map(ServiceNowTable.ReferenceValue::getValue)
    ).flatMap(s -> s)
        .filter(StringUtils::isNotBlank)
        .collect(Collectors.toSet());
  }

  // ---------------------------------------------------------------------------
  // Audit timestamp helpers
  // ---------------------------------------------------------------------------

  /**
   * Sets {@code created} and {@code lastModified} date literals on a resource from parsed SN
   * datetime strings (each skipped when it does not parse), then sets {@code createdBy} and
   * {@code lastModifiedBy}.
   *
   * @param resource      the KOS resource to annotate
   * @param sysCreatedOn  SN {@code sys_created_on} raw string
   * @param sysUpdatedOn  SN {@code sys_updated_on} raw string
   * @param sysCreatedBy  SN {@code sys_created_by} value
   * @param sysUpdatedBy  SN {@code sys_updated_by} value
   * @param agentCache    per-call cache of resolved agent resources
   */
  private void applyAuditStamps(
      final ServiceNowResource resource,
      final String sysCreatedOn, final String sysUpdatedOn,
      final String sysCreatedBy, final String sysUpdatedBy,
      final Map<String, Resource> agentCache) {

    // Each stamp is set only when the string parses. A value that does not parse leaves that date
    // unset, and the by-fields below are still applied.
    final ZonedDateTime createdAt = parseSnTimestamp(sysCreatedOn);
    if (createdAt != null) {
      // Converted through GregorianCalendar so Jena builds a typed date-time literal. The zone of
      // the parsed value is kept.
      resource.created(() -> ResourceFactory.createTypedLiteral(GregorianCalendar.from(createdAt)));
    }
    final ZonedDateTime updatedAt = parseSnTimestamp(sysUpdatedOn);
    if (updatedAt != null) {
      resource.lastModified(() -> ResourceFactory.createTypedLiteral(GregorianCalendar.from(updatedAt)));
    }
    setCreatedByIfPresent(resource, sysCreatedBy, agentCache);
    setLastModifiedByIfPresent(resource, sysUpdatedBy, agentCache);
  }

  /**
   * Translates a raw SN enum code to a {@link ServiceNowKosTerms} constant via a static label map
   * and lookup function, then calls the appropriate setter. No-op if {@code code} is blank or the
   * label map has no entry for that code.
   *
   * @param code       SN enum code from the raw API record (e.g. {@code "10"})
   * @param codeToLabel static code→label map
   * @param lookupFn   enum lookup function (e.g. {@code CollectionFrequencyEnum::lookup})
   * @param setter     setter on the resource (e.g. {@code resource::hasFrequency})
   * @param <E>        enum type matching {@code lookupFn} return value
   */
  private <E> void applyEnumCode(
      final String code,
      final Map<String, String> codeToLabel,
      final Function<String, E> lookupFn,
      final Consumer<E> setter) {
    // Blank codes, codes missing from the map and labels the lookup turns into null all leave the
    // property unset. Optional.map yields empty on a null result, so the setter is never called
    // with null.
    if (StringUtils.isNotBlank(code)) {
      Optional.ofNullable(codeToLabel.get(code))
          .map(lookupFn)
          .ifPresent(setter);
    }
  }

  /**
   * Sets {@code createdBy} on a resource from the raw SN value of {@code sys_created_by};
   * a blank value sets {@code null}.
   *
   * @param resource     the KOS resource to annotate
   * @param sysCreatedBy SN {@code sys_created_by} raw string
   * @param agentCache   per-call cache of resolved agent resources
   */
  private void setCreatedByIfPresent(
      final ServiceNowResource resource, final String sysCreatedBy, final Map<String, Resource> agentCache) {
    // A blank value still calls createdBy, passing null, rather than skipping the call.
    final Resource agent = StringUtils.isNotBlank(sysCreatedBy)
        ? getOrCreateAgentResource(sysCreatedBy, agentCache)
        : null;
    resource.createdBy(agent);
  }

  /**
   * Sets {@code lastModifiedBy} on a resource from the raw SN value of {@code sys_updated_by};
   * a blank value sets {@code null}.
   *
   * @param resource     the KOS resource to annotate
   * @param sysUpdatedBy SN {@code sys_updated_by} raw string
   * @param agentCache   per-call cache of resolved agent resources
   */
  private void setLastModifiedByIfPresent(
      final ServiceNowResource resource, final String sysUpdatedBy, final Map<String, Resource> agentCache) {
    // Same as createdBy: a blank value passes null to lastModifiedBy.
    final Resource agent = StringUtils.isNotBlank(sysUpdatedBy)
        ? getOrCreateAgentResource(sysUpdatedBy, agentCache)
        : null;
    resource.lastModifiedBy(agent);
  }

  /** Delegates to {@link ServiceNowUtil#parseSnTimestamp(String)}. */
  private ZonedDateTime parseSnTimestamp(final String sysTimestamp) {
    return ServiceNowUtil.parseSnTimestamp(sysTimestamp);
  }

  // ---------------------------------------------------------------------------
  // External URL helpers
  // ---------------------------------------------------------------------------

  /**
   * Constructs a {@code <table>.do?sys_id=} external URL for a ServiceNow record.
   *
   * <p>Example output: {@code https://instance.example/par_dashboard.do?sys_id=abc123}</p>
   *
   * @param tableName SN table name (e.g. {@code "par_dashboard"}, {@code "pa_indicators"})
   * @param sysId     the raw ServiceNow sys_id string
   * @return a populated {@link Optional} on success, or {@link Optional#empty()} if the URI is malformed
   */
  private Optional<URI> buildExternalUrl(final String tableName, final String sysId) {
    // A trailing slash is added only when missing, so an instance URL with or without one yields
    // exactly one slash before the table name.
    final String instanceUrl = this.config.getInstanceUrl();
    final String base = instanceUrl.endsWith("/") ? instanceUrl : instanceUrl + "/";
    try {
      // The sys_id is form-encoded, so a 32-hex id passes unchanged while spaces become "+". A
      // URISyntaxException leaves the resource without an external URL.
      return Optional.of(new URI(base + tableName + ".do?sys_id=" + URLEncoder.encode(sysId, StandardCharsets.UTF_8)));
    } catch (final URISyntaxException e) {
      log.debug("Could not build external URL for {}/{}: {}", tableName, sysId, e.getMessage());
      return Optional.empty();
    }
  }

  /**
   * Returns the base field name, stripping any dot-walk suffix.
   * E.g., {@code "assigned_to.name"} → {@code "assigned_to"}, {@code "incident.role"} → {@code "incident"}.
   * If there is no dot, returns the input unchanged.
   */
  private String baseFieldName(final String fieldWithPossibleDotWalk) {
    // Cuts at the first dot, so "a.b.c" gives "a". Callers only pass non-blank values or composed
    // keys.
    final int dotIdx = fieldWithPossibleDotWalk.indexOf('.');
    return dotIdx >= 0 ? fieldWithPossibleDotWalk.substring(0, dotIdx) : fieldWithPossibleDotWalk;
  }

  /** Delegates to {@link ServiceNowUtil#getOrCreateAgentResource}. */
  private Resource getOrCreateAgentResource(final String identifier, final Map<String, Resource> agentCache) {
    return ServiceNowUtil.getOrCreateAgentResource(identifier, agentCache, this.getCatalogModel());
  }

}
