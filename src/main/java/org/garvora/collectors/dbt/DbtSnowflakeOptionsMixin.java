/*
 * Picocli mixin with Snowflake account, warehouse and role settings; each field is set from its
 * option and left null when the option is absent.
 */
package org.garvora.collectors.dbt;

import picocli.CommandLine.Option;

/**
 * Snowflake settings that override the dbt profile output.
 */
public class DbtSnowflakeOptionsMixin {
    @Option(names = "--snowflake-account", description = "Snowflake account.")
    String snowflakeAccount;

    @Option(names = "--snowflake-warehouse", description = "Snowflake warehouse.")
    String snowflakeDatabaseWarehouse;

    @Option(names = "--snowflake-role", description = "Snowflake role.")
    String snowflakeDatabaseRole;
}
