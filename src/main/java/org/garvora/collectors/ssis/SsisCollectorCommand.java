/*
 * Exposes the SSIS collector as a picocli command: the SQL Server holding SSISDB and msdb, its
 * credentials and JDBC properties, and which deployment models to read.
 */
package org.garvora.collectors.ssis;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.jdbc.ConnectionFactory;
import org.garvora.collectors.jdbc.DatabaseAwareCommand;
import org.garvora.collectors.jdbc.DefaultConnectionFactory;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * The name comes from COMMAND_NAME, which the provider also uses as its registration key.
 */
@CommandLine.Command(name = SsisCollectorCommand.COMMAND_NAME, description = "Catalog the SSIS folders, projects, packages and their lineage held in SSISDB and msdb.")
public class SsisCollectorCommand extends AbstractKosCollectorCommand<SsisConfiguration, SsisCollector> implements DatabaseAwareCommand {

    /**
     * Also passed as baseCommandName in getConfig, so changing it changes the command name, the
     * provider key and the config together.
     */
    public final static String COMMAND_NAME = "catalog-ssis";

    @CommandLine.Option(names = "--server", required = true, description = "Host name of the SQL Server that holds SSISDB and msdb.")
    String server;

    /**
     * An Integer so that it stays null when the option is omitted, and null goes into the config
     * as is.
     */
    @CommandLine.Option(names = "--port", description = "Port of the SQL Server (default: the driver's).")
    Integer port;

    @CommandLine.Option(names = "--user", description = "User name for SQL Server.")
    String user;

    /**
     * Being interactive with arity 0..1, picocli prompts for the password when the option is given
     * without a value.
     */
    @CommandLine.Option(names = "--password", description = "Password for SQL Server.", interactive = true, arity = "0..1")
    String password;

    /**
     * Each key=value pair becomes one map entry; the LinkedHashMap keeps them in the order given.
     */
    @CommandLine.Option(names = "--jdbc-property", description = "A JDBC property key=value (repeatable), e.g. encrypt=true.")
    Map<String, String> jdbcProperties = new LinkedHashMap<>();

    /**
     * Both disable flags default to false, so both deployment models are read unless one is
     * switched off.
     */
    @CommandLine.Option(names = "--disable-project-deployed-model", description = "Do not read the projects deployed to SSISDB.")
    boolean disableProjectDeployedModel;

    @CommandLine.Option(names = "--disable-package-deployed-model", description = "Do not read the packages stored in msdb.")
    boolean disablePackageDeployedModel;

    /**
     * SsisConfiguration applies these with Pattern.matches, so a pattern must match the whole
     * database name, not just part of it.
     */
    @CommandLine.Option(names = "--exclude-database", description = "Regular expression of a database, named by a connection manager, whose details are not cataloged (repeatable).")
    List<String> excludedDatabaseRegexes = new ArrayList<>();

    /**
     * Also matched against the whole server name; a null name is never excluded.
     */
    @CommandLine.Option(names = "--exclude-server", description = "Regular expression of a server, named by a connection manager, whose details are not cataloged (repeatable).")
    List<String> excludedServerRegexes = new ArrayList<>();

    /**
     * Starts as a DefaultConnectionFactory; setConnectionFactory can replace it, but only before
     * makeCollector runs.
     */
    private ConnectionFactory connectionFactory = new DefaultConnectionFactory();

    @Override
    public ConnectionFactory getConnectionFactory() {
        return connectionFactory;
    }

    @Override
    public void setConnectionFactory(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    @Override
    protected SsisCollector makeCollector(@NonNull Model model) {
        // The collector receives whatever factory the field holds at this moment.
        return new SsisCollector(connectionFactory, model);
    }

    @Override
    public SsisConfiguration getConfig() {
        // Copies the parsed options together with the inherited base settings into a new
        // configuration; SsisConfiguration's toString leaves the password out.
        return SsisConfiguration.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .host(server)
                .port(port)
                .username(user)
                .password(password)
                .jdbcProperties(jdbcProperties)
                .disableProjectDeployedModel(disableProjectDeployedModel)
                .disablePackageDeployedModel(disablePackageDeployedModel)
                .excludedDatabaseRegexes(excludedDatabaseRegexes)
                .excludedServerRegexes(excludedServerRegexes)
                .build();
    }

    @Override
    public String getCollectorLabel() {
        // A short label distinct from COMMAND_NAME.
        return "ssis";
    }
}
