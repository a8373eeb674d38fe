/*
 * Declares the operations an implementation must provide to answer each top-level read request.
 * There is one abstract, implicitly public method per requestable field, which takes that field's
 * arguments in the listed order and returns a typed result object. The interface holds no state
 * and imposes no call order. The methods are linked only by recurring signatures, such as the
 * monitor listing methods that share one long filter list, or lineage variants that take the same
 * arguments but return different result types. Every method declares throws Exception, so callers
 * must catch or propagate a checked failure from any of them.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.Date;
import java.util.List;

import lombok.NonNull;

/** Resolver for the root query type. */
public interface QueryResolver {
  List<LogsIntegrationOutput> getLogsIntegrations(String integrationId) throws Exception;

  GenerateWebhookUrl generateWebhookUrl(@NonNull WebhookServiceTypes serviceType) throws Exception;

  /**
   * Takes no arguments, so the String it returns can only come from state the implementation
   * holds, never from the request itself.
   */
  String getUserId() throws Exception;

  /**
   * Both the argument and the result are unannotated Strings, so null is a permitted input at this
   * level. The result is not declared non-null either.
   */
  String echo(String message) throws Exception;

  /**
   * Pages with an Integer after, as listTags does, unlike the String cursors that most paged
   * methods in this interface take. Both paging values are boxed, so either may be left null.
   */
  ListMonitorTagsOutput listMonitorTags(Integer first, Integer after) throws Exception;

  /**
   * Needs no arguments, so repeated calls differ only if the implementation's own data changes
   * between them.
   */
  ListDataQualityDimensionsOutput listDataQualityDimensions() throws Exception;

  /**
   * Shares its paging pair with listMonitorTags, with first and after both Integers. It adds an
   * optional TagType, so a null tagType is a legal value that the implementation must interpret.
   */
  ListTagsOutput listTags(Integer first, Integer after, TagType tagType) throws Exception;

  /**
   * Takes a String cursor for after, whereas listMonitorTags and listTags take an Integer. A
   * cursor obtained from one of those methods is therefore a different type and cannot be passed
   * here unchanged.
   */
  ListDataOperationsDashboardsOutput listDataOperationsDashboards(Integer first, String after)
      throws Exception;

  /**
   * The one required argument is dashboardId. Lombok's annotation here documents that requirement
   * but inserts no check, because the method has no body.
   */
  DataOperationsDashboardOutput getDataOperationsDashboard(@NonNull String dashboardId)
      throws Exception;

  /**
   * Both filter lists are optional, and a null list and an empty list are different values to an
   * implementation. Callers should not treat them as interchangeable. timeRange is a free-form
   * String, so its accepted format is fixed by the implementation, not by the type.
   */
  List<MonitorScoreTrendType> getMonitorsScoreTrend(
      String timeRange,
      List<TagKeyValuePairInput> tags,
      List<ConsolidatedMonitorStatusType> statuses)
      throws Exception;

  /**
   * Accepts both a connectionTypes list and a single connectionType of the same
   * ConnectionTypeEnum, each optional. How the two combine is decided by the implementation. All
   * eight arguments may be null.
   */
  List<PlatformServiceObject> getPlatformServices(
      String platformId,
      String search,
      DataCollectorDeploymentTypeExtendedEnum deploymentType,
      List<ConnectionTypeEnum> connectionTypes,
      List<String> collectorIds,
      ConnectionTypeEnum connectionType,
      AgentTypeEnum agentType,
      PlatformTypeEnum platformType)
      throws Exception;

  /**
   * Only migrationId is required. collectorId and testId may be null, and an implementation
   * receives them as plain Strings with no format constraint.
   */
  DcMigrationStatusResponse getMigrationTestStatus(
      @NonNull String migrationId, String collectorId, String testId) throws Exception;

  /**
   * Has the same shape as getMigrationTestStatus, except that the required key is platformId. The
   * optional collectorId and testId keep their positions, so a caller can swap between the two
   * methods by changing only the first argument.
   */
  PlatformMigrationTestStatusResponse getPlatformMigrationTestStatus(
      @NonNull String platformId, String collectorId, String testId) throws Exception;

  /**
   * Reuses platformId and collectorId in the same positions as getPlatformMigrationTestStatus. It
   * replaces testId with migrationId while returning a different response type.
   */
  PlatformMigrationStatusResponse getPlatformMigrationStatus(
      @NonNull String platformId, String collectorId, String migrationId) throws Exception;

  /**
   * collectionNodeId is not marked required, so null is a value the implementation must be
   * prepared to receive.
   */
  CaasCollectionNodeParameters getCaasCollectionNodeParameters(String collectionNodeId)
      throws Exception;

  /**
   * Only dataSourceType is required. The warehouse, connection, database and schema strings and
   * the transforms list are all nullable, so an implementation must decide what an absent location
   * means. The result type is also returned by evaluateAgentMonitorDataSource.
   */
  DataSourceEvaluationResult evaluateDataSource(
      @NonNull DataSourceType dataSourceType,
      String warehouseId,
      String connectionId,
      String database,
      String schema,
      List<TransformInput> transforms)
      throws Exception;

  /**
   * Shares its first four parameters, in the same order and with the same required markings, with
   * generateMcSql, so one set of warehouse, project, data source and SQL block values can feed
   * both methods. Each of the three Boolean flags is boxed and may be true, false or null, which
   * gives an implementation three distinct cases per flag.
   */
  SqlBlockEvaluationResult evaluateSqlBlocks(
      String warehouseId,
      String projectId,
      @NonNull DataSourceUnionInput dataSource,
      @NonNull CustomRuleSqlBlocksInput sqlBlocks,
      Boolean dryRun,
      Boolean useCache,
      Boolean includeSamples)
      throws Exception;

  /**
   * Has the same four leading arguments as evaluateSqlBlocks, without the dryRun, useCache and
   * includeSamples flags. The result is a McSqlResult rather than an evaluation.
   */
  McSqlResult generateMcSql(
      String warehouseId,
      String projectId,
      @NonNull DataSourceUnionInput dataSource,
      @NonNull CustomRuleSqlBlocksInput sqlBlocks)
      throws Exception;

  /**
   * Takes no arguments and returns a list, so the content is the same for every caller with the
   * same implementation state.
   */
  List<Predicate> getSqlPredicates() throws Exception;

  /**
   * Like getSqlPredicates, this is an argument-free listing. Its elements are TransformFunction
   * objects, while the evaluate methods accept TransformInput, so a listed function is not itself
   * an input value.
   */
  List<TransformFunction> getTransformFunctions() throws Exception;

  /**
   * Returns the SQLResponse type that several other run and sampling methods also return,
   * including runCustomMetricTestQuery and performFieldHealthSamplingV2. One response handler can
   * therefore serve all of them. Every argument here, resultType included, may be null.
   */
  SQLResponse runCustomQuery(
      String warehouseId,
      String connectionId,
      String database,
      String schema,
      QueryResultType resultType)
      throws Exception;

  /**
   * Carries a cursor pair, first and after, plus a separate limit. When more than one of these is
   * set, which value bounds the page is left to the implementation.
   */
  TableMonitorStatuses getTableMonitorValidationStatuses(
      Integer first, String after, Integer limit, String tableId) throws Exception;

  /**
   * Returns the same TableMonitorConfiguration type as getDefaultMonitorConfiguration, so a stored
   * configuration and a default one can be handled by the same caller code.
   */
  TableMonitorConfiguration getTableMonitorConfiguration(String monitorId) throws Exception;

  /**
   * Unlike getTableMonitorConfiguration, this keys on a required monitorType, not a monitor id, so
   * no existing monitor needs to be known.
   */
  TableMonitorConfiguration getDefaultMonitorConfiguration(@NonNull String monitorType)
      throws Exception;

  /**
   * All three credential parts are required Strings, and the result is a test output, not a stored
   * integration. The values travel as plain arguments, so anything that logs calls to this method
   * records them.
   */
  TestDatadogCredentialsOutput testDatadogCredentials(
      @NonNull String apiKey, @NonNull String appKey, @NonNull String site) throws Exception;

  /**
   * Lists Datadog integrations in the same way as getLogsIntegrations, taking an optional id and
   * returning a list that may hold any number of outputs.
   */
  List<DatadogIntegrationOutput> getDatadogIntegrations(String integrationId) throws Exception;

  /**
   * integrationId is required here while search is optional, so a null search is a legal way to
   * request the unfiltered user list.
   */
  List<DatadogUserOutput> getDatadogUsers(@NonNull String integrationId, String search)
      throws Exception;

  @Deprecated
  BillingCreditGrantResults getBillingCreditGrants(String contractId) throws Exception;

  /**
   * Needs no contract id, unlike the deprecated getBillingCreditGrants.
   */
  ContractCommitResults getContractCommits() throws Exception;

  /**
   * Its non-deprecated neighbour getBillingContractInvoices takes the same limit, sort, from, to
   * and status, in the same order, without contractId. Dropping the first argument converts a call
   * from one to the other.
   */
  @Deprecated
  BillingInvoiceResults getBillingInvoices(
      String contractId,
      Integer limit,
      BillingInvoicesSort sort,
      String from,
      String to,
      BillingInvoiceStatus status)
      throws Exception;

  BillingContractInvoiceResults getBillingContractInvoices(
      Integer limit,
      BillingInvoicesSort sort,
      String from,
      String to,
      BillingInvoiceStatus status)
      throws Exception;

  /**
   * includeUsage is a boxed Boolean, so null is a third value beside true and false that the
   * implementation must map to one of its own choices.
   */
  AccountEntitlementsInfo getAccountEntitlements(Boolean includeUsage) throws Exception;

  /**
   * from and to are both required Strings. Their expected format is not fixed by the type, so a
   * malformed value is only rejected, if at all, inside the implementation.
   */
  BillingMonitorUsageResults getBillingMonitorUsage(@NonNull String from, @NonNull String to)
      throws Exception;

  @NonNull
  List<MetricInfo> getFieldMetricsInfo(String fieldId) throws Exception;

  /**
   * dataset and metricType are required, while fieldId may be null, so the implementation receives
   * a request that may or may not target a specific field.
   */
  FieldMetricDataResponse getFieldMetricData(
      @NonNull DatasetInput dataset, String fieldId, @NonNull AggregateMetricType metricType)
      throws Exception;

  /**
   * Takes the same DatasetInput as getFieldMetricData and getDataExplorerTableSummaryStats, but
   * here both dataset and fieldId are required.
   */
  FieldOverviewResponse getFieldOverviewProperties(
      @NonNull DatasetInput dataset, @NonNull String fieldId) throws Exception;

  /**
   * All options travel in one required input object, so extending the request changes
   * MonitorRecommendationsInput rather than this signature.
   */
  MonitorRecommendationsResponse getDataProfilerMonitorRecommendations(
      @NonNull MonitorRecommendationsInput recommendationsInput) throws Exception;

  /**
   * Offers two paging styles at once, a first and after cursor and a limit and offset pair.
   * tableIds is an optional list filter, so null and empty are distinct values to an
   * implementation.
   */
  DataExplorerComparisonDashboardTypeConnection getDataExplorerComparisonDashboards(
      List<String> tableIds,
      Integer first,
      String after,
      String search,
      Integer limit,
      Integer offset)
      throws Exception;

  /**
   * The only argument is the dashboard to compare against, and it is required. The result is a
   * plain list, with no paging.
   */
  List<ComparableDashboardType> getComparableDashboards(@NonNull String dashboardId)
      throws Exception;

  /**
   * Its sole argument is a required DatasetInput, the same input type taken by getFieldMetricData,
   * so one dataset value can be reused across these calls.
   */
  TableSummaryStatsType getDataExplorerTableSummaryStats(@NonNull DatasetInput dataset)
      throws Exception;

  /**
   * Like retrieveWidgetData, this takes a single required request object and returns the shared
   * DataResponseType, so the same response handling covers both.
   */
  DataResponseType retrieveTableData(@NonNull RetrieveTableDataRequestInput request)
      throws Exception;

  /**
   * Returns the same DataResponseType as retrieveTableData, although its request type differs.
   */
  DataResponseType retrieveWidgetData(@NonNull RetrieveWidgetDataRequestInput request)
      throws Exception;

  /**
   * Returns WidgetDataResponseType, not the DataResponseType of retrieveWidgetData, so its results
   * go through a different handler despite the similar purpose.
   */
  WidgetDataResponseType getDataProfilerWidgetData(@NonNull DataProfilerWidgetDataInput request)
      throws Exception;

  /**
   * tableId is required while dashboardId may be null, so a call can name a table without naming a
   * dashboard.
   */
  TableMetadataType getDataExplorerTableMetadata(@NonNull String tableId, String dashboardId)
      throws Exception;

  /**
   * Returns a single dashboard for a required tableId. Callers receive one object, not a
   * connection, so there is no paging.
   */
  DataExplorerDashboardType getDataExplorerDashboardForTable(@NonNull String tableId)
      throws Exception;

  /**
   * Combines cursor paging with first and after and offset paging with limit and offset. sort is a
   * free-form String whose accepted values are defined by the implementation.
   */
  DataExplorerDashboardTypeConnection getDataExplorerDashboards(
      List<String> warehouseIds,
      String search,
      Integer first,
      String after,
      String sort,
      Integer limit,
      Integer offset)
      throws Exception;

  /**
   * Follows the same optional-id, list-result pattern as getDatadogIntegrations and
   * getLogsIntegrations.
   */
  List<WebexIntegrationOutput> getWebexIntegrations(String integrationId) throws Exception;

  /**
   * Takes only a required webhookUrl and returns a test output, so nothing about an existing
   * integration needs to be supplied.
   */
  WebexTestCredentialsOutput testWebexCredentials(@NonNull String webhookUrl) throws Exception;

  /**
   * Pages with an opaque String pagination token instead of first and after. maxResults and limit
   * are separate optional Integers that the implementation reconciles.
   */
  PipelinesData getPipelines(
      @NonNull String warehouseId, String pagination, Integer maxResults, Integer limit)
      throws Exception;

  /**
   * Answers for a single required tableId. The NotMonitoredReason result is returned as an object,
   * not a bare String.
   */
  NotMonitoredReason getNotMonitoredReason(@NonNull String tableId) throws Exception;

  /**
   * warehouseId is optional here, and filtering and sorting are grouped into
   * AssetsUsageFilterOptions and AssetsSortInput, so new criteria are added to those input types,
   * not to this parameter list.
   */
  AssetsUsageResults getAssetsUsage(
      String warehouseId,
      String search,
      Integer maxResults,
      Integer limit,
      String pagination,
      AssetsUsageFilterOptions filterOptions,
      AssetsSortInput sort)
      throws Exception;

  /**
   * agentId is required, while search and the String pagination token are optional.
   */
  List<MonitoredTableRuleObject> getMonitoredTableRuleList(
      @NonNull String agentId, String search, String pagination) throws Exception;

  /**
   * rule and agentId are required, while ruleIds may be null. The result is a count output type
   * rather than a list of tables.
   */
  AdditionalMonitoredTablesCountOutput getMonitoredTablesCountWithNewRule(
      @NonNull String agentId,
      String from,
      String catalog,
      @NonNull MonitoredTableRuleInput rule,
      List<String> ruleIds)
      throws Exception;

  /**
   * start and end are both optional Strings, so either side of the range may be left open by
   * passing null.
   */
  List<AccountUsageObject> getAccountUsage(String start, String end) throws Exception;

  /**
   * Looks up a job by a required jobId and returns its status object. A caller that polls repeats
   * this call with the same id.
   */
  MonitoredTableRuleJobStatusObject getMonitoredTableRuleJob(@NonNull String jobId)
      throws Exception;

  /**
   * includeDeletedClusters is a boxed Boolean, so null is distinct from false and the
   * implementation chooses what it means.
   */
  List<StreamingSystemWithClusters> getStreamingSystems(Boolean includeDeletedClusters)
      throws Exception;

  /**
   * Both workbookId and assetId are required, and the result is a single response object for that
   * pair.
   */
  GetTableauAssetWarningByIdResponse getTableauAssetWarningById(
      @NonNull String workbookId, @NonNull String assetId) throws Exception;

  /**
   * Shares its eight-parameter shape with getDatabricksJobRuns; only the second parameter differs,
   * factoryId here and agentId there. assets and statuses arrive as single Strings, not lists, so
   * any multi-value encoding is parsed by the implementation.
   */
  AdfJobRunsConnection getAdfJobRuns(
      Integer limit,
      String factoryId,
      Integer offset,
      String search,
      String sort,
      String order,
      String assets,
      String statuses)
      throws Exception;

  /**
   * Both jobRunId and factoryId are required, so a caller moving from a job run to its tasks must
   * supply the factory id again alongside the run id.
   */
  List<AdfTaskRun> getAdfTaskRuns(@NonNull String jobRunId, @NonNull String factoryId)
      throws Exception;

  /**
   * Has the same shape as getAdfJobRuns, with agentId in place of factoryId. Passing arguments
   * positionally between the two compiles either way.
   */
  DatabricksJobRunsConnection getDatabricksJobRuns(
      Integer limit,
      String agentId,
      Integer offset,
      String search,
      String sort,
      String order,
      String assets,
      String statuses)
      throws Exception;

  /**
   * Requires jobRunId and agentId, mirroring getAdfTaskRuns with agentId where that method takes
   * factoryId.
   */
  List<DatabricksTaskRun> getDatabricksTaskRuns(@NonNull String jobRunId, @NonNull String agentId)
      throws Exception;

  /**
   * Returns the ETLJobUnionType union, so a caller inspects the concrete member type before
   * reading fields specific to that type.
   */
  ETLJobUnionType getEtlJob(@NonNull String jobId) throws Exception;

  /**
   * Like getEtlJob, this returns a union type for a required id, so a caller resolves the concrete
   * member first.
   */
  ETLTaskUnionType getEtlTask(@NonNull String taskId) throws Exception;

  /**
   * first and limit are primitive ints, so a caller holding an Integer that is null gets a
   * NullPointerException at the call site during unboxing, before any implementation runs.
   * getEtlJobsV2 takes boxed Integers instead.
   */
  ETLJobsType getEtlJobs(int first, int limit, String search, List<String> jobTypes)
      throws Exception;

  /**
   * Every argument is boxed or a reference, so any may be null. includePipelines and
   * includeIntegrations each have three states. resources is a single String while sources and
   * jobTypes are lists.
   */
  ETLJobsConnectionTypeConnection getEtlJobsV2(
      Integer first,
      String after,
      Integer limit,
      String search,
      String sort,
      List<String> sources,
      Boolean includePipelines,
      Boolean includeIntegrations,
      String resources,
      List<String> jobTypes)
      throws Exception;

  /**
   * Uses primitive ints for first and limit like getEtlJobs, so those two values must always be
   * supplied and can never be null.
   */
  ETLTasksType getEtlTasks(int first, int limit, List<String> taskTypes) throws Exception;

  /**
   * getDataProductV2 has an identical parameter list and return type, so a call can move between
   * the two versions by name alone with no other change.
   */
  DataProduct getDataProduct(@NonNull String productId, Integer limit, String search)
      throws Exception;

  /**
   * Matches getDataProduct argument for argument, with productId required and limit and search
   * optional.
   */
  DataProduct getDataProductV2(@NonNull String productId, Integer limit, String search)
      throws Exception;

  /**
   * search is optional, and the result is an unpaged list, so all matching products come back in
   * one call.
   */
  List<DataProduct> getDataProducts(String search) throws Exception;

  /**
   * Adds an optional domainIds list to the getDataProducts shape, so a null list and an empty list
   * reach the implementation as different values.
   */
  List<DataProduct> getDataProductsV2(String search, List<String> domainIds) throws Exception;

  /**
   * Filters by domain only, with no search term, and returns the same List of DataProduct as
   * getDataProductsV2.
   */
  List<DataProduct> getDomainFilteredDataProducts(List<String> domainIds) throws Exception;

  /**
   * Only dataProductId, metrics and startTime are required. endTime and the remaining filters are
   * optional, so an open-ended range is expressed by passing null for endTime.
   */
  List<DataProductMetricData> getDataProductMetrics(
      @NonNull String dataProductId,
      @NonNull List<DataProductMetric> metrics,
      @NonNull String startTime,
      String endTime,
      String timeInterval,
      List<String> mconsList,
      List<String> tablesList,
      Boolean includeRelatedMC,
      List<String> warehousesList,
      List<String> projectsList,
      List<IncidentCategory> categoriesList,
      Integer windowCount,
      String timeWindowStart)
      throws Exception;

  /**
   * Its parameter types match getDataProductMetrics position by position: three required values,
   * two Strings, two lists, a Boolean, two lists, an IncidentCategory list, an Integer and a
   * String. The compiler therefore cannot catch arguments ordered for one version being passed to
   * the other, and callers must match them by name.
   */
  List<DataProductMetricData> getDataProductMetricsV2(
      @NonNull String productId,
      @NonNull List<DataProductMetric> metrics,
      @NonNull String startTime,
      String endTime,
      String timeInterval,
      List<String> domains,
      List<String> excludeDomains,
      Boolean includeDomains,
      List<String> catalogs,
      List<String> databases,
      List<IncidentCategory> alertTypes,
      Integer maxDataPoints,
      String timeCutOff)
      throws Exception;

  /**
   * Takes a single required dataProductId and returns an asset summary object, not a list.
   */
  DataProductAssetData getDataProductAssetData(@NonNull String dataProductId) throws Exception;

  /**
   * mcons is a required list and warehouseId is optional. An empty but non-null list still
   * satisfies the annotation.
   */
  DataProductUpstreamCoverageData getDataProductUpstreamCounts(
      @NonNull List<String> mcons, String warehouseId) throws Exception;

  /**
   * Declares both a required dataProductId and a never-null returned list, so callers can iterate
   * the audiences without a null check.
   */
  @NonNull
  List<NotificationAudience> getDataProductAudiences(@NonNull String dataProductId)
      throws Exception;

  /**
   * mconIds is required, and the result is a single String, not a list, so exactly one value or
   * null is returned.
   */
  String getTopWarehouseForDataProductMcons(@NonNull List<String> mconIds) throws Exception;

  /**
   * text is the only required argument. language and the default database and schema may be null,
   * so unqualified names in the text depend on how the implementation handles missing defaults.
   */
  SqlParserResult parseQuery(
      @NonNull String text, String language, String defaultDatabase, String defaultSchema)
      throws Exception;

  /**
   * Both collectorId and collectorGroupId are required, so a ping always names the group as well
   * as the collector.
   */
  DcPingResponse pingDataCollector(@NonNull String collectorId, @NonNull String collectorGroupId)
      throws Exception;

  /**
   * An argument-free listing whose result is wrapped in MsTeamsInstallationList rather than
   * returned as a bare Java List.
   */
  MsTeamsInstallationList getMsTeamsIntegrations() throws Exception;

  /**
   * All four arguments are optional. maxResults and limit are separate Integers, and the
   * implementation decides which one bounds the page.
   */
  MsTeamsChannelList getMsTeamsChannels(
      String integrationId, String search, Integer maxResults, Integer limit) throws Exception;

  /**
   * Takes no arguments and returns a single GithubAppInfo object, whereas getGitlabIntegration
   * narrows to one installation by id.
   */
  GithubAppInfo getGithubIntegrations() throws Exception;

  GitlabAppInfo getGitlabIntegrations() throws Exception;

  /**
   * installationId is not marked required, so null reaches the implementation as a possible value.
   */
  GitlabAppInstallation getGitlabIntegration(String installationId) throws Exception;

  /**
   * tableUuid is required, while precision is a three-state Boolean and limit an optional Integer.
   */
  GithubPullRequestsList getGithubPullRequests(
      @NonNull String tableUuid, String fullUpdatedAt, Boolean precision, Integer limit)
      throws Exception;

  /**
   * groupId is required and depth optional, so the implementation chooses a traversal depth when
   * none is given.
   */
  GitlabTraversalResult traverseGitlabProjects(@NonNull String groupId, Integer depth)
      throws Exception;

  /**
   * Shares the required tableUuid and the result type with getGithubPullRequests, but takes a
   * topPrNodes flag in place of the timestamp and precision arguments.
   */
  GithubPullRequestsList getGithubPullRequestsForTable(
      @NonNull String tableUuid, Boolean topPrNodes, Integer limit) throws Exception;

  /**
   * Adds cursor paging with first and after and offset paging with limit and offset to the table
   * lookup, and returns a connection instead of the list type used by the earlier two versions.
   */
  GithubPullRequestConnection getGithubPullRequestsForTableV2(
      @NonNull String tableUuid,
      String search,
      String status,
      Integer first,
      String after,
      String sort,
      Integer limit,
      Integer offset)
      throws Exception;

  /**
   * namespace and vcsType are required Strings, so the accepted VCS type values are fixed by the
   * implementation, not by an enum.
   */
  VCSSummary getVcsSummary(
      @NonNull String namespace,
      @NonNull String vcsType,
      List<PullRequestFilterInput> pullRequestFilters)
      throws Exception;

  /**
   * Returns the same GithubPullRequestConnection as getGithubPullRequestsForTableV2, so one page
   * handler can serve both. Here the scope is a namespace and vcsType pair instead of a table.
   */
  GithubPullRequestConnection getVcsPullRequests(
      @NonNull String namespace,
      @NonNull String vcsType,
      List<PullRequestFilterInput> filters,
      Integer first,
      String after,
      String sort,
      Integer limit,
      Integer offset,
      String search)
      throws Exception;

  /**
   * groupId is required, and the result is an unpaged list of namespaces.
   */
  List<GitlabNamespace> getGitlabProjects(@NonNull String groupId) throws Exception;

  /**
   * An argument-free listing whose result is the plural AzureDevopsInstallations type. Single
   * installations come from getAzureDevopsInstallation.
   */
  AzureDevopsInstallations getAzureDevopsInstallations() throws Exception;

  /**
   * installationId is required here, while getGitlabIntegration leaves its installation id
   * optional.
   */
  AzureDevopsInstallation getAzureDevopsInstallation(@NonNull String installationId)
      throws Exception;

  /**
   * Looks up one organization by a required organizationId and returns a single object.
   */
  AzureDevopsOrganization getAzureDevopsOrganization(@NonNull String organizationId)
      throws Exception;

  /**
   * warehouseId may be null, so the implementation decides which configuration to return when no
   * warehouse is named.
   */
  SizeCollectionConfiguration getSizeCollectionConfiguration(String warehouseId) throws Exception;

  /**
   * Both mconId and expirationField are optional Strings, and the result is a query object rather
   * than its output.
   */
  SizeCollectionQuery getSizeCollectionQuery(String mconId, String expirationField)
      throws Exception;

  /**
   * Both integrationId and region are optional, so a null region is a value the implementation
   * must handle.
   */
  List<OpsgenieIntegrationOutput> getOpsgenieIntegrations(String integrationId, String region)
      throws Exception;

  /**
   * serviceId is optional, and the result follows the list pattern of the other integration
   * lookups.
   */
  List<PagerDutyServiceIntegrationOutput> getPagerdutyServiceIntegrations(String serviceId)
      throws Exception;

  /**
   * Like getFreshnessTableMonitor, this takes an optional monitorId and returns a configuration
   * output type specific to its monitor kind.
   */
  VolumeChangeTableMonitorConfigOutput getVolumeChangeTableMonitor(String monitorId)
      throws Exception;

  /**
   * Keys on mconId, not monitorId, unlike the volume and freshness lookups around it.
   */
  UCSTableMonitorConfigOutput getUcsTableMonitor(String mconId) throws Exception;

  /**
   * errorOnly and preview are boxed Booleans, so each accepts null as well as true and false. With
   * preview set, the call still returns a ConversionResult, which callers handle the same way in
   * both cases.
   */
  ConversionResult migrateToTableMonitors(String mconId, Boolean errorOnly, Boolean preview)
      throws Exception;

  /**
   * Follows the same optional-monitorId pattern as getVolumeChangeTableMonitor, with a
   * freshness-specific output type.
   */
  FreshnessTableMonitorConfigOutput getFreshnessTableMonitor(String monitorId) throws Exception;

  /**
   * integrationId is required, and the result is a list of field outputs for that integration.
   */
  List<ServiceNowFieldOutput> getServicenowIncidentFields(@NonNull String integrationId)
      throws Exception;

  /**
   * integrationId is required while email is optional, so a null email asks for the user list
   * without that filter.
   */
  List<ServiceNowUserOutput> getServicenowUsers(@NonNull String integrationId, String email)
      throws Exception;

  /**
   * Follows the optional-id, list-result pattern shared by the other integration listings.
   */
  List<ServiceNowIntegrationOutput> getServicenowIntegrations(String integrationId)
      throws Exception;

  /**
   * integrationId and accountId are required, while tableName and priority may be null.
   */
  List<ServiceNowChoiceOutput> getServicenowReferenceValues(
      @NonNull String integrationId,
      @NonNull String accountId,
      String tableName,
      Integer priority)
      throws Exception;

  /**
   * instance is the only required argument. credentials and options are input objects that may be
   * null, so a caller can test with an orchestratorUrl and token alone.
   */
  ServiceNowTestCredentialsOutput testServicenowCredentials(
      @NonNull String instance,
      String orchestratorUrl,
      String token,
      ServiceNowCredentialsUnionInput credentials,
      ServiceNowIntegrationOptionsInput options)
      throws Exception;

  /**
   * The single optional argument is named jira. Callers pass it positionally.
   */
  List<JiraIntegrationOutput> getJiraIntegrations(String jira) throws Exception;

  /**
   * page is a primitive int, so it must always be supplied, and an Integer holding null would
   * throw NullPointerException when unboxed at the call site.
   */
  List<JiraUserOutput> searchJiraUsers(@NonNull String integrationId, int page, @NonNull String jql)
      throws Exception;

  /**
   * integrationId is required, and both id lists are optional, so null and an empty list are
   * distinct inputs.
   */
  List<JiraUserOutput> getJiraUsers(
      @NonNull String integrationId, List<String> monitorIds, List<String> userCgIds)
      throws Exception;

  /**
   * All four arguments are optional Strings, so the start and end of the time range may each be
   * left open.
   */
  List<JiraStatusOutput> getJiraStatuses(
      String integrationId, String integrationUrl, String startTime, String endTime)
      throws Exception;

  /**
   * Takes a single required integrationId and returns an unpaged team list.
   */
  List<JiraTeamOutput> getJiraTeams(@NonNull String integrationId) throws Exception;

  /**
   * Mirrors getJiraTeams in shape, with projects in place of teams.
   */
  List<JiraProjectOutput> getJiraProjects(@NonNull String integrationId) throws Exception;

  List<JiraIssueTypeOutput> getJiraIssueTypes(
      @NonNull String projectKey, Integer edgeNodes, Boolean installated)
      throws Exception;

  JiraTestCredentialsOutput testJiraCredentials(
      @NonNull String integrationId, String baseUrl, @NonNull String username, Boolean password)
      throws Exception;

  /**
   * filter is required and paging is optional, so a null paging value leaves page size and
   * position to the implementation.
   */
  JobPerformanceData getJobsPerformanceData(
      @NonNull JobsPerformanceFilterInput filter, JobsPerformancePagingInput paging)
      throws Exception;

  /**
   * Reuses the JobsPerformanceFilterInput of getJobsPerformanceData, so one filter object can
   * drive both the data and the facet calls.
   */
  List<JobsPerformanceFacetResponse> getJobsPerformanceFacets(
      @NonNull JobsPerformanceFilterInput filter, Integer pageSize) throws Exception;

  @NonNull
  JobsPerformanceFacetResponse searchJobsPerformanceFacet(
      @NonNull JobsPerformanceFilterInput filter,
      @NonNull JobsPerformanceFacetQueryInput facetQuery,
      Integer pageSize)
      throws Exception;

  /**
   * Mirrors getJobsPerformanceData for tasks: a required filter and optional paging, using
   * task-specific input types.
   */
  TaskPerformanceData getTasksPerformanceData(
      @NonNull TasksPerformanceFilterInput filter, TasksPerformancePagingInput paging)
      throws Exception;

  /**
   * page is a boxed Integer, so it may be null here, unlike the primitive page in searchJiraUsers.
   */
  List<JobExecutionHistoryLog> getQueryPerfRuleExecutionHistoryLogs(
      @NonNull String monitorId, Integer page) throws Exception;

  /**
   * Both the request and the QPMonitorConfigInputType are required, so a simulation always carries
   * an explicit configuration.
   */
  QPMonitorSimulationType simulateQueryPerfMonitorEvaluation(
      @NonNull SimulateMonitorEvaluationRequestType request,
      @NonNull QPMonitorConfigInputType input)
      throws Exception;

  /**
   * Explains a single event from one required request object and returns the same explanation type
   * as getQueryPerfMonitorExplanation.
   */
  QPMonitorExplanationType getQueryPerfMonitorExplanationForEvent(
      @NonNull GetExplanationForEventRequestType request) throws Exception;

  /**
   * Takes the same QPMonitorConfigInputType as simulateQueryPerfMonitorEvaluation, so one
   * configuration can be simulated and explained with the same value.
   */
  QPMonitorExplanationType getQueryPerfMonitorExplanation(
      @NonNull GetExplanationRequestType request, @NonNull QPMonitorConfigInputType input)
      throws Exception;

  /**
   * dashboards is an optional list, so null and an empty list are separate cases for the
   * implementation.
   */
  List<IndexedFieldSpecType> getIndexedFieldSpecs(List<DashboardType> dashboards) throws Exception;

  /**
   * getQueryLogTimeline takes the same required QueryLogsRequestInput, so one request object can
   * fetch both the log rows and their timeline.
   */
  QueryLogsResponseType getQueryLogs(@NonNull QueryLogsRequestInput input) throws Exception;

  QueryLogTimeline getQueryLogTimeline(@NonNull QueryLogsRequestInput input) throws Exception;

  /**
   * The V2 facet call returns a list of responses, while getQueryLogsFacets returns a single one,
   * and each has its own request type.
   */
  List<QueryLogsFacetResponseType> getQueryLogsFacetsV2(@NonNull QueryLogsFacetRequestTypeV2 input)
      throws Exception;

  QueryLogsFacetResponseType getQueryLogsFacets(@NonNull QueryLogsFacetRequestType input)
      throws Exception;

  /**
   * The whole request is one required input object, so adding a parameter changes the input type,
   * not this signature.
   */
  QueryRuntimePercentileTimeSeriesResponseType getQueryRuntimePercentileTimeseries(
      @NonNull QueryRuntimePercentileTimeSeriesRequestType input) throws Exception;

  List<AggregatedMetricDataType> getQueryPerformanceData(
      @NonNull QueryPerformanceDataRequestType input) throws Exception;

  /**
   * Takes one required request and returns a single response object covering the top groups.
   */
  TopQueryGroupsResponseType getTopQueryGroups(@NonNull TopQueryGroupsRequestType input)
      throws Exception;

  /**
   * Four arguments are required and maxResults is a primitive int, so it must always be given.
   * projectId is an Integer here, unlike the String project ids used elsewhere.
   */
  @Deprecated
  AggregatedQueryResults getAggregatedQueries(
      @NonNull String tableId,
      @NonNull String startTime,
      @NonNull String duration,
      @NonNull QueryType type,
      int maxResults,
      String query,
      QueryCategory status,
      String warehouseId,
      Integer projectId)
      throws Exception;

  /**
   * Both arguments are optional, so an implementation must handle a call that names neither jobId
   * nor jobRunUuid.
   */
  List<QueryRca> getQueryRcas(String jobId, String jobRunUuid) throws Exception;

  /**
   * All four arguments are required. startTime and endTime are Strings whose format is fixed by
   * the implementation.
   */
  QueryDimensions getQueryDimensions(
      @NonNull String tableId,
      @NonNull String startTime,
      @NonNull String endTime,
      @NonNull QueryType type)
      throws Exception;

  /**
   * Takes a required uuid and returns the text as a plain String.
   */
  String getQueryText(@NonNull String uuid) throws Exception;

  /**
   * maxResults is a primitive int and must always be given, while warehouseId may be null.
   */
  List<QueriedTable> getQueriedTables(
      @NonNull String tableId, @NonNull String query, int maxResults, String warehouseId)
      throws Exception;

  /**
   * channelIds is optional, so null and an empty list may be handled differently.
   */
  List<AccountNotificationSetting> getNotificationSettings(
      List<String> channelIds)
      throws Exception;

  /**
   * lastUsed and limit are boxed Integers, and integrationIds is a list while channelId is a
   * single String.
   */
  List<NotificationAudience> getNotificationAudiences(
      String emails,
      String filterType,
      List<String> integrationIds,
      String channelId,
      Integer lastUsed,
      Integer limit)
      throws Exception;

  /**
   * Takes emails and filterType in the same leading positions as getNotificationAudiences. It
   * returns a boxed Integer, so the count may be null where a primitive could not.
   */
  Integer getNotificationAudiencesCount(String emails, String filterType, List<String> ids)
      throws Exception;

  /**
   * Both arguments are optional Strings, and the result is a list of User objects, as the monitor
   * creator lookups also return.
   */
  List<User> getNotificationAudienceCreators(String filterType, String search) throws Exception;

  /**
   * An argument-free listing of notification record counts.
   */
  List<NotificationRecordCount> getNotificationCounts() throws Exception;

  /**
   * Both mcon and incidentSubType are required, so a lookup always names one asset and one
   * sub-type.
   */
  List<NotificationSetting> getNotificationSettingsForOotb(
      @NonNull String mcon, @NonNull IncidentSubType incidentSubType) throws Exception;

  /**
   * audienceIds is optional, and the result uses the NotificationSetting type, not the
   * AccountNotificationSetting type returned by getNotificationSettings.
   */
  List<NotificationSetting> getNotificationSettingsForAudiences(List<String> audienceIds)
      throws Exception;

  /**
   * projectId, search and sort are optional, and first and count are boxed Integers, so either may
   * be null.
   */
  CollectionDataSetConnection getCollectionDatasetList(
      String projectId, String search, String sort, Integer first, Integer count)
      throws Exception;

  /**
   * targetObjectType is a list despite its singular name, and parentScope is an input object that
   * may be null.
   */
  CollectionBlockConnection getCollectionBlockList(
      String dataSetUuid,
      String search,
      CollectionBlockListParentScopeInput parentScope,
      List<CollectionPreferenceTargetObjectType> targetObjectType,
      Integer first,
      String projectId,
      String sort,
      Integer count,
      Integer offset)
      throws Exception;

  /**
   * warehouseId is required, and first and count may be null.
   */
  List<ProjectAllowType> getAllowList(
      @NonNull String warehouseId, List<String> objectIds, Integer first, Integer count)
      throws Exception;

  /**
   * integrationId is required, and the result is a bare list of Strings.
   */
  List<String> getWorkspacesAllowListForPowerBiReportsCollection(@NonNull String integrationId)
      throws Exception;

  /**
   * Combines offset paging with first and count, and carries four optional list filters, so null
   * and empty lists reach the implementation as different inputs.
   */
  FivetranConnectorConnection getFivetranConnectors(
      List<String> integrationIds,
      List<String> ids,
      List<String> destinationProjects,
      List<FivetranConnectorStatuses> statuses,
      Integer offset,
      String sort,
      String order,
      Integer first,
      Integer count)
      throws Exception;

  PiiFilteringPreferencesOutput getPiiFilteringPreferences() throws Exception;

  List<PiiFilterOutput> getPiiFilters() throws Exception;

  /**
   * Six optional filters; the last, cursor, is an Integer, unlike the String cursors used
   * elsewhere.
   */
  List<PiiFilterMetricOutput> getPiiFilterMetrics(
      List<String> endTimes, List<String> keys, List<String> tables, String projectId, String region, Integer cursor)
      throws Exception;

  /**
   * An argument-free listing that returns the same Connection type as getWarehouseConnections.
   */
  List<Connection> getDbtConnections() throws Exception;

  DbtConnectionDetails getDbtConnectionDetails(@NonNull String connectionId) throws Exception;

  /**
   * All arguments are optional, and first comes with limit and offset, so the implementation
   * reconciles the paging values.
   */
  DbtProjectConnection getDbtProjects(
      String connectionId,
      String search,
      String sort,
      Integer first,
      String addMCON,
      String region,
      Integer limit,
      Integer offset)
      throws Exception;

  /**
   * Like getDbtProjects, this mixes first with limit and offset. All six arguments may be null.
   */
  DbtJobConnection getDbtJobs(
      String connectionId,
      Integer first,
      String projectId,
      String warehouseId,
      Integer limit,
      Integer offset)
      throws Exception;

  /**
   * Three id lists sit beside single projectId, nodeId and runId Strings, so a call can filter by
   * one id or by many.
   */
  DbtNodeConnection getDbtNodes(
      String projectId,
      String search,
      String sort,
      List<String> warehouseIds,
      List<String> projectIds,
      List<String> connectionIds,
      Integer first,
      String nodeId,
      String runId,
      Integer limit,
      Integer offset)
      throws Exception;

  /**
   * order and status are free-form Strings whose accepted values are defined by the
   * implementation.
   */
  DbtRunConnection getDbtRuns(
      String projectId,
      String search,
      Integer first,
      String order,
      String status,
      Integer limit,
      Integer offset)
      throws Exception;

  DbtModelsConnection getDbtModels(
      Integer first,
      String warehouseId,
      Integer limit,
      String search,
      String sort,
      List<String> action)
      throws Exception;

  /**
   * runId and modelId are required, and the remaining eleven arguments are optional.
   * getDbtTestResults repeats the first nine parameters in the same order.
   */
  DbtModelResultsConnection getDbtModelResults(
      Integer first,
      String warehouseId,
      Integer limit,
      String livePreviews,
      @NonNull String runId,
      @NonNull String modelId,
      List<String> action,
      List<String> status,
      List<String> junitId,
      List<String> tests,
      String failInCurrentRun,
      String testStatuses,
      NodeType nodeType)
      throws Exception;

  /**
   * Returns a boxed Integer, so the count may be null. warehouseId and order are required.
   */
  Integer getDbtModelResultsCount(
      @NonNull String warehouseId, @NonNull String order, List<String> filter) throws Exception;

  /**
   * runId, projectId and nodeId are all required. The three id lists and type may be null.
   */
  DbtNodeResultCount getDbtNodeResultsCount(
      @NonNull String runId,
      @NonNull String projectId,
      @NonNull String nodeId,
      List<String> warehouseIds,
      List<String> projectIds,
      List<String> connectionIds,
      String type)
      throws Exception;

  /**
   * Every argument, limit included, is a String, so numeric values are passed as text and parsed
   * by the implementation.
   */
  List<DbtRunStep> getDbtRunSteps(
      String type,
      String projectId,
      String warehouseId,
      String limit,
      String artifactId,
      String order,
      String statuses,
      String startTime)
      throws Exception;

  /**
   * Has the same shape as getDbtModelResultsCount, with a required type instead of order, and also
   * returns a boxed Integer.
   */
  Integer getDbtTestResultsCount(
      @NonNull String warehouseId, @NonNull String type, List<String> filter) throws Exception;

  /**
   * Shares its nine parameters, in order and type, with the first nine of getDbtModelResults, so
   * the same argument values can be forwarded to either.
   */
  DbtTestResultsConnection getDbtTestResults(
      Integer first,
      String warehouseId,
      Integer limit,
      String livePreviews,
      @NonNull String runId,
      @NonNull String modelId,
      List<String> action,
      List<String> status,
      List<String> junitId)
      throws Exception;

  /**
   * All three ids are required, and the result is a plain String rather than a structured object.
   */
  String getDbtUploadUrl(
      @NonNull String projectUuid, @NonNull String projectId, @NonNull String runId)
      throws Exception;

  /**
   * Unlike getDbtModelResults, action and status are required lists here, so a caller must pass a
   * list, possibly empty, rather than null.
   */
  DbtModelResultsConnection getDbtLastRunResults(
      Integer first,
      String warehouseId,
      Integer limit,
      String livePreviews,
      @NonNull String jobId,
      @NonNull String resourceId,
      @NonNull List<String> action,
      @NonNull List<String> status,
      List<String> junitId)
      throws Exception;

  /**
   * jobId is required, and inThePast is a String, so any duration format is interpreted by the
   * implementation.
   */
  DbtJobExecutionsConnection getDbtJobExecutions(
      Integer first,
      String projectId,
      Integer limit,
      String livePreviews,
      @NonNull String jobId,
      String connectionId,
      String warehouseId,
      String inThePast,
      List<String> results)
      throws Exception;

  /**
   * Only metricNames is required. granularity and compareTo share the PeriodGrouping type, and
   * exclusive, withTotal and includeInactive each accept null as a third state.
   */
  List<ExecDashboardMetric> getExecDashboardMetrics(
      @NonNull List<ExecDashboardMetrics> metricNames,
      String from,
      String to,
      Integer first,
      PeriodGrouping granularity,
      PeriodGrouping compareTo,
      Boolean exclusive,
      Boolean withTotal,
      String sort,
      String order,
      Boolean includeInactive,
      List<TagKeyValuePairInput> includeTags,
      List<TagKeyValuePairInput> excludeTags,
      List<String> includeDomains,
      List<String> includePrimaryDomains,
      List<String> includeWarehouses,
      List<String> includeProjects,
      List<String> includeDatasets,
      List<String> includeTables)
      throws Exception;

  /**
   * Its parameters run parallel to those of getExecDashboardMetrics but diverge after includeTags,
   * and some lists have different names, so arguments cannot be copied between the two
   * positionally.
   */
  List<ExecDashboardTable> getExecDashboardTables(
      @NonNull List<ExecDashboardTables> tableNames,
      String from,
      String to,
      Integer first,
      PeriodGrouping granularity,
      PeriodGrouping compareTo,
      Boolean exclusive,
      Boolean withTotal,
      String sort,
      String order,
      Boolean includeInactive,
      List<TagKeyValuePairInput> includeTags,
      List<String> analyticsIncludeDomains,
      List<String> analyticsIncludeDomainsPrimary,
      List<String> includeWarehouses,
      List<String> includeProjects,
      List<String> includeDatasets,
      List<String> tableIds)
      throws Exception;

  /**
   * configuration may be null, so the implementation chooses what hosting information to report
   * when none is given.
   */
  HostingInformation getHostingInfo(AwsEnvConfiguration configuration) throws Exception;

  /**
   * Deprecated, so callers get a compile-time warning. getHostingInfo is the nearby method that
   * returns hosting data and takes an optional configuration.
   */
  @Deprecated
  DeploymentInfo getDeploymentInfo() throws Exception;

  /**
   * Offers cursor paging with first and after alongside page and size, so a call may set either
   * style, or both.
   */
  CustomUserConnection getCustomUsers(
      String subject, Integer first, String after, String searchTerm, Integer page, Integer size)
      throws Exception;

  /**
   * Puts after before first, the reverse of getCustomUsers, so positional calls copied from that
   * method put values in the wrong slots.
   */
  UnifiedUserConnection getUnifiedUsers(
      String subject, String after, Integer first, String searchTerm, String sort, Integer page, Integer size)
      throws Exception;

  /**
   * Shares the subject, after and first order of getUnifiedUsers, with action and verb in place of
   * searchTerm and sort.
   */
  UnifiedUserAssignmentConnection getUnifiedUserAssignments(
      String subject, String after, Integer first, String action, String verb, Integer page, Integer size)
      throws Exception;

  /**
   * accountId comes last and may be null.
   */
  MonteCarloConfigTemplateConnection getMonteCarloConfigTemplates(
      Integer first, String after, String filter, Integer page, Integer size, String accountId)
      throws Exception;

  /**
   * types and tags are optional lists, and onlyActive is a three-state Boolean.
   */
  MonteCarloConfigTemplateExportResponse exportMonteCarloConfigTemplates(
      List<String> types, List<String> tags, Boolean onlyActive)
      throws Exception;

  /**
   * tables is the only required argument. offset, page and the flag may each be null.
   */
  MonteCarloConfigTemplateExportResponse exportLatestVersionMonitorReplacementTemplates(
      @NonNull List<String> tables, String resourceName, Integer offset, Integer page, Boolean includeCustomMetricName)
      throws Exception;

  /**
   * Both arguments are optional, so includeSegmentFields may be true, false or null.
   */
  MonteCarloConfigTemplateExportResponse exportDimensionTrackingMonitorMigrationTemplates(
      String resourceName, Boolean includeSegmentFields)
      throws Exception;

  /**
   * Reads the state of a job by a required jobId. A caller polling the job repeats this call until
   * the state it returns is final.
   */
  MonteCarloConfigTemplateUpdateAsyncState getMonteCarloConfigTemplateUpdateState(
      @NonNull String jobId) throws Exception;

  /**
   * Takes a single required mcon and returns the metadata as one object.
   */
  CorrelationSamplingMetadata getCorrelationSamplingMetadata(@NonNull String mcon)
      throws Exception;

  /**
   * All three identifiers are required Strings, so the table is always named by warehouse,
   * database and table together.
   */
  TimeAxisDeltaDetectionResult detectTimeAxisIntrinsicDelta(
      @NonNull String warehouseId, @NonNull String databaseName, @NonNull String tableName)
      throws Exception;

  /**
   * Five arguments are required, while limit and sampleSize may be null.
   * performCorrelationSamplingWithTimeTravel returns the same result type.
   */
  CorrelationSamplingResult performCorrelationSampling(
      @NonNull String mcon,
      @NonNull String fieldId,
      @NonNull String startTime,
      @NonNull String endTime,
      @NonNull String time,
      Integer limit,
      Integer sampleSize)
      throws Exception;

  /**
   * Returns the same CorrelationSamplingResult as performCorrelationSampling but takes a timeAxis
   * in place of the start and end range.
   */
  CorrelationSamplingResult performCorrelationSamplingWithTimeTravel(
      @NonNull String mcon, @NonNull String fieldId, @NonNull String timeAxis,
      @NonNull String time, Integer limit, Integer sampleSize)
      throws Exception;

  /**
   * Five String arguments are required. minRowCount is a String, not a number, so it is parsed by
   * the implementation.
   */
  FieldHealthSampling performFieldHealthSampling(
      @NonNull String mcon,
      @NonNull String metricType,
      @NonNull String timeAxisFieldName,
      @NonNull String startTime,
      @NonNull String endTime,
      Integer sampleSize,
      String minRowCount,
      Boolean includeNullValues)
      throws Exception;

  /**
   * Returns SQLResponse instead of the FieldHealthSampling of the first version. mconId is
   * optional here, while metricType and field are required.
   */
  SQLResponse performFieldHealthSamplingV2(
      String mconId, @NonNull String metricType, @NonNull String field, Integer batchSize,
      Boolean minRowCount)
      throws Exception;

  /**
   * metricType is the SamplingEnabledMetricTypes enum here, whereas the second version takes a
   * String, so only that enum's constants are accepted.
   */
  SQLResponse performFieldHealthSamplingV3(
      @NonNull String mconId,
      String monitorName,
      @NonNull SamplingEnabledMetricTypes metricType,
      String field,
      String field2,
      Integer batchSize,
      Boolean fullyQualifiedName,
      Boolean includeNullValues)
      throws Exception;

  /**
   * batchSize is a String here, while performFieldHealthSamplingV3 takes an Integer batchSize, so
   * callers convert between the two.
   */
  FieldHealthSamplingConditionsResponse getFieldHealthSamplingConditions(
      @NonNull String mconId, String batchSize, @NonNull SamplingEnabledMetricTypes metricType)
      throws Exception;

  /**
   * getRcaJobResult returns the same RcaResult type, keyed on a resultId instead of a jobId.
   */
  RcaResult getRcaResult(String jobId) throws Exception;

  RcaResult getRcaJobResult(String resultId) throws Exception;

  /**
   * Deprecated. getAlertRcas has the same single required-id shape and returns AlertRcaData.
   */
  @Deprecated
  IncidentRcaData getIncidentRcas(@NonNull String incidentId) throws Exception;

  AlertRcaData getAlertRcas(@NonNull String alertId) throws Exception;

  /**
   * tableId and startTime are required, and endTime may be null to leave the range open.
   */
  List<ExtendedRca> getTableRcas(
      @NonNull String tableId, @NonNull String startTime, String endTime)
      throws Exception;

  /**
   * All three arguments are optional Strings, so the implementation decides which threshold
   * applies when some of them are null.
   */
  SensitivityThreshold getSensitivity(String monitorType, String monitorClass, String metric)
      throws Exception;

  /**
   * Has the same empty parameter list and ThresholdsData return type as getThresholds, so callers
   * can use either.
   */
  ThresholdsData thresholds() throws Exception;

  ThresholdsData getThresholds() throws Exception;

  /**
   * from is optional, so null asks for entries without a lower bound, as interpreted by the
   * implementation.
   */
  List<DataMaintenanceEntry> getDataMaintenanceEntries(String from) throws Exception;

  /**
   * monitorId is required, and both ends of the time range are optional.
   */
  List<DataMaintenanceEntry> getDataMaintenanceEntriesByMonitor(
      @NonNull String monitorId, String startTime, String endTime)
      throws Exception;

  /**
   * includeRules is a String rather than a Boolean, and metric is an optional
   * DataMaintenanceMetric enum.
   */
  List<DataMaintenanceEntry> getDataMaintenanceEntriesByMcon(
      @NonNull String mcon, String includeRules, String startTime, DataMaintenanceMetric metric)
      throws Exception;

  /**
   * Lists holiday codes with no arguments, while getDataMaintenanceHolidayNames needs a country.
   */
  List<HolidayCode> getDataMaintenanceHolidayCodes() throws Exception;

  /**
   * country is required. Its format is a free String interpreted by the implementation.
   */
  List<HolidayName> getDataMaintenanceHolidayNames(@NonNull String country) throws Exception;

  TableColumnsLineageResult getTableColumnsLineage(String lineageId) throws Exception;

  /**
   * All four arguments are optional, so limit may be null.
   */
  DerivedTablesLineageResult getDerivedTablesPartialLineage(
      String mcon, String startTime, String endTime, Integer limit)
      throws Exception;

  ParsedQueryResult getParsedQuery(String mcon) throws Exception;

  /**
   * Takes one required agentId and returns a tree object rather than a flat list.
   */
  AgentSpanTree getAgentSpanGroups(@NonNull String agentId) throws Exception;

  /**
   * filter is a required list and must be non-null, though it may be empty. filterGroup, transform
   * and the flags are optional, and the result is the shared SQLResponse.
   */
  SQLResponse getAgentSpanSample(
      @NonNull String agentId,
      @NonNull List<AgentSpanFilterInput> filter,
      FilterGroupInput filterGroup,
      List<TransformInput> transform,
      Boolean includeRawResults,
      Integer limit,
      String groupBy)
      throws Exception;

  /**
   * Returns the same DataSourceEvaluationResult as evaluateDataSource, keyed on a required
   * agentId.
   */
  DataSourceEvaluationResult evaluateAgentMonitorDataSource(@NonNull String agentId, String dateTo)
      throws Exception;

  /**
   * Deprecated, with ten optional arguments. getJobExecutions starts with the same four Strings,
   * jobId, dateFrom, dateTo and infoLogs, in the same order.
   */
  @Deprecated
  List<JobExecutionHistoryLog> getJobExecutionHistoryLogs(
      String jobId,
      String dateFrom,
      String dateTo,
      String infoLogs,
      Integer offset,
      Integer limit,
      Boolean showOutput,
      Boolean onlyErrors,
      Boolean showSources,
      Boolean showDestinations)
      throws Exception;

  /**
   * Returns a connection instead of a list. showDestinations is a String here but a Boolean in
   * getJobExecutionHistoryLogs, so that argument is converted when moving between the two.
   */
  JobExecutionHistoryLogConnection getJobExecutions(
      String jobId,
      String dateFrom,
      String dateTo,
      String infoLogs,
      Integer limit,
      Boolean showOutput,
      Boolean onlyErrors,
      Boolean showSources,
      String showDestinations,
      String sourceType,
      Integer order,
      Integer timeout)
      throws Exception;

  /**
   * Takes one required mconId and returns a single TableMonitor.
   */
  TableMonitor getTableMonitor(@NonNull String mconId) throws Exception;

  /**
   * All twenty-nine filter and paging arguments are optional. The same parameter list, in
   * identical order and types, is repeated by getMonitorsCount, getMonitorNamespaces,
   * getMonitorWarehouses, getMonitorProjects, getMonitorDatasets, getMonitorTables,
   * getMonitorCreators and getMonitorUpdaters, so one set of filter values can be forwarded to
   * each of them.
   */
  List<Monitor> getMonitors(
      List<UserDefinedMonitors> udm,
      List<MonitorStatusType> status,
      List<ConsolidatedMonitorStatusType> consolidatedStatus,
      List<String> namespaces,
      List<String> warehouseIds,
      List<String> tableIds,
      List<String> projectIds,
      String createdAfter,
      List<String> createdByLabels,
      List<String> createdByIds,
      CreatedByFilters createdBy,
      List<String> tags,
      List<String> uuid,
      List<UserDefinedMonitorSearchFields> fields,
      List<String> namespacesIds,
      Boolean onlyIntegrationResources,
      Boolean includeHaxIncidents,
      Boolean showMeta,
      Boolean includeAlerts,
      List<String> management,
      List<String> ignoreInitialConfiguration,
      Boolean searchTags,
      List<TagKeyValuePairInput> includeTables,
      List<TagKeyValuePairInput> excludeTables,
      List<TagKeyValuePairInput> requiresTags,
      List<String> domains,
      String pagination,
      Integer page,
      Integer size)
      throws Exception;

  /**
   * Mirrors getMonitors argument for argument, so a page and its total can be fetched with the
   * same values. The result is a boxed Integer and may be null.
   */
  Integer getMonitorsCount(
      List<UserDefinedMonitors> udm,
      List<MonitorStatusType> status,
      List<ConsolidatedMonitorStatusType> consolidatedStatus,
      List<String> namespaces,
      List<String> warehouseIds,
      List<String> tableIds,
      List<String> projectIds,
      String createdAfter,
      List<String> createdByLabels,
      List<String> createdByIds,
      CreatedByFilters createdBy,
      List<String> tags,
      List<String> uuid,
      List<UserDefinedMonitorSearchFields> fields,
      List<String> namespacesIds,
      Boolean onlyIntegrationResources,
      Boolean includeHaxIncidents,
      Boolean showMeta,
      Boolean includeAlerts,
      List<String> management,
      List<String> ignoreInitialConfiguration,
      Boolean searchTags,
      List<TagKeyValuePairInput> includeTables,
      List<TagKeyValuePairInput> excludeTables,
      List<TagKeyValuePairInput> requiresTags,
      List<String> domains,
      String pagination,
      Integer page,
      Integer size)
      throws Exception;

  /**
   * Uses the shared monitor filter list and returns bare Strings instead of objects.
   */
  List<String> getMonitorNamespaces(
      List<UserDefinedMonitors> udm,
      List<MonitorStatusType> status,
      List<ConsolidatedMonitorStatusType> consolidatedStatus,
      List<String> namespaces,
      List<String> warehouseIds,
      List<String> tableIds,
      List<String> projectIds,
      String createdAfter,
      List<String> createdByLabels,
      List<String> createdByIds,
      CreatedByFilters createdBy,
      List<String> tags,
      List<String> uuid,
      List<UserDefinedMonitorSearchFields> fields,
      List<String> namespacesIds,
      Boolean onlyIntegrationResources,
      Boolean includeHaxIncidents,
      Boolean showMeta,
      Boolean includeAlerts,
      List<String> management,
      List<String> ignoreInitialConfiguration,
      Boolean searchTags,
      List<TagKeyValuePairInput> includeTables,
      List<TagKeyValuePairInput> excludeTables,
      List<TagKeyValuePairInput> requiresTags,
      List<String> domains,
      String pagination,
      Integer page,
      Integer size)
      throws Exception;

  /**
   * Takes the shared monitor filter list. Adding a filter here without adding it to the sibling
   * methods breaks the one-argument-set-for-all pattern.
   */
  List<MonitorWarehouse> getMonitorWarehouses(
      List<UserDefinedMonitors> udm,
      List<MonitorStatusType> status,
      List<ConsolidatedMonitorStatusType> consolidatedStatus,
      List<String> namespaces,
      List<String> warehouseIds,
      List<String> tableIds,
      List<String> projectIds,
      String createdAfter,
      List<String> createdByLabels,
      List<String> createdByIds,
      CreatedByFilters createdBy,
      List<String> tags,
      List<String> uuid,
      List<UserDefinedMonitorSearchFields> fields,
      List<String> namespacesIds,
      Boolean onlyIntegrationResources,
      Boolean includeHaxIncidents,
      Boolean showMeta,
      Boolean includeAlerts,
      List<String> management,
      List<String> ignoreInitialConfiguration,
      Boolean searchTags,
      List<TagKeyValuePairInput> includeTables,
      List<TagKeyValuePairInput> excludeTables,
      List<TagKeyValuePairInput> requiresTags,
      List<String> domains,
      String pagination,
      Integer page,
      Integer size)
      throws Exception;

  /**
   * The same filter list again, returning MonitorProject elements.
   */
  List<MonitorProject> getMonitorProjects(
      List<UserDefinedMonitors> udm,
      List<MonitorStatusType> status,
      List<ConsolidatedMonitorStatusType> consolidatedStatus,
      List<String> namespaces,
      List<String> warehouseIds,
      List<String> tableIds,
      List<String> projectIds,
      String createdAfter,
      List<String> createdByLabels,
      List<String> createdByIds,
      CreatedByFilters createdBy,
      List<String> tags,
      List<String> uuid,
      List<UserDefinedMonitorSearchFields> fields,
      List<String> namespacesIds,
      Boolean onlyIntegrationResources,
      Boolean includeHaxIncidents,
      Boolean showMeta,
      Boolean includeAlerts,
      List<String> management,
      List<String> ignoreInitialConfiguration,
      Boolean searchTags,
      List<TagKeyValuePairInput> includeTables,
      List<TagKeyValuePairInput> excludeTables,
      List<TagKeyValuePairInput> requiresTags,
      List<String> domains,
      String pagination,
      Integer page,
      Integer size)
      throws Exception;

  /**
   * The same filter list, returning MonitorDataset elements.
   */
  List<MonitorDataset> getMonitorDatasets(
      List<UserDefinedMonitors> udm,
      List<MonitorStatusType> status,
      List<ConsolidatedMonitorStatusType> consolidatedStatus,
      List<String> namespaces,
      List<String> warehouseIds,
      List<String> tableIds,
      List<String> projectIds,
      String createdAfter,
      List<String> createdByLabels,
      List<String> createdByIds,
      CreatedByFilters createdBy,
      List<String> tags,
      List<String> uuid,
      List<UserDefinedMonitorSearchFields> fields,
      List<String> namespacesIds,
      Boolean onlyIntegrationResources,
      Boolean includeHaxIncidents,
      Boolean showMeta,
      Boolean includeAlerts,
      List<String> management,
      List<String> ignoreInitialConfiguration,
      Boolean searchTags,
      List<TagKeyValuePairInput> includeTables,
      List<TagKeyValuePairInput> excludeTables,
      List<TagKeyValuePairInput> requiresTags,
      List<String> domains,
      String pagination,
      Integer page,
      Integer size)
      throws Exception;

  /**
   * The same filter list, returning MonitorTable elements.
   */
  List<MonitorTable> getMonitorTables(
      List<UserDefinedMonitors> udm,
      List<MonitorStatusType> status,
      List<ConsolidatedMonitorStatusType> consolidatedStatus,
      List<String> namespaces,
      List<String> warehouseIds,
      List<String> tableIds,
      List<String> projectIds,
      String createdAfter,
      List<String> createdByLabels,
      List<String> createdByIds,
      CreatedByFilters createdBy,
      List<String> tags,
      List<String> uuid,
      List<UserDefinedMonitorSearchFields> fields,
      List<String> namespacesIds,
      Boolean onlyIntegrationResources,
      Boolean includeHaxIncidents,
      Boolean showMeta,
      Boolean includeAlerts,
      List<String> management,
      List<String> ignoreInitialConfiguration,
      Boolean searchTags,
      List<TagKeyValuePairInput> includeTables,
      List<TagKeyValuePairInput> excludeTables,
      List<TagKeyValuePairInput> requiresTags,
      List<String> domains,
      String pagination,
      Integer page,
      Integer size)
      throws Exception;

  /**
   * Returns User objects from the shared filter list. getMonitorUpdaters has an identical
   * signature, so the two differ only in name.
   */
  List<User> getMonitorCreators(
      List<UserDefinedMonitors> udm,
      List<MonitorStatusType> status,
      List<ConsolidatedMonitorStatusType> consolidatedStatus,
      List<String> namespaces,
      List<String> warehouseIds,
      List<String> tableIds,
      List<String> projectIds,
      String createdAfter,
      List<String> createdByLabels,
      List<String> createdByIds,
      CreatedByFilters createdBy,
      List<String> tags,
      List<String> uuid,
      List<UserDefinedMonitorSearchFields> fields,
      List<String> namespacesIds,
      Boolean onlyIntegrationResources,
      Boolean includeHaxIncidents,
      Boolean showMeta,
      Boolean includeAlerts,
      List<String> management,
      List<String> ignoreInitialConfiguration,
      Boolean searchTags,
      List<TagKeyValuePairInput> includeTables,
      List<TagKeyValuePairInput> excludeTables,
      List<TagKeyValuePairInput> requiresTags,
      List<String> domains,
      String pagination,
      Integer page,
      Integer size)
      throws Exception;

  /**
   * Identical in parameters and return type to getMonitorCreators.
   */
  List<User> getMonitorUpdaters(
      List<UserDefinedMonitors> udm,
      List<MonitorStatusType> status,
      List<ConsolidatedMonitorStatusType> consolidatedStatus,
      List<String> namespaces,
      List<String> warehouseIds,
      List<String> tableIds,
      List<String> projectIds,
      String createdAfter,
      List<String> createdByLabels,
      List<String> createdByIds,
      CreatedByFilters createdBy,
      List<String> tags,
      List<String> uuid,
      List<UserDefinedMonitorSearchFields> fields,
      List<String> namespacesIds,
      Boolean onlyIntegrationResources,
      Boolean includeHaxIncidents,
      Boolean showMeta,
      Boolean includeAlerts,
      List<String> management,
      List<String> ignoreInitialConfiguration,
      Boolean searchTags,
      List<TagKeyValuePairInput> includeTables,
      List<TagKeyValuePairInput> excludeTables,
      List<TagKeyValuePairInput> requiresTags,
      List<String> domains,
      String pagination,
      Integer page,
      Integer size)
      throws Exception;

  /**
   * mconId is required, and the four Booleans each have three states. comparisonReferenceTable is
   * an optional enum.
   */
  MonitorQueries getMonitorQueries(
      @NonNull String mconId,
      Boolean withTestQueries,
      Boolean withMetadata,
      Boolean withDataSource,
      Boolean withIncidentCreationSql,
      ComparisonDataSourceType comparisonReferenceTable)
      throws Exception;

  /**
   * Shares the required mconId with getMonitorQueries and reuses ComparisonDataSourceType for its
   * optional third argument.
   */
  MonitorQueriesResults testMonitorQueries(
      @NonNull String mconId,
      Boolean includeSamples,
      ComparisonDataSourceType referenceTableAlias)
      throws Exception;

  /**
   * Both the tableId argument and the returned list are declared non-null, matching
   * getDataProductAudiences for data products.
   */
  @NonNull
  List<NotificationAudience> getNotificationAudiencesForTable(@NonNull String tableId)
      throws Exception;

  /**
   * Sixteen optional arguments mixing after and before cursors with count and offset, so the
   * implementation reconciles the paging values. skipMetrics and showLabels are three-state
   * Booleans.
   */
  UserDefinedMonitorConnectionV2Connection
      getAllUserDefinedMonitorsV2(
          List<String> v2Namespaces,
          List<String> namespaces,
          String createdAfter,
          List<String> createdByLabels,
          List<String> createdByIds,
          List<String> domainIds,
          String sort,
          Boolean skipMetrics,
          Boolean showLabels,
          List<String> ids,
          List<String> types,
          List<String> statuses,
          String after,
          String before,
          Integer count,
          Integer offset)
          throws Exception;

  /**
   * Keeps the namespaces, createdAfter, before, count and offset subset of the V2 method, in the
   * same relative order.
   */
  UserDefinedMonitorConnection getAllUserDefinedMonitors(
      List<String> namespaces, String createdAfter, String before, Integer count, Integer offset)
      throws Exception;

  /**
   * All three Strings are optional and the result is a single CustomRule. name is passed as a
   * plain String.
   */
  CustomRule getCustomRule(String name, String sort, String order) throws Exception;

  /**
   * skipMetrics is an Integer here, while getAllUserDefinedMonitorsV2 takes a Boolean skipMetrics,
   * so the two are not interchangeable.
   */
  CustomRuleConnection getCustomRules(
      List<String> v2Namespaces,
      List<String> namespaces,
      Integer count,
      String createdAfter,
      String createdByLabels,
      Integer skipMetrics,
      Integer limit,
      CustomRuleModelRuleType type,
      String sort)
      throws Exception;

  /**
   * mconId is optional, and the result is an unpaged list of rules.
   */
  List<CustomRule> getGeneratedRules(String mconId) throws Exception;

  /**
   * Deprecated. getCircuitBreakerRuleStateV2 returns a list of the same CircuitBreakerState type
   * for a required list of ids.
   */
  @Deprecated
  CircuitBreakerState getCircuitBreakerRuleState(@NonNull String ruleName) throws Exception;

  /**
   * namespacesIds is required. getRunSqlRuleState has an identical signature and return type.
   */
  List<CircuitBreakerState> getCircuitBreakerRuleStateV2(@NonNull List<String> namespacesIds)
      throws Exception;

  List<CircuitBreakerState> getRunSqlRuleState(@NonNull List<String> namespacesIds)
      throws Exception;

  /**
   * sql and dbType are required, while database and schema may be null, so unqualified names
   * depend on how the implementation handles missing defaults.
   */
  List<SqlQueryTable> getTablesForSql(
      @NonNull String sql, @NonNull String dbType, String database, String schema)
      throws Exception;

  /**
   * Deprecated, with two required Strings and two optional lists.
   */
  @Deprecated
  List<AccountNotificationSetting> getNotificationSettingsForRulesWith(
      @NonNull String ruleName,
      @NonNull String ruleClass,
      List<String> namespacesIds,
      List<String> namespaces)
      throws Exception;

  /**
   * Deprecated. It and getFieldQuery each take one required input object.
   */
  @Deprecated
  FieldMetricQuery getFieldMetricQuery(@NonNull FieldMetricInput input) throws Exception;

  @Deprecated
  FieldQuery getFieldQuery(@NonNull FieldQueryParametersInput input) throws Exception;

  /**
   * Deprecated. previousId is required and variables is an optional list.
   */
  @Deprecated
  QueryTemplateOutput getQueryTemplate(
      @NonNull String previousId, String resultColumns, List<QueryTemplateVariableValueInput> variables)
      throws Exception;

  /**
   * ruleId, userNamespaceId and groupBy are required, and the returned list is declared never
   * null, so callers iterate it without a null check.
   */
  @NonNull
  List<CustomRuleExecutionAnalytics> getCustomRuleExecutionAnalytics(
      @NonNull String ruleId,
      @NonNull String userNamespaceId,
      String firstLogMessage,
      String lastLogMessage,
      @NonNull PeriodGrouping groupBy)
      throws Exception;

  /**
   * getInsight returns one element of the same Insight type when given a required category.
   */
  List<Insight> getInsights() throws Exception;

  Insight getInsight(@NonNull String category) throws Exception;

  /**
   * category is required, and the result is an unpaged list.
   */
  List<Report> getReports(@NonNull String category) throws Exception;

  /**
   * Deprecated. fileName and resultFormat are required, while timeRange may be null.
   */
  @Deprecated
  ResponseURL getReportUrl(
      @NonNull String fileName, @NonNull String resultFormat, String timeRange) throws Exception;

  /**
   * Looks a pattern up by a required alias, while getLineageNodeBlockPatterns lists them by a
   * required mconId.
   */
  LineageNodeBlockPattern getLineageNodeBlockPattern(@NonNull String patternAlias)
      throws Exception;

  List<LineageNodeBlockPattern> getLineageNodeBlockPatterns(@NonNull String mconId)
      throws Exception;

  /**
   * getLineageNodeReplacementRules returns the same type as a list keyed on a namespace.
   */
  LineageNodeReplacementRule getLineageNodeReplacementRule(@NonNull String ruleId)
      throws Exception;

  List<LineageNodeReplacementRule> getLineageNodeReplacementRules(@NonNull String namespaceId)
      throws Exception;

  /**
   * Takes no arguments, while getLineageNodeCollapsingRule takes a required namespaceId and
   * returns one rule.
   */
  List<LineageNodeCollapsingRule> getLineageNodeCollapsingRules() throws Exception;

  LineageNodeCollapsingRule getLineageNodeCollapsingRule(@NonNull String namespaceId)
      throws Exception;

  /**
   * mconId, namespaceId and lineageNodes are required, and the result lists one outcome type per
   * simulated rule application.
   */
  List<LineageNodeReplacementRuleResult> simulateLineageNodeReplacementRule(
      @NonNull String mconId,
      @NonNull String namespaceId,
      @NonNull List<String> lineageNodes,
      Boolean warehouseId)
      throws Exception;

  /**
   * offset, page and size are all boxed, so any may be null.
   */
  CatalogObjectMetadataConnection getCatalogObjectMetadata(
      Integer offset, String searchTerm, String targetObjectType, Integer page, Integer size, String t)
      throws Exception;

  /**
   * getCatalogNavGroupedNodes has an identical parameter list but returns a list of
   * CatalogNavResults instead of one.
   */
  CatalogNavResults getCatalogNavLevelNodes(
      String type, String magnitudes, List<String> objectTypes, List<String> warehouseIds, String sort, Integer page, Integer count)
      throws Exception;

  List<CatalogNavResults> getCatalogNavGroupedNodes(
      String type, String magnitudes, List<String> objectTypes, List<String> warehouseIds, String sort, Integer page, Integer count)
      throws Exception;

  /**
   * Shares the offset, page and size Integers with getCatalogObjectMetadata, in the same relative
   * order.
   */
  ObjectPropertyConnection getObjectProperties(
      Integer offset, String objectType, String orderBy, Integer page, Integer size, String t)
      throws Exception;

  /**
   * Two list filters, targetObjectTypes and partialMatchTargetTypes, sit beside single Strings, so
   * null and empty lists are separate cases.
   */
  PropertyNameValues getObjectPropertyNameValues(
      String type,
      Integer objectType,
      Integer limit,
      String propertyName,
      List<String> targetObjectTypes,
      List<String> partialMatchTargetTypes)
      throws Exception;

  /**
   * All three arguments may be null, and limit and offset are boxed.
   */
  PropertyNames getObjectPropertyNames(Integer offset, Integer limit, String metadata)
      throws Exception;

  PropertyValues getObjectPropertyValues(
      Integer offset, Integer limit, String orderBy, String filterIntegrationId)
      throws Exception;

  /**
   * getAccountMonitorLabels, which is deprecated, returns the same list type with the same empty
   * parameter list.
   */
  List<MonitorLabelObject> getMonitorLabels() throws Exception;

  /**
   * Deprecated, and its element type is MonitorLabel rather than the MonitorLabelObject returned
   * by getMonitorLabels.
   */
  @Deprecated
  List<MonitorLabel> monitorLabels() throws Exception;

  @Deprecated
  List<MonitorLabelObject> getAccountMonitorLabels() throws Exception;

  /**
   * resultType is QueryResultType while type is CustomSQLTemplateModelQueryResultType, two
   * distinct enums. Cursor and page paging are both accepted.
   */
  CustomSQLTemplateConnection getCustomSqlTemplates(
      QueryResultType resultType,
      Integer first,
      String after,
      String search,
      Integer page,
      Integer size,
      String warehouseId,
      String status,
      String tableId,
      String sort,
      String order,
      CustomSQLTemplateModelQueryResultType type)
      throws Exception;

  /**
   * getMonitorsByType returns the same MetricMonitoringConnection and adds billingConfigurationIds
   * after monitorType.
   */
  MetricMonitoringConnection getActiveMonitors(
      String monitorType,
      Integer first,
      String after,
      String search,
      Integer page,
      Integer size,
      String sort)
      throws Exception;

  /**
   * Both ids are optional Strings, so either may be null.
   */
  MonitorSummary getMonitorSummary(String monitorId, String decodedMconId) throws Exception;

  MetricMonitoringConnection getMonitorsByType(
      String monitorType,
      List<String> billingConfigurationIds,
      Integer first,
      String after,
      String search,
      Integer page,
      Integer size,
      String sort)
      throws Exception;

  /**
   * All five arguments are optional, and the time range is passed as two Strings.
   */
  MetricMonitoring getMonitor(
      String mconId, String startTime, String endTime, String monitorId, String field)
      throws Exception;

  /**
   * input is not marked required, so a null input reaches the implementation.
   */
  MonitorConfiguration getMonitorConfiguration(MonitorConfigurationInput input) throws Exception;

  /**
   * monitorId is required, and the result is one scheduling configuration.
   */
  MonitorSchedulingConfiguration getMonitorSchedulingConfiguration(@NonNull String monitorId)
      throws Exception;

  /**
   * Takes no arguments and returns the available expressions as a list.
   */
  List<SqlExpression> getTimeAxisSqlExpressions() throws Exception;

  /**
   * Deprecated. mconUuids is a single String although its name is plural.
   */
  @Deprecated
  List<AccountNotificationSetting> getNotificationSettingsForMonitorsWith(
      @NonNull String rule, List<String> filters, String mconUuids) throws Exception;

  /**
   * runCustomMetricTestQuery takes the same required input, so one CustomMetricQueryInput can be
   * shown as a query and then run.
   */
  CustomMetricQuery getCustomMetricTestQuery(@NonNull CustomMetricQueryInput input)
      throws Exception;

  SQLResponse runCustomMetricTestQuery(@NonNull CustomMetricQueryInput input) throws Exception;

  /**
   * runSegmentCountQuery takes the same required input and returns SQLResponse, which pairs with
   * this query-only call.
   */
  SegmentCountQuery getSegmentCountQuery(@NonNull SegmentCountQueryInput input) throws Exception;

  SQLResponse runSegmentCountQuery(@NonNull SegmentCountQueryInput input) throws Exception;

  /**
   * All three arguments are required. The alert condition list must be non-null but may be empty.
   */
  ComparisonEvaluationResults evaluateComparisonMonitorAlertConditions(
      @NonNull ExtendedDataSourceInput baseDataSource,
      @NonNull ExtendedDataSourceInput comparedToDataSource,
      @NonNull List<ComparisonAlertConditionInput> alertConditions)
      throws Exception;

  /**
   * Shares the warehouseId, projectId and dataSource leading order with evaluateSqlBlocks, and
   * returns the same ComparisonEvaluationResults as evaluateComparisonMonitorAlertConditions.
   */
  ComparisonEvaluationResults evaluateComparisons(
      String warehouseId,
      String projectId,
      @NonNull DataSourceUnionInput dataSource,
      @NonNull List<CustomRuleComparisonInput> comparisons,
      Boolean runSample,
      Boolean includeSamplesInResultSet,
      String sortOrder)
      throws Exception;

  /**
   * sort is required here, unlike most methods where sort is optional.
   */
  DeltaLogConnection getDeltaLogs(
      @NonNull String sort,
      String field,
      String order,
      Integer limit,
      String namespace) throws Exception;

  /**
   * uuid is required, and the returned list is declared non-null. enabled is a three-state Boolean
   * filter.
   */
  @NonNull
  List<DataCollectorScheduleInfo> getJobSchedules(
      @NonNull String uuid,
      String title,
      List<InternalJobType> type,
      String sort,
      Boolean enabled)
      throws Exception;

  /**
   * warehouseId may be null.
   */
  DataAssetDashboard getDataAssetsDashboard(String warehouseId) throws Exception;

  /**
   * countBack is a boxed Integer, so it may be null.
   */
  IncidentDashboardData getIncidentDashboardData(String warehouseId, Integer countBack)
      throws Exception;

  /**
   * groupBy is a required enum, while weekStart and weeks are optional.
   */
  IncidentWeeklyDataDashboard getIncidentDataWeekly(
      @NonNull IncidentGroupBy groupBy, String weekStart, Integer weeks) throws Exception;

  /**
   * action is a required AlertGroupBy enum, and category is an Integer.
   */
  AlertWeeklyDataDashboard getAlertDataWeekly(
      @NonNull AlertGroupBy action, String alertType, Integer category)
      throws Exception;

  MonitorDashboardData getMonitorDashboardData(String namespace) throws Exception;

  /**
   * lookbackType is the only required argument, and pageSize is boxed.
   */
  PaginateUsersBlastRadius2 getBlastRadiusDirectUsersV2(
      String mconId, String expiresAt, @NonNull LookbackRange lookbackType, String accountId, Integer pageSize)
      throws Exception;

  /**
   * Deprecated. It and getIncidentWarehouseTables each take one required incidentId.
   */
  @Deprecated
  IncidentTableMcons getIncidentTables(@NonNull String incidentId) throws Exception;

  @Deprecated
  List<WarehouseTable> getIncidentWarehouseTables(@NonNull String incidentId) throws Exception;

  /**
   * Returns the same WarehouseTable list as getIncidentWarehouseTables, keyed on an alertId.
   */
  List<WarehouseTable> getAlertWarehouseTables(@NonNull String alertId) throws Exception;

  /**
   * startTime is required and endTime optional. page and pageSize are boxed Integers.
   */
  SchemaChangeConnection getSchemaChanges(
      @NonNull String startTime,
      String endTime,
      String mconId,
      String agentId,
      String databaseName,
      Integer page,
      Integer pageSize)
      throws Exception;

  /**
   * getMetricEventGroups has the same required mconId shape with a different element type.
   */
  List<EventGroup> getEventGroups(@NonNull String mconId) throws Exception;

  List<MetricEventGroup> getMetricEventGroups(@NonNull String mconId) throws Exception;

  /**
   * All twenty-one arguments are optional. The three include flags each have three states, and
   * metricType and mconId are lists.
   */
  EventConnection getEvents(
      String field,
      String data,
      String dateFormat,
      List<String> metricType,
      String severity,
      Integer limit,
      List<String> mconId,
      String opts,
      String signalType,
      String dateFrom,
      String filterOperator,
      String sort,
      Boolean includeMuted,
      Boolean includeResolved,
      Boolean includeRelated,
      String dateTo,
      Integer order,
      String startTime,
      String endTime,
      Integer first,
      Integer size)
      throws Exception;

  /**
   * Deprecated. getEventsForAlerts has the same twelve-parameter shape and returns the same
   * EventConnection.
   */
  @Deprecated
  EventConnection getEventsForIncidents(
      String field,
      String data,
      List<String> type,
      String warehouseId,
      String status,
      List<String> mconUuid,
      Boolean orWhere,
      Integer pageSize,
      String sort,
      String startTime,
      Integer page,
      Integer offset)
      throws Exception;

  /**
   * Has the parameter types of getEventsForIncidents position by position, so positional calls
   * compile against either.
   */
  EventConnection getEventsForAlerts(
      String field,
      String data,
      List<String> type,
      String catalogId,
      String operator,
      List<String> tenantId,
      Boolean filter,
      Integer pageSize,
      String sort,
      String startTime,
      Integer page,
      Integer offset)
      throws Exception;

  /**
   * alertId is required, and paging is given by first, pageSize and page together.
   */
  EventConnection getPastCommentsForAlert(
      @NonNull String alertId, Integer first, String dateFrom, String dateTo, Integer pageSize,
      Integer page)
      throws Exception;

  /**
   * alertId is an optional list here, while getPastCommentsForAlert requires a single alertId
   * String.
   */
  EventConnection getCommentsForMonitorIncidents(
      List<String> alertId,
      String minNumberSeverity,
      String maxNumberSeverity,
      Integer first,
      String minTextSeverity,
      String maxTextSeverity,
      Integer limit,
      Integer offset)
      throws Exception;

  /**
   * eventUuid is optional, and the result is a single Event.
   */
  Event getEvent(String eventUuid) throws Exception;

  /**
   * All three Strings are optional, so either end of the range may be null.
   */
  EventTypeSummary getEventTypeSummary(String warehouseId, String startTs, String endTs)
      throws Exception;

  /**
   * warehouseId, scId and mconId are required, while the remaining ten filters and paging values
   * are optional.
   */
  EventConnection getMetricComparisonEvents(
      @NonNull String warehouseId,
      @NonNull String scId,
      @NonNull String mconId,
      List<String> metricName,
      String createdBy,
      String createdTo,
      String createdFrom,
      Boolean autoConfirm,
      Integer limit,
      String operator,
      String orderBy,
      Integer count,
      Integer page)
      throws Exception;

  /**
   * Three String arguments are required, and createdById and createdBy are lists here.
   */
  FHEvents getFhEventsByMonitor(
      @NonNull String metricType,
      @NonNull String prevStatus,
      @NonNull String metricName,
      String createdTo,
      List<String> createdById,
      List<String> createdBy,
      String createdBefore,
      String createdFrom,
      Integer limit,
      Integer offset,
      Boolean filter)
      throws Exception;

  /**
   * Every argument is optional. limit is a String while tagLimit and offset are Integers, so
   * numeric text is parsed by the implementation.
   */
  FHEvents getFhEvents(
      String limit,
      String order,
      String monitorType,
      List<String> createdById,
      String createdBy,
      String createdBefore,
      List<String> field,
      List<String> tags,
      Integer tagLimit,
      Integer offset,
      Boolean includeFilters)
      throws Exception;

  /**
   * getFhEventsMetricFilterValues and getFhEventsFieldFilterValues take the same four optional
   * Strings and return the same List of String.
   */
  List<String> getFhEventsWhereConditionFilterValues(
      String scId, String mconId, String prevStatus, String metricName)
      throws Exception;

  /**
   * Extends the same four Strings with tagFilters and paging values. The result is an
   * FHEventsFilterValues object, not a bare list.
   */
  FHEventsFilterValues getFhEventsWhereConditionFilterValuesPaginated(
      String scId, String mconId, String prevStatus, String metricName, List<String> tagFilters,
      Integer page, Integer offset, Boolean pageSize)
      throws Exception;

  List<String> getFhEventsMetricFilterValues(
      String scId, String mconId, String prevStatus, String metricName)
      throws Exception;

  List<String> getFhEventsFieldFilterValues(
      String scId, String mconId, String prevStatus, String metricName)
      throws Exception;

  /**
   * Deprecated. Its first thirty-four parameters match getIncidentsCountByDate in order and type;
   * the two differ only in the trailing paging and sort arguments.
   */
  @Deprecated
  IncidentConnection getIncidents(
      String incidentType,
      List<String> incidentIds,
      List<IncidentSubType> incidentSubTypes,
      List<String> severities,
      List<String> statuses,
      String createdFrom,
      String createdTo,
      List<String> mconIds,
      List<String> warehouseIds,
      List<String> projectIds,
      List<String> datasetIds,
      List<String> tableIds,
      List<String> monitorIds,
      List<String> owners,
      List<String> feedbacks,
      List<String> reactions,
      List<String> domainIds,
      Boolean includeFeedback,
      Boolean includeAnomalyEvents,
      String search,
      List<String> types,
      String zoneUuid,
      List<TagKeyValuePairInput> includeTagFilters,
      List<TagPair> excludeTagFilters,
      List<String> userCgIds,
      Integer minEventCount,
      Integer maxEventCount,
      Boolean assignedToCg,
      Boolean isChild,
      Boolean isParent,
      Boolean excludeMuted,
      Boolean includeNormalized,
      List<String> closedByType,
      List<String> cgIds,
      Integer limit,
      String after,
      String before,
      Integer page,
      Integer pageSize,
      String sort)
      throws Exception;

  /**
   * Deprecated. It shares the incident filter list with getIncidents and ends with after, before,
   * maxResults and pageSize.
   */
  @Deprecated
  IncidentsCountByDateConnection getIncidentsCountByDate(
      String incidentType,
      List<String> incidentIds,
      List<IncidentSubType> incidentSubTypes,
      List<String> severities,
      List<String> statuses,
      String createdFrom,
      String createdTo,
      List<String> mconIds,
      List<String> warehouseIds,
      List<String> projectIds,
      List<String> datasetIds,
      List<String> tableIds,
      List<String> monitorIds,
      List<String> owners,
      List<String> feedbacks,
      List<String> reactions,
      List<String> domainIds,
      Boolean includeFeedback,
      Boolean includeAnomalyEvents,
      String search,
      List<String> types,
      String zoneUuid,
      List<TagKeyValuePairInput> includeTagFilters,
      List<TagPair> excludeTagFilters,
      List<String> userCgIds,
      Integer minEventCount,
      Integer maxEventCount,
      Boolean assignedToCg,
      Boolean isChild,
      Boolean isParent,
      Boolean excludeMuted,
      Boolean includeNormalized,
      List<String> closedByType,
      List<String> cgIds,
      String after,
      String before,
      Integer maxResults,
      Integer pageSize)
      throws Exception;

  /**
   * Deprecated. getAlertsFilters returns alert filters from the same empty parameter list.
   */
  @Deprecated
  List<IncidentsFilter> getIncidentsFilters() throws Exception;

  /**
   * Deprecated. The filters list is required and must be non-null.
   */
  @Deprecated
  List<IncidentsFilterData> getIncidentsFiltersData(
      @NonNull List<IncidentsFilterDataRequestType> filters) throws Exception;

  /**
   * Deprecated. getAlertTypeSummary takes four optional Strings in a different order.
   */
  @Deprecated
  IncidentTypeSummary getIncidentTypeSummary(
      String field, String createdTo, String createdFrom, String queryHash)
      throws Exception;

  /**
   * All four arguments are optional Strings, so either end of the creation range may be null.
   */
  AlertTypeSummary getAlertTypeSummary(
      String field, String createdFrom, String createdBefore, String accountId)
      throws Exception;

  /**
   * Deprecated. getAlertNotificationSettingsUsed takes a required alertId and returns the same
   * list type.
   */
  @Deprecated
  List<AccountNotificationSetting> getIncidentNotificationSettingsUsed(
      @NonNull String incidentId) throws Exception;

  List<AccountNotificationSetting> getAlertNotificationSettingsUsed(@NonNull String alertId)
      throws Exception;

  /**
   * Deprecated. getSlackMessagesForAlert has the same shape, keyed on an alert.
   */
  @Deprecated
  List<SlackMessageDetails> getSlackMessagesForIncident(@NonNull String incidentId)
      throws Exception;

  List<SlackMessageDetails> getSlackMessagesForAlert(@NonNull String alertId)
      throws Exception;

  /**
   * Deprecated. getSlackEngagementsForAlert matches its parameter types position by position.
   */
  @Deprecated
  List<SlackEngagement> getSlackEngagementsForIncident(
      @NonNull String incidentId,
      List<SlackEngagementEventType> eventTypes,
      Boolean isFetDown)
      throws Exception;

  List<SlackEngagement> getSlackEngagementsForAlert(
      @NonNull String incidentUuid,
      List<SlackEngagementEventType> eventType,
      Boolean isFetDown)
      throws Exception;

  /**
   * uid is required, and paging is given by pageSize, page and offset together.
   */
  SlackEngagementConnection getPastSlackEngagementsForAlert(
      @NonNull String uid,
      Integer pageSize,
      String type,
      String filter,
      Integer page,
      Integer offset)
      throws Exception;

  /**
   * Deprecated. getSlackEngagementsForAlerts has an identical parameter list and return type.
   */
  @Deprecated
  SlackEngagementConnection getSlackEngagementsForIncidents(
      List<SlackEngagementEventType> type,
      Boolean isFetDown,
      String createdFrom,
      String account,
      List<String> since,
      String createdTo,
      String sort,
      Integer limit,
      String until,
      String q,
      Integer offset,
      Integer pageSize)
      throws Exception;

  SlackEngagementConnection getSlackEngagementsForAlerts(
      List<SlackEngagementEventType> type,
      Boolean isFetDown,
      String createdFrom,
      String account,
      List<String> since,
      String createdTo,
      String sort,
      Integer limit,
      String until,
      String q,
      Integer offset,
      Integer pageSize)
      throws Exception;

  /**
   * Deprecated, with a single required incidentId.
   */
  @Deprecated
  TimelineEventData getIncidentTimelineEvents(@NonNull String incidentId) throws Exception;

  /**
   * getDomain returns one DomainOutput for a required uuid.
   */
  List<DomainOutput> getAllDomains() throws Exception;

  DomainOutput getDomain(@NonNull String uuid) throws Exception;

  /**
   * Takes no arguments, and its result depends only on the implementation's state.
   */
  List<RoleOutput> getAccountRoles() throws Exception;

  List<AuthorizationGroupOutput> getAuthorizationGroups() throws Exception;

  /**
   * Takes no arguments, so the authorization reported is that of whatever caller the
   * implementation resolves.
   */
  UserAuthorizationOutput getUserAuthorization() throws Exception;

  AuthorizationProvisioningOutput getAuthorizationProvisioning() throws Exception;

  /**
   * All twenty-eight arguments are optional, with many list filters, so null and empty lists are
   * distinct inputs. sortBy is a Boolean while sortField is a String.
   */
  SearchResponse search(
      List<String> objectIds,
      List<String> targetObjectTypes,
      String mcon,
      Integer page,
      Integer size,
      Boolean isFetDown,
      String createdAfter,
      String createdBefore,
      List<String> uuid,
      String zoneUuid,
      String order,
      Boolean alsoInclude,
      List<FacetType> facetTypes,
      Integer scheduleId,
      List<String> labelNames,
      String sortField,
      String queryScope,
      List<String> labelValues,
      List<TagFilterInput> tags,
      String type,
      Boolean singleStatement,
      DatasetFilterInput datasetFilter,
      List<String> catalogIds,
      List<String> warehouseIds,
      List<String> projectIds,
      List<String> datasetIds,
      List<String> domainIds,
      Boolean sortBy)
      throws Exception;

  /**
   * dataSource and queryType are required, while page may be null.
   */
  CategorizedSearchResponse searchTablesForDynamicSchedule(
      String mcon,
      Integer page,
      @NonNull DataSourceUnionInput dataSource,
      String query,
      @NonNull String queryType,
      String dataField)
      throws Exception;

  /**
   * uid is optional, and getMetadata returns a list of the same ObjectDocument type for a list of
   * ids.
   */
  ObjectDocument getObject(String uid) throws Exception;

  List<ObjectDocument> getMetadata(List<String> objectIds) throws Exception;

  /**
   * warehouseId, projectId and metricsFilters are required. includesAvailability has three states.
   */
  Metrics getMetricsV4(
      @NonNull String warehouseId,
      @NonNull String projectId,
      String domainId,
      @NonNull MetricsFilter metricsFilters,
      Integer limit,
      Boolean includesAvailability)
      throws Exception;

  /**
   * mconId is required, and fieldNames, fieldType and limit may be null.
   */
  List<FieldMetricDefinition> getFieldMetricDefinitions(
      @NonNull String mconId, List<String> fieldNames, FieldType fieldType, Integer limit)
      throws Exception;

  /**
   * monitorId and field are required. The last parameter is a FieldType despite its name.
   */
  List<FieldMetricDefinition> getComparisonMonitorFieldMetricDefinitions(
      @NonNull String monitorId,
      @NonNull String field,
      List<String> field2,
      FieldType excludeHidden)
      throws Exception;

  /**
   * tableUuid is required, and limit may be null.
   */
  List<CategoryLabelRank> getTopSegmentedWhereConditionLabels(
      @NonNull String tableUuid, String whereConditionType, Integer limit)
      throws Exception;

  /**
   * namespaceUuid is required, and safeTotal is an Integer filter.
   */
  List<WhereConditionSegments> getSegmentedWhereConditionLabels(
      @NonNull String namespaceUuid,
      String where,
      Integer safeTotal,
      String whereCondition,
      List<String> relatedUsers)
      throws Exception;

  /**
   * Returns a primitive int, so an implementation cannot return null and must produce a number or
   * throw.
   */
  int getSegmentedWhereConditionLabelCount(
      @NonNull String tableId, String fullName, List<String> fields) throws Exception;

  /**
   * uuid is required, and maxRuns and ruleClasses may be null.
   */
  SegmentLabels getComparisonMonitorSegmentLabels(
      @NonNull String uuid,
      Integer maxRuns,
      String timeError,
      List<String> ruleClasses)
      throws Exception;

  /**
   * Also returns a primitive int, which cannot be null.
   */
  int getComparisonMonitorSegmentLabelCount(@NonNull String uuid, List<String> ruleClass)
      throws Exception;

  /**
   * All arguments are optional. reportIds is a list while catalogIds is a single String.
   */
  List<DownstreamBI> getDownstreamBi(
      String projectId, List<String> reportIds, String scId, String catalogIds)
      throws Exception;

  /**
   * mcons is required and must be non-null, but may be empty.
   */
  DownstreamImpactRadiusSummary getDownstreamImpactRadiusSummary(@NonNull List<String> mcons)
      throws Exception;

  /**
   * mcons is required. count and next are Integers and refresh a String.
   */
  DownstreamReports getDownstreamReports(
      @NonNull List<String> mcons,
      String search,
      List<String> replacementTableId,
      Integer count,
      Integer next,
      String refresh,
      Boolean isError)
      throws Exception;

  /**
   * mcons is required, and count may be null.
   */
  DownstreamReportOwners getDownstreamReportOwners(
      @NonNull List<String> mcons, Integer count, Integer q) throws Exception;

  /**
   * Both arguments are optional, and mcon is a list despite its singular name.
   */
  DownstreamReportTypes getDownstreamReportTypes(String metricName, List<String> mcon)
      throws Exception;

  /**
   * environment is the only required argument, and seederGroup is an optional LineageFilter list.
   */
  LineageGraph getTableLineage(
      String type,
      List<String> httpError,
      @NonNull String environment,
      Integer count,
      String sort,
      String lineageGraph,
      Integer opts,
      List<LineageFilter> seederGroup)
      throws Exception;

  /**
   * getTableLineageV3 and getTableLineageV4 take the same three argument types, a required list, a
   * required LineageGraphTraversalDirection and an optional filter list, and each returns a
   * different result type.
   */
  NodeEdgeGraph getTableLineageV2(
      @NonNull List<String> mcons,
      @NonNull LineageGraphTraversalDirection traversalDirection,
      List<LineageFilter> lineageFilters)
      throws Exception;

  /**
   * Same inputs as getTableLineageV2 but returns NodeEdgeStrings, so switching versions changes
   * only the result handling.
   */
  NodeEdgeStrings getTableLineageV3(
      @NonNull List<String> mconIds,
      @NonNull LineageGraphTraversalDirection direction,
      List<LineageFilter> lineageFilters)
      throws Exception;

  /**
   * Same inputs again, returning NodeEdgeCSVStrings.
   */
  NodeEdgeCSVStrings getTableLineageV4(
      @NonNull List<String> mcons,
      @NonNull LineageGraphTraversalDirection direction,
      List<LineageFilter> filters)
      throws Exception;

  /**
   * Both arguments are optional lists, so null and empty are distinct.
   */
  LineageGraphNodesEdgesJobs getTableLineageJobs(
      List<String> mcon, List<LineageEdgeInput> edgeIdList)
      throws Exception;

  /**
   * path is required, while endAt and maxNodes may be null.
   */
  ConnectedMcons getConnectedMconLineage(
      @NonNull List<String> path, LineageGraphTraversalDirection endAt, Integer maxNodes)
      throws Exception;

  /**
   * mcons is required, and the result is a bare list of Strings.
   */
  List<String> getReducedDownstreamLineage(@NonNull List<String> mcons) throws Exception;

  /**
   * streamId is required, and agentId is an Integer here although other methods take a String
   * agentId.
   */
  TableSourceSample getExternalSourcePathsSample(@NonNull String streamId, Integer agentId)
      throws Exception;

  /**
   * agentId is required, and the result is a single count object.
   */
  TableauWorkbookCount getTableauWorkbookCount(@NonNull String agentId) throws Exception;

  /**
   * Four Strings are required and the remaining six arguments may be null.
   */
  List<QueryListResponse> getQueryList(
      @NonNull String recipient,
      @NonNull String colorTokens,
      @NonNull String labels,
      @NonNull String startAfterRun,
      String text,
      Integer expiredCount,
      Integer notOnCount,
      List<String> range,
      List<String> auditEventType,
      List<String> lastAction)
      throws Exception;

  /**
   * mcon and incidentId are required, and mconId is optional.
   */
  List<QueryDataObject> getQueryById(
      @NonNull String mcon, @NonNull String incidentId, String mconId)
      throws Exception;

  /**
   * fromTime is a java.util.Date, an instant in milliseconds with no time zone, not one of the
   * String timestamps most methods here take.
   */
  List<QueryDataObject> getQueryByQueryHash(
      @NonNull String uuid, @NonNull Date fromTime, String namespace)
      throws Exception;

  /**
   * startTime is a required Date, while limit and createdBefore are optional Integers.
   */
  List<QueryLogResponse> getQueryDataByQueryHash(
      @NonNull String queryHash, @NonNull Date startTime, Integer limit, Integer createdBefore)
      throws Exception;

  /**
   * createdAfter is a required Date. The other five arguments may be null.
   */
  List<QueryLogResponse> getQueryData(
      String search,
      String sort,
      @NonNull Date createdAfter,
      Integer hasMore,
      Integer createdBefore,
      String alertStatus)
      throws Exception;

  /**
   * All nine arguments are optional, and three of them are lists.
   */
  List<QueryLogHashes> getQueryLogHashesThatAffectTheseTables(
      String messageFqn,
      List<String> databaseNames,
      List<String> url,
      Integer queriedColumns,
      Integer rowCount,
      String sort,
      String mconId,
      List<String> createdTo,
      Integer bytesWritten)
      throws Exception;

  /**
   * mconId is required, and the time bounds may be null.
   */
  List<RelatedUserCount> getRelatedUsers(
      @NonNull String mconId,
      String clientWhitelist,
      String fromTime,
      String updatedBefore)
      throws Exception;

  /**
   * All three arguments are optional, and two are lists.
   */
  List<NodeProperties> getLineageNodeProperties(
      String migrationId, List<String> cluster, List<String> namespaces)
      throws Exception;

  /**
   * mconId is optional, and the result is a DirectedGraph object.
   */
  DirectedGraph getDigraph(String mconId) throws Exception;

  /**
   * mconId and userId are required. includeVolumeResults has three states.
   */
  CustomSQLOutputSample getCustomSqlOutputSample(
      @NonNull String mconId,
      @NonNull String userId,
      Integer limit,
      Boolean includeVolumeResults)
      throws Exception;

  /**
   * userId and orgId are both required.
   */
  CustomSQLOutputDownload getCustomSqlOutputDownload(
      @NonNull String userId, @NonNull String orgId) throws Exception;

  /**
   * Four Strings are required, and maxResults is a boxed Integer.
   */
  MetricSampling getFhSampling(
      @NonNull String metricUuid,
      @NonNull String testInputUuid,
      @NonNull String status,
      @NonNull String monitorType,
      String timeErrorStartFilter,
      Boolean filter,
      Integer maxResults)
      throws Exception;

  /**
   * Four Strings are required, and wouldBeSample is a three-state Boolean.
   */
  InvestigationQuery getFhReproductionQuery(
      @NonNull String monitorId,
      @NonNull String status,
      @NonNull String fieldName,
      @NonNull String metricName,
      String orWhere,
      Boolean wouldBeSample)
      throws Exception;

  /**
   * testSqlQueryWhereExpression also returns SQLResponse and also takes a DataSourceUnionInput as
   * its last argument.
   */
  SQLResponse testSqlQueryPart(
      String text,
      String operator,
      String operatorSettings,
      String monitorType,
      String fieldType,
      DataSourceUnionInput destination)
      throws Exception;

  /**
   * All six arguments are optional, so a null data store reaches the implementation.
   */
  SQLResponse testSqlQueryWhereExpression(
      String anchorTableId,
      String anchorFieldId,
      String referencedTableId,
      String referencedFieldId,
      String expression,
      DataSourceUnionInput dataStoreId)
      throws Exception;

  /**
   * All six arguments are optional, and limit and page are boxed.
   */
  TableStatsV2 getTableStatsV2(
      Integer limit,
      String after,
      Integer page,
      String sort,
      String orderBy,
      String columnUuid)
      throws Exception;

  /**
   * offset and next are Strings here while page and previous are Integers.
   */
  TableStatsConnection getTableStats(
      String sort,
      List<String> mcons,
      List<String> sortBy,
      String q,
      Integer limit,
      String offset,
      String next,
      Integer page,
      Integer previous)
      throws Exception;

  /**
   * Both arguments are optional, and getResources lists all Resource objects with no arguments.
   */
  Resource getResource(String region, String previousId) throws Exception;

  List<Resource> getResources() throws Exception;

  /**
   * tableUuid is required. threshold is a Double and maxCacheAge an Integer, and both may be null.
   */
  TableFieldsImportance getTableFieldsImportance(
      @NonNull String tableUuid,
      Double threshold,
      Integer maxCacheAge,
      List<FieldType> fieldTypes)
      throws Exception;

  /**
   * warehouseId is required, and the result is a single templates object.
   */
  WildcardTemplates getWildcardTemplates(@NonNull String warehouseId) throws Exception;

  /**
   * All three Strings are optional, and the result is the shared SQLResponse.
   */
  SQLResponse runSqlInvestigationQuery(String accountId, String catalogId, String text)
      throws Exception;

  /**
   * warehouseId is required, and statusPath is an optional list.
   */
  List<Connection> getWarehouseConnections(
      @NonNull String warehouseId, List<String> statusPath)
      throws Exception;

  /**
   * Takes one required warehouseId and returns one setting object.
   */
  WarehouseTagsCollectionSetting getWarehouseTagsCollectionSetting(@NonNull String warehouseId)
      throws Exception;

  /**
   * Takes one required mconUuid and returns a single statistics object.
   */
  LineageNodeTypeStats getLineageNodeTypes(@NonNull String mconUuid) throws Exception;

  /**
   * getCommonFieldsV2 takes a list too but returns a TableFields object instead of bare Strings.
   */
  List<String> getCommonFields(List<String> warehouseId) throws Exception;

  TableFields getCommonFieldsV2(List<String> dcTypeId) throws Exception;

  TSAAvailability getTsaAvailability() throws Exception;

  /**
   * prefixes is required and must be non-null, but may be empty.
   */
  List<UserSettings> getUserSettings(@NonNull List<String> prefixes) throws Exception;

  /**
   * getUserById has the same empty parameter list and return type, so the two differ only in name.
   */
  User getUser() throws Exception;

  User getUserById() throws Exception;

  /**
   * mcon is optional, while the returned list is declared non-null.
   */
  @NonNull
  List<Warehouse> getWarehouses(String mcon) throws Exception;

  Boolean getShouldShowOnboarding() throws Exception;

  /**
   * mconUuid may be null, and the result is a single Warehouse.
   */
  Warehouse getWarehouse(String mconUuid) throws Exception;

  /**
   * uuid is required, and the result is one properties object.
   */
  CollectionProperties getCollectionProperties(@NonNull String uuid) throws Exception;

  /**
   * All three Strings are optional, and the result is one WarehouseTable.
   */
  WarehouseTable getTable(String warehouseId, String projectId, String prefix) throws Exception;

  /**
   * All fifty arguments are optional. fullTableId and tableId come as single Strings and also as
   * lists, and paging mixes limit, after, before, first and last, so the implementation reconciles
   * these values.
   */
  WarehouseTableConnection getTables(
      String dwId,
      String fullTableId,
      List<String> fullTableIds,
      String tableId,
      List<String> tableIds,
      Integer limit,
      String after,
      String before,
      Integer first,
      Integer last,
      String domainId,
      String projectName,
      String datasetName,
      String tableName,
      String tableType,
      String status,
      String tag,
      String owner,
      String createdAfter,
      String createdBefore,
      Boolean isDeleted,
      String lastObservedAfter,
      String lastObservedBefore,
      String lastUpdatedAfter,
      Boolean isImportant,
      String lastUpdatedBefore,
      Integer minReads,
      Boolean isMonitored,
      Boolean isMuted,
      Boolean hasLineage,
      String sortBy,
      String sortOrder,
      Boolean includeViews,
      Boolean includeExternal,
      String friendlyName,
      String description,
      Double importanceScore,
      Boolean isEncrypted,
      String location,
      String path,
      String schema,
      String database,
      Boolean includeSizeStats,
      Boolean includeFreshness,
      String discoveredAfter,
      Boolean excludeViews,
      Boolean isPii,
      Boolean isSensitive,
      Boolean hasDescription,
      String mcon)
      throws Exception;

  /**
   * Also fully optional. It repeats many getTables filters but in a different order with different
   * neighbours, so arguments cannot be copied positionally from a getTables call.
   */
  WarehouseTableHealthConnection getTablesHealth(
      String dwId,
      String search,
      String domainId,
      List<String> tableIds,
      List<String> projectIds,
      List<String> datasetIds,
      List<String> tableTypes,
      List<TagKeyValuePairInput> tags,
      Boolean isMonitored,
      Boolean isMuted,
      Boolean hasIncidents,
      String lastObservedAfter,
      String lastObservedBefore,
      String lastUpdatedAfter,
      String lastUpdatedBefore,
      List<String> statuses,
      List<String> severities,
      List<String> owners,
      List<String> monitorTypes,
      Boolean includeViews,
      Boolean includeExternal,
      List<String> warehouseIds,
      List<String> mcons,
      List<String> domainIds,
      List<String> labelNames,
      List<IncidentCategory> includeCategories,
      List<IncidentCategory> excludeCategories,
      Integer limit,
      String after,
      String before,
      Integer first,
      Integer last,
      String fullTableId,
      String projectName,
      String datasetName,
      String tableName,
      String tableType,
      String status,
      String tag,
      String owner,
      String createdAfter,
      String createdBefore,
      Boolean isDeleted,
      String modifiedAfter,
      String modifiedBefore,
      String readAfter,
      Boolean isImportant,
      String readBefore,
      Integer minReads,
      Boolean hasLineage,
      Boolean hasMonitors,
      Boolean hasDescription,
      String sortBy,
      String sortOrder,
      Boolean includeSizeStats,
      Boolean includeFreshness,
      String friendlyName,
      String description,
      Double importanceScore,
      Boolean isEncrypted,
      String location,
      String path,
      String schema,
      String database,
      Boolean excludeViews,
      Boolean isPii,
      Boolean isSensitive,
      Boolean includeDeleted,
      Boolean includeHealth,
      Boolean includeAlerts,
      String mcon)
      throws Exception;

  /**
   * uuid is optional, and the result is a list of projects.
   */
  List<BigQueryProject> getBqProjects(String uuid) throws Exception;

  /**
   * appType is an optional enum, so null is a value the implementation must handle.
   */
  SlackOauthUrlResponse getSlackOauthUrl(SlackAppType appType) throws Exception;

  /**
   * Both Booleans have three states, and cursor may be null on a first request.
   */
  SlackChannelResponse getSlackChannels(Boolean authRequired, Boolean isPrivate, String cursor)
      throws Exception;

  /**
   * All ten arguments are optional Strings and Integers.
   */
  SlackChannelV2Connection getSlackChannelsV2(
      String search,
      Integer page,
      String channelId,
      String channelIds,
      Integer level,
      Integer contentType,
      String integrationId,
      String name,
      String includeArchived,
      String excludeArchived)
      throws Exception;

  /**
   * All twelve arguments are optional, and excludeTags is a three-state Boolean.
   */
  ProjectConnection getProjects(
      String warehouseId,
      String createdBy,
      String createdFrom,
      Boolean excludeTags,
      Integer page,
      String createdTo,
      String sort,
      Integer last,
      Integer q,
      String showLimit,
      String status,
      String priority)
      throws Exception;

  /**
   * uuid is a required list and must be non-null, but may be empty.
   */
  List<Dataset> getDatasetsByUuid(@NonNull List<String> uuid) throws Exception;

  /**
   * All twelve arguments are optional, and allowRetry and disabled each have three states.
   */
  DatasetConnection getDatasets(
      String warehouseId,
      String projectId,
      Boolean allowRetry,
      String dataSetUuid,
      Boolean disabled,
      Integer page,
      String status,
      String after,
      Integer maxResults,
      Integer last,
      String q,
      String assetId)
      throws Exception;

  /**
   * All three Strings are optional.
   */
  List<FieldDownstreamBi> getFieldBiLineage(
      String namespaceUuid,
      String field,
      String reportId)
      throws Exception;

  /**
   * Deprecated, with an optional warehouseId.
   */
  @Deprecated
  List<EventMutingRule> getEventMutingRules(String warehouseId) throws Exception;

  /**
   * All eleven arguments are optional, and userId is a list.
   */
  UserConnection getUsersInAccount(
      List<String> userId, String search, Integer page, String role, String accountId, Integer size, Integer offset, String searchTerm, String t, String sort, String order)
      throws Exception;

  /**
   * Mixes after and before cursors with offset, and all six arguments may be null.
   */
  UserBasicInfoConnection getUsersBasicInfo(
      String search, Integer first, String after, String before, Integer size, Integer offset)
      throws Exception;

  /**
   * emails is an optional list, and size and offset are boxed.
   */
  UserInviteConnection getInvitesInAccount(
      List<String> emails,
      Integer page,
      String accountId,
      String userId,
      Integer size,
      Integer offset,
      String search)
      throws Exception;

  /**
   * userAgent is a required AccessKeyIndexEnum, while listType is a three-state Boolean.
   */
  List<TokenMetadata> getTokenMetadata(@NonNull AccessKeyIndexEnum userAgent, Boolean listType)
      throws Exception;

  /**
   * Both Strings are optional.
   */
  List<IntegrationKeyMetadata> getIntegrationKeys(String userAgent, String apiKeyId)
      throws Exception;

  TestConnectionResponse testExistingConnection(String connectionId) throws Exception;

  /**
   * testTcpOpenConnection has an identical parameter list and return type.
   */
  TestConnectionResponse testTelnetConnection(
      String host, Integer port, Integer timeout, String dcId, Boolean skipPermissions, String connectionId)
      throws Exception;

  /**
   * Matches testTelnetConnection argument for argument.
   */
  TestConnectionResponse testTcpOpenConnection(
      String host, Integer port, Integer timeout, String dcId, Boolean skipPermissions, String connectionId)
      throws Exception;

  /**
   * All four arguments are optional, and ingressUrl is a Boolean.
   */
  TestConnectionResponse testDnsLookup(
      String bastionHost, Integer port, Boolean ingressUrl, String userName)
      throws Exception;

  /**
   * useSsl and strictSsl each have three states, and port is boxed.
   */
  TestConnectionResponse testHttpConnection(
      String host, Boolean useSsl, Boolean strictSsl, Integer port, String username)
      throws Exception;

  /**
   * Returns a boxed Boolean, so the result may be null as well as true or false.
   */
  Boolean testNotificationIntegration(String siteId) throws Exception;

  /**
   * getDatabricksWarehouseInfo has the same two-argument shape with a different input type.
   */
  DatabricksClusterResponse getDatabricksClusterInfo(
      String token, SparkDatabricksConnectionInput dclId)
      throws Exception;

  DatabricksWarehouseResponse getDatabricksWarehouseInfo(
      String token, DatabricksSqlWarehouseConnectionInput dclId)
      throws Exception;

  /**
   * Takes no arguments, and getCurrentDatabricksNotebookVersion returns a String with no arguments
   * either.
   */
  DatabricksNotebookLink getDatabricksNotebookLink() throws Exception;

  List<DatabricksJobResponse> getDatabricksMetadataJobInfo(String dclId) throws Exception;

  String getCurrentDatabricksNotebookVersion() throws Exception;

  /**
   * type and id are required, and the result is a boxed Boolean that may be null.
   */
  Boolean validateConnectionType(@NonNull String type, @NonNull String id) throws Exception;

  EventOnbardingConfig getEventOnboardingData() throws Exception;

  List<EtlContainer> getEtlContainers() throws Exception;

  /**
   * flag is required, and the Boolean result may be null.
   */
  Boolean getAccountFeatureFlagStatus(@NonNull String flag) throws Exception;

  /**
   * eventNames is a required list, while eventTypes is a single optional String.
   */
  List<TableUpstreamData> getTablesUpstreamCounts(
      @NonNull List<String> eventNames, String eventTypes) throws Exception;

  /**
   * tutorialType may be null.
   */
  List<UserTutorial> getTutorialState(String tutorialType) throws Exception;

  CatalogMappings getDataLakeCatalogMappings(@NonNull String catalogId) throws Exception;

  /**
   * validationName and warehouseId are required, and type is optional.
   */
  SupportedValidationsResponse getSupportedValidationsV2(
      @NonNull String validationName, @NonNull String warehouseId, String type) throws Exception;

  SupportedTableValidationsResponse getSupportedTableValidations(@NonNull String validationName)
      throws Exception;

  /**
   * dcId is required, and assetId is an optional DataAssetTypeEnum.
   */
  ValidateDataAssetAccessResponse validateDataAssetAccess(
      @NonNull String dcId,
      List<String> email,
      String databaseId,
      String zoneId,
      String createdBefore,
      String projectId,
      String clusterName,
      DataAssetTypeEnum assetId)
      throws Exception;

  /**
   * Returns the same ValidateDataAssetAccessResponse as validateDataAssetAccess.
   */
  ValidateDataAssetAccessResponse validateAirflowAssetAccess(
      List<String> managedApps, @NonNull String dagId, @NonNull String agentId)
      throws Exception;

  /**
   * testStorageAccess, testDataStoreReachability and testAgentReachability return the same
   * TestCredentialsV2Response type.
   */
  TestCredentialsV2Response testExistingConnectionV2(
      @NonNull String validationType, @NonNull String field) throws Exception;

  TestCredentialsV2Response testStorageAccess(String warehouseId) throws Exception;

  TestCredentialsV2Response testDataStoreReachability(@NonNull String agentId) throws Exception;

  TestCredentialsV2Response testAgentReachability(@NonNull String agentId, String assistantId)
      throws Exception;

  /**
   * searchText is required, and page may be null.
   */
  ListProjectsResponse listProjects(
      @NonNull String searchText, Integer page, String database) throws Exception;

  ListDatasetsResponse listDatasets(
      @NonNull String databaseId, @NonNull String databaseName, Integer page, String databaseId2)
      throws Exception;

  /**
   * reportCategory is a required enum, and getGenerateReportStatus reads status by a required
   * reportName.
   */
  DataExportURL getDataExportUrl(@NonNull DataExportNames reportCategory) throws Exception;

  ReportStatus getGenerateReportStatus(@NonNull String reportName) throws Exception;

  /**
   * namespace, assetSelection and level are required, and the other ten arguments may be null.
   */
  List<AssetSelectionResult> evaluateAssetSelection(
      @NonNull String namespace,
      @NonNull AssetSelectionInput assetSelection,
      @NonNull AssetSelectionLevel level,
      Boolean respectAttributes,
      String allowList,
      String after1,
      List<String> warehouseId,
      String tableIds,
      String after2,
      String before,
      Boolean objectIds,
      Integer limit,
      Integer before1)
      throws Exception;

  /**
   * sortField is the only required argument.
   */
  GetAccountAuditLogsResponse getAccountAuditLogs(
      Integer page,
      String createdAfter,
      Integer skipMetrics,
      String accountId,
      @NonNull String sortField,
      String dateTo,
      Boolean messageId,
      List<ApiCallReference> apiCallRef,
      String email)
      throws Exception;

  /**
   * monitor is required, while paging uses page and limit together.
   */
  AuditLogEntryConnection getMonitorAuditLogs(
      @NonNull String monitor,
      String field,
      Integer order,
      String opts,
      String sort,
      Integer page,
      Integer limit,
      String action)
      throws Exception;

  /**
   * All eight arguments are optional.
   */
  AuditLogEntryConnection getMonitoredRulesAuditLogs(
      String namespaceId,
      String limit,
      Integer action,
      String createdAfter,
      String lastRunAfter,
      String namespace,
      Integer limit1,
      String warehouseId)
      throws Exception;

  /**
   * All ten arguments are optional. timeRange and updatedTimeRange share the DateTimeRangeInput
   * type.
   */
  AlertConnection getAlerts(
      DateTimeRangeInput timeRange,
      DateTimeRangeInput updatedTimeRange,
      List<String> domainUuid,
      AlertsFilterInput alertTenantIds,
      Integer catalogIds,
      String resourceTypeUuid,
      String accountId,
      Integer tagName,
      Integer tagValue,
      String shouldSave)
      throws Exception;

  /**
   * getAlertDescription takes the same required uid and returns a separate description type.
   */
  GenericAlert getAlert(@NonNull String uid) throws Exception;

  AlertDescriptionOutput getAlertDescription(@NonNull String uid) throws Exception;

  List<AlertsFilter> getAlertsFilters() throws Exception;

  /**
   * filters is required and must be non-null, but may be empty.
   */
  List<AlertsFilterData> getAlertsFiltersData(@NonNull List<AlertsFilterDataRequestType> filters)
      throws Exception;

  /**
   * timeRange is required here, while getAlerts leaves it optional.
   */
  AlertsCountByDateConnection getAlertsCountByDate(
      @NonNull DateTimeRangeInput timeRange,
      AlertsFilterInput resource,
      String q,
      String domains,
      Integer next,
      Integer size)
      throws Exception;

  /**
   * incidentRequestId is required.
   */
  AlertAccessRequest getAlertAccessRequest(@NonNull String incidentRequestId) throws Exception;

  /**
   * All three Strings are optional.
   */
  CollibraPingResponse getCollibraPing(String namespaceId, String namespaceName, String namespaceDatabase)
      throws Exception;

  List<GetAlationTableFlags> getAlationTableFlags(@NonNull String customAttributes)
      throws Exception;

  /**
   * All seventeen arguments are optional, and taskIds and states are lists.
   */
  AirflowTaskRunConnection getAirflowTaskResults(
      String dagId,
      String namespace,
      String skip,
      Boolean q,
      String namespaceId,
      String status,
      String startDate,
      List<String> taskIds,
      String taskName,
      String startTime,
      List<String> states,
      String endTime,
      Integer first,
      String sort,
      String order,
      Integer limit,
      Integer offset)
      throws Exception;

  /**
   * taskId is the only required argument.
   */
  AirflowTaskRunStatsConnection getAirflowTaskStats(
      String dagId,
      @NonNull String taskId,
      String startTime,
      Boolean includeTaskRuns,
      String endTime,
      List<String> namespaceNames,
      String after,
      List<String> states,
      String namespaceIds,
      String sort,
      String order,
      Integer limit,
      Integer offset)
      throws Exception;

  /**
   * namespace and name are required, and the remaining ten may be null.
   */
  AirflowTaskRunStatsConnection getAirflowTasksForSourceAndDestinationTables(
      String namespaceId,
      String dcName,
      @NonNull String namespace,
      @NonNull String name,
      String startTime,
      Boolean timeG,
      String endTime,
      String timeE,
      String timeIs,
      String collectorId,
      Integer namespace1,
      Integer page)
      throws Exception;

  /**
   * dagId is required, and count is an Integer while limit is a String.
   */
  List<AirflowDagRunInfo> getAirflowDagRuns(
      @NonNull String dagId, Integer count, String limit, String sort)
      throws Exception;

  @NonNull
  AirflowCapabilitiesResponse getAirflowCapabilities(String version) throws Exception;

  /**
   * Three Strings are required, and orderBy may be null.
   */
  AIMessageOutput fixSqlQuery(
      @NonNull String sql, @NonNull String event, @NonNull String statement, String orderBy)
      throws Exception;

  /**
   * The message list and primaryDatabase are required, and database may be null.
   */
  AIMessageOutput createSqlQuery(
      @NonNull List<AIMessageInput> environment, @NonNull String primaryDatabase, String database)
      throws Exception;

  /**
   * agentId is required, and limit may be null.
   */
  List<AgentLogEntry> getAgentOperationLogs(
      @NonNull String agentId, String before, String request, Integer limit, String attachDebugger)
      throws Exception;

  /**
   * Takes a required agentId, with limit and sourcePath optional.
   */
  List<AgentLogEntry> getGcpAgentLogs(
      @NonNull String agentId, Integer limit, String sourcePath)
      throws Exception;

  List<AgentLogEntry> getAzureAgentLogs(
      @NonNull String agentId, String sourcePath, String scc, Integer q, String np)
      throws Exception;

  AzureAgentTasksSummary getAzureAgentTasksSummary(
      @NonNull String agentId, String partialMatch, String powerbi)
      throws Exception;

  /**
   * agentId is required, and limit may be null.
   */
  List<AgentLogEntry> getSnowflakeAgentLogs(@NonNull String agentId, Integer limit)
      throws Exception;

  /**
   * agentId is required, while startTs, fmt, limit and port may be null.
   */
  List<AgentLogEntry> getAwsAgentLogs(
      @NonNull String agentId, String startTs, String fmt, Integer limit, String port)
      throws Exception;

  /**
   * databaseId and date are required.
   */
  AwsAgentStartLogsQueryResult startAwsLogsQuery(
      @NonNull String databaseId, String projectId, String union, Integer q, @NonNull String date)
      throws Exception;

  /**
   * Both arguments are required.
   */
  AwsAgentLogsStopQueryResult stopAwsLogsQuery(
      @NonNull String agentId, @NonNull String query1)
      throws Exception;

  /**
   * Both arguments are required, and the result is a single query result object.
   */
  AwsAgentLogsQueryResult getAwsLogsQueryResults(
      @NonNull String agentId, @NonNull String verifyS3Access)
      throws Exception;

  List<AwsAgentUpgradeLogEntry> getAwsAgentUpgradeLogs(
      @NonNull String agentId, Integer scopes, String lineage)
      throws Exception;

  /**
   * agentId is required, and the result is a single details object.
   */
  AwsAgentInfraDetailsResult getAwsAgentInfraDetails(@NonNull String agentId) throws Exception;

  /**
   * name is required, and isCollector is a three-state Boolean.
   */
  AccountSecretOutput getAccountSecret(@NonNull String name, Boolean isCollector)
      throws Exception;

  /**
   * Takes no arguments, and the returned list is declared non-null, so callers can iterate it
   * without a null check.
   */
  @NonNull
  List<AccountSecretOutput> getAccountSecrets() throws Exception;
}
