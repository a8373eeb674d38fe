/*
 * Builds the JdbcConfig for JDBC commands that also accept schema options, adding a Schema mixin
 * to the option groups of the base command. getConfig is final and reads each mixin when called,
 * so it reflects the parsed command line. Schema selection and the schema catalog flags come from
 * schemaOptionMixin, and everything else matches the basic command's config.
 */
package org.garvora.collectors.jdbc;

import picocli.CommandLine.Mixin;

public abstract class AbstractSchemaAwareJdbcCommand<T extends AbstractJdbcCollector<JdbcConfig>>
        extends AbstractJdbcCommand<JdbcConfig, T> {

    /**
     * Declared here rather than in the base command, so only subclasses of this class receive the
     * schema options.
     */
    @Mixin
    protected JdbcCommandOptionMixins.Schema schemaOptionMixin = new JdbcCommandOptionMixins.Schema();

    /**
     * A new config is built on every call and nothing is cached, so changes to option values after
     * parsing show up in the next call.
     */
    @Override
    public final JdbcConfig getConfig() {
        // Same fields as the basic command, plus schema, excludeSchema, catalogAllSchemas
        // and includeInformationSchema. Keep both builders in step when adding JdbcConfig fields.
        return JdbcConfig.builder()
                .iriBase(getIriBase())
                .catalogName(getCatalogName())
                .context(getContext())
                .baseCommandName(getClass().getName())
                .collectorMetadata(getCollectorMetadata())
                .iriMintConfiguration(getIriMintConfiguration())
                // Regular JDBC configs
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
                // Schemata catalog parameters
                .catalogAllSchemas(schemaOptionMixin.isCatalogAllSchemas())
                .includeInformationSchema(schemaOptionMixin.isIncludeInformationSchema())
                // Collector behavior parameters
                .disableLineage(collectorBehaviorMixin.disableLineage)
                .disableExtendedMetadata(collectorBehaviorMixin.isDisableExtendedMetadata())
                .enableColumnStatistics(collectorBehaviorMixin.enableColumnStatistics)
                .sampleStringValues(collectorBehaviorMixin.sampleStringValues)
                .targetSampleSize(collectorBehaviorMixin.targetSampleSize)
                .lineageSqlParsingTimeout(collectorBehaviorMixin.lineageSqlParsingTimeout)
                .enableSampleData(collectorBehaviorMixin.enableSampleData)
                .sampleDataSize(collectorBehaviorMixin.sampleDataSize)
                .dryRun(isDryRun())
                .excludedDatabaseRegexes(databaseOptionMixin.getExcludedDatabaseRegexes())
                .build();
    }
}
