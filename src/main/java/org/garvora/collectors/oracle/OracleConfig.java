/*
 * Holds the Oracle-specific collector settings on top of the shared JDBC configuration. Lombok
 * generates the accessors, equality that includes the parent fields, and a builder that chains
 * with the parent builder and can copy an existing instance. Each Oracle field is tied to an
 * option IRI through an annotation.
 */
package org.garvora.collectors.oracle;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.annotations.CollectorConfigurationOptionIri;
import org.garvora.collectors.jdbc.JdbcConfig;

@Getter
@Setter
@SuperBuilder(toBuilder = true)
@EqualsAndHashCode(callSuper = true)
@ToString
public class OracleConfig extends JdbcConfig {

  public static final String ORACLE_COLLECTOR_ORACLE_SID_MODE_OPTION_IRI =
      "https://open-kos.org/schema/collectors/options/oracle/instances/OracleSidModeOption";

  public static final String ORACLE_COLLECTOR_ORACLE_JDBC_TIMEZONE_AS_REGION_OPTION_IRI =
      "https://open-kos.org/schema/collectors/options/oracle/instances/OracleJdbcTimezoneAsRegionOption";

  public static final String ORACLE_COLLECTOR_ORACLE_AUTONOMOUS_DATABASE_IRI =
      "https://open-kos.org/schema/collectors/options/oracle/instances/OracleAutonomousDatabaseOption";

  public static final String ORACLE_COLLECTOR_ORACLE_AUTONOMOUS_DATABASE_SERVICE_NAME_IRI =
      "https://open-kos.org/schema/collectors/options/oracle/instances/OracleAutonomousDatabaseServiceNameOption";

  public static final String ORACLE_COLLECTOR_ORACLE_AUTONOMOUS_DATABASE_CONNECTION_STRING_IRI =
      "https://open-kos.org/schema/collectors/options/oracle/instances/OracleAutonomousDatabaseConnectionStringOption";

  /**
   * The annotation links this field to its configuration-option IRI.
   */
  @CollectorConfigurationOptionIri(ORACLE_COLLECTOR_ORACLE_SID_MODE_OPTION_IRI)
  private boolean oracleSidMode;

  @CollectorConfigurationOptionIri(ORACLE_COLLECTOR_ORACLE_JDBC_TIMEZONE_AS_REGION_OPTION_IRI)
  private boolean oracleJdbcTimezoneAsRegion;

  @CollectorConfigurationOptionIri(ORACLE_COLLECTOR_ORACLE_AUTONOMOUS_DATABASE_IRI)
  private boolean autonomousDb;

  /**
   * This field is null when the autonomous-database option group was not given on the command
   * line.
   */
  @CollectorConfigurationOptionIri(ORACLE_COLLECTOR_ORACLE_AUTONOMOUS_DATABASE_CONNECTION_STRING_IRI)
  private String autonomousDbConnectionString;
}
