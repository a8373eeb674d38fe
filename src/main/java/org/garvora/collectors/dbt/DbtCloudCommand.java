/*
 * Defines the picocli command that catalogs a dbt Cloud instance. Picocli fills the option fields
 * and the four mixins from the command line. getConfig then copies them, together with the
 * inherited catalog settings, into one DbtCloudCollectorConfig. makeCollector builds the collector
 * from the connection factory and the given model. Because getConfig reads the fields when it is
 * called, options must be parsed before it runs.
 */
package org.garvora.collectors.dbt;

import java.util.List;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAwareCommand;
import org.garvora.collectors.jdbc.JdbcCommandOptionMixins;
import org.garvora.collectors.jdbc.PoolingConnectionFactory;
import org.garvora.command.AbstractKosCollectorCommand;
import org.garvora.util.PropertiesUtil;

import picocli.CommandLine.Command;
import picocli.CommandLine.Mixin;
import picocli.CommandLine.Option;

@Slf4j
@Command(name = "catalog-dbt-cloud",
        description = "Catalog a dbt Cloud instance."
)
public class DbtCloudCommand extends AbstractKosCollectorCommand<DbtCloudCollectorConfig, DbtCloudCollector> implements DatabaseAwareCommand {
    /**
     * Returned unchanged by getCollectorLabel.
     */
    private static final String COLLECTOR_LABEL = "dbtCloud";

    /**
     * With required = true, picocli rejects the command line before the command runs if this
     * option is absent.
     */
    @Option(names = "--dbt-cloud-api-key",
            description = "Specify the dbt Cloud-issued API key with permissions to access the specified account.",
            required = true
    )
    @Getter
    private String dbtCloudApiKey;

    /**
     * Picocli converts the option text to a Long, so a non-numeric account is rejected at parse
     * time.
     */
    @Option(names = "--dbt-cloud-account",
            description = "Specify the dbt Cloud account that owns the project from which to harvest dbt metadata artifacts.",
            required = true
    )
    @Getter
    private Long account;

    /**
     * Kept as a String because the option accepts either a project name or a numeric identifier.
     */
    @Option(names = "--dbt-cloud-project",
            description = "Specify the name or numeric identifier of the project from which to harvest dbt metadata artifacts.",
            required = true
    )
    @Getter
    private String project;

    /**
     * Optional, so it stays null when omitted, and that null is passed to the config unchanged.
     */
    @Option(names = "--dbt-cloud-run",
            description = "Specify the numeric identifier of the run that produced the artifacts to be harvested. If not specified, the most recent successful run that produced artifacts within the project will be harvested."
    )
    @Getter
    private Long runIdentifier;

    @Option(names = "--dbt-cloud-environment",
            description = "Specify the dbt Cloud environment (id or name) used to filter the job runs from which to harvest dbt metadata artifacts."
    )
    @Getter
    private String environmentIdOrName;

    @Option(names = "--dbt-cloud-job",
            description = "Specify the dbt Cloud job (id or name) used to filter the job runs from which to harvest dbt metadata artifacts."
    )
    @Getter
    private String jobIdOrName;

    @Option(names = "--dbt-cloud-host",
            description = "Specify the host for your organization's account on dbt Cloud (assumed to be cloud.getdbt.com if not specified)."
    )
    @Getter
    private String dbtCloudHost;

    /**
     * Each repeated use of the option adds one name=value string to this list. The list stays null
     * if the option is never given, and the setter lets callers replace it outside of parsing.
     */
    @Setter
    @Option(names = "--api-http-header",
        description = "Specify name-value pairs that the collector will include as http headers in any calls to the http API used by the collector to harvest metadata. Use the option multiple times for multiple headers. E.g. --api-http-header header1=value1 --api-http-header header2=value2."
    )
    @Getter
    private List<String> apiHttpHeaders;

    /**
     * Picocli merges the options declared in each mixin into this command. The fields are
     * initialized here so that getConfig can read them directly.
     */
    @Getter
    @Mixin
    private DbtDatabaseCredentialOptionsMixin databaseCredentialOptionsMixin = new DbtDatabaseCredentialOptionsMixin();

    @Getter
    @Mixin
    private DbtSnowflakeOptionsMixin snowflakeOptionsMixin = new DbtSnowflakeOptionsMixin();

    @Getter
    @Mixin
    private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    @Getter
    @Mixin
    private JdbcCommandOptionMixins.JdbcProperties jdbcPropertiesMixin = new JdbcCommandOptionMixins.JdbcProperties();

    /**
     * Defaults to the shared pooling factory. The setter can swap it, but the swap only affects
     * collectors built by later makeCollector calls.
     */
    @Setter
    @Getter
    private ConnectionFactory connectionFactory = PoolingConnectionFactory.singleton();

    @Override
    protected DbtCloudCollector makeCollector(@NonNull Model model) {
        // The collector receives the factory currently held in connectionFactory, not a copy made
        // at construction time.
        return DbtCloudCollector.createDefault(connectionFactory, model);
    }

    @Override
    public DbtCloudCollectorConfig getConfig() {
        // Builds a snapshot of the current option values. Later changes to the fields do not reach
        // a config that has already been built.
        return DbtCloudCollectorConfig
                .builder()
                .catalogName(getCatalogName())
                .context(getContext())
                .iriBase(getIriBase())
                .baseCommandName(getClass().getName())
                .collectorMetadata(getCollectorMetadata())
                .iriMintConfiguration(getIriMintConfiguration())
                .databaseUser(databaseCredentialOptionsMixin.databaseUser)
                .databasePassword(databaseCredentialOptionsMixin.databasePassword)
                .snowflakeApplication(databaseCredentialOptionsMixin.snowflakeApplication)
                .snowflakeKeyFile(databaseCredentialOptionsMixin.snowflakePrivateKeyFile)
                .snowflakeKeyFilePassword(databaseCredentialOptionsMixin.snowflakePrivateKeyFilePassword)
                .snowflakeAccount(snowflakeOptionsMixin.snowflakeAccount)
                .snowflakeDatabaseRole(snowflakeOptionsMixin.snowflakeDatabaseRole)
                .snowflakeDatabaseWarehouse(snowflakeOptionsMixin.snowflakeDatabaseWarehouse)

                .dbtCloudApiKey(dbtCloudApiKey)
                .account(account)
                .project(project)
                .runIdentifier(runIdentifier)
                .apiHttpHeaders(apiHttpHeaders)
                .environmentIdOrName(environmentIdOrName)
                .jobIdOrName(jobIdOrName)
                .maxRetries(apiOptionsMixin.getMaxRetries())
                .retryDelay(apiOptionsMixin.getRetryDelay())
                .connectTimeoutMs(apiOptionsMixin.getConnectTimeoutMs())
                .readTimeoutMs(apiOptionsMixin.getReadTimeoutMs())
                .dbtCloudHost(dbtCloudHost)
                .sqlServerJdbcProperties(PropertiesUtil.makeProperties(java.util.List.of(jdbcPropertiesMixin.getDriverProperties())))
                .dryRun(isDryRun())
                .build();
    }

    @Override
    public String getCollectorLabel() {
        return COLLECTOR_LABEL;
    }

}
