/*
 * Defines the catalog-sqlserver command line. Picocli fills the shared JDBC option mixins and the
 * SQL Server flags declared here, and getConfig copies all of them into a SqlServerConfig.
 * makeCollectorWithConnectionFactory builds the collector over the inherited connection factory,
 * metrics and the given RDF model. Options must be parsed before getConfig runs, since it only
 * reads the fields.
 */
package org.garvora.collectors.sqlserver;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.jdbc.AbstractJdbcCommand;
import org.garvora.collectors.jdbc.JdbcCommandOptionMixins;

import picocli.CommandLine;
import picocli.CommandLine.Mixin;
import picocli.CommandLine.Option;

@CommandLine.Command(name = "catalog-sqlserver", description = "Catalog SQL Server databases, agent jobs and replication.")
public class SqlServerCommand extends AbstractJdbcCommand<SqlServerConfig, SqlServerCollector> {

    /**
     * Adds the schema include, exclude, all-schemas and information-schema options, which
     * getConfig reads.
     */
    @Mixin
    protected JdbcCommandOptionMixins.Schema schemaOptionMixin = new JdbcCommandOptionMixins.Schema();

    @Option(names = "--exclude-system-functions", description = "Do not catalog the functions of the system databases and schemas.")
    boolean excludeSystemFunctions;

    @Option(names = "--collect-extended-properties", description = "Harvest the extended properties of schemas, tables and columns.")
    boolean collectExtendedProperties;

    @Option(names = "--table-usage-collection", description = "Harvest table usage from sys.dm_db_index_usage_stats.")
    boolean tableUsageCollection;

    /**
     * Each boolean option here is false when its flag is absent. By their descriptions, the
     * disable options switch a harvest off and the others switch one on.
     */
    @Option(names = "--disable-agent-job-collection", description = "Do not catalog the SQL Server Agent jobs of msdb.")
    boolean disableAgentJobCollection;

    @Option(names = "--disable-replication-collection", description = "Do not catalog replication publications, articles and subscriptions.")
    boolean disableReplicationCollection;

    @Override
    protected SqlServerCollector makeCollectorWithConnectionFactory(Model model) {
        // Each call makes a new collector that shares the command's connection factory and metrics
        // and works over the given model.
        return new SqlServerCollector(getConnectionFactory(), getMetrics(), model);
    }

    @Override
    public SqlServerConfig getConfig() {
        // Builds a fresh config on each call. baseCommandName takes the runtime class name, so a
        // subclass reports its own name. The last five settings are the SQL Server flags of this
        // class, and everything above comes from the inherited mixins and command fields.
        return SqlServerConfig.builder()
                .iriBase(getIriBase())
                .catalogName(getCatalogName())
                .context(getContext())
                .baseCommandName(getClass().getName())
                .collectorMetadata(getCollectorMetadata())
                .iriMintConfiguration(getIriMintConfiguration())
                .database(databaseOptionMixin.getDatabase())
                .databaseId(databaseQualificationsOptionMixin.getDatabaseId())
                .environment(databaseQualificationsOptionMixin.getEnvironment())
                .schema(schemaOptionMixin.getSchema())
                .excludeSchema(schemaOptionMixin.getExcludeSchema())
                .host(serverOptionMixin.getServer())
                .port(serverOptionMixin.getPort())
                .user(credentialsOptionMixin.getUser())
                .password(credentialsOptionMixin.getPassword())
                .jdbcProperties(makeJdbcProperties())
                .catalogAllSchemas(schemaOptionMixin.isCatalogAllSchemas())
                .includeInformationSchema(schemaOptionMixin.isIncludeInformationSchema())
                .disableLineage(collectorBehaviorMixin.isDisableLineage())
                .disableExtendedMetadata(collectorBehaviorMixin.isDisableExtendedMetadata())
                .enableColumnStatistics(collectorBehaviorMixin.isEnableColumnStatistics())
                .sampleStringValues(collectorBehaviorMixin.isSampleStringValues())
                .targetSampleSize(collectorBehaviorMixin.getTargetSampleSize())
                .lineageSqlParsingTimeout(collectorBehaviorMixin.getLineageSqlParsingTimeout())
                .enableSampleData(collectorBehaviorMixin.isEnableSampleData())
                .sampleDataSize(collectorBehaviorMixin.getSampleDataSize())
                .dryRun(isDryRun())
                .excludedDatabaseRegexes(databaseOptionMixin.getExcludedDatabaseRegexes())
                .excludeSystemFunctions(excludeSystemFunctions)
                .collectExtendedProperties(collectExtendedProperties)
                .tableUsageCollection(tableUsageCollection)
                .disableAgentJobCollection(disableAgentJobCollection)
                .disableReplicationCollection(disableReplicationCollection)
                .build();
    }
}
