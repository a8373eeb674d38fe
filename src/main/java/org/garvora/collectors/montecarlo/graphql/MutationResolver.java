/*
 * Declares, as one interface, the full set of write operations a caller can invoke. Each operation
 * is a single abstract method that takes that operation's arguments and returns a result object of
 * its own type. The interface holds no state and fixes no order among calls, so each method stands
 * alone and any sequencing is up to callers and implementations. Every method declares throws
 * Exception, so callers must catch or propagate a checked Exception. Parameters marked with Lombok
 * @NonNull are the required arguments. Unmarked object parameters may be passed as null, while
 * primitive int and boolean parameters always carry a value.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.util.Date;
import java.util.List;

import lombok.NonNull;

public interface MutationResolver {

	/**
	 * Takes two required Strings, the installation id first and the redirect URL second, in the
	 * same order as linkMsTeamsInstallation and linkGithubAppInstallation, so a caller holding
	 * that pair can pass it unchanged to any of the three.
	 */
	LinkSlackAppInstallation linkSlackAppInstallation(@NonNull String installationId,
			@NonNull String redirectUrl) throws Exception;

	/**
	 * Requires name and url, while the header list and type may be null. The header list comes
	 * first, so a positional call that starts with the name will not compile, which catches that
	 * mistake early.
	 */
	CreateLogsIntegration createLogsIntegration(List<WebhookHeaderInput> webhookHeaders,
			@NonNull String name, LogsIntegrationType type, @NonNull String url) throws Exception;

	UpdateLogsIntegration updateLogsIntegration(
			List<WebhookHeaderInput> webhookHeaders, @NonNull String integrationId, String name,
			LogsIntegrationType type, String url) throws Exception;

	DeleteLogsIntegration deleteLogsIntegration(@NonNull String integrationId) throws Exception;

	/**
	 * Takes one required union input that carries all report arguments, so new report kinds change
	 * that input type and not this signature.
	 */
	GenerateReport generateReport(@NonNull ReportArgumentsUnionInput reportArguments)
			throws Exception;

	/**
	 * All four arguments are required Strings in the order name, apiKey, appKey, site; swapping
	 * the two keys still compiles, so pass them by checking this order.
	 */
	CreateDatadogIntegration createDatadogIntegration(@NonNull String name,
			@NonNull String apiKey, @NonNull String appKey, @NonNull String site) throws Exception;

	UpdateDatadogIntegration updateDatadogIntegration(String integrationId, String name,
			@NonNull String apiKey, @NonNull String appKey, @NonNull String site) throws Exception;

	DeleteDatadogIntegration deleteDatadogIntegration(@NonNull String integrationId)
			throws Exception;

	/**
	 * alertId, integrationId and severity are required; title and description may be null.
	 * integrationId comes after description, not next to alertId, and all five are Strings, so a
	 * misplaced id still compiles.
	 */
	CreateDatadogIncidentForAlert createDatadogIncidentForAlert(@NonNull String alertId,
			String title, String description, @NonNull String integrationId,
			@NonNull String severity) throws Exception;

	/**
	 * All three ids are required, in the order alertId, incidentId, integrationId, which is the
	 * same order unlinkDatadogIncidentForAlert uses, so one triple of values fits both calls.
	 */
	LinkDatadogIncidentForAlert linkDatadogIncidentForAlert(@NonNull String alertId,
			@NonNull String incidentId, @NonNull String integrationId) throws Exception;

	UnlinkDatadogIncidentForAlert unlinkDatadogIncidentForAlert(@NonNull String alertId,
			@NonNull String incidentId, @NonNull String integrationId) throws Exception;

	/**
	 * Takes thirteen parameters, of which assetSelection, name and monitorId are required.
	 * monitorId is last and required even though the method may create. schedule is a plain String
	 * here, whereas most other monitor methods take a ScheduleConfigInput, and priority is also a
	 * String rather than an Integer.
	 */
	CreateOrUpdateTableMonitor createOrUpdateTableMonitor(
			List<TableMonitorAlertConditionInput> alertConditions,
			@NonNull AssetSelectionInput assetSelection, List<String> notificationRecipients,
			String description, @NonNull String name, List<String> labels, Boolean paused,
			List<String> tags, String priority, String notes, List<TagKeyValuePairInput> tagPairs,
			String schedule, @NonNull String monitorId) throws Exception;

	/**
	 * paused is a primitive boolean, so every call carries an explicit true or false; there is no
	 * null value to mean that the state should be left as it is.
	 */
	PauseTableMonitor pauseTableMonitor(@NonNull String monitorId, boolean paused)
			throws Exception;

	DeleteTableMonitor deleteTableMonitor(@NonNull String monitorId) throws Exception;

	/**
	 * monitorUuid and the tag list are required while monitorId may be null; both ids are adjacent
	 * Strings, so swapping them compiles.
	 */
	UpdateMonitorTags updateMonitorTags(String monitorId, @NonNull String monitorUuid,
			@NonNull List<TagKeyValuePairInput> tags) throws Exception;

	/**
	 * Applies one required tag list to a required list of monitor ids; the per-monitor form above
	 * identifies a monitor by uuid, while this one takes plain monitor ids.
	 */
	BulkAddMonitorTags bulkAddMonitorTags(@NonNull List<String> monitorIds,
			@NonNull List<TagKeyValuePairInput> tags) throws Exception;

	DeleteMonitorTag deleteMonitorTag(@NonNull String tagId) throws Exception;

	/**
	 * dimensionName and dimensionValue are required, while monitorId may be null.
	 */
	UpdateMonitorDataQualityDimension updateMonitorDataQualityDimension(String monitorId,
			@NonNull String dimensionName, @NonNull String dimensionValue) throws Exception;

	BulkAddMonitorDataQualityDimension bulkAddMonitorDataQualityDimension(String dimensionName,
			@NonNull List<String> monitorIds) throws Exception;

	/**
	 * All four arguments may be null, including tagId, so callers may leave tagId null when they
	 * have no id to pass.
	 */
	CreateOrUpdateTagMutation createOrUpdateTag(String tagId, TagType type, String key,
			String value) throws Exception;

	/**
	 * objectIds, tagType and tagIds are required; objectType may be null. Both id lists are
	 * List<String>, objectIds first and tagIds last, so swapping them compiles.
	 */
	CreateOrUpdateTagAssignmentsMutation createOrUpdateTagAssignments(
			@NonNull List<String> objectIds, TagAssignmentObjectType objectType,
			@NonNull TagType tagType, @NonNull List<String> tagIds) throws Exception;

	/**
	 * Every argument may be null, and dashboardId sits second, after the criteria input, not
	 * first.
	 */
	CreateOrUpdateDataOperationsDashboardMutation createOrUpdateDataOperationsDashboard(
			DODCriteriaInput criteria, String dashboardId, String name, String description)
			throws Exception;

	DeleteDataOperationsDashboardMutation deleteDataOperationsDashboard(String dashboardId)
			throws Exception;

	/**
	 * Takes twenty-two parameters, of which filterGroup, dataSource, warehouseId, tableId and
	 * schedule are required, while validationId may be null. warehouseId and tableId are separated
	 * by the Boolean paused, and source and sourceId are adjacent Strings, so positional mistakes
	 * there compile.
	 */
	CreateOrUpdateValidation createOrUpdateValidation(@NonNull FilterGroupInput filterGroup,
			String validationId, String name, String description,
			@NonNull DataSourceUnionInput dataSource, @NonNull String warehouseId, Boolean paused,
			@NonNull String tableId, Integer threshold, Boolean enabled, List<String> fieldNames,
			Integer limit, List<String> labels, String owner, Boolean notify, String notes,
			@NonNull ScheduleConfigInput schedule, String source, String sourceId,
			List<TagKeyValuePairInput> tagPairs, Integer priority, String domainId) throws Exception;

	CaasLinkCollectionResources caasLinkCollectionResources(String collectorId, String resourceId)
			throws Exception;

	/**
	 * nodeId is required and comes last; parameters is passed as a single String rather than a
	 * structured input.
	 */
	CaasUpdateCollectionNodeParameters caasUpdateCollectionNodeParameters(String collectorId,
			String parameters, @NonNull String nodeId) throws Exception;

	/**
	 * Unlike its neighbours, this call takes no collector id; enabled may be null and comes first,
	 * and nodeId is required.
	 */
	CaasUpdateCollectionNodeEnv caasUpdateCollectionNodeEnv(Boolean enabled, String env,
			@NonNull String nodeId) throws Exception;

	CaasUpdateCollectionStorageParameters caasUpdateCollectionStorageParameters(
			String collectorId, String parameters, @NonNull String storageId) throws Exception;

	/**
	 * All four arguments are nullable Strings in the order collectorId, nodeId, version, imageTag,
	 * so the compiler catches no swap among them.
	 */
	CaasUpdateCollectionNodeVersion caasUpdateCollectionNodeVersion(String collectorId,
			String nodeId, String version, String imageTag) throws Exception;

	/**
	 * dryRun and force are Boolean, so each may be null as well as true or false.
	 */
	TriggerPlatformMigration triggerPlatformMigration(String accountId, Boolean dryRun,
			Boolean force, String reason) throws Exception;

	TriggerPlatformMigrationTest triggerPlatformMigrationTest(String accountId, String testName)
			throws Exception;

	/**
	 * Takes a list of test names where triggerPlatformMigrationTest takes one; source, target,
	 * mode and reason are consecutive Strings, so their order must be kept by hand.
	 */
	TriggerMigrationTest triggerMigrationTest(String accountId, List<String> testNames,
			Boolean dryRun, String source, String target, String mode, String reason)
			throws Exception;

	AddPlatformService addPlatformService(String serviceName) throws Exception;

	RestoreCollectionStorage restoreCollectionStorage(String storageId) throws Exception;

	/**
	 * Both serviceId and bucketName are required, and the bucket is named here, while the next
	 * method identifies a bucket by id.
	 */
	ConnectPlatformServiceToLegacyBucket connectPlatformServiceToLegacyBucket(
			@NonNull String serviceId, @NonNull String bucketName) throws Exception;

	ConnectPlatformServiceToExistingBucket connectPlatformServiceToExistingBucket(
			@NonNull String serviceId, String bucketId) throws Exception;

	/**
	 * Both ids are required, serviceId first and agentId second.
	 */
	ConnectPlatformServiceToExistingAgent connectPlatformToExistingAgent(
			@NonNull String serviceId, @NonNull String agentId) throws Exception;

	CaasUpdateCollectionStorageLink caasUpdateCollectionStorageLink(String storageId)
			throws Exception;

	/**
	 * Takes no arguments, so the implementation alone decides what to refresh.
	 */
	RefreshEntitlements refreshEntitlements() throws Exception;

	RunTableMonitorValidation runTableMonitorValidation(String monitorId) throws Exception;

	/**
	 * options comes first and may be null; connectionId, credentialsId and connectionType are
	 * required Strings in that order.
	 */
	TestUpdatedCredentialsV2Mutation testUpdatedCredentialsV2(ConnectionTestOptions options,
			@NonNull String connectionId, @NonNull String credentialsId,
			@NonNull String connectionType) throws Exception;

	/**
	 * Takes only the two required Strings and no connection details, unlike the typed credential
	 * updates that follow.
	 */
	UpdateCredentialsV2Mutation updateCredentialsV2(@NonNull String credentialsId,
			@NonNull String connectionType) throws Exception;

	/**
	 * Each typed credential update in this run takes a details object of its own type and then
	 * connectionId, both required, so the details class chosen fixes the method at compile time.
	 */
	UpdateSelfHostedCredentialsV2Mutation updateSelfHostedCredentialsV2(
			@NonNull SelfHostedUpdateCredentialsConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	/**
	 * The method name itself ends in Mutation, unlike its neighbours, so callers must use that
	 * exact name.
	 */
	UpdateDbtCloudCredentialsV2Mutation updateDbtCloudCredentialsV2Mutation(
			@NonNull DbtCloudUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdateTransactionalDbCredentialsV2Mutation updateTransactionalDbCredentialsV2(
			@NonNull TransactionalDbUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdateBigQueryCredentialsV2Mutation updateBigQueryCredentialsV2(
			@NonNull BigQueryUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdateTableauCredentialsV2Mutation updateTableauCredentialsV2(
			@NonNull TableauUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdateLookerCredentialsV2Mutation updateLookerCredentialsV2(
			@NonNull LookerUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdateLookerGitAuthCredentialsV2Mutation updateLookerGitAuthCredentialsV2(
			@NonNull LookerGitAuthUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdatePowerBiCredentialsV2Mutation updatePowerBiCredentialsV2(
			@NonNull PowerBiUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdateSnowflakeCredentialsV2Mutation updateSnowflakeCredentialsV2(
			@NonNull SnowflakeUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdateRedshiftCredentialsV2Mutation updateRedshiftCredentialsV2(
			@NonNull RedshiftUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	/**
	 * This method and updateSparkCredentialsV2 take the same
	 * SparkDatabricksUpdateConnectionDetails type and return different result types, so only the
	 * method called tells the two apart.
	 */
	UpdateDatabricksMetastoreCredentialsV2Mutation updateDatabricksMetastoreCredentialsV2(
			@NonNull SparkDatabricksUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdateSparkCredentialsV2Mutation updateSparkCredentialsV2(
			@NonNull SparkDatabricksUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	/**
	 * Shares its input type with updateDatabricksSqlWarehouseCredentialsV2 below; as with the
	 * metastore and Spark pair, only the method name distinguishes the two calls.
	 */
	UpdateDatabricksMetastoreSQLWarehouseCredentialsV2Mutation updateDatabricksMetastoreSqlWarehouseCredentialsV2(
			@NonNull DatabricksSqlWarehouseUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdateDatabricksSQLWarehouseCredentialsV2Mutation updateDatabricksSqlWarehouseCredentialsV2(
			@NonNull DatabricksSqlWarehouseUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	/**
	 * connectionId comes first here, whereas testUpdatedCredentialsV2 starts with options.
	 * credentialsId and connectionType are adjacent required Strings, so swapping those two
	 * compiles.
	 */
	TestDatabricksMetastoreUpdatedCredentialsV2Mutation testDatabricksMetastoreUpdatedCredentialsV2(
			@NonNull String connectionId, ConnectionTestOptions options,
			@NonNull String credentialsId, @NonNull String connectionType) throws Exception;

	UpdateAzureDataFactoryCredentialsV2Mutation updateAzureDataFactoryCredentialsV2(
			@NonNull AzureDataFactoryUpdateConnectionDetails connectionDetails,
			@NonNull String connectionId) throws Exception;

	UpdatePineconeCredentialsV2Mutation updatePineconeCredentialsV2(
			@NonNull PineconeUpdateConnectionDetails connectionDetails, @NonNull String connectionId)
			throws Exception;

	/**
	 * Takes one required input object for the whole dashboard; removal goes through the matching
	 * delete method by dashboard id.
	 */
	CreateOrUpdateDataExplorerDashboardMutation createOrUpdateDataExplorerDashboard(
			@NonNull DataExplorerDashboardInputType dashboard) throws Exception;

	DeleteDataExplorerDashboardMutation deleteDataExplorerDashboard(@NonNull String dashboardId)
			throws Exception;

	/**
	 * Follows the same pattern as the dashboard methods above, with its own input type and a
	 * separate delete method that takes the id.
	 */
	CreateOrUpdateDataExplorerComparisonDashboardMutation createOrUpdateDataExplorerComparisonDashboard(
			@NonNull DataExplorerComparisonDashboardInputType dashboard) throws Exception;

	DeleteDataExplorerComparisonDashboardMutation deleteDataExplorerComparisonDashboard(
			@NonNull String dashboardId) throws Exception;

	/**
	 * accessToken is required but name may be null on create.
	 */
	CreateWebexIntegration createWebexIntegration(String name, @NonNull String accessToken)
			throws Exception;

	/**
	 * Here name and accessToken are required and integrationId may be null, which is the opposite
	 * of create for name.
	 */
	UpdateWebexIntegration updateWebexIntegration(String integrationId, @NonNull String name,
			@NonNull String accessToken) throws Exception;

	DeleteWebexIntegration deleteWebexIntegration(@NonNull String integrationId) throws Exception;

	/**
	 * All four arguments are required, and the result is returned directly as a list of rule
	 * objects rather than a wrapper type.
	 */
	List<MonitoredTableRuleObject> updateMonitoredTableRuleList(@NonNull String monitorId,
			@NonNull String tableId, @NonNull String ruleListId,
			@NonNull List<MonitoredTableRuleInput> rules) throws Exception;

	/**
	 * Unlike the synchronous form, monitorId and ruleListId may be null, and the result is a
	 * MonitoredTableRuleListUpdateOutput rather than a list.
	 */
	MonitoredTableRuleListUpdateOutput updateMonitoredTableRuleListAsync(String monitorId,
			@NonNull String tableId, String ruleListId, @NonNull List<MonitoredTableRuleInput> rules)
			throws Exception;

	/**
	 * Adds one rule rather than a list; ruleId may be null, and it shares its output type with the
	 * asynchronous list update.
	 */
	MonitoredTableRuleListUpdateOutput addMonitoredTableRuleAsync(String monitorId,
			@NonNull String tableId, String ruleListId, String ruleId,
			@NonNull MonitoredTableRuleInput rule) throws Exception;

	/**
	 * The single primitive boolean means each call states enabled or disabled explicitly.
	 */
	TogglePerformanceDashboardForDomainRestrictedUsers togglePerformanceDashboardForDomainRestrictedUsers(
			boolean enabled) throws Exception;

	/**
	 * All sixteen parameters may be null, including agentId. port is a String, not a number. Four
	 * enums fix agent, auth, platform and storage kind, so those values are checked at compile
	 * time, while the Strings between them are not.
	 */
	CreateOrUpdateAgent createOrUpdateAgent(String agentId, String name, AgentTypeEnum agentType,
			AuthTypeEnum authType, String host, String port, Boolean secure, String username,
			String password, String token, String region, PlatformTypeEnum platformType,
			StorageTypeEnum storageType, Boolean enabled, String description, String version)
			throws Exception;

	DeleteAgent deleteAgent(@NonNull String agentId) throws Exception;

	/**
	 * agentId is required; replicas is an Integer that may be null, and version and imageTag are
	 * adjacent Strings.
	 */
	UpgradeAgent upgradeAgent(@NonNull String agentId, String version, String imageTag,
			Integer replicas, String channel) throws Exception;

	/**
	 * parameters and settings are both free-form Strings next to each other, so their order has to
	 * be kept by hand.
	 */
	UpdateAgentParameters updateAgentParameters(@NonNull String agentId, String parameters,
			String settings) throws Exception;

	RestartAgent restartAgent(@NonNull String agentId, String reason) throws Exception;

	/**
	 * dryRun is a Boolean and may be null; resourceGroup and namespace are adjacent optional
	 * Strings.
	 */
	AzureAgentCleanupTasks cleanupAzureAgentTasks(@NonNull String agentId, String resourceGroup,
			String namespace, Boolean dryRun) throws Exception;

	/**
	 * Requires connectionId and agentId only; the reverse migration below also requires a full
	 * connection details object.
	 */
	MigrateConnectionToSnowflakeAgent migrateConnectionToSnowflakeAgent(
			@NonNull String connectionId, @NonNull String agentId) throws Exception;

	/**
	 * Needs the Snowflake connection details as well as both ids, all required, with the details
	 * first.
	 */
	MigrateConnectionFromSnowflakeAgent migrateConnectionFromSnowflakeAgent(
			@NonNull SnowflakeConnectionDetails connectionDetails, @NonNull String connectionId,
			@NonNull String agentId) throws Exception;

	/**
	 * warningId may be null and comes first; assetId, warningType, severity and source are
	 * required. message may be null here but is required by updateTableauAssetWarning.
	 */
	CreateTableauAssetWarning createTableauAssetWarning(String warningId, @NonNull String assetId,
			String message, @NonNull String warningType, @NonNull String severity,
			@NonNull String source) throws Exception;

	/**
	 * All three arguments are required, so an update always restates message and severity.
	 */
	UpdateTableauAssetWarning updateTableauAssetWarning(@NonNull String warningId,
			@NonNull String message, @NonNull String severity) throws Exception;

	GenerateDcUpgradeTemplate generateDcUpgradeTemplate(@NonNull String collectorId)
			throws Exception;

	DeleteDataProduct deleteDataProduct(@NonNull String dataProductId) throws Exception;

	DeleteDataProductV2 deleteDataProductV2(@NonNull String dataProductId) throws Exception;

	/**
	 * The first form puts dataProductId first and then name, assetIds, description and owner, all
	 * nullable.
	 */
	CreateOrUpdateDataProduct createOrUpdateDataProduct(String dataProductId, String name,
			List<String> assetIds, String description, String owner) throws Exception;

	/**
	 * The second form starts with assetIds and takes dataProductId second, adding published and
	 * tagIds, so calls cannot be carried over positionally from the first form.
	 */
	CreateOrUpdateDataProductV2 createOrUpdateDataProductV2(List<String> assetIds,
			String dataProductId, Boolean published, List<String> tagIds, String name,
			String description) throws Exception;

	/**
	 * dataProductId comes first and the primitive shared flag second.
	 */
	UpdateDataProductSharing updateDataProductSharing(@NonNull String dataProductId, boolean shared)
			throws Exception;

	/**
	 * Here the primitive flag comes first and the id second, the reverse of
	 * updateDataProductSharing.
	 */
	ToggleDataProductMonitoring toggleDataProductMonitoring(boolean enabled,
			@NonNull String dataProductId) throws Exception;

	LinkMsTeamsInstallation linkMsTeamsInstallation(@NonNull String installationId,
			@NonNull String redirectUrl) throws Exception;

	LinkGithubAppInstallation linkGithubAppInstallation(@NonNull String installationId,
			@NonNull String redirectUrl) throws Exception;

	RegisterGithubAppInstallationRequest registerGithubAppInstallationRequest(
			@NonNull String installationId) throws Exception;

	/**
	 * enabled is a nullable Boolean here, while updateGitlabInstallation takes a primitive boolean
	 * that must always be set.
	 */
	UpdateGithubAppInstallation updateGithubInstallation(@NonNull String installationId,
			Boolean enabled) throws Exception;

	DeleteGithubInstallation deleteGithubInstallation(@NonNull String installationId)
			throws Exception;

	/**
	 * appId and appSecret are required; baseUrl may be null.
	 */
	RegisterGitlabApp registerGitlabApp(@NonNull String appId, @NonNull String appSecret,
			String baseUrl) throws Exception;

	LinkGitlabApp linkGitlabApp(@NonNull String appId, @NonNull String installationId)
			throws Exception;

	DeleteGitlabInstallation deleteGitlabInstallation(@NonNull String installationId)
			throws Exception;

	/**
	 * installationId is required but the selections list may be null.
	 */
	SelectGitlabProjects selectGitlabProjects(@NonNull String installationId,
			List<GitlabNamespaceSelection> selections) throws Exception;

	UpdateGitlabInstallation updateGitlabInstallation(@NonNull String installationId,
			boolean enabled) throws Exception;

	/**
	 * Both credential inputs may be null and only organization is required; nothing in the
	 * signature forces either credential kind to be given.
	 */
	CreateAzureDevopsInstallation createAzureDevopsInstallation(
			AzureDevopsBasicAuthCredentialsInput basicAuthCredentials,
			AzureDevopsOauthCredentialsInput oauthCredentials, @NonNull String organization)
			throws Exception;

	/**
	 * Puts basic-auth credentials first, installationId in the middle and OAuth credentials last,
	 * so the argument order differs from create.
	 */
	UpdateAzureDevopsInstallation updateAzureDevopsInstallation(
			AzureDevopsBasicAuthCredentialsInput basicAuthCredentials,
			@NonNull String installationId, AzureDevopsOauthCredentialsInput oauthCredentials)
			throws Exception;

	LinkAzureDevopsInstallation linkAzureDevopsInstallation(@NonNull String installationId,
			@NonNull String organization) throws Exception;

	DeleteAzureDevopsInstallation deleteAzureDevopsInstallation(@NonNull String installationId)
			throws Exception;

	SetAzureDevopsSourceSelections setAzureDevopsSourceSelections(@NonNull String installationId,
			List<AzureDevopsSourceSelectionInput> selections) throws Exception;

	/**
	 * The Kafka credential tests share one shape: a typed credentials input, nullable options,
	 * then connectionId, with the credentials and id required.
	 */
	TestConfluentKafkaCredentials testConfluentKafkaCredentials(
			@NonNull ConfluentKafkaCredentialsInput credentials, ConnectionTestOptions options,
			@NonNull String connectionId) throws Exception;

	TestConfluentKafkaConnectCredentials testConfluentKafkaConnectCredentials(
			@NonNull ConfluentKafkaConnectCredentialsInput credentials,
			ConnectionTestOptions options, @NonNull String connectionId) throws Exception;

	/**
	 * Takes SelfHostedKafkaCredentialsInput, the same input type as
	 * testSelfHostedKafkaCredentials, while its Connect counterpart takes its own
	 * MskKafkaConnectCredentialsInput.
	 */
	TestMskKafkaCredentials testMskKafkaCredentials(@NonNull SelfHostedKafkaCredentialsInput credentials,
			ConnectionTestOptions options, @NonNull String connectionId) throws Exception;

	TestMskKafkaConnectCredentials testMskKafkaConnectCredentials(
			@NonNull MskKafkaConnectCredentialsInput credentials, ConnectionTestOptions options,
			@NonNull String connectionId) throws Exception;

	TestSelfHostedKafkaCredentials testSelfHostedKafkaCredentials(
			@NonNull SelfHostedKafkaCredentialsInput credentials, ConnectionTestOptions options,
			@NonNull String connectionId) throws Exception;

	TestSelfHostedKafkaConnectCredentials testSelfHostedKafkaConnectCredentials(
			@NonNull SelfHostedKafkaConnectCredentialsInput credentials, ConnectionTestOptions options,
			@NonNull String connectionId) throws Exception;

	/**
	 * type and clusterId are required while name may be null.
	 */
	AddStreamingSystemMutation addStreamingSystem(String name, @NonNull String type,
			@NonNull String clusterId) throws Exception;

	/**
	 * Takes eleven parameters; only systemId and clusterId are required. port is a String, and
	 * host, port, username, password, securityProtocol, saslMechanism and schemaRegistryUrl are
	 * consecutive Strings, so their order must be kept by hand.
	 */
	AddStreamingConnectionMutation addStreamingConnection(@NonNull String systemId, String name,
			List<String> topics, @NonNull String clusterId, String host, String port, String username,
			String password, String securityProtocol, String saslMechanism, String schemaRegistryUrl)
			throws Exception;

	DeleteStreamingSystemMutation deleteStreamingSystem(@NonNull String systemId) throws Exception;

	DeleteStreamingClusterMutation deleteStreamingCluster(@NonNull String clusterId) throws Exception;

	/**
	 * Both the id and the new name are required, in the same order as updateStreamingClusterName.
	 */
	UpdateStreamingSystemNameMutation updateStreamingSystemName(@NonNull String systemId,
			@NonNull String name) throws Exception;

	UpdateStreamingClusterNameMutation updateStreamingClusterName(@NonNull String clusterId,
			@NonNull String name) throws Exception;

	/**
	 * enabled is primitive and must be set, force is a nullable Boolean, warehouseId is required
	 * and tableId may be null.
	 */
	ToggleSizeCollection toggleSizeCollection(String tableId, boolean enabled, Boolean force,
			@NonNull String warehouseId, String reason) throws Exception;

	/**
	 * name, apiKey and region are required; tags is a single String rather than a list, and
	 * teamId, priority and tags are consecutive optional Strings.
	 */
	CreateOpsgenieIntegration createOpsgenieIntegration(@NonNull String name,
			@NonNull String apiKey, @NonNull String region, Boolean enabled, String teamId,
			String priority, String tags) throws Exception;

	/**
	 * All four Strings are required and enabled may be null.
	 */
	UpdateOpsgenieIntegration updateOpsgenieIntegration(@NonNull String integrationId,
			@NonNull String name, @NonNull String apiKey, @NonNull String region, Boolean enabled)
			throws Exception;

	/**
	 * integrationId is required; secret and signature are optional adjacent Strings.
	 */
	UpdateOpsgenieIntegrationWebhookSecret updateOpsgenieIntegrationWebhookSecret(
			@NonNull String integrationId, String secret, String signature) throws Exception;

	DeleteOpsgenieIntegration deleteOpsgenieIntegration(@NonNull String integrationId)
			throws Exception;

	/**
	 * Takes only the alert id, with no integration id, unlike the Datadog and ServiceNow link
	 * methods.
	 */
	LinkOpsgenieIncident linkOpsgenieIncident(@NonNull String alertId) throws Exception;

	UnlinkOpsgenieIncident unlinkOpsgenieIncident(@NonNull String alertId) throws Exception;

	RelinkOpsgenieIncident relinkOpsgenieIncident(@NonNull String alertId) throws Exception;

	/**
	 * name and serviceKey are required; enabled is a nullable Boolean.
	 */
	CreatePagerDutyServiceIntegration createPagerdutyServiceIntegration(@NonNull String name,
			@NonNull String serviceKey, Boolean enabled) throws Exception;

	/**
	 * Requires the id, name and service key; enabled may be null.
	 */
	UpdatePagerDutyServiceIntegration updatePagerdutyServiceIntegration(@NonNull String integrationId,
			@NonNull String name, @NonNull String serviceKey, Boolean enabled) throws Exception;

	/**
	 * Only integrationId is required; the secret may be null.
	 */
	UpdatePagerDutyServiceIntegrationWebhookSecret updatePagerdutyServiceIntegrationWebhookSecret(
			@NonNull String integrationId, String secret) throws Exception;

	DeletePagerDutyServiceIntegration deletePagerdutyServiceIntegration(@NonNull String integrationId)
			throws Exception;

	/**
	 * The automated form requires a condition and tableId, but no warehouse.
	 */
	EnableAutomatedVolumeChangeTableMonitor enableAutomatedVolumeChangeTableMonitor(
			@NonNull VolumeChangeAutomatedAlertConditionInput condition, String name,
			@NonNull String tableId, List<TagKeyValuePairInput> tagPairs) throws Exception;

	/**
	 * The explicit form additionally requires warehouseId, placed between tableId and tagPairs.
	 */
	EnableExplicitVolumeChangeTableMonitor enableExplicitVolumeChangeTableMonitor(
			@NonNull VolumeChangeExplicitAlertConditionInput condition, String name,
			@NonNull String tableId, @NonNull String warehouseId, List<TagKeyValuePairInput> tagPairs)
			throws Exception;

	DisableVolumeChangeTableMonitor disableVolumeChangeTableMonitor(@NonNull String monitorId)
			throws Exception;

	/**
	 * This form mirrors the automated volume-change method: a condition and tableId are required
	 * and there is no warehouseId.
	 */
	EnableAutomatedUCSTableMonitor enableAutomatedUcsTableMonitor(
			@NonNull UCSAutomatedAlertConditionInput condition, String name,
			@NonNull String tableId, List<TagKeyValuePairInput> tagPairs) throws Exception;

	/**
	 * As with the volume-change pair, the explicit form adds a required warehouseId.
	 */
	EnableExplicitUCSTableMonitor enableExplicitUcsTableMonitor(
			@NonNull UCSExplicitAlertConditionInput condition, String name,
			@NonNull String tableId, @NonNull String warehouseId, List<TagKeyValuePairInput> tagPairs)
			throws Exception;

	DisableUCSTableMonitor disableUcsTableMonitor(@NonNull String monitorId) throws Exception;

	EnableAutomatedFreshnessTableMonitor enableAutomatedFreshnessTableMonitor(
			@NonNull FreshnessAutomatedAlertConditionInput condition, String name,
			@NonNull String tableId, List<TagKeyValuePairInput> tagPairs) throws Exception;

	/**
	 * Unlike the explicit volume-change and UCS forms, this explicit freshness form takes no
	 * warehouseId.
	 */
	EnableExplicitFreshnessTableMonitor enableExplicitFreshnessTableMonitor(
			@NonNull FreshnessExplicitAlertConditionInput condition, String name,
			@NonNull String tableId, List<TagKeyValuePairInput> tagPairs) throws Exception;

	DisableFreshnessTableMonitor disableFreshnessTableMonitor(@NonNull String monitorId)
			throws Exception;

	/**
	 * instanceUrl and username are required; the credentials union, options and webhook config may
	 * be null.
	 */
	CreateServiceNowIntegration createServicenowIntegration(
			ServiceNowCredentialsUnionInput credentials, String name, String description,
			@NonNull String instanceUrl, @NonNull String username,
			ServiceNowIntegrationOptionsInput options, String assignmentGroup, String category,
			ServiceNowWebhookConfigInput webhookConfig, Boolean enabled) throws Exception;

	/**
	 * Adds a required password and a nullable integrationId, neither of which appears on create.
	 */
	UpdateServiceNowIntegration updateServicenowIntegration(
			ServiceNowCredentialsUnionInput credentials, String integrationId, String name,
			@NonNull String instanceUrl, @NonNull String username, @NonNull String password,
			ServiceNowIntegrationOptionsInput options, String assignmentGroup, String category,
			ServiceNowWebhookConfigInput webhookConfig, Boolean enabled) throws Exception;

	DeleteServiceNowIntegration deleteServicenowIntegration(@NonNull String integrationId)
			throws Exception;

	/**
	 * description is required here, while the Datadog equivalent accepts null; title may be null.
	 */
	CreateServiceNowIncidentForAlert createServicenowIncidentForAlert(@NonNull String alertId,
			String title, @NonNull String description, @NonNull String integrationId,
			@NonNull String severity) throws Exception;

	/**
	 * incidentId may be null while severity is required, which differs from the Datadog link that
	 * requires the incident id and has no severity.
	 */
	LinkServiceNowIncidentForAlert linkServicenowIncidentForAlert(@NonNull String alertId,
			String incidentId, @NonNull String integrationId, @NonNull String severity)
			throws Exception;

	UnlinkServiceNowIncidentForAlert unlinkServicenowIncidentForAlert(@NonNull String alertId,
			@NonNull String incidentId, @NonNull String integrationId) throws Exception;

	/**
	 * url and apiToken are required, while projectKey may be null on create.
	 */
	CreateJiraIntegration createJiraIntegration(String name, String description,
			@NonNull String url, Boolean enabled, @NonNull String apiToken, String projectKey,
			JiraWebhookConfigInput webhookConfig, Boolean autoSync) throws Exception;

	/**
	 * projectKey becomes required on update, and an optional issueType is added that create does
	 * not take.
	 */
	UpdateJiraIntegration updateJiraIntegration(String integrationId, String name,
			@NonNull String url, @NonNull String apiToken, Boolean enabled,
			@NonNull String projectKey, String issueType, JiraWebhookConfigInput webhookConfig,
			Boolean autoSync) throws Exception;

	UpdateJiraIntegrationWebhookSecret updateJiraIntegrationWebhookSecret(
			@NonNull String integrationId, String secret) throws Exception;

	DeleteJiraIntegration deleteJiraIntegration(@NonNull String integrationId) throws Exception;

	@Deprecated
	CreateJiraTicketForIncident createJiraTicketForIncident(String integrationId, String summary,
			@NonNull String incidentId, @NonNull String projectKey, Integer priority, Integer retries,
			String issueType) throws Exception;

	CreateJiraTicketForAlert createJiraTicketForAlert(@NonNull String alertId, String integrationId,
			String summary, @NonNull String projectKey, Integer priority, Integer retries,
			String issueType) throws Exception;

	/**
	 * Deprecated; the non-deprecated method below takes alertId where this one takes incidentId,
	 * with the same ticket and integration ids.
	 */
	@Deprecated
	LinkJiraTicketForIncident linkJiraTicketForIncident(@NonNull String incidentId,
			@NonNull String ticketId, @NonNull String integrationId) throws Exception;

	LinkJiraTicketForAlert linkJiraTicketForAlert(@NonNull String alertId,
			@NonNull String ticketId, @NonNull String integrationId) throws Exception;

	/**
	 * Deprecated; the non-deprecated method below takes alertId where this one takes incidentId.
	 */
	@Deprecated
	UnlinkJiraTicketForIncident unlinkJiraTicketForIncident(@NonNull String incidentId)
			throws Exception;

	UnlinkJiraTicketForAlert unlinkJiraTicketForAlert(@NonNull String alertId) throws Exception;

	/**
	 * Of fourteen parameters only integrationId is required; settingId may be null, and channels
	 * and recipients are both List<String>, so swapping them compiles.
	 */
	CreateOrUpdateNotificationSetting createOrUpdateNotificationSetting(
			List<String> channels, String settingId, String name,
			NotificationDigestSettings digestSettings, Boolean enabled, NotificationExtra extra,
			List<IncidentSubType> incidentSubTypes, String severity, String timezone,
			@NonNull String integrationId, String recipientName, List<String> recipients,
			NotificationRoutingRules routingRules, String mode) throws Exception;

	CreateOrUpdateRecipientName createOrUpdateRecipientName(@NonNull String recipientId,
			@NonNull String name) throws Exception;

	DeleteNotificationSetting deleteNotificationSettings(@NonNull List<String> settingIds)
			throws Exception;

	DeleteRecipientName deleteRecipientName(@NonNull String recipientId) throws Exception;

	/**
	 * audienceId is required even on this create-or-update call, and so is the settings list; name
	 * may be null.
	 */
	CreateOrUpdateAudience createOrUpdateAudience(@NonNull String audienceId,
			@NonNull List<AudienceNotificationSettingInput> settings, String name) throws Exception;

	/**
	 * audienceId and recipients are required; channels, recipients and tags are all List<String>,
	 * so their positions matter.
	 */
	CreateOrUpdateAudienceNotificationSetting createOrUpdateAudienceNotificationSetting(
			String settingId, List<String> channels, Boolean enabled, NotificationExtra extra,
			String severity, @NonNull String audienceId, @NonNull List<String> recipients,
			List<String> tags, String timezone) throws Exception;

	DeleteAudienceNotificationSetting deleteAudienceNotificationSetting(
			@NonNull List<String> settingIds) throws Exception;

	/**
	 * Takes twenty-eight parameters; only ruleId is required. tagPairs and excludedTagPairs are
	 * nested lists, while tagPairs2 and excludedTagPairs2 are flat lists, so mixing kinds fails to
	 * compile but swapping within a kind compiles. Over a dozen List<String> parameters, such as
	 * tableIds and excludedTableIds, compile in either order.
	 */
	CreateOrUpdateAudienceRoutingRule createOrUpdateAudienceRoutingRule(
			List<AlertSubType> alertSubTypes, List<List<NotificationTagPairs>> tagPairs,
			List<String> tableIds, List<String> databaseIds, @NonNull String ruleId, String name,
			List<String> channels, NotificationDigestSettings digestSettings, List<String> domainIds,
			List<List<NotificationTagPairs>> excludedTagPairs, List<String> excludedTableIds,
			List<String> excludedDatabaseIds, List<String> excludedDomainIds,
			List<String> warehouseIds, List<String> labels, List<String> owners,
			List<NotificationTagPairs> tagPairs2, List<String> statuses,
			List<String> types, List<IncidentSubType> incidentSubTypes, List<String> recipients,
			List<String> excludedRecipients, List<String> excludedStatuses, String mode,
			TableStatsRules tableStats, List<NotificationTagPairs> excludedTagPairs2,
			List<String> excludedLabels, String timezone) throws Exception;

	DeleteAudienceRoutingRule deleteAudienceRoutingRule(@NonNull List<String> ruleIds)
			throws Exception;

	SetDefaultFailureAudiences setDefaultFailureAudiences(@NonNull List<String> audienceIds)
			throws Exception;

	/**
	 * Takes a required list of status pairs, so several filters can be set in one call.
	 */
	SetPiiFilterStatus setPiiFilterStatus(@NonNull List<PiiFilterStatusPair> statusPairs)
			throws Exception;

	/**
	 * Both arguments may be null: enabled is a Boolean and failMode an enum.
	 */
	UpdatePiiFilteringPreferences updatePiiFilteringPreferences(Boolean enabled,
			PiiFilteringFailModeType failMode) throws Exception;

	/**
	 * Deprecated; monitorUuid is required and monitorId may be null, the same pattern as
	 * updateMonitorNotes.
	 */
	@Deprecated
	UpdateMonitorName updateMonitorName(String monitorId, @NonNull String name,
			@NonNull String monitorUuid) throws Exception;

	/**
	 * Unlike the name and notes updates, monitorId is required here, while description may be
	 * null.
	 */
	UpdateMonitorDescription updateMonitorDescription(@NonNull String monitorId, String description,
			@NonNull String monitorUuid) throws Exception;

	UpdateMonitorNotes updateMonitorNotes(String monitorId, @NonNull String notes,
			@NonNull String monitorUuid) throws Exception;

	/**
	 * Takes a required list of monitor ids plus one required monitorUuid; labels is a single
	 * String, not a list.
	 */
	UpdateMonitorLabels updateMonitorLabels(@NonNull List<String> monitorIds, String labels,
			@NonNull String monitorUuid) throws Exception;

	/**
	 * Sets one priority String on every id in the required list; the priority may be null.
	 */
	UpdateMonitorsPriorities updateMonitorsPriorities(@NonNull List<String> monitorIds,
			String priority) throws Exception;

	UpdateMonitorsSchedules updateMonitorsSchedules(@NonNull List<String> monitorIds,
			@NonNull ScheduleConfigInput schedule) throws Exception;

	/**
	 * Applies one primitive paused value to each id in the required list.
	 */
	PauseMonitors pauseMonitors(@NonNull List<String> monitorIds, boolean paused) throws Exception;

	DeleteMonitors deleteMonitors(@NonNull List<String> monitorIds) throws Exception;

	RunMonitors runMonitors(@NonNull List<String> monitorIds) throws Exception;

	/**
	 * email is required while first and last names may be null.
	 */
	CreateCustomUser createCustomUser(@NonNull String email, String firstName, String lastName)
			throws Exception;

	/**
	 * All three arguments are required, with the relationship given by an enum.
	 */
	CreateUnifiedUserAssignment createUnifiedUserAssignment(@NonNull String userId,
			@NonNull RelationshipType relationshipType, @NonNull String objectId) throws Exception;

	DeleteUnifiedUserAssignment deleteUnifiedUserAssignment(@NonNull String userId,
			@NonNull String objectId) throws Exception;

	/**
	 * artifacts, projectId, jobId and runId are required; the three ids are adjacent Strings, so
	 * their order must be kept by hand, and environment may be null.
	 */
	SendDbtArtifactsEvent sendDbtArtifactsEvent(@NonNull DbtArtifactsInput artifacts,
			@NonNull String projectId, @NonNull String jobId, @NonNull String runId, String environment)
			throws Exception;

	/**
	 * The group setters take projectId first and the primitive flag second.
	 */
	SetGroupRepetitiveDbtModelFailures setGroupRepetitiveDbtModelFailures(
			@NonNull String projectId, boolean enabled) throws Exception;

	SetGroupRepetitiveDbtTestFailures setGroupRepetitiveDbtTestFailures(
			@NonNull String projectId, boolean enabled) throws Exception;

	SetGroupRepetitiveDbtTestWarnings setGroupRepetitiveDbtTestWarnings(
			@NonNull String projectId, boolean enabled) throws Exception;

	SetGroupRepetitiveDbtSnapshotFailures setGroupRepetitiveDbtSnapshotFailures(
			@NonNull String projectId, boolean enabled) throws Exception;

	SetGroupRepetitiveDbtSeedFailures setGroupRepetitiveDbtSeedFailures(@NonNull String projectId,
			boolean enabled) throws Exception;

	/**
	 * Deprecated. The project setters take the flag first and projectId second, the reverse of the
	 * group setters above, and each deprecated incident form is followed by an alert form of the
	 * same shape.
	 */
	@Deprecated
	SetProjectGenerateIncidentsForModelFailures setProjectGenerateIncidentsForModelFailures(
			boolean enabled, @NonNull String projectId) throws Exception;

	SetProjectGenerateAlertsForModelFailures setProjectGenerateAlertsForModelFailures(boolean enabled,
			@NonNull String projectId) throws Exception;

	@Deprecated
	SetProjectGenerateIncidentsForTestFailures setProjectGenerateIncidentsForTestFailures(
			boolean enabled, @NonNull String projectId) throws Exception;

	SetProjectGenerateAlertsForTestFailures setProjectGenerateAlertsForTestFailures(boolean enabled,
			@NonNull String projectId) throws Exception;

	@Deprecated
	SetProjectGenerateIncidentsForTestWarnings setProjectGenerateIncidentsForTestWarnings(
			boolean enabled, @NonNull String projectId) throws Exception;

	SetProjectGenerateAlertsForTestWarnings setProjectGenerateAlertsForTestWarnings(boolean enabled,
			@NonNull String projectId) throws Exception;

	SetProjectGenerateAlertsForSnapshotFailures setProjectGenerateAlertsForSnapshotFailures(
			boolean enabled, @NonNull String projectId) throws Exception;

	SetProjectGenerateAlertsForSeedFailures setProjectGenerateAlertsForSeedFailures(boolean enabled,
			@NonNull String projectId) throws Exception;

	/**
	 * Deprecated; setJobGeneratesAlerts below has the same parameters and returns its own result
	 * type.
	 */
	@Deprecated
	SetJobGeneratesIncidents setJobGeneratesIncidents(boolean enabled, @NonNull String jobId)
			throws Exception;

	SetJobGeneratesAlerts setJobGeneratesAlerts(boolean enabled, @NonNull String jobId)
			throws Exception;

	/**
	 * durationHours is an Integer and may be null, as may nodeId.
	 */
	SnoozeDbtNode snoozeDbtNode(String nodeId, Integer durationHours) throws Exception;

	UnsnoozeDbtNode unsnoozeDbtNode(String nodeId) throws Exception;

	/**
	 * description is required while projectId and name may be null.
	 */
	UpdateDbtProjectInfo updateDbtProjectInfo(String projectId, String name,
			@NonNull String description) throws Exception;

	/**
	 * This method and its Async counterpart take identical parameters and differ only in result
	 * type; templateId and name are required.
	 */
	CreateOrUpdateMonteCarloConfigTemplate createOrUpdateMonteCarloConfigTemplate(
			@NonNull String templateId, Boolean enabled, Boolean dryRun, Boolean force,
			@NonNull String name, String description, String content) throws Exception;

	CreateOrUpdateMonteCarloConfigTemplateAsync createOrUpdateMonteCarloConfigTemplateAsync(
			@NonNull String templateId, Boolean enabled, Boolean dryRun, Boolean force,
			@NonNull String name, String description, String content) throws Exception;

	/**
	 * force comes first and may be null; templateId is required.
	 */
	DeleteMonteCarloConfigTemplate deleteMonteCarloConfigTemplate(Boolean force,
			@NonNull String templateId) throws Exception;

	/**
	 * monitorIds may be null; dryRun and force are nullable Booleans.
	 */
	ConvertUiMonitorsToConfigTemplate convertUiMonitorsToConfigTemplate(Boolean dryRun, Boolean force,
			List<String> monitorIds, @NonNull String templateId) throws Exception;

	ConvertConfigTemplateToUiMonitors convertConfigTemplateToUiMonitors(Boolean dryRun,
			@NonNull String templateId) throws Exception;

	/**
	 * All four arguments may be null; metric is a String and sensitivity a typed input.
	 */
	SetSensitivity setSensitivity(String monitorId, String tableId, String metric,
			SensitivityInput sensitivity) throws Exception;

	/**
	 * Adding and removing entries take the same list-of-blocks input type, so one list can be
	 * passed to either.
	 */
	AddToCollectionBlockList addToCollectionBlockList(@NonNull List<CollectionBlockInput> blocks)
			throws Exception;

	RemoveFromCollectionBlockList removeFromCollectionBlockList(@NonNull List<CollectionBlockInput> blocks)
			throws Exception;

	/**
	 * All three arguments are required, and the result comes back as the list of blocks itself.
	 */
	List<CollectionBlock> modifyCollectionBlockList(
			@NonNull List<ModifyCollectionBlockListInput> modifications,
			@NonNull CollectionBlockListParentScopeInput parentScope,
			@NonNull CollectionPreferenceTargetObjectType targetObjectType) throws Exception;

	/**
	 * projectId, datasetId and tableId are required Strings in the same order as
	 * deleteAllowListEntry.
	 */
	AddAllowListEntry addAllowListEntry(@NonNull String projectId, @NonNull String datasetId,
			@NonNull String tableId) throws Exception;

	DeleteAllowListEntry deleteAllowListEntry(@NonNull String projectId, @NonNull String datasetId,
			@NonNull String tableId) throws Exception;

	/**
	 * Both the workspace id list and connectionId are required.
	 */
	SetWorkspacesAllowListForPowerBiReportsCollection setWorkspacesAllowListForPowerBiReportsCollection(
			@NonNull List<String> workspaceIds, @NonNull String connectionId) throws Exception;

	/**
	 * Takes a primitive int id, while createOrUpdateDataMaintenanceEntry takes the entry id as a
	 * String; a caller holding the String form must convert it, and an id that is not an integer
	 * cannot be passed.
	 */
	DeleteDataMaintenanceEntry deleteDataMaintenanceEntry(int entryId) throws Exception;

	/**
	 * All eleven parameters may be null; startTime and endTime are Strings, not Dates, and
	 * durationMinutes is an Integer.
	 */
	CreateOrUpdateDataMaintenanceEntry createOrUpdateDataMaintenanceEntry(String entryId,
			String name, String description, Integer durationMinutes, DataMaintenanceMetric metric,
			String warehouseId, String tableId, String startTime, String endTime,
			DataMaintenanceReasonType reasonType, String timezone) throws Exception;

	/**
	 * startDate and endDate are java.util.Date values, both required, but they are separated by
	 * metric and warehouseId, so they are not adjacent in a call.
	 */
	CreateDataMaintenanceWindowFromHolidays createDataMaintenanceWindowFromHolidays(
			@NonNull String name, @NonNull Date startDate, @NonNull List<String> holidays,
			DataMaintenanceMetric metric, @NonNull String warehouseId, @NonNull Date endDate,
			@NonNull String timezone) throws Exception;

	/**
	 * Deprecated; the comparisons list is the only required argument, and ruleId may be null.
	 */
	@Deprecated
	CreateCustomRule createCustomRule(@NonNull List<CustomRuleComparisonInput> comparisons,
			String ruleId, String name, String description, String query, Integer threshold,
			Boolean enabled, List<String> labels, Integer priority, List<String> owners,
			String severity, Boolean paused, String warehouseId, ScheduleConfigInput schedule,
			String timezone, String notes, List<TagKeyValuePairInput> tagPairs, String domainId)
			throws Exception;

	@Deprecated
	CreateOrUpdateCustomRule createOrUpdateCustomRule(@NonNull List<CustomRuleComparisonInput> comparisons,
			String ruleId, String name, String description, String query, Integer threshold,
			Boolean enabled, List<String> labels, Integer priority, List<String> owners,
			String severity, Boolean paused, String warehouseId, ScheduleConfigInput schedule,
			String timezone, String notes, List<TagKeyValuePairInput> tagPairs, String domainId)
			throws Exception;

	/**
	 * Deprecated; takes thirty-one parameters, of which comparisons, warehouseId, query and
	 * metricName are required. query and metricName are adjacent required Strings, so swapping
	 * them compiles.
	 */
	@Deprecated
	CreateCustomMetricRule createCustomMetricRule(@NonNull List<CustomRuleComparisonInput> comparisons,
			String ruleId, String name, String description, @NonNull String warehouseId, String tableId,
			@NonNull String query, @NonNull String metricName, Integer threshold, Boolean enabled,
			Boolean paused, List<String> labels, FieldMetricInput metric,
			FieldQueryParametersInput queryParameters, Integer priority, List<String> owners,
			String severity, Boolean notify, String notes, QueryResultType resultType,
			String timezone, List<QueryTemplateVariableValueInput> templateVariables,
			ScheduleConfigInput schedule, String domainId, Boolean dryRun, String source,
			List<TagKeyValuePairInput> tagPairs, Integer retries, String reason,
			List<VariableDefinitionInput> variables, String status) throws Exception;

	@Deprecated
	CreateOrUpdateCustomMetricRule createOrUpdateCustomMetricRule(
			@NonNull List<CustomRuleComparisonInput> comparisons, String ruleId, String name,
			String description, @NonNull String warehouseId, String tableId, @NonNull String query,
			@NonNull String metricName, Integer threshold, Boolean enabled, Boolean paused,
			List<String> labels, FieldMetricInput metric, FieldQueryParametersInput queryParameters,
			Integer priority, List<String> owners, String severity, Boolean notify, String notes,
			QueryResultType resultType, String timezone,
			List<QueryTemplateVariableValueInput> templateVariables, ScheduleConfigInput schedule,
			String domainId, Boolean dryRun, String source, List<TagKeyValuePairInput> tagPairs,
			Integer retries, String reason, List<VariableDefinitionInput> variables, String status)
			throws Exception;

	/**
	 * Deprecated; ruleId is required and notes may be null.
	 */
	@Deprecated
	UpdateCustomMetricRuleNotes updateCustomMetricRuleNotes(@NonNull String ruleId, String notes)
			throws Exception;

	@Deprecated
	UpdateCustomMetricSeverity updateCustomMetricSeverity(@NonNull String ruleId, String severity)
			throws Exception;

	@Deprecated
	TriggerCircuitBreakerRule triggerCircuitBreakerRule(String ruleId, String warehouseId,
			String reason) throws Exception;

	/**
	 * schedule is third and fallbackSchedule sixteenth, both ScheduleConfigInput, so passing one
	 * in place of the other compiles; comparisons and tableId are required.
	 */
	CreateOrUpdateVolumeRule createOrUpdateVolumeRule(
			@NonNull List<CustomRuleComparisonInput> comparisons, String ruleId,
			ScheduleConfigInput schedule, String name, @NonNull String tableId, String description,
			Integer threshold, Boolean enabled, List<String> labels, List<String> owners,
			String severity, Boolean paused, Boolean notify, String notes, Boolean dryRun,
			ScheduleConfigInput fallbackSchedule, String timezone, List<TagKeyValuePairInput> tagPairs,
			String domainId) throws Exception;

	/**
	 * Besides the condition, warehouseId, query and schedule, this rule also requires timezone,
	 * which most other rule methods leave nullable.
	 */
	CreateOrUpdateCustomSqlRule createOrUpdateCustomSqlRule(
			@NonNull CustomSqlRuleAlertConditionInput condition, List<String> labels, String ruleId,
			String name, String description, @NonNull String warehouseId, Boolean enabled,
			@NonNull String query, Integer threshold, Boolean paused, Boolean notify,
			List<String> owners, String severity, Boolean dryRun, String notes,
			QueryResultType resultType, @NonNull ScheduleConfigInput schedule, Boolean force,
			@NonNull String timezone, List<TagKeyValuePairInput> tagPairs, Integer retries, String reason,
			List<VariableDefinitionInput> variables, String domainId) throws Exception;

	/**
	 * sourceTableId and targetTableId, and sourceQuery and targetQuery, are pairs of required
	 * Strings, so reversing either pair compiles; resultType and schedule are also required.
	 */
	CreateOrUpdateComparisonRule createOrUpdateComparisonRule(
			@NonNull List<CustomRuleComparisonInput> comparisons, String ruleId, String name,
			@NonNull String warehouseId, Boolean enabled, Integer threshold, Boolean paused,
			List<String> labels, List<String> owners, String severity, Boolean notify, String notes,
			@NonNull QueryResultType resultType, @NonNull ScheduleConfigInput schedule,
			String timezone, String domainId, @NonNull String sourceTableId,
			@NonNull String targetTableId, List<TagKeyValuePairInput> tagPairs, String description,
			@NonNull String sourceQuery, @NonNull String targetQuery) throws Exception;

	/**
	 * comparisons, warehouseId and selection are required; the rest may be null.
	 */
	CreateOrUpdateQueryPerfRule createOrUpdateQueryPerfRule(
			@NonNull List<CustomRuleComparisonInput> comparisons, String ruleId, String name,
			@NonNull String warehouseId, Boolean enabled, List<String> labels, List<String> owners,
			String severity, String notes, String timezone, @NonNull QuerySelectionInput selection,
			String domainId, List<TagKeyValuePairInput> tagPairs) throws Exception;

	CreateOrUpdateFreshnessCustomRule createOrUpdateFreshnessCustomRule(
			@NonNull List<CustomRuleComparisonInput> comparisons, String ruleId, String name,
			String description, String query, Integer threshold, Boolean enabled, List<String> labels,
			Integer priority, List<String> owners, String severity, Boolean paused, Boolean notify,
			String notes, Boolean dryRun, ScheduleConfigInput schedule, String timezone,
			String warehouseId, List<TagKeyValuePairInput> tagPairs, String domainId) throws Exception;

	/**
	 * Takes both a durationHours Integer and a snooze input, either of which may be null.
	 */
	SnoozeCustomRule snoozeCustomRule(Integer durationHours, CustomRuleSnoozeInput snooze,
			String ruleId) throws Exception;

	UnsnoozeCustomRule unsnoozeCustomRule(String ruleId) throws Exception;

	/**
	 * The plural form adds a nullable enabled flag and takes a list of rule ids; none of the
	 * arguments is required.
	 */
	SnoozeCustomRules snoozeCustomRules(Boolean enabled, Integer durationHours,
			List<String> ruleIds) throws Exception;

	UnsnoozeCustomRules unsnoozeCustomRules(List<String> ruleIds) throws Exception;

	/**
	 * ruleId and reason may be null, in the same order as restoreCustomRule.
	 */
	DeleteCustomRule deleteCustomRule(String ruleId, String reason) throws Exception;

	RestoreCustomRule restoreCustomRule(String ruleId, String reason) throws Exception;

	TriggerCustomRule triggerCustomRule(String ruleId, String warehouseId, String reason)
			throws Exception;

	/**
	 * Differs from triggerCustomRule only by the trailing list of runtime variables.
	 */
	TriggerCircuitBreakerRuleV2 triggerCircuitBreakerRuleV2(String ruleId, String warehouseId,
			String reason, List<RuntimeVariableValueInput> variables) throws Exception;

	/**
	 * ruleId is required; the variables list may be null.
	 */
	RunSqlRule runSqlRule(@NonNull String ruleId, List<RuntimeVariableValueInput> variables)
			throws Exception;

	RunCustomRules runCustomRules(@NonNull List<String> ruleIds) throws Exception;

	/**
	 * The primitive flag comes first and the required ruleId second.
	 */
	PauseRule pauseRule(boolean paused, @NonNull String ruleId) throws Exception;

	UpdateCustomRuleInvestigationQuery updateCustomRuleInvestigationQuery(@NonNull String ruleId,
			@NonNull String query) throws Exception;

	/**
	 * objectType and objectId are required; nodeId may be null.
	 */
	CreateOrUpdateLineageNode createOrUpdateLineageNode(String nodeId, String name,
			@NonNull String objectType, @NonNull String objectId,
			List<ObjectPropertyInput> properties, String description, String owner) throws Exception;

	/**
	 * source and target are required NodeInput values, with edgeType and edgeId between them.
	 */
	CreateOrUpdateLineageEdge createOrUpdateLineageEdge(@NonNull NodeInput source,
			EdgeType edgeType, String edgeId, @NonNull NodeInput target) throws Exception;

	CreateOrUpdateLineageNodeBlockPattern createOrUpdateLineageNodeBlockPattern(String patternId,
			String name, @NonNull String pattern, String description, String type) throws Exception;

	/**
	 * ruleId is required even on create-or-update, and so are pattern and replacement, which are
	 * adjacent Strings.
	 */
	CreateOrUpdateLineageNodeReplacementRule createOrUpdateLineageNodeReplacementRule(Boolean enabled,
			@NonNull String ruleId, @NonNull String pattern, @NonNull String replacement,
			String description) throws Exception;

	CreateOrUpdateLineageNodeCollapsingRule createOrUpdateLineageNodeCollapsingRule(Boolean enabled,
			@NonNull String ruleId, String description) throws Exception;

	DeleteLineageNode deleteLineageNode(@NonNull String nodeId) throws Exception;

	DeleteLineageNodeBlockPattern deleteLineageNodeBlockPattern(@NonNull String patternId)
			throws Exception;

	DeleteLineageNodeReplacementRule deleteLineageNodeReplacementRule(@NonNull String ruleId)
			throws Exception;

	DeleteLineageNodeCollapsingRule deleteLineageNodeCollapsingRule(@NonNull String ruleId)
			throws Exception;

	/**
	 * Both a single tableId and a tableIds list are required, along with comparisons, warehouseId,
	 * fieldNames, metricType and schedule.
	 */
	CreateOrUpdateFieldQualityRule createOrUpdateFieldQualityRule(
			@NonNull List<CustomRuleComparisonInput> comparisons, String ruleId, String name,
			String description, @NonNull String warehouseId, @NonNull String tableId,
			Integer threshold, Boolean enabled, List<String> labels, @NonNull List<String> fieldNames,
			List<FieldMetricFilterInput> filters, Integer priority, List<String> owners,
			@NonNull FieldMetricType metricType, String severity, Boolean notify, String notes,
			@NonNull ScheduleConfigInput schedule, String timezone, String domainId,
			@NonNull List<String> tableIds, List<TagKeyValuePairInput> tagPairs, Integer retries,
			String reason) throws Exception;

	CreateOrUpdateCatalogObjectMetadata createOrUpdateCatalogObjectMetadata(
			@NonNull String objectId, @NonNull String metadata) throws Exception;

	DeleteCatalogObjectMetadata deleteCatalogObjectMetadata(@NonNull String objectId)
			throws Exception;

	/**
	 * objectId and name are required; value and type may be null.
	 */
	CreateOrUpdateObjectProperty createOrUpdateObjectProperty(@NonNull String objectId,
			@NonNull String name, String value, String type) throws Exception;

	/**
	 * objectId and name are required, while type may be null.
	 */
	DeleteObjectProperty deleteObjectProperty(@NonNull String objectId, @NonNull String name,
			String type) throws Exception;

	BulkCreateOrUpdateObjectProperties bulkCreateOrUpdateObjectProperties(
			@NonNull List<InputObjectProperty> properties) throws Exception;

	/**
	 * labelId is required even on create-or-update; the monitor id list and name may be null.
	 */
	CreateOrUpdateMonitorLabel createOrUpdateMonitorLabel(@NonNull String labelId,
			List<String> monitorIds, String name) throws Exception;

	DeleteMonitorLabel deleteMonitorLabel(@NonNull String labelId) throws Exception;

	/**
	 * Both lists are required and are List<String>, monitors first and labels second, so swapping
	 * them compiles.
	 */
	AddMonitorsLabels addMonitorsLabels(@NonNull List<String> monitorIds,
			@NonNull List<String> labelIds) throws Exception;

	RemoveMonitorsLabels removeMonitorsLabels(@NonNull List<String> monitorIds,
			@NonNull List<String> labelIds) throws Exception;

	/**
	 * Only query is required; templateId may be null.
	 */
	CreateOrUpdateCustomSQLTemplate createOrUpdateCustomSqlTemplate(String templateId, String name,
			String description, QueryResultType resultType, @NonNull String query, String timezone)
			throws Exception;

	DeleteCustomSQLTemplate deleteCustomSqlTemplate(String templateId) throws Exception;

	/**
	 * Deprecated; monitorId may be null.
	 */
	@Deprecated
	StopMonitor stopMonitor(String monitorId) throws Exception;

	DeleteMonitor deleteMonitor(String monitorId) throws Exception;

	CreateOrUpdateMonitor createOrUpdateMonitor(String monitorId,
			MonitorAggTimeInterval aggTimeInterval, List<CustomRuleComparisonInput> comparisons, String name,
			String description, DataSourceUnionInput dataSource, String warehouseId, Boolean paused,
			Boolean notify, String notes, List<String> labels, List<String> owners, String severity,
			Boolean dryRun, List<String> tags, Integer threshold, String priority, Integer retries,
			String reason, String domainId, Boolean force, String timezone, String source,
			ScheduleConfigInput schedule, SegmentationType segmentationType, List<String> segmentFields,
			List<MonitorSelectExpressionInput> selectExpressions,
			List<FieldHealthMetrics> fieldHealthMetrics, String status, Boolean enabled,
			List<TagKeyValuePairInput> tagPairs, String tableId, String sourceId,
			List<String> fieldNames, Boolean autoDisable, String category, String subcategory) throws Exception;

	/**
	 * The primitive flag comes first and the required monitorId second.
	 */
	PauseMonitor pauseMonitor(boolean paused, @NonNull String monitorId) throws Exception;

	ResumeMonitorBootstrap resumeMonitorBootstrap(Boolean force, @NonNull String monitorId)
			throws Exception;

	PauseMonitorBootstrap pauseMonitorBootstrap(@NonNull String monitorId) throws Exception;

	/**
	 * source and target are both required ExtendedDataSourceInput values separated by tagPairs, so
	 * passing them in reverse compiles.
	 */
	CreateOrUpdateComparisonMonitor createOrUpdateComparisonMonitor(
			@NonNull List<ComparisonAlertConditionInput> conditions, List<String> labels,
			String monitorId, @NonNull String name, Boolean paused, Boolean notify, List<String> owners,
			String severity, Boolean dryRun, String notes, @NonNull ScheduleConfigInput schedule,
			Boolean force, @NonNull ExtendedDataSourceInput source, List<TagKeyValuePairInput> tagPairs,
			@NonNull ExtendedDataSourceInput target, String timezone) throws Exception;

	/**
	 * notes is required here, while it may be null on most other monitor methods; conditions,
	 * dataSource, warehouseId and schedule are also required.
	 */
	CreateOrUpdateMetricMonitor createOrUpdateMetricMonitor(AggregateInput aggregate,
			@NonNull List<MetricAlertConditionInput> conditions, List<String> labels, Integer threshold,
			String monitorId, String name, @NonNull DataSourceUnionInput dataSource,
			@NonNull String warehouseId, Boolean paused, Boolean notify, @NonNull String notes,
			Boolean dryRun, List<String> owners, Boolean force, String severity, Boolean autoDisable,
			String timezone, @NonNull ScheduleConfigInput schedule, Integer retries,
			List<FilterValueUnionInput> filters, SensitivityLevels sensitivity, Boolean enabled,
			List<TagKeyValuePairInput> tagPairs, Integer priority, Boolean notifyOnChange,
			String domainId, String reason) throws Exception;

	/**
	 * spanFilters, conditions, dataSource, warehouseId, notes and schedule are required;
	 * filterGroup and sampling may be null.
	 */
	CreateOrUpdateAgentMonitor createOrUpdateAgentMonitor(
			@NonNull List<AgentSpanFilterInput> spanFilters,
			@NonNull List<MetricAlertConditionInput> conditions, List<String> labels, String monitorId,
			String name, @NonNull DataSourceUnionInput dataSource, @NonNull String warehouseId,
			Boolean paused, @NonNull String notes, Boolean notify, List<String> owners,
			FilterGroupInput filterGroup, Boolean dryRun, String severity, String timezone,
			MonitorSamplingConfigInput sampling, @NonNull ScheduleConfigInput schedule,
			Integer retries, List<FilterValueUnionInput> filters, SensitivityLevels sensitivity,
			Boolean enabled, List<TagKeyValuePairInput> tagPairs, String domainId) throws Exception;

	/**
	 * severity and notes are required, while schedule is a plain String rather than a
	 * ScheduleConfigInput.
	 */
	CreateOrUpdateJsonSchemaMonitor createOrUpdateJsonSchemaMonitor(List<String> labels,
			String monitorId, String name, @NonNull DataSourceUnionInput dataSource,
			@NonNull String warehouseId, Boolean paused, @NonNull String notes, Boolean notify,
			List<String> owners, @NonNull String severity, String timezone, Boolean dryRun, String schedule,
			Boolean force, List<TagKeyValuePairInput> tagPairs, FilterValueUnionInput filter,
			String domainId, String reason) throws Exception;

	/**
	 * cron is required; dryRun may be null.
	 */
	ValidateCron validateCron(Boolean dryRun, @NonNull String cron) throws Exception;

	/**
	 * useful is a primitive boolean and must be given; feedback, comment and userId may be null.
	 */
	SetEventDetectorFeedback setEventDetectorFeedback(@NonNull String eventId, String feedback,
			boolean useful, String comment, String userId) throws Exception;

	SetEventDetectorFeedbackByAlert setEventDetectorFeedbackByAlert(@NonNull String alertId,
			boolean useful) throws Exception;

	/**
	 * Deprecated; takes one required input object.
	 */
	@Deprecated
	SetIncidentFeedbackPayload setIncidentFeedback(@NonNull SetIncidentFeedbackInput feedback)
			throws Exception;

	@Deprecated
	SetIncidentFeedbackV2Payload setIncidentFeedbackV2(@NonNull SetIncidentFeedbackV2Input feedback)
			throws Exception;

	/**
	 * Deprecated; severity is a String here, while setAlertSeverity takes a SeverityInput.
	 */
	@Deprecated
	SetIncidentSeverity setIncidentSeverity(@NonNull String incidentId, String severity)
			throws Exception;

	SetAlertSeverity setAlertSeverity(@NonNull String alertId, SeverityInput severity)
			throws Exception;

	/**
	 * Deprecated; the order is incidentId, commentId, text, while createOrUpdateAlertComment
	 * orders alertId, text, commentId, so swapping text and commentId compiles.
	 */
	@Deprecated
	CreateOrUpdateIncidentComment createOrUpdateIncidentComment(@NonNull String incidentId,
			String commentId, @NonNull String text) throws Exception;

	CreateOrUpdateAlertComment createOrUpdateAlertComment(@NonNull String alertId, @NonNull String text,
			String commentId) throws Exception;

	SetAlertOwner setAlertOwner(@NonNull String alertId, String owner) throws Exception;

	@Deprecated
	SetIncidentOwner setIncidentOwner(@NonNull String incidentId, String owner) throws Exception;

	@Deprecated
	DeleteIncidentComment deleteIncidentComment(@NonNull String commentId) throws Exception;

	DeleteAlertComment deleteAlertComment(@NonNull String commentId) throws Exception;

	/**
	 * Deprecated; the table list comes first here, while splitAlert puts the id first.
	 */
	@Deprecated
	SplitIncident splitIncident(@NonNull List<String> tableIds, @NonNull String incidentId,
			Boolean notify) throws Exception;

	SplitAlert splitAlert(@NonNull String alertId, @NonNull List<String> tableIds, Boolean notify)
			throws Exception;

	/**
	 * Deprecated; values come first and the id list second, the same order as bulkUpdateAlerts.
	 */
	@Deprecated
	BulkUpdateIncidents bulkUpdateIncidents(@NonNull BulkUpdateIncidentsValues values,
			@NonNull List<String> incidentIds) throws Exception;

	BulkUpdateAlerts bulkUpdateAlerts(@NonNull BulkUpdateAlertsValues values,
			@NonNull List<String> alertIds) throws Exception;

	/**
	 * alertId is required and comes last; every other field may be null.
	 */
	UpdateAlert updateAlert(SeverityInput severity, String owner, String notes, String description,
			AlertStatusInput status, @NonNull String alertId) throws Exception;

	/**
	 * Only name is required; tagPairs and excludedTagPairs have the same type, so swapping them
	 * compiles.
	 */
	CreateOrUpdateDomain createOrUpdateDomain(List<String> tableIds, String domainId,
			List<String> ownerIds, List<TagKeyValuePairInput> tagPairs, @NonNull String name,
			List<TagKeyValuePairInput> excludedTagPairs, String description) throws Exception;

	DeleteDomain deleteDomain(@NonNull String domainId) throws Exception;

	/**
	 * description and permissions are required while groupId may be null.
	 */
	CreateOrUpdateAuthorizationGroup createOrUpdateAuthorizationGroup(String groupId,
			List<String> roles, String name, List<String> memberIds, @NonNull String description,
			@NonNull List<String> permissions, String source, String externalId) throws Exception;

	DeleteAuthorizationGroup deleteAuthorizationGroup(String groupId) throws Exception;

	/**
	 * Both the group id list and userId are required.
	 */
	UpdateUserAuthorizationGroupMembership updateUserAuthorizationGroupMembership(
			@NonNull List<String> groupIds, @NonNull String userId) throws Exception;

	/**
	 * Every argument may be null, including the provisioning schema.
	 */
	CreateOrUpdateAuthProvisioning createOrUpdateAuthProvisioning(List<String> groupIds,
			List<String> roles, Boolean enabled, String provider, ProvisioningSchema schema,
			String domain) throws Exception;

	CreateOrUpdateResource createOrUpdateResource(Boolean enabled, String resourceId, String name,
			String type) throws Exception;

	MatchAndCreateBiWarehouseSources matchAndCreateBiWarehouseSources(
			@NonNull String connectionId, List<BiWarehouseSourcesInput> sources) throws Exception;

	ToggleDisableSampling toggleDisableSampling(boolean disabled, @NonNull String tableId)
			throws Exception;

	ToggleRestrictSampling toggleRestrictSampling(@NonNull String tableId, boolean restricted)
			throws Exception;

	/**
	 * Deprecated; the flag comes first and tableId second.
	 */
	@Deprecated
	ToggleDisableValueIngestion toggleDisableValueIngestion(boolean disabled, @NonNull String tableId)
			throws Exception;

	ToggleDisableValueSamplingWhenTesting toggleDisableValueSamplingWhenTesting(boolean disabled,
			@NonNull String tableId) throws Exception;

	/**
	 * Deprecated; tableId comes first and the flag second.
	 */
	@Deprecated
	ToggleFullDistributionMetrics toggleEnableFullDistributionMetrics(@NonNull String tableId,
			boolean enabled) throws Exception;

	ToggleWarehouseTagsCollectionSetting toggleWarehouseTagsCollectionSetting(boolean enabled,
			@NonNull String warehouseId) throws Exception;

	/**
	 * score is a Double and may be null, as may manual.
	 */
	SaveTableImportanceStats saveTableImportanceStats(Double score, Boolean manual,
			@NonNull String tableId) throws Exception;

	/**
	 * Deprecated; accountId comes first and the primitive interval in minutes second.
	 */
	@Deprecated
	SetDefaultIncidentGroupInterval setDefaultIncidentGroupInterval(@NonNull String accountId,
			int intervalMinutes) throws Exception;

	SetDefaultAlertGroupInterval setDefaultAlertGroupInterval(@NonNull String accountId,
			int intervalMinutes) throws Exception;

	@Deprecated
	SetDefaultLineageIncidentGrouping setDefaultLineageIncidentGrouping(@NonNull String accountId,
			boolean enabled) throws Exception;

	SetDefaultLineageAlertGrouping setDefaultLineageAlertGrouping(@NonNull String accountId,
			boolean enabled) throws Exception;

	/**
	 * Deprecated; the toggles take the flag first and accountId second, the reverse of the default
	 * grouping setters above.
	 */
	@Deprecated
	ToggleIncidentGrouping toggleIncidentGrouping(boolean enabled, @NonNull String accountId)
			throws Exception;

	ToggleAlertGrouping toggleAlertGrouping(boolean enabled, @NonNull String accountId)
			throws Exception;

	@Deprecated
	ToggleSchemaChangeIncidentGrouping toggleSchemaChangeIncidentGrouping(boolean enabled,
			@NonNull String accountId) throws Exception;

	ToggleSchemaChangeAlertGrouping toggleSchemaChangeAlertGrouping(boolean enabled,
			@NonNull String accountId) throws Exception;

	ToggleWildcardAggregation toggleWildcardAggregation(@NonNull String warehouseId, boolean enabled)
			throws Exception;

	ToggleCreateAlertsInDatasource toggleCreateAlertsInDatasource(@NonNull String warehouseId,
			boolean enabled) throws Exception;

	/**
	 * Both warehouseId and the template list are required.
	 */
	SetWildcardTemplates setWildcardTemplates(@NonNull String warehouseId,
			@NonNull List<WildcardTemplateInput> templates) throws Exception;

	/**
	 * size is a primitive int placed before warehouseId.
	 */
	SetCustomSqlSamplingSize setCustomSqlSamplingSize(int size, @NonNull String warehouseId)
			throws Exception;

	/**
	 * query is required and limit may be null.
	 */
	CreateSharedQuery createSharedQuery(@NonNull String query, Integer limit,
			SharedQueryTypeEnum queryType, String name) throws Exception;

	CreateOrUpdateUserSettings createOrUpdateUserSettings(String settingId, @NonNull String key,
			String value) throws Exception;

	CreateOrUpdateUserSettingsBatch createOrUpdateUserSettingsBatch(
			@NonNull List<UserSettingInput> settings) throws Exception;

	UpdateUserStatePayload updateUserState(@NonNull UpdateUserStateInput state) throws Exception;

	UpdateUserPersona updateUserPersona(UserPersona persona) throws Exception;

	UpdateAccountDisplayCatalogSearchTags updateAccountDisplayAssetsSearchTags(boolean enabled)
			throws Exception;

	SetAccountName setAccountName(@NonNull String name) throws Exception;

	/**
	 * force comes first and may be null; planType is required.
	 */
	SetAccountBillingPlan setAccountBillingPlan(Boolean force, @NonNull BillingPlanType planType)
			throws Exception;

	/**
	 * The rename methods all take the required id first and the required new name second.
	 */
	SetWarehouseName setWarehouseName(@NonNull String warehouseId, @NonNull String name)
			throws Exception;

	SetEtlContainerName setEtlContainerName(@NonNull String containerId, @NonNull String name)
			throws Exception;

	SetConnectionName setConnectionName(@NonNull String connectionId, @NonNull String name)
			throws Exception;

	SetIntegrationName setIntegrationName(@NonNull String integrationId, @NonNull String name)
			throws Exception;

	/**
	 * certificates is required while the domains list, entityId and ssoUrl may be null.
	 */
	CreateOrUpdateSamlIdentityProvider createOrUpdateSamlIdentityProvider(String providerId,
			List<String> domains, @NonNull List<String> certificates, String entityId, String ssoUrl)
			throws Exception;

	/**
	 * Takes no arguments, so the target provider is not identified by the caller.
	 */
	DeleteSamlIdentityProvider deleteSamlIdentityProvider() throws Exception;

	InviteUsersPayload inviteUsers(@NonNull InviteUsersInput invitation) throws Exception;

	/**
	 * emails and roles are both required List<String>, in that order, so swapping them compiles.
	 */
	InviteUsersV2 inviteUsersV2(@NonNull List<String> emails, @NonNull List<String> roles,
			InvitationType invitationType) throws Exception;

	SwitchUserAccount switchUserAccount(@NonNull String userId, @NonNull String accountId)
			throws Exception;

	/**
	 * Deleting and resending invites take the same required id list.
	 */
	DeleteUserInvite deleteUserInvite(@NonNull List<String> inviteIds) throws Exception;

	ReInviteUsers resendUserInvite(@NonNull List<String> inviteIds) throws Exception;

	RemoveUserFromAccount removeUserFromAccount(@NonNull String userId) throws Exception;

	DisableUser disableUser(@NonNull String userId) throws Exception;

	TrackTablePayload trackTable(@NonNull TrackTableInput input) throws Exception;

	UploadWarehouseCredentialsMutation uploadCredentials(@NonNull String warehouseId) throws Exception;

	/**
	 * All three arguments may be null, including appType.
	 */
	SaveSlackCredentialsMutation saveSlackCredentials(String workspaceId, SlackAppType appType,
			String token) throws Exception;

	/**
	 * appType is required and comes first; workspaceId may be null.
	 */
	DeauthorizeSlackAppMutation deauthorizeSlackApp(@NonNull SlackAppType appType, String workspaceId)
			throws Exception;

	/**
	 * Only connectionType is required; connectionId and credentialsId may be null.
	 */
	TestCredentialsMutation testCredentials(ConnectionTestOptions options, String connectionId,
			@NonNull String connectionType, String credentialsId) throws Exception;

	/**
	 * Takes eleven parameters, none required; port is a String and timeout an Integer, and host
	 * through schema are consecutive Strings.
	 */
	TestDatabaseCredentials testDatabaseCredentials(String connectionId,
			ConnectionTestOptions options, String host, String port, String database, String username,
			String password, String schema, Integer timeout, SslInputOptions sslOptions, String role)
			throws Exception;

	TestPrestoCredentials testPrestoCredentials(String connectionId, ConnectionTestOptions options,
			String host, String port, String catalog, Integer timeout, String username,
			SslInputOptions sslOptions, String password) throws Exception;

	TestSnowflakeCredentials testSnowflakeCredentials(String connectionId,
			ConnectionTestOptions options, OAuthConfiguration oauth, String account, String username,
			String password, String warehouse, String role) throws Exception;

	TestHiveCredentials testHiveCredentials(String connectionId, ConnectionTestOptions options,
			String host, String port, Integer timeout, String database) throws Exception;

	TestS3Credentials testS3Credentials(String connectionId, String bucketName,
			ConnectionTestOptions options, String accessKey, String secretKey, String region)
			throws Exception;

	/**
	 * region comes before options here, while testAthenaCredentials also puts outputLocation
	 * before options.
	 */
	TestGlueCredentials testGlueCredentials(String connectionId, String region, ConnectionTestOptions options,
			String accessKey, SslInputOptions sslOptions) throws Exception;

	TestAthenaCredentials testAthenaCredentials(String connectionId, String region, String outputLocation,
			ConnectionTestOptions options, String accessKey, String secretKey) throws Exception;

	TestLookerGitCredentials testLookerGitCredentials(ConnectionTestOptions options, Integer timeout)
			throws Exception;

	TestLookerGitCloneCredentials testLookerGitCloneCredentials(ConnectionTestOptions options,
			String repositoryUrl, String branch, String username, String password) throws Exception;

	TestDbtCloudCredentials testDbtCloudCredentials(ConnectionTestOptions options, String accountId,
			String projectId, String token, String host, String jobId, String environment)
			throws Exception;

	TestBqCredentials testBqCredentials(ConnectionTestOptions options, String serviceAccountKey)
			throws Exception;

	TestSparkCredentials testSparkCredentials(SparkBinaryInput binary, ConnectionTestOptions options,
			SparkDatabricksInput databricks, SparkHttpInput http) throws Exception;

	TestDatabricksSqlWarehouseCredentials testDatabricksSqlWarehouseCredentials(
			ConnectionTestOptions options, @NonNull DatabricksSqlWarehouseInput warehouse)
			throws Exception;

	TestSelfHostedCredentials testSelfHostedCredentials(String connectionId, ConnectionTestOptions options,
			String host, String port, String username, String password, String database) throws Exception;

	TestTableauCredentialsMutation testTableauCredentials(String connectionId,
			ConnectionTestOptions options, String serverUrl, String siteId, String tokenName,
			@NonNull String tokenValue, String projectName, String username, String password,
			String apiVersion, Boolean useSsl) throws Exception;

	/**
	 * authMode, tenantId and username are required; clientSecret and password may be null.
	 */
	TestPowerBICredentials testPowerBiCredentials(@NonNull PowerBIAuthModeEnum authMode,
			@NonNull String tenantId, String clientId, ConnectionTestOptions options, String clientSecret,
			@NonNull String username, String password) throws Exception;

	/**
	 * apiKey and apiSecret are required adjacent Strings; groupId may be null.
	 */
	TestFivetranCredentials testFivetranCredentials(ConnectionTestOptions options,
			@NonNull String apiKey, @NonNull String apiSecret, String groupId) throws Exception;

	/**
	 * The mute methods each take one required input object and return a matching payload type.
	 */
	ToggleMuteDatasetPayload toggleMuteDataset(@NonNull ToggleMuteDatasetInput input)
			throws Exception;

	ToggleMuteTablePayload toggleMuteTable(@NonNull ToggleMuteTableInput input) throws Exception;

	ToggleMuteDatasetsPayload toggleMuteDatasets(@NonNull ToggleMuteDatasetsInput input)
			throws Exception;

	ToggleMuteTablesPayload toggleMuteTables(@NonNull ToggleMuteTablesInput input) throws Exception;

	/**
	 * Deprecated; takes a required regex input object.
	 */
	@Deprecated
	ToggleMuteWithRegexPayload toggleMuteWithRegex(@NonNull ToggleMuteWithRegexInput input)
			throws Exception;

	ToggleSlackReplyWarning toggleSlackReplyWarning(boolean enabled, String workspaceId)
			throws Exception;

	ToggleSlackBroadcastUpdates toggleSlackBroadcastUpdates(boolean enabled, String workspaceId)
			throws Exception;

	ToggleConnectionEnable toggleConnectionEnable(@NonNull String connectionId, boolean enabled)
			throws Exception;

	/**
	 * type and agentId are required; port is a String, and tags is a list that may be null.
	 */
	AddConnectionMutation addConnection(String name, @NonNull String type, String host, String port,
			String database, Boolean useSsl, String username, List<String> tags, @NonNull String agentId,
			String description) throws Exception;

	/**
	 * username and password are required; the rest may be null.
	 */
	AddRedshiftConsumerConnectionMutation addRedshiftConsumerConnection(String name, String host,
			Boolean useSsl, String database, List<String> tags, @NonNull String username,
			@NonNull String password) throws Exception;

	RemoveConnectionMutation removeConnection(@NonNull String connectionId) throws Exception;

	/**
	 * protectedFromDeletion is a primitive boolean and must always be given.
	 */
	SetConnectionDeletionProtectionMutation setConnectionDeletionProtection(
			@NonNull String connectionId, boolean protectedFromDeletion) throws Exception;

	AddBiConnectionMutation addBiConnection(String name, @NonNull String type, String host,
			List<String> tags, @NonNull String agentId, String username, String password) throws Exception;

	UpdateBiConnectionNameMutation updateBiConnectionName(@NonNull String connectionId,
			@NonNull String name) throws Exception;

	/**
	 * description is required here, unlike addConnection and addBiConnection.
	 */
	AddEtlConnectionMutation addEtlConnection(String name, @NonNull String type, String host,
			@NonNull String agentId, @NonNull String description) throws Exception;

	/**
	 * enabled is primitive and eventTypes required; the other nine Strings may be null.
	 */
	ToggleEventConfig toggleEventConfig(String configId, String name, String eventType, String source,
			boolean enabled, @NonNull DataCollectorEventTypes eventTypes, String host, String port,
			String database, String schema, String table) throws Exception;

	ConfigureMetadataEvents configureMetadataEvents(@NonNull String connectionId, String endpoint,
			String token) throws Exception;

	/**
	 * connectionId, endpoint and format are required; the rest may be null.
	 */
	ConfigureQueryLogEvents configureQueryLogEvents(@NonNull String connectionId, @NonNull String endpoint,
			String token, String topic, @NonNull String format, String region, String accessKey,
			String secretKey, String database) throws Exception;

	DisableMetadataEvents disableMetadataEvents(String connectionId) throws Exception;

	DisableQueryLogEvents disableQueryLogEvents(String connectionId, String endpoint) throws Exception;

	/**
	 * expiresInDays is an Integer that may be null here, while createAccessToken takes a primitive
	 * int.
	 */
	CreateOrUpdateServiceApiToken createOrUpdateServiceApiToken(String tokenId, String name,
			Integer expiresInDays, List<String> scopes, String description) throws Exception;

	CreateAccessToken createAccessToken(String name, int expiresInDays) throws Exception;

	DeleteAccessToken deleteAccessToken(@NonNull String tokenId) throws Exception;

	GenerateCollectorTemplate generateCollectorTemplate(String collectorId, String name, String region,
			Boolean dryRun) throws Exception;

	UpdateCredentials updateCredentials(@NonNull String credentialsId, @NonNull String name,
			Boolean enabled, Boolean force) throws Exception;

	CreateCollectorRecord createCollectorRecord(String collectorId, String name, String region)
			throws Exception;

	CleanupCollectorRecordInAccount cleanupCollectorRecord(@NonNull String collectorId)
			throws Exception;

	/**
	 * sourceRegion and targetRegion are required adjacent Strings, so reversing them compiles.
	 */
	MigrateCollectorResources migrateCollectorResources(String collectorId, List<String> resourceIds,
			@NonNull String sourceRegion, @NonNull String targetRegion) throws Exception;

	/**
	 * Takes no arguments, so nothing identifies which channels are affected.
	 */
	UpdateSlackChannelsMutation updateSlackChannels() throws Exception;

	/**
	 * name and scope are required; roles may be null.
	 */
	CreateIntegrationKey createIntegrationKey(@NonNull String name, @NonNull IntegrationKeyScope scope,
			List<String> roles) throws Exception;

	DeleteIntegrationKey deleteIntegrationKey(@NonNull String keyId) throws Exception;

	/**
	 * databricks is required; scope, key and value may be null.
	 */
	CreateDatabricksSecret createDatabricksSecret(ConnectionTestOptions options,
			@NonNull SparkDatabricksInput databricks, String scope, String key, String value)
			throws Exception;

	CreateDatabricksNotebookJob createDatabricksNotebookJob(ConnectionTestOptions options,
			@NonNull SparkDatabricksInput databricks) throws Exception;

	UpdateDatabricksNotebookJob updateDatabricksNotebookJob(String jobId) throws Exception;

	UpdateDatabricksNotebook updateDatabricksNotebook(String notebookId) throws Exception;

	StartDatabricksCluster startDatabricksCluster(SparkDatabricksConnectionInput connection,
			String clusterId) throws Exception;

	StartDatabricksWarehouse startDatabricksWarehouse(DatabricksSqlWarehouseConnectionInput connection,
			String warehouseId) throws Exception;

	/**
	 * This method and testDeltaCredentials have identical parameters and the same
	 * TestDatabricksCredentials return type, so only the method name differs.
	 */
	TestDatabricksCredentials testDatabricksCredentials(ConnectionTestOptions options,
			@NonNull SparkDatabricksInput databricks) throws Exception;

	TestDatabricksCredentials testDeltaCredentials(ConnectionTestOptions options,
			@NonNull SparkDatabricksInput databricks) throws Exception;

	/**
	 * host, token and agentId are required; port is a String.
	 */
	AddDatabricksConnectionMutation addDatabricksConnection(String name, @NonNull String host,
			String port, String httpPath, String catalog, @NonNull String token, List<String> tags,
			@NonNull String agentId, String description) throws Exception;

	SaveEventOnboardingData saveEventOnboardingData(@NonNull String data) throws Exception;

	DeleteEventOnboardingData deleteEventOnboardingData() throws Exception;

	/**
	 * connectionId and the warehouse input are required; dryRun may be null.
	 */
	DatabricksSqlWarehouseConnectionMigration migrateDatabricksSqlWarehouse(
			@NonNull String connectionId, @NonNull DatabricksSqlWarehouseInput warehouse,
			Boolean dryRun) throws Exception;

	ToggleAccountFeature toggleAccountFeature(@NonNull String featureName, boolean enabled)
			throws Exception;

	/**
	 * status and tutorialId are both required, status first.
	 */
	SetTutorialState setTutorialState(@NonNull TutorialStatusType status,
			@NonNull String tutorialId) throws Exception;

	SetDataLakeCatalogMappings setDataLakeCatalogMappings(@NonNull String connectionId,
			@NonNull List<CatalogMappingInput> mappings) throws Exception;

	DeleteIntegrationMutation deleteIntegration(@NonNull String integrationId) throws Exception;

	UpdateWorkspaceIdentifier updateWorkspaceIdentifier(@NonNull String workspaceId)
			throws Exception;

	/**
	 * option is required while the statement id list may be null.
	 */
	UpdateStatementOption updateStatementOption(List<String> statementIds,
			@NonNull StatementOption option) throws Exception;

	UpdateDailyUsageAlertConfig updateDailyUsageAlertConfig(UsageAlertConfigInput config)
			throws Exception;

	/**
	 * The V2 credential tests share the shape of required details, nullable options and a required
	 * connectionType; this one also takes a nullable credentialsId.
	 */
	TestSnowflakeCredentialsV2 testSnowflakeCredentialsV2(
			@NonNull SnowflakeConnectionDetails connectionDetails, String credentialsId,
			ConnectionTestOptions options, @NonNull String connectionType) throws Exception;

	TestRedshiftCredentialsV2 testRedshiftCredentialsV2(
			@NonNull RedshiftConnectionDetails connectionDetails,
			ConnectionTestOptions options, @NonNull String connectionType) throws Exception;

	TestBqCredentialsV2 testBqCredentialsV2(@NonNull BqConnectionDetails connectionDetails,
			ConnectionTestOptions options, @NonNull String connectionType) throws Exception;

	TestTableauCredentialsV2 testTableauCredentialsV2(
			@NonNull TableauConnectionDetails connectionDetails, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	TestLookerCredentialsV2 testLookerCredentialsV2(
			@NonNull LookerConnectionDetails connectionDetails, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	TestLookerGitCloneCredentialsV2 testLookerGitCloneCredentialsV2(
			@NonNull LookerGitCloneConnectionDetails connectionDetails, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	TestLookerGitAuthCredentialsV2 testLookerGitAuthCredentialsV2(
			@NonNull LookerGitAuthConnectionDetails connectionDetails, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	TestPowerBICredentialsV2 testPowerBiCredentialsV2(
			@NonNull PowerBIConnectionDetails connectionDetails, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	/**
	 * Adds a required connectionId between options and connectionType, unlike the other V2 tests.
	 */
	TestDatabricksCredentialsV2 testDatabricksCredentialsV2(@NonNull SparkDatabricksInput databricks,
			ConnectionTestOptions options, @NonNull String connectionId,
			@NonNull String connectionType) throws Exception;

	TestDatabricksSqlWarehouseCredentialsV2 testDatabricksSqlWarehouseCredentialsV2(
			@NonNull DatabricksSqlWarehouseInput warehouse, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	TestDatabricksMetastoreSqlWarehouseCredentialsV2 testDatabricksMetastoreSqlWarehouseCredentialsV2(
			@NonNull DatabricksSqlWarehouseInput warehouse, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	TestDatabricksSparkCredentialsV2 testDatabricksSparkCredentialsV2(
			@NonNull SparkDatabricksInput databricks, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	TestAirflowCredentialsV2 testAirflowCredentialsV2(
			@NonNull AirflowConnectionDetails connectionDetails, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	TestPineconeCredentials testPineconeCredentials(@NonNull PineconeConnectionDetails connectionDetails,
			ConnectionTestOptions options, @NonNull String connectionType) throws Exception;

	TestTransactionalDbCredentialsV2 testTransactionalDbCredentials(
			@NonNull TransactionalDbConnectionDetails connectionDetails,
			ConnectionTestOptions options, @NonNull String connectionType) throws Exception;

	TestInformaticaCredentials testInformaticaCredentials(
			@NonNull InformaticaConnectionDetails connectionDetails, ConnectionTestOptions options,
			@NonNull String connectionType) throws Exception;

	TestAzureDataFactoryCredentials testAzureDataFactoryCredentials(
			AzureDataFactoryConnectionDetails connectionDetails, ConnectionTestOptions options,
			String credentialsId, @NonNull String connectionType) throws Exception;

	TestSelfHostedCredentialsV2 testSelfHostedCredentialsV2(
			@NonNull SelfHostedCredentialsConnectionDetails connectionDetails,
			ConnectionTestOptions options, @NonNull String connectionType) throws Exception;

	/**
	 * Takes twelve parameters; startDate and endDate are nullable Strings, not Dates, and paused
	 * is a primitive boolean that must be given.
	 */
	UploadAirflowDagResult uploadAirflowDagResult(@NonNull String dagId, @NonNull String dagName,
			@NonNull AirflowEnvInput environment, @NonNull String dagVersion, @NonNull String runId,
			String startDate, String endDate, @NonNull String state, @NonNull String sourceFile,
			@NonNull String owner, boolean paused, List<String> tags) throws Exception;

	/**
	 * Takes seventeen parameters; attempt is a primitive int first and retried a primitive
	 * boolean, duration is a nullable Double, and startDate and endDate are nullable Strings.
	 */
	UploadAirflowTaskResult uploadAirflowTaskResult(int attempt, @NonNull String taskId,
			Double duration, @NonNull String dagId, @NonNull AirflowEnvInput environment,
			String startDate, @NonNull String runId, String endDate, String operator,
			@NonNull String state, String queue, @NonNull String dagVersion, @NonNull String taskName,
			@NonNull String owner, boolean retried, List<String> tags, @NonNull String logUrl)
			throws Exception;

	/**
	 * misses is passed as one nullable String; dagId, environment and dagVersion are required.
	 */
	UploadAirflowSlaMisses uploadAirflowSlaMisses(@NonNull String dagId,
			@NonNull AirflowEnvInput environment, @NonNull String dagVersion, String misses)
			throws Exception;

	/**
	 * Both the alert id list and the merge input are required.
	 */
	MergeAlerts mergeAlerts(@NonNull List<String> alertIds, @NonNull MergeAlertsInput input)
			throws Exception;

	AlertAccessRequestOutput requestAlertAccess(@NonNull String alertId) throws Exception;

	/**
	 * All seven parameters may be null, including integrationId.
	 */
	CreateOrUpdateCollibraIntegration createOrUpdateCollibraIntegration(Boolean enabled,
			String integrationId, String name, String url, String username, String password,
			String domainId) throws Exception;

	DeleteCollibraIntegration deleteCollibraIntegration(@NonNull String integrationId) throws Exception;

	SyncMonitorsToCollibra syncMonitorsToCollibra(@NonNull List<String> monitorIds) throws Exception;

	/**
	 * apiToken is required; dryRun and timeout may be null.
	 */
	CreateOrUpdateAlationIntegration createOrUpdateAlationIntegration(Boolean enabled, Boolean dryRun,
			String integrationId, String name, String url, @NonNull String apiToken, Integer timeout,
			String username, String password) throws Exception;

	DeleteAlationIntegration deleteAlationIntegration(@NonNull String integrationId) throws Exception;

	/**
	 * All three arguments are required, with the flag kind given by an enum.
	 */
	CreateOrUpdateAlationTableFlag createOrUpdateAlationTableFlag(@NonNull String tableId,
			@NonNull TableFlagType flagType, @NonNull String flagValue) throws Exception;

	SetEtlJobGeneratesIncidents setEtlJobGeneratesIncidents(boolean enabled, @NonNull String jobId)
			throws Exception;

	SetEtlJobGeneratesAlerts setEtlJobGeneratesAlerts(boolean enabled, @NonNull String jobId)
			throws Exception;

	/**
	 * Applies one primitive flag to every id in the required list.
	 */
	BulkSetEtlJobGeneratesAlerts bulkSetEtlJobGeneratesAlerts(boolean enabled,
			@NonNull List<String> jobIds) throws Exception;

	/**
	 * name, value and type are required on create; secretId and description may be null.
	 */
	CreateAccountSecret createAccountSecret(String secretId, String description,
			@NonNull String name, @NonNull String value, @NonNull String type) throws Exception;

	UpdateAccountSecret updateAccountSecret(String secretId, String description,
			@NonNull String name, @NonNull String value, String type) throws Exception;

	DeleteAccountSecret deleteAccountSecret(@NonNull String secretId) throws Exception;

}
