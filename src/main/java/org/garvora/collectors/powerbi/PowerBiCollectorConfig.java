package org.garvora.collectors.powerbi;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.azure.AbstractAzureCollectorConfig;
import org.garvora.collectors.powerbi.datasource_file.DatasourceMappingValue;

/**
 * Settings of the Power BI collector: which workspaces to catalog (full-match regular
 * expressions), whether to use the admin API for all workspaces and apps, how to sign in (service
 * principal, or a user with password), and the data source mapping file for SQL lineage.
 */
@SuperBuilder(toBuilder = true)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PowerBiCollectorConfig extends AbstractAzureCollectorConfig {

    @Builder.Default
    private final List<String> includedWorkspaceNames = List.of();

    @Builder.Default
    private final List<String> excludedWorkspaceNames = List.of();

    private final boolean includeUsersWorkspace;

    @Builder.Default
    private final boolean useServicePrincipalAuthentication = true;

    private final String username;

    @ToString.Exclude
    private final String password;

    private final boolean catalogAllWorkspacesAndApps;

    private final boolean imageCollection;

    private final boolean disableLineageFromExpressions;

    @Builder.Default
    private final int maxExpressionLength = PowerBiCollector.DEFAULT_MAX_EXPRESSION;

    private final List<DatasourceMappingValue> datasources;
}
