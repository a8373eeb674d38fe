/*
 * Turns the parsed command-line options of a JDBC collector command that takes no schema options
 * into one JdbcConfig. getConfig is final, so every subclass gets exactly these fields. The shared
 * collector settings come from the base command, connection and credential settings from the
 * option mixins, driver properties from makeJdbcProperties, and the behavior flags from the
 * collector behavior mixin.
 */
package org.garvora.collectors.jdbc;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public abstract class AbstractBasicJdbcCommand<T extends AbstractJdbcCollector<JdbcConfig>>
        extends AbstractJdbcCommand<JdbcConfig, T> {

    @Override
    public final JdbcConfig getConfig() {
        // Each call builds a new config from the current mixin values, so it reflects the command
        // line only after picocli has filled the mixins. The field list matches the schema-aware
        // builder minus its schema fields, so both must change together when JdbcConfig grows.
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
                .host(serverOptionMixin.getServer())
                .port(serverOptionMixin.getPort())
                .user(credentialsOptionMixin.getUser())
                .password(credentialsOptionMixin.getPassword())
                .jdbcProperties(makeJdbcProperties())
                .disableLineage(collectorBehaviorMixin.disableLineage)
                .disableExtendedMetadata(collectorBehaviorMixin.disableExtendedMetadata)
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
