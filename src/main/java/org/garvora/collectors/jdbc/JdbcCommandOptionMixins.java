/*
 * Picocli option groups that the JDBC commands embed, so they share the same flags. Picocli fills
 * each group's fields from the command line, and callers read them through Lombok getters.
 */
package org.garvora.collectors.jdbc;

import java.util.List;

import lombok.Getter;

import picocli.CommandLine.Option;

/**
 * The picocli option groups the JDBC commands share.
 */
public final class JdbcCommandOptionMixins {

    /**
     * Default for both --target-sample-size and --classification-sample-size, and the builder
     * default of JdbcConfig.targetSampleSize.
     */
    public static final int DEFAULT_TARGET_SAMPLE_SIZE = 100000;
    /**
     * JdbcConfig.sampleDataSize has no builder default, so a config built without it holds 0, not
     * this value.
     */
    public static final int DEFAULT_SAMPLE_DATA_SIZE = 10;
    /**
     * Shared with JdbcConfig, where it is the builder default of lineageSqlParsingTimeout.
     */
    public static final int DEFAULT_LINEAGE_SQL_PARSING_TIMEOUT = 60;

    private JdbcCommandOptionMixins() {
    }

    @Getter
    public static class Database {
        /**
         * Stays null when the option is never given, so a reader must tell null apart from an
         * empty list.
         */
        @Option(names = "--database", description = "Database to catalog (repeatable); all databases the user can reach when omitted, where the collector supports it.")
        List<String> database;

        @Option(names = "--exclude-database", description = "Regular expression of a database not to catalog (repeatable).")
        List<String> excludedDatabaseRegexes;
    }

    @Getter
    public static class Server {
        /**
         * Because required is true, picocli rejects a command line that lacks one of these three
         * names.
         */
        @Option(names = {"-s", "--server", "--host"}, required = true, description = "Host name of the database server.")
        String server;

        /**
         * Integer rather than int, so an omitted port stays null instead of becoming 0.
         */
        @Option(names = {"-p", "--port"}, description = "Port of the database server.")
        Integer port;
    }

    @Getter
    public static class Credentials {
        @Option(names = {"-u", "--user"}, description = "User to sign in with.")
        String user;

        @Option(names = {"-P", "--password"}, description = "Password of the user.")
        String password;
    }

    @Getter
    public static class DatabaseQualifications {
        @Option(names = "--database-id", description = "Id of the database in the catalog (default: its name).")
        String databaseId;

        @Option(names = "--environment", description = "Name of the environment the database belongs to.")
        String environment;
    }

    @Getter
    public static class JdbcProperties {
        /**
         * Starts as an empty array, so code reading it needs no null check when the option is
         * absent.
         */
        @Option(names = "--jdbc-property", description = "Driver property as name=value (repeatable).")
        String[] driverProperties = new String[0];
    }

    @Getter
    public static class CollectorBehavior {
        @Option(names = "--disable-lineage", description = "Do not harvest lineage from view SQL.")
        boolean disableLineage;

        @Option(names = "--disable-extended-metadata", description = "Do not harvest indexes and other extended metadata.")
        boolean disableExtendedMetadata;

        @Option(names = "--enable-column-statistics", description = "Harvest row counts and column statistics.")
        boolean enableColumnStatistics;

        @Option(names = "--sample-string-values", description = "Include minimum and maximum of string columns in the statistics.")
        boolean sampleStringValues;

        /**
         * The "" + constant concatenation keeps the annotation value a compile-time constant. The
         * field initializer holds the same number for instances that picocli never populates.
         */
        @Option(names = "--target-sample-size", defaultValue = "" + DEFAULT_TARGET_SAMPLE_SIZE, description = "Rows to sample for the statistics (default: ${DEFAULT-VALUE}).")
        int targetSampleSize = DEFAULT_TARGET_SAMPLE_SIZE;

        /**
         * Same pattern as the sample size: the annotation default and the field initializer both
         * come from one constant.
         */
        @Option(names = "--lineage-sql-parsing-timeout", defaultValue = "" + DEFAULT_LINEAGE_SQL_PARSING_TIMEOUT, description = "Seconds allowed to parse one SQL statement for lineage (default: ${DEFAULT-VALUE}).")
        int lineageSqlParsingTimeout = DEFAULT_LINEAGE_SQL_PARSING_TIMEOUT;

        @Option(names = "--enable-sample-data", description = "Harvest sample rows of the tables.")
        boolean enableSampleData;

        /**
         * Uses the same pattern, defaulting to 10 rows per table.
         */
        @Option(names = "--sample-data-size", defaultValue = "" + DEFAULT_SAMPLE_DATA_SIZE, description = "Sample rows to harvest per table (default: ${DEFAULT-VALUE}).")
        int sampleDataSize = DEFAULT_SAMPLE_DATA_SIZE;
    }

    @Getter
    public static class Schema {
        @Option(names = "--schema", description = "Schema to catalog (repeatable); the connection's current schema when omitted.")
        List<String> schema;

        /**
         * Two names for one flag; either one sets catalogAllSchemas to true.
         */
        @Option(names = {"--all-schemas", "--catalog-all-schemas"}, description = "Catalog all schemas.")
        boolean catalogAllSchemas;

        @Option(names = "--include-information-schema", description = "With --all-schemas, also catalog the information schema.")
        boolean includeInformationSchema;

        @Option(names = "--exclude-schema", description = "Regular expression of a schema not to catalog (repeatable).")
        List<String> excludeSchema;
    }

    @Getter
    public static class DataClassification {
        @Option(names = "--classification-provider", description = "Sensitive data classification service: private-ai (default) or servicenow-vault.")
        String classificationProvider;

        @Option(names = "--classification-api-key", description = "API key of the sensitive data classification service.")
        String classificationApiKey;

        @Option(names = "--classification-username", description = "User of the sensitive data classification service.")
        String classificationUsername;

        @Option(names = "--classification-password", description = "Password of the sensitive data classification service.")
        String classificationPassword;

        @Option(names = "--classification-base-url", description = "Base URL of the sensitive data classification service.")
        String classificationBaseUrl;

        /**
         * Defaults to the statistics sample size of 100000. JdbcConfig.classificationSampleSize
         * has no builder default of its own.
         */
        @Option(names = "--classification-sample-size", defaultValue = "" + DEFAULT_TARGET_SAMPLE_SIZE, description = "Rows to sample for sensitive data classification (default: ${DEFAULT-VALUE}).")
        int classificationSampleSize = DEFAULT_TARGET_SAMPLE_SIZE;
    }
}
