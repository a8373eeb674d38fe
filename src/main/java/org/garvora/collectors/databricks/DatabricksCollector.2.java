package org.garvora.collectors.databricks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.vocabulary.RDF;
import org.garvora.DatabricksKosTerms;
import org.garvora.KosCollectorsTerms;
import org.garvora.KosTerms;
import org.garvora.collectors.databricks.api.DatabricksApi;
import org.garvora.collectors.databricks.model.AccountLevelWorkspaceInfo;
import org.garvora.collectors.databricks.model.governance.AbacPolicyInfo;
import org.garvora.collectors.databricks.model.governance.DatabricksPrivilegeType;
import org.garvora.collectors.databricks.model.governance.PolicyType;
import org.garvora.collectors.databricks.model.governance.PrivilegeInfo;
import org.garvora.collectors.databricks.model.governance.WorkspaceBindingInfo;
import org.garvora.collectors.databricks.model.governance.WorkspaceBindingType;
import org.garvora.collectors.jdbc.AbstractJdbcCollector;
import org.garvora.collectors.jdbc.DatabaseAsset;
import org.garvora.collectors.jdbc.ResilientConnection;
import org.garvora.databricks.DatabricksAttributeBasedAccessControl;
import org.garvora.databricks.DatabricksAttributeBasedAccessControlIriParameters;
import org.garvora.databricks.DatabricksAttributeBasedAccessControlMint;
import org.garvora.kos.Database;
import org.garvora.kos.DatabaseFunction;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.DatabaseTable;
import org.garvora.mint.MintFactory;

public class DatabricksCollector extends AbstractJdbcCollector<DatabricksConfiguration> {

	/**
	 * Parses one "workspaceId = host" mapping and trims whitespace around both sides. The id ends
	 * at the first "=", so " 123 = a.example.net " gives "123" and "a.example.net". Entries that
	 * do not match are dropped without a warning.
	 */
	private static final Pattern WORKSPACE_MAPPING_PATTERN = Pattern.compile("^\\s*(.+?)\\s*=\\s*(.+?)\\s*$");

	private static final Pattern FUNCTION_FULL_NAME_PATTERN = Pattern
			.compile("^([^.]+)\\.([^.]+)\\.([^.]+)$");

	private static final String TABLE_PRIVILEGES_QUERY_TEMPLATE = """
			SELECT
			    table_catalog,
			    table_schema,
			    table_name,
			    grantee,
			    grantor,
			    privilege_type,
			    inherited_from
			FROM %s.information_schema.table_privileges
			WHERE table_catalog = ?
			AND table_schema IN (%s)
			""";

	private void harvestTablePrivileges(DatabricksConfiguration config,
										ResilientConnection connection,
										DatabaseAsset databaseAsset,
										Map<String, Map<String, Set<String>>> schemaTableColumnMap,
										MintFactory mintFactory) {

		String databaseName = databaseAsset.getName();
		// An empty map would yield "IN ()", which is not valid SQL, so the query is skipped
		// entirely when there are no schemas.
		if (!schemaTableColumnMap.isEmpty()) {
			getEventReporter().reportStatusUpdateInfo(
					"Harvesting table privileges for tables in catalog " + databaseName);

			Set<String> schemas = schemaTableColumnMap.keySet();
			// There is one "?" per schema, so the SQL holds exactly as many placeholders as the
			// loop below binds. For schemas {sales, hr} this gives "?, ?", and parameters 2 and 3
			// are filled.
			String placeholders = schemas.stream()
					.map(s -> "?")
					.collect(Collectors.joining(", "));
			// Only the catalog name is inlined, through quoteDatabaseName, because an identifier
			// in the FROM clause cannot be a bind parameter. The catalog filter and every schema
			// name are bound as parameters instead.
			String sql = TABLE_PRIVILEGES_QUERY_TEMPLATE.formatted(quoteDatabaseName(databaseName), placeholders);

			// The JDBC connection and statement are both closed when this block ends.
			try (Connection conn = connection.getConnection();
				 PreparedStatement statement = conn.prepareStatement(sql)) {

				// Parameter 1 is always the catalog filter, so schema parameters start at index 2.
				// The same keySet is iterated here and when building the placeholders, so their
				// counts match.
				statement.setString(1, databaseName);
				int paramIndex = 2;
				for (String schema : schemas) {
					statement.setString(paramIndex++, schema);
				}

				try (ResultSet rs = statement.executeQuery()) {
					while (rs.next()) {
						// Each row becomes its own blank privilege node, so two identical rows
						// produce two separate privilege nodes on the same table.
						PrivilegeInfo privilegeInfo = PrivilegeInfo.fromResultSet(rs);
						DatabaseTable tableResource = generateDatabaseTable(databaseAsset,
								privilegeInfo.getTableSchema(),
								privilegeInfo.getTableName(),
								mintFactory,
								config);
						catalogPrivilegeResource(privilegeInfo, tableResource.getWrappedResource());
					}
				}
			} catch (SQLException e) {
				String message = "Error occurred while executing table privileges query for catalog " + databaseName +
						". Check the appropriate privileges to view the information_schema.table_privileges table.";
				getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other, message, null, e);
			}
		}
	}

	/**
	 * Links one grant to the object it is granted on. Grantee, grantor, privilege type and
	 * inherited-from go through the nullable adders, so an absent value leaves out only that
	 * triple.
	 */
	private void catalogPrivilegeResource(PrivilegeInfo privilegeInfo, Resource privilegeGrantedOnResource) {
		Resource privilegeResource = getCatalogModel().createResource();
		getCatalogModel().add(privilegeResource, RDF.type, DatabricksKosTerms.DatabricksPrivilege);
		addNullableResourceToModel(privilegeResource, DatabricksKosTerms.grantedTo, getDatabricksAgentResource(privilegeInfo.getGrantee()));
		addNullableResourceToModel(privilegeResource, DatabricksKosTerms.grantedBy, getDatabricksAgentResource(privilegeInfo.getGrantor()));
		getCatalogModel().add(privilegeResource, DatabricksKosTerms.privilegeGrantedOnObject, privilegeGrantedOnResource);
		addNullableResourceToModel(privilegeResource, DatabricksKosTerms.grantsPrivilege, DatabricksPrivilegeType.fromString(privilegeInfo.getPrivilegeType()));
		addNullableStringLiteralToModel(privilegeResource, DatabricksKosTerms.inheritedFrom, privilegeInfo.getInheritedFrom());
	}

	private void harvestCatalogAbacPolicies(DatabricksConfiguration config,
											DatabricksApi databricksApi,
											DatabaseAsset databaseAsset,
											MintFactory mintFactory) {

		String databaseName = databaseAsset.getName();
		getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for catalog: " + databaseName);

		List<AbacPolicyInfo> catalogPolicies = databricksApi.getAbacPolicies("CATALOG", databaseName);
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
		Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);

		// Policies without an id are skipped, because the id is the policyId used to mint the
		// policy IRI.
		catalogPolicies.stream()
				.filter(policy -> policy.getId() != null)
				.forEach(policy -> {
					DatabricksAttributeBasedAccessControl policyResource =
							createAbacPolicyResource(config, databaseAsset, mintFactory, policy);

					// At catalog level every policy is defined on the catalog. It applies to the
					// catalog only when its for-securable type is CATALOG.
					if ("CATALOG".equals(policy.getForSecurableType())) {
						policyResource.appliesToObject(catalogResource);
					}
					policyResource.definedOnObject(catalogResource);
					addToCatalog(policyResource);
				});
	}

	private void harvestSchemaAbacPolicies(DatabricksConfiguration config,
										   DatabricksApi databricksApi,
										   DatabaseAsset databaseAsset,
										   Map<String, Map<String, Set<String>>> schemaTableColumnMap,
										   MintFactory mintFactory) {

		String databaseName = databaseAsset.getName();
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
		Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);

		schemaTableColumnMap.keySet().forEach(schemaName -> {
			// Full schema name as sent to the API, for example "main.sales". Parts are joined
			// unquoted.
			String schemaFullName = "%s.%s".formatted(databaseName, schemaName);
			getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for schema: " + schemaFullName);

			List<AbacPolicyInfo> schemaPolicies = databricksApi.getAbacPolicies("SCHEMA", schemaFullName);
			DatabaseSchema schemaResource = generateDatabaseSchema(config, databaseAsset, schemaName, mintFactory);

			schemaPolicies.stream()
					.filter(policy -> policy.getId() != null)
					.forEach(policy -> {
						DatabricksAttributeBasedAccessControl policyResource =
								createAbacPolicyResource(config, databaseAsset, mintFactory, policy);

						if ("SCHEMA".equals(policy.getForSecurableType())) {
							policyResource.appliesToObject(schemaResource);
						}

						// The defined-on object follows the policy's on-securable type. Any other
						// on type leaves the policy without a defined-on link.
						if ("CATALOG".equals(policy.getOnSecurableType())) {
							policyResource.definedOnObject(catalogResource);
						} else if ("SCHEMA".equals(policy.getOnSecurableType())) {
							policyResource.definedOnObject(schemaResource);
						}

						addToCatalog(policyResource);
					});
		});
	}

	private void harvestTableAbacPolicies(DatabricksConfiguration config,
										  DatabricksApi databricksApi,
										  DatabaseAsset databaseAsset,
										  Map<String, Map<String, Set<String>>> schemaTableColumnMap,
										  MintFactory mintFactory) {

		getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for tables");

		String databaseName = databaseAsset.getName();
		KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
		Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);

		schemaTableColumnMap.forEach((schemaName, tableColumnMap) -> {
			getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for tables in schema " + schemaName);

			DatabaseSchema schemaResource = generateDatabaseSchema(config, databaseAsset, schemaName, mintFactory);

			tableColumnMap.keySet().forEach(tableName -> {
				// Full table name as sent to the API, for example "main.sales.orders".
				String tableFullName = "%s.%s.%s".formatted(databaseName, schemaName, tableName);
				getEventReporter().reportStatusUpdateInfo("Harvesting ABAC policies for table " + tableFullName);

				List<AbacPolicyInfo> tablePolicies = databricksApi.getAbacPolicies("TABLE", tableFullName);
				DatabaseTable tableResource = generateDatabaseTable(databaseAsset, schemaName, tableName, mintFactory, config);

				tablePolicies.stream()
						.filter(policy -> policy.getId() != null)
						.forEach(policy -> {
							DatabricksAttributeBasedAccessControl policyResource =
									createAbacPolicyResource(config, databaseAsset, mintFactory, policy);

							// Applies-to is set only for TABLE policies. Defined-on can point to
							// the catalog, the schema or the table, whichever the on-securable
							// type names.
							if ("TABLE".equals(policy.getForSecurableType())) {
								policyResource.appliesToObject(tableResource.getWrappedResource());
							}

							if ("CATALOG".equals(policy.getOnSecurableType())) {
								policyResource.definedOnObject(catalogResource);
							} else if ("SCHEMA".equals(policy.getOnSecurableType())) {
								policyResource.definedOnObject(schemaResource);
							} else if ("TABLE".equals(policy.getOnSecurableType())) {
								policyResource.definedOnObject(tableResource.getWrappedResource());
							}

							addToCatalog(policyResource);
						});
			});
		});
	}

	private DatabricksAttributeBasedAccessControl createAbacPolicyResource(DatabricksConfiguration config,
																		   DatabaseAsset databaseAsset,
																		   MintFactory mintFactory, AbacPolicyInfo policy) {
		DatabricksAttributeBasedAccessControl policyResource =
				getDatabricksAttributeBasedAccessControl(config, databaseAsset, mintFactory, policy);

		policyResource
				.onSecurableType(policy.getOnSecurableType())
				.forSecurableType(policy.getForSecurableType())
				.hasPolicyType(PolicyType.getOntologyResource(policy.getPolicyType()))
				.useSessionIdentity(policy.isUseSessionIdentity())
				.localId(policy.getId())
				.title(policy.getName())
				.description(policy.getComment())
				.created(getNullableZonedDateTimeLiteral(getZonedDateTime(policy.getCreatedAt())))
				.createdBy(getDatabricksAgentResource(policy.getCreatedBy()))
				.lastModified(getNullableZonedDateTimeLiteral(getZonedDateTime(policy.getUpdatedAt())))
				.lastModifiedBy(getAgentResource(policy.getUpdatedBy()));

		// Each principal is added one at a time, in both the to list and the except list.
		policy.getToPrincipals().forEach(policyResource::toPrincipals);
		policy.getExceptPrincipals().forEach(policyResource::exceptPrincipals);

		// The row filter takes precedence over the column mask. If neither has a function name,
		// the name is null and createFunctionResource returns null.
		String functionName = extractFunctionName(policy);
		policyResource.usesFunction(createFunctionResource(config, databaseAsset, mintFactory, functionName));

		return policyResource;
	}

	private String extractFunctionName(AbacPolicyInfo policy) {
		String functionName = null;
		if (policy.getRowFilter() != null && policy.getRowFilter().getFunctionName() != null) {
			functionName = policy.getRowFilter().getFunctionName();
		} else if (policy.getColumnMask() != null && policy.getColumnMask().getFunctionName() != null) {
			functionName = policy.getColumnMask().getFunctionName();
		}
		return functionName;
	}

	private DatabaseFunction createFunctionResource(DatabricksConfiguration config, DatabaseAsset databaseAsset,
													MintFactory mintFactory, String functionFullName) {
		DatabaseFunction databaseFunction = null;

		if (StringUtils.isNotBlank(functionFullName)) {
			// The name must have exactly three non-empty, dot-free parts. For "main.sec.mask_ssn"
			// the schema is "sec" and the function is "mask_ssn". The catalog part is ignored, and
			// the function is minted under this asset's catalog. Any other shape, such as two
			// parts or a quoted name containing dots, only raises a warning.
			Matcher matcher = FUNCTION_FULL_NAME_PATTERN.matcher(functionFullName);
			if (matcher.matches()) {
				String schemaName = matcher.group(2);
				String functionName = matcher.group(3);
				KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
				databaseFunction = generateDatabaseFunction(generator, databaseAsset, schemaName, functionName, mintFactory);
			} else {
				getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
						"Invalid function name format: %s. Expected catalog.schema.function".formatted(functionFullName));
			}
		}

		return databaseFunction;
	}

	private DatabricksAttributeBasedAccessControl getDatabricksAttributeBasedAccessControl(DatabricksConfiguration config, DatabaseAsset databaseAsset, MintFactory mintFactory, AbacPolicyInfo policy) {
		DatabricksKosTerms.StatefulGenerator databricksGenerator = DatabricksKosTerms.statefulGenerator(
				getCatalogModel(), config.getIriBase());
		DatabricksAttributeBasedAccessControlIriParameters iriParameters = DatabricksAttributeBasedAccessControlIriParameters.builder()
				.context(databaseAsset.getContext())
				.subcontext(databaseAsset.getSubContext())
				.host(databaseAsset.getLocation())
				.policyId(policy.getId())
				.build();
		// The cast relies on the factory returning this mint type for this parameter class. Any
		// other mint type throws ClassCastException.
		DatabricksAttributeBasedAccessControlMint mint = (DatabricksAttributeBasedAccessControlMint) mintFactory.getMintFor(DatabricksAttributeBasedAccessControlIriParameters.class);
		return databricksGenerator.generateDatabricksAttributeBasedAccessControl(iriParameters, mint);
	}

	/**
	 * Builds a map of workspace IDs to their deployment names (URLs) from both
	 * account-level API and manual workspace mappings.
	 * <p>
	 * This method extracts workspace information using two approaches:
	 * 1. Uses account-level API to get available workspace URLs
	 * 2. Applies workspace mappings from the configuration (--workspace-mapping option)
	 *
	 * @param config Configuration containing workspace mappings and authentication details
	 * @param databricksApi API client for account-level workspace operations
	 * @return Map with workspace IDs as keys and workspace URLs as values
	 * @see org.garvora.collectors.databricks.api.DatabricksApi#getAccountLevelWorkspaces(DatabricksConfiguration)
	 * @see DatabricksConfiguration#getWorkspaceMappings()
	 */
	private Map<String, String> buildWorkspaceIdToUrlMap(DatabricksConfiguration config, DatabricksApi databricksApi) {
		Map<String, String> workspaceIdToUrlMap = new HashMap<>();

		// Get workspace URLs from account-level API (if available)
		List<AccountLevelWorkspaceInfo> accountWorkspaces = databricksApi.getAccountLevelWorkspaces(config);
		accountWorkspaces.forEach(workspace -> {
			final String workspaceUrl = workspace.getDeploymentName();
			// Workspaces without a deployment name are left out, so their bindings fall back to
			// the workspace id.
			if (workspaceUrl != null) {
				workspaceIdToUrlMap.put(workspace.getWorkspaceId(), workspaceUrl);
			}
		});

		// Apply workspace mappings from configuration, normalizing the mapped hosts.
		if (config.getWorkspaceMappings() != null && !config.getWorkspaceMappings().isEmpty()) {
			config.getWorkspaceMappings().stream()
					.map(WORKSPACE_MAPPING_PATTERN::matcher)
					.filter(Matcher::matches)
					.forEach(matcher -> {
						String workspaceId = matcher.group(1);
						String workspaceUrl = DatabricksUtil.normalizeWorkspaceHost(matcher.group(2));
						workspaceIdToUrlMap.put(workspaceId, workspaceUrl);
					});
		}

		return workspaceIdToUrlMap;
	}

	/**
	 * Builds a map of workspace IDs to HTTPS base URLs.
	 * <p>
	 * Starts from the base URLs resolved by the API and overrides them with the workspace
	 * mappings from the configuration, each turned into an absolute {@code https://host} base URL.
	 *
	 * @param config Configuration containing workspace mappings and authentication details.
	 * @param databricksApi API client for workspace URL resolution.
	 * @return map of workspace ID to HTTPS base URL.
	 */
	private Map<String, String> buildWorkspaceIdToBaseUrlMap(DatabricksConfiguration config, DatabricksApi databricksApi) {
		Map<String, String> workspaceIdToBaseUrl = new HashMap<>(
				databricksApi.getWorkspaceIdToBaseUrlMap(config));

		if (config.getWorkspaceMappings() != null && !config.getWorkspaceMappings().isEmpty()) {
			config.getWorkspaceMappings().stream()
					.map(WORKSPACE_MAPPING_PATTERN::matcher)
					.filter(Matcher::matches)
					.forEach(matcher -> {
						String workspaceId = matcher.group(1);
						String baseUrl = "https://" + DatabricksUtil.normalizeWorkspaceHost(matcher.group(2));
						workspaceIdToBaseUrl.put(workspaceId, baseUrl);
					});
		}

		return workspaceIdToBaseUrl;
	}

	/**
	 * Harvests workspace bindings for a catalog and adds them to the catalog resource.
	 */
	private void harvestCatalogWorkspaceBindings(DatabricksConfiguration config,
												 DatabricksApi databricksApi,
												 DatabaseAsset databaseAsset,
												 Map<String, String> workspaceIdToUrlMap,
												 MintFactory mintFactory) {
		String catalogName = databaseAsset.getName();
		getEventReporter().reportStatusUpdateInfo("Harvesting workspace bindings for catalog " + catalogName);

		List<WorkspaceBindingInfo> bindings = databricksApi.getWorkspaceBindings("catalog", catalogName);
		// The catalog resource is generated only when there is at least one binding to attach.
		if (!bindings.isEmpty()) {
			KosTerms.StatefulGenerator generator = KosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());
			Database catalogResource = generateDatabase(generator, databaseAsset, mintFactory, config);

			bindings.forEach(binding -> {
				Resource workspaceBindingResource = catalogWorkspaceBinding(config, binding, workspaceIdToUrlMap, mintFactory);
				catalogModel.add(catalogResource.getWrappedResource(), DatabricksKosTerms.hasWorkspaceBinding, workspaceBindingResource);
			});
		}
	}

	/**
	 * Creates a workspace resource and binding for a given binding info.
	 */
	private Resource catalogWorkspaceBinding(DatabricksConfiguration config,
											 WorkspaceBindingInfo binding,
											 Map<String, String> workspaceIdToUrlMap,
											 MintFactory mintFactory) {
		String workspaceId = binding.getWorkspaceId();
		// Default to workspace ID for both IRI and title
		String host = workspaceId;
		String localId = workspaceId;

		String workspaceUrl = workspaceIdToUrlMap.get(workspaceId);
		if (workspaceUrl != null) {
			// Use URL as host for title and as localId for IRI minting if available
			host = workspaceUrl;
			localId = workspaceUrl;
		} else {
			getEventReporter().reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Other,
					"Workspace URL not found for workspace ID %s (not in account-level API response nor in --workspace-mapping option). Using workspace ID for IRI minting."
							.formatted(workspaceId));
		}

		// Create workspace resource using minted URI
		Resource workspaceResource =
				coinDatabricksObjectUri(config, DatabricksObjectType.WORKSPACE, localId, mintFactory);
		addJenaResourceToCatalog(workspaceResource);
		catalogModel.add(workspaceResource, RDF.type, DatabricksKosTerms.DatabricksWorkspace);
		// localId is always the workspace id, even when the IRI was minted from the URL.
		catalogModel.add(workspaceResource, KosTerms.localId, workspaceId);
		catalogModel.add(workspaceResource, KosTerms.title, host);

		// Create workspace binding
		Resource workspaceBindingResource = catalogModel.createResource();
		catalogModel.add(workspaceBindingResource, RDF.type, DatabricksKosTerms.DatabricksWorkspaceBinding);
		catalogModel.add(workspaceBindingResource, DatabricksKosTerms.bindsWorkspace, workspaceResource);
		addNullableResourceToModel(workspaceBindingResource, DatabricksKosTerms.hasWorkspaceBindingType,
				WorkspaceBindingType.fromString(binding.getBindingType()));
		return workspaceBindingResource;
	}

	/**
	 * Harvests workspace bindings for storage credentials and adds them to the respective resources.
	 */
	private void harvestStorageCredentialWorkspaceBindings(DatabricksConfiguration config,
														   DatabricksApi databricksApi,
														   Map<String, Resource> storageCredentials,
														   Map<String, String> workspaceIdToUrlMap,
														   MintFactory mintFactory) {
		storageCredentials.forEach((credentialName, credentialResource) -> {
			getEventReporter().reportStatusUpdateInfo("Harvesting workspace bindings for storage credential " + credentialName);

			List<WorkspaceBindingInfo> bindings = databricksApi.getWorkspaceBindings("storage_credential", credentialName);
			bindings.forEach(binding -> {
				Resource workspaceBindingResource = catalogWorkspaceBinding(config, binding, workspaceIdToUrlMap, mintFactory);
				catalogModel.add(credentialResource, DatabricksKosTerms.hasWorkspaceBinding, workspaceBindingResource);
			});
		});
	}

	/**
	 * Harvests workspace bindings for external locations and adds them to the respective resources.
	 */
	private void harvestExternalLocationWorkspaceBindings(DatabricksConfiguration config,
														  DatabricksApi databricksApi,
														  Map<String, Resource> externalLocations,
														  Map<String, String> workspaceIdToUrlMap,
														  MintFactory mintFactory) {
		externalLocations.forEach((locationName, locationResource) -> {
			getEventReporter().reportStatusUpdateInfo("Harvesting workspace bindings for external location " + locationName);

			List<WorkspaceBindingInfo> bindings = databricksApi.getWorkspaceBindings("external_location", locationName);
			bindings.forEach(binding -> {
				Resource workspaceBindingResource = catalogWorkspaceBinding(config, binding, workspaceIdToUrlMap, mintFactory);
				catalogModel.add(locationResource, DatabricksKosTerms.hasWorkspaceBinding, workspaceBindingResource);
			});
		});
	}

	@Override
	protected String[] getTableTypesToSearch() {
		// Table types are listed in both cases so either spelling in the metadata matches.
		return new String[]{
				"TABLE",
				"table",
				"MANAGED",
				"managed",
				"EXTERNAL",
				"external",
				"STREAMING_TABLE"
		};
	}

	@Override
	protected String[] getViewTypesToSearch(DatabricksConfiguration config) {
		List<String> viewTypes = new ArrayList<>(
				List.of("VIEW", "VIEW".toLowerCase(), "MATERIALIZED_VIEW", "MATERIALIZED_VIEW".toLowerCase()));
		// Metric views are searched only when their harvesting is enabled, again in both cases.
		if (config.isEnableMetricViewsHarvesting()) {
			viewTypes.add("METRIC_VIEW".toLowerCase());
			viewTypes.add("METRIC_VIEW");
		}
		return viewTypes.toArray(new String[0]);
	}
}
