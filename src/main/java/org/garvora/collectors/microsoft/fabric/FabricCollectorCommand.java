/*
 * The command-line entry for cataloging Microsoft Fabric: the workspaces the service principal
 * can see through the Fabric REST API and OneLake, their SQL analytics endpoints and warehouses
 * (through the SQL Server collector) and their Power BI items (through the Power BI collector).
 */
package org.garvora.collectors.microsoft.fabric;

import java.util.Arrays;

import lombok.Getter;
import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.collectors.azure.AzureClientMixin;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAwareCommand;
import org.garvora.collectors.jdbc.DefaultConnectionFactory;
import org.garvora.collectors.powerbi.PowerBiCollector;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = "catalog-microsoft-fabric", description = "Catalog Microsoft Fabric workspaces: lakehouses, warehouses, SQL analytics endpoints, pipelines, notebooks and the other items, with their Power BI semantic models and reports.")
@Getter
public class FabricCollectorCommand extends AbstractKosCollectorCommand<FabricConfig, FabricCollector> implements DatabaseAwareCommand {

    /**
     * The client id and secret come from this mixin and are read only in getConfig.
     */
    @CommandLine.Mixin
    private AzureClientMixin azureClientMixin = new AzureClientMixin();

    /**
     * picocli rejects the command when the tenant is missing.
     */
    @CommandLine.Option(names = "--tenant-id", required = true, description = "Specify the Azure tenant (directory) ID.")
    private String tenantId;

    /**
     * Both arrays start empty, so getConfig's Arrays.asList gives an empty list instead of failing
     * on null when the option is not given.
     */
    @CommandLine.Option(names = "--include-workspace", description = "Catalog only the workspaces whose whole name matches one of these regular expressions (repeatable).")
    private String[] includedWorkspaces = {};

    @CommandLine.Option(names = "--exclude-workspace", description = "Skip the workspaces whose whole name matches one of these regular expressions (repeatable; ignored with --include-workspace).")
    private String[] excludedWorkspaces = {};

    @CommandLine.Option(names = "--disable-notebook-definition", description = "Do not read the source of notebooks.")
    private boolean disableNotebookDefinition;

    @CommandLine.Option(names = "--disable-graphql-api-definition", description = "Do not read the definition of GraphQL APIs.")
    private boolean disableGraphQLApiDefinition;

    @CommandLine.Option(names = "--exclude-delta-table-files", description = "Leave out the _delta_log and parquet files of lakehouse tables.")
    private boolean excludeDeltaTableFiles;

    @CommandLine.Option(names = "--disable-lineage-from-expressions", description = "Do not read table sources and lineage from Power Query and DAX expressions.")
    private boolean disableLineageFromExpressions;

    /**
     * The "" + constant concatenation turns the int constant into a compile-time constant String,
     * which an annotation attribute requires; picocli then parses the option back into an int.
     */
    @CommandLine.Option(names = "--max-parseable-expression-length", defaultValue = "" + PowerBiCollector.DEFAULT_MAX_EXPRESSION,
            description = "Longer expressions are not parsed (default: ${DEFAULT-VALUE}).")
    private int maxExpressionLength;

    @CommandLine.Mixin
    private ApiOptionsMixin apiOptions = new ApiOptionsMixin();

    /**
     * The flag is false unless it is given.
     */
    @CommandLine.Option(names = "--disable-max-requests-wait", description = "Do not wait and retry when a service answers \"too many requests\".")
    private boolean disableMaxRequestsWait;

    /** The connections to the SQL analytics endpoints and warehouses. */
    private ConnectionFactory connectionFactory = new DefaultConnectionFactory();

    /**
     * A replacement factory takes effect only if it is set before makeCollector runs, because that
     * method hands the current factory to the collector it creates.
     */
    @Override
    public void setConnectionFactory(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    @Override
    protected FabricCollector makeCollector(@NonNull Model model) {
        // The collector receives the connection factory, the command's metrics and the model; its
        // settings come later from getConfig().
        return new FabricCollector(connectionFactory, getMetrics(), model);
    }

    @Override
    public FabricConfig getConfig() {
        // baseCommandName here is the fully qualified name of the runtime class, not the picocli
        // command name. The workspace arrays are wrapped by Arrays.asList into fixed-size lists
        // backed by those arrays.
        return FabricConfig.builder().context(getContext()).catalogName(getCatalogName()).iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(getClass().getName()).collectorMetadata(getCollectorMetadata()).dryRun(isDryRun())
                .clientId(azureClientMixin.getClientId())
                .clientSecret(azureClientMixin.getClientSecret())
                .tenantId(tenantId)
                .includedWorkspaces(Arrays.asList(includedWorkspaces))
                .excludedWorkspaces(Arrays.asList(excludedWorkspaces))
                .disableNotebookDefinition(disableNotebookDefinition)
                .disableGraphQLApiDefinition(disableGraphQLApiDefinition)
                .excludeDeltaTableFiles(excludeDeltaTableFiles)
                .disableLineageFromExpressions(disableLineageFromExpressions)
                .maxExpressionLength(maxExpressionLength)
                .maxRetries(apiOptions.getMaxRetries())
                .retryDelay(apiOptions.getRetryDelay())
                .connectTimeoutMs(apiOptions.getConnectTimeoutMs())
                .readTimeoutMs(apiOptions.getReadTimeoutMs())
                .disableMaxRequestsWait(disableMaxRequestsWait)
                .build();
    }

    @Override
    public String getCollectorLabel() {
        // A fixed label, separate from the picocli command name.
        return "MicrosoftFabric";
    }
}
