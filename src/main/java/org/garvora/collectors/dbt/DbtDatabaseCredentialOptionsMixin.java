/*
 * Picocli mixin collecting sign-in values for the database connection, including the fields for
 * Snowflake key-pair sign-in; picocli sets each field from its option, and any option not given
 * leaves its field null.
 */
package org.garvora.collectors.dbt;

import java.io.File;

import picocli.CommandLine.Option;

/**
 * Credentials for the database connection used for column-level lineage.
 */
public class DbtDatabaseCredentialOptionsMixin {
    @Option(names = "--database-user", description = "User to sign in to the database with.")
    String databaseUser;

    @Option(names = "--database-password", description = "Password of the database user.")
    String databasePassword;

    @Option(names = "--snowflake-application", description = "Snowflake application name to report.")
    String snowflakeApplication;

    /**
     * Picocli turns the argument into a File without checking that it exists.
     */
    @Option(names = "--snowflake-private-key-file", description = "Private key file for Snowflake key-pair sign-in.")
    File snowflakePrivateKeyFile;

    @Option(names = "--snowflake-private-key-file-password", description = "Password of the Snowflake private key file.")
    String snowflakePrivateKeyFilePassword;
}
