/*
 * Settings of the Microsoft Fabric collector: the service principal, which workspaces to catalog
 * (full-match regular expressions), what to leave out, and the settings handed to its Power BI and
 * SQL Server delegates.
 */
package org.garvora.collectors.microsoft.fabric;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.azure.AbstractAzureCollectorConfig;
import org.garvora.collectors.powerbi.PowerBiCollector;
import org.garvora.collectors.powerbi.PowerBiCollectorConfig;
import org.garvora.collectors.sqlserver.SqlServerConfig;

@SuperBuilder(toBuilder = true)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FabricConfig extends AbstractAzureCollectorConfig {

    public static final int SQL_ENDPOINT_PORT = 1433;

    @Builder.Default
    private final List<String> includedWorkspaces = List.of();

    @Builder.Default
    private final List<String> excludedWorkspaces = List.of();

    private final boolean disableNotebookDefinition;

    private final boolean disableGraphQLApiDefinition;

    private final boolean excludeDeltaTableFiles;

    private final boolean disableLineageFromExpressions;

    @Builder.Default
    private final int maxExpressionLength = PowerBiCollector.DEFAULT_MAX_EXPRESSION;

    /**
     * The Power BI collector settings for the same workspaces, signed in as the same service
     * principal.
     */
    public PowerBiCollectorConfig getPowerBISubCollectorConfig() {
        return PowerBiCollectorConfig.builder().context(getContext()).subContext(getSubContext()).iriBase(getIriBase())
                .catalogName(getCatalogName()).baseCommandName(getBaseCommandName()).dryRun(isDryRun())
                .iriMintConfiguration(getIriMintConfiguration()).collectorMetadata(getCollectorMetadata())
                .clientId(getClientId()).clientSecret(getClientSecret()).tenantId(getTenantId())
                .useServicePrincipalAuthentication(true)
                .includedWorkspaceNames(includedWorkspaces).excludedWorkspaceNames(excludedWorkspaces)
                .disableLineageFromExpressions(disableLineageFromExpressions).maxExpressionLength(maxExpressionLength)
                .maxRetries(getMaxRetries()).retryDelay(getRetryDelay()).connectTimeoutMs(getConnectTimeoutMs())
                .readTimeoutMs(getReadTimeoutMs()).disableMaxRequestsWait(isDisableMaxRequestsWait())
                .build();
    }

    /**
     * The SQL Server collector settings for a SQL analytics endpoint or warehouse host, signed in
     * as the service principal (Microsoft Entra ID). Fabric endpoints have no SQL Agent or
     * replication.
     */
    public SqlServerConfig getSqlServerSubCollectorConfig(String host) {
        return SqlServerConfig.builder().context(getContext()).subContext(getSubContext()).iriBase(getIriBase())
                .catalogName(getCatalogName()).baseCommandName(getBaseCommandName()).dryRun(isDryRun())
                .iriMintConfiguration(getIriMintConfiguration()).collectorMetadata(getCollectorMetadata())
                .host(host).port(SQL_ENDPOINT_PORT).user(getClientId()).password(getClientSecret())
                .jdbcProperties(Map.of("Authentication", "ActiveDirectoryServicePrincipal", "encrypt", "true"))
                .catalogAllSchemas(true).disableAgentJobCollection(true).disableReplicationCollection(true)
                .build();
    }
}
