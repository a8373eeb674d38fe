/*
 * Picocli mixin whose fields picocli fills from the command line; each field stays null when its
 * option is absent.
 */
package org.garvora.collectors.dbt;

import picocli.CommandLine.Option;

/**
 * Database location options that override the dbt profile output.
 */
public class DbtConnectionOptionsMixin {
    @Option(names = "--database-server", description = "Host name of the database server; overrides the profile output.")
    String databaseServer;

    /**
     * Boxed Integer, so an absent port stays null instead of zero.
     */
    @Option(names = "--database-port", description = "Port of the database server; overrides the profile output.")
    Integer databasePort;

    @Option(names = "--database", description = "Database name; overrides the profile output.")
    String database;
}
