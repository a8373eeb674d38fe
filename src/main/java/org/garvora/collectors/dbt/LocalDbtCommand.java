/*
 * Picocli command that turns dbt, connection, credential, Snowflake and JDBC-property options into
 * a LocalDbtCollectorConfig through getConfig. Before it is stored, a server given as a URL is
 * reduced to its host part. Collectors are created with the command's connection factory. By
 * default this is the shared pooling singleton, but DatabaseAwareCommand callers can swap it
 * through setConnectionFactory before makeCollector runs.
 */
package org.garvora.collectors.dbt;

import java.io.File;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAwareCommand;
import org.garvora.collectors.jdbc.JdbcCommandOptionMixins.JdbcProperties;
import org.garvora.collectors.jdbc.PoolingConnectionFactory;
import org.garvora.command.AbstractKosCollectorCommand;
import org.garvora.events.LogbackEventReporter;
import org.garvora.util.PropertiesUtil;

import picocli.CommandLine.Command;
import picocli.CommandLine.Mixin;
import picocli.CommandLine.Option;

/**
 * The alias keeps "catalog-local-dbt" working as a second name for the same command.
 */
@Command(name = "catalog-dbt", description = "Catalog a dbt Core instance.", aliases = { "catalog-local-dbt" })
@Slf4j
public class LocalDbtCommand extends AbstractKosCollectorCommand<LocalDbtCollectorConfig, LocalDbtCollector>
		implements DatabaseAwareCommand {

	// Returned by getCollectorLabel to identify this collector.
	private static final String COLLECTOR_LABEL = "dbtLocal";

	@Option(names = { "--profile",
			"-p" }, description = "Specify the dbt profile to use to obtain database location information. Defaults to the first profile found in profile definitions file.")
	protected String profile;

	@Option(names = { "--target",
			"-g" }, description = "Specify the dbt profile target to use to obtain database location information. Defaults to the profile's 'target' value.")
	protected String target;

	@Option(names = { "--profile-file",
			"-P" }, description = "Specify the file containing profile definitions. Defaults to the dbt default of .dbt/profiles.yml in the user's home directory.")
	protected File profileFile;

	@Option(names = { "--artifact-directory",
			"-d" }, description = "Specify the directory containing dbt profiles.yml, dbt_project.yml, catalog.json, manifest.json and run_results.json files.")
	protected File artifactDirectory;

	// When given, all *.json files here are read and the single run_results.json in the artifact
	// directory is ignored.
	@Option(names = { "--run-results-directory",
			"-r" }, description = "Specify the directory containing multiple run results JSON files with *.json name pattern. Single run_results.json in the directory specified in --artifact-directory will be ignored.")
	protected File runResultsDirectory;

	// Only applies to models that reference BigQuery.
	@Option(names = "--bigquery-credentials-file", description = "Specify the file containing BigQuery service account credentials. Applies only to models with BigQuery references.")
	private File bigqueryCredentialsFile;

	@Mixin
	private DbtConnectionOptionsMixin connectionOptionsMixin = new DbtConnectionOptionsMixin();

	@Mixin
	private DbtDatabaseCredentialOptionsMixin databaseCredentialOptionsMixin = new DbtDatabaseCredentialOptionsMixin();

	@Mixin
	private DbtSnowflakeOptionsMixin snowflakeOptionsMixin = new DbtSnowflakeOptionsMixin();

	@Mixin
	private JdbcProperties jdbcPropertiesMixin = new JdbcProperties();

	// Defaults to the shared singleton, so commands share one pool unless setConnectionFactory
	// replaces it.
	private ConnectionFactory connectionFactory = PoolingConnectionFactory.singleton();

	@Override
	public LocalDbtCollectorConfig getConfig() {
		// Copies each option into the builder without checking it, so any unset option arrives as
		// null. Only the server goes through processDatabaseServer. The JDBC driver properties are
		// wrapped in a one-element list before PropertiesUtil.makeProperties turns them into the
		// SQL Server properties.
		return LocalDbtCollectorConfig
				.builder()
				.catalogName(getCatalogName())
				.collectorMetadata(getCollectorMetadata())
				.baseCommandName(getClass().getName())
				.context(getContext())
				.iriMintConfiguration(getIriMintConfiguration())
				.iriBase(getIriBase())
				.target(target)
				.profileFile(profileFile)
				.artifactDirectory(artifactDirectory)
				.runResultsDirectory(runResultsDirectory)
				.profile(profile)
				.bigqueryCredentialsFile(bigqueryCredentialsFile)
				.databaseUser(databaseCredentialOptionsMixin.databaseUser)
				.databasePassword(databaseCredentialOptionsMixin.databasePassword)
				.snowflakeApplication(databaseCredentialOptionsMixin.snowflakeApplication)
				.snowflakeKeyFile(databaseCredentialOptionsMixin.snowflakePrivateKeyFile)
				.snowflakeKeyFilePassword(databaseCredentialOptionsMixin.snowflakePrivateKeyFilePassword)
				.snowflakeAccount(snowflakeOptionsMixin.snowflakeAccount)
				.databaseServer(processDatabaseServer(connectionOptionsMixin.databaseServer))
				.databasePort(connectionOptionsMixin.databasePort)
				.database(connectionOptionsMixin.database)
				.snowflakeDatabaseWarehouse(snowflakeOptionsMixin.snowflakeDatabaseWarehouse)
				.snowflakeDatabaseRole(snowflakeOptionsMixin.snowflakeDatabaseRole)
				.sqlServerJdbcProperties(PropertiesUtil.makeProperties(java.util.List.of(jdbcPropertiesMixin.getDriverProperties())))
				.dryRun(isDryRun())
				.build();
	}

	private String processDatabaseServer(final String databaseServer) {
		String result = databaseServer;
		if (databaseServer != null) {
			result = databaseServer.replaceFirst("^https?://", "").replaceFirst("/$", "");
			// The info message is logged only when stripping changed the value, so a plain host
			// name gives no message.
			if (!result.equals(databaseServer)) {
				final var logbackEventReporter = LogbackEventReporter.forSource(getClass());
				logbackEventReporter.reportInfo(
						"--database-server parameter was provided as a URL; using '" + result + "' as the server/host");
			}
		}
		return result;
	}

	@Override
	public String getCollectorLabel() {
		return COLLECTOR_LABEL;
	}

	// Uses the current connectionFactory field, so a factory set through setConnectionFactory must
	// be in place before this is called.
	@Override
	protected LocalDbtCollector makeCollector(@NonNull final Model model) {
		return new LocalDbtCollector(connectionFactory, model);
	}

	public String getProfile() {
		return this.profile;
	}

	public String getTarget() {
		return this.target;
	}

	public File getProfileFile() {
		return this.profileFile;
	}

	public File getArtifactDirectory() {
		return this.artifactDirectory;
	}

	public File getRunResultsDirectory() {
		return this.runResultsDirectory;
	}

	public File getBigqueryCredentialsFile() {
		return this.bigqueryCredentialsFile;
	}

	public DbtConnectionOptionsMixin getConnectionOptionsMixin() {
		return this.connectionOptionsMixin;
	}

	public DbtDatabaseCredentialOptionsMixin getDatabaseCredentialOptionsMixin() {
		return this.databaseCredentialOptionsMixin;
	}

	public DbtSnowflakeOptionsMixin getSnowflakeOptionsMixin() {
		return this.snowflakeOptionsMixin;
	}

	public JdbcProperties getJdbcPropertiesMixin() {
		return this.jdbcPropertiesMixin;
	}

	@Override
	public ConnectionFactory getConnectionFactory() {
		return this.connectionFactory;
	}

	@Override
	public void setConnectionFactory(final ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

}
