/*
 * Exposes the Reltio collector as a picocli command: the tenant API URL with its credentials, or a
 * local file holding the tenant configuration.
 */
package org.garvora.collectors.reltio;

import java.io.File;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

/**
 * The command name comes from COMMAND_NAME, the same constant the provider's registration and the
 * config's baseCommandName use, so all three stay in step.
 */
@CommandLine.Command(name = ReltioCollectorCommand.COMMAND_NAME, description = "Catalog the configuration of a Reltio tenant.")
public class ReltioCollectorCommand extends AbstractKosCollectorCommand<ReltioCollectorConfig, ReltioCollector> {

    /**
     * Changing this value renames the picocli command, the provider registration and the
     * baseCommandName written into the config at once.
     */
    public final static String COMMAND_NAME = "catalog-reltio";

    /**
     * Each option field stays null when its option is not given on the command line; getConfig
     * copies the values as they are, nulls included.
     */
    @CommandLine.Option(names = "--reltio-tenant-url", description = "The tenant API URL, e.g. https://xxx.reltio.com/reltio/api/<tenant>; wins over --reltio-configuration-file.")
    String reltioTenantUrl;

    @CommandLine.Option(names = "--reltio-auth-api-token", description = "The Basic token of the auth API, sent with username and password.")
    String reltioAuthApiToken;

    /**
     * The provider maps the platform's user_name credential onto this option and its password
     * credential onto --reltio-api-password.
     */
    @CommandLine.Option(names = "--reltio-api-username", description = "The API user (password grant).")
    String reltioApiUsername;

    @CommandLine.Option(names = "--reltio-api-password", description = "The API user's password.")
    String reltioApiPassword;

    @CommandLine.Option(names = "--reltio-api-client-id", description = "The client id (client-credentials grant).")
    String reltioApiClientId;

    @CommandLine.Option(names = "--reltio-api-client-secret", description = "The client secret.")
    String reltioApiClientSecret;

    /**
     * Picocli turns the argument into a File without checking that it exists or is readable.
     */
    @CommandLine.Option(names = "--reltio-configuration-file", description = "A JSON file holding the tenant configuration, read when no tenant URL is given.")
    File reltioConfigurationFile;

    @Override
    protected ReltioCollector makeCollector(@NonNull Model model) {
        return new ReltioCollector(model);
    }

    @Override
    public ReltioCollectorConfig getConfig() {
        // Builds a fresh config on each call, first from the base command's context, catalog, IRI
        // and metadata getters, then from the Reltio option fields.
        return ReltioCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .reltioTenantUrl(reltioTenantUrl)
                .reltioAuthApiToken(reltioAuthApiToken)
                .reltioApiUsername(reltioApiUsername)
                .reltioApiPassword(reltioApiPassword)
                .reltioApiClientId(reltioApiClientId)
                .reltioApiClientSecret(reltioApiClientSecret)
                .reltioConfigurationFile(reltioConfigurationFile)
                .build();
    }

    @Override
    public String getCollectorLabel() {
        // Short label naming this collector; it differs from COMMAND_NAME, which carries the
        // catalog- prefix.
        return "reltio";
    }
}
