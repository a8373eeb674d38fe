/*
 * Defines the picocli command that catalogs an Oracle database. It gathers settings from the
 * shared JDBC option mixins, its own Oracle flags and an optional autonomous-database option
 * group, and getConfig copies them all into one OracleConfig. makeCollectorWithConnectionFactory
 * builds the OracleCollector from the inherited connection factory, the metrics and the given RDF
 * model. Each --linked-host value is parsed into an upper-cased link-to-host map before it reaches
 * the config.
 */
package org.garvora.collectors.oracle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.jdbc.AbstractJdbcCommand;
import org.garvora.collectors.jdbc.JdbcCommandOptionMixins;

import picocli.CommandLine;

@CommandLine.Command(name = "catalog-oracle", description = "Catalog an Oracle database.")
@Slf4j
public class OracleCommand extends AbstractJdbcCommand<OracleConfig, OracleCollector> {

  /**
   * The first group is greedy, so the split is at the last '='. For example, "a=b=c" gives link
   * "a=b" and host "c". Both sides must be non-empty, so "=host" and "link=" do not match.
   */
  private static final Pattern LINK_REGEX = Pattern.compile("(.+)=(.+)");

  @CommandLine.Mixin
  protected JdbcCommandOptionMixins.Schema schemaOptionMixin = new JdbcCommandOptionMixins.Schema();

  @CommandLine.Mixin
  protected JdbcCommandOptionMixins.DataClassification dataClassificationMixin = new JdbcCommandOptionMixins.DataClassification();

  @CommandLine.Option(names = "--oracle-sid-mode", defaultValue = "false",
      description = "Indicate whether the Database parameter is an Oracle SID.")
  private boolean oracleSidMode;

  /**
   * With arity 1, the flag needs an explicit value, such as "--oracle-jdbc-timezone-as-region
   * false". When the flag is absent, the default of true applies.
   */
  @CommandLine.Option(names = "--oracle-jdbc-timezone-as-region", defaultValue = "true",
      fallbackValue = "true",
      arity = "1", description = "Indicate whether JVM's default timezone should be used as the Oracle JDBC connection timezone.")
  private boolean oracleJdbcTimezoneAsRegion = true;

  /**
   * This is a repeatable option that collects one raw "link=host" string per use. It stays null
   * when the option is never given.
   */
  @CommandLine.Option(names = "--linked-host", description =
      "If remote database links are used, specify the hostname and database values for each database link. If the default port value is not used, also specify"
          + " the port. For example: --linked-host db_link_name=hostname/dbname:port.")
  private List<String> linkedHostMapping;

  /**
   * The group is non-exclusive, so both options may appear together. Its multiplicity of 0..1
   * leaves this field null when neither option is given, which is why getConfig guards each read.
   */
  @CommandLine.ArgGroup(exclusive = false, multiplicity = "0..1")
  private AutonomousDbOptions autonomousDbOptions;

  @Override
  protected OracleCollector makeCollectorWithConnectionFactory(@NonNull Model model) {
    // The collector is built with the inherited connection factory and metrics, and it writes into
    // the model that the caller passes in.
    return new OracleCollector(
        getConnectionFactory(),
        getMetrics(),
        model
    );
  }

  @Override
  public OracleConfig getConfig() {
    return OracleConfig
        .builder()
        .iriBase(getIriBase())
        .baseCommandName(getClass().getName())
        .catalogName(getCatalogName())
        .collectorMetadata(getCollectorMetadata())
        .context(getContext())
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
        .enableColumnStatistics(collectorBehaviorMixin.isEnableColumnStatistics())
        .sampleStringValues(collectorBehaviorMixin.isSampleStringValues())
        .targetSampleSize(collectorBehaviorMixin.getTargetSampleSize())
        .lineageSqlParsingTimeout(collectorBehaviorMixin.getLineageSqlParsingTimeout())
        .enableSampleData(collectorBehaviorMixin.isEnableSampleData())
        .sampleDataSize(collectorBehaviorMixin.getSampleDataSize())
        .jdbcProperties(makeJdbcProperties())
        .catalogAllSchemas(schemaOptionMixin.isCatalogAllSchemas())
        .includeInformationSchema(schemaOptionMixin.isIncludeInformationSchema())
        .oracleSidMode(oracleSidMode)
        .autonomousDb(autonomousDbOptions != null && autonomousDbOptions.autonomousDb)
        .autonomousDbConnectionString(autonomousDbOptions == null ? null : autonomousDbOptions.autonomousDbConnectionString)
        .oracleJdbcTimezoneAsRegion(oracleJdbcTimezoneAsRegion)
        .disableLineage(collectorBehaviorMixin.isDisableLineage())
        .disableExtendedMetadata(collectorBehaviorMixin.isDisableExtendedMetadata())
        .excludedDatabaseRegexes(databaseOptionMixin.getExcludedDatabaseRegexes())
        .linkedHostMapping(makeDatabaseLinkMapping())
        .classificationApiKey(dataClassificationMixin.getClassificationApiKey())
        .classificationUsername(dataClassificationMixin.getClassificationUsername())
        .classificationPassword(dataClassificationMixin.getClassificationPassword())
        .classificationBaseUrl(dataClassificationMixin.getClassificationBaseUrl())
        .classificationSampleSize(dataClassificationMixin.getClassificationSampleSize())
        .classificationProvider(dataClassificationMixin.getClassificationProvider())
        .dryRun(isDryRun())
        .build();
  }

  // Maps upper-cased database link names to their host values; malformed entries are skipped.
  protected final Map<String, String> makeDatabaseLinkMapping() {
    Map<String, String> mappings = new HashMap<>();
    // A null list means --linked-host was never used, so the result stays an empty map.
    if (linkedHostMapping != null) {
      linkedHostMapping.forEach(value -> {
        Matcher matcher = LINK_REGEX.matcher(value);
        if (matcher.matches()) {
          // Only the link name is upper-cased, so names that differ only in case share one key. A
          // later entry overwrites an earlier one. For example, "mylink=h1/db" then "MYLINK=h2/db"
          // leaves MYLINK mapped to "h2/db".
          mappings.put(matcher.group(1).toUpperCase(), matcher.group(2));
        } else {
          log.warn("Ignoring linked host input as it does not follow the correct format of \"link=host:port\": " + value);
        }
      });
    }
    return mappings;
  }

  /**
   * The private fields of this static nested class are read directly by getConfig.
   */
  public static class AutonomousDbOptions {
    @CommandLine.Option(names = "--autonomous-db", defaultValue = "false", description =
        "Specify whether to connect to an Autonomous Database. " +
        "Specify the service name as the value of the Database parameter and a host name as the value of the Server parameter. " +
        "The Oracle SID mode, the Timezone as region and the Linked Host options are ignored when this option is specified.")
    private boolean autonomousDb;

    @CommandLine.Option(names = "--autonomous-db-connection-string", description = "Used when --autonomous-db flag is enabled. "
        + "Specify the connection string for an Autonomous Database. The connection string should be in the format: "
        + "jdbc:oracle:thin:@<host>:<port>/<service_name> or jdbc:oracle:thin:@(address=(protocol=tcps)(port=<port>)(host=<host>))(connect_data=(service_name=<service_name>))(security=(ssl_server_dn_match=yes))). "
        + "The Database parameter and the Server parameter options are ignored when this option is specified.")
    private String autonomousDbConnectionString;
  }
}
