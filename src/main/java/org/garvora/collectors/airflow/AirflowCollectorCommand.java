/*
 * Exposes the Airflow collector as a picocli command: the base URL and the credentials of the
 * Airflow web server, and the retry and timeout settings of the API mixin.
 */
package org.garvora.collectors.airflow;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = AirflowCollectorCommand.COMMAND_NAME, description = "Catalog an Apache Airflow instance.")
public class AirflowCollectorCommand extends AbstractKosCollectorCommand<AirflowCollectorConfig, AirflowCollector> {

    /**
     * Also passed as the baseCommandName in the config and used by the provider that registers the
     * collector.
     */
    public final static String COMMAND_NAME = "catalog-airflow";

    @CommandLine.Option(names = "--base-url", required = true, description = "The base URL of the Airflow web server, e.g. http://airflow.example.com:8080.")
    String baseUrl;

    @CommandLine.Option(names = "--username", required = true, description = "The user name of the Airflow account to collect with.")
    String userName;

    /**
     * Taken as plain text from the command line and copied into the config, whose toString leaves
     * it out.
     */
    @CommandLine.Option(names = "--password", required = true, description = "The password of the Airflow account to collect with.")
    String password;

    /**
     * picocli adds the mixin's retry and timeout options to this command and fills this instance
     * while parsing.
     */
    @CommandLine.Mixin
    private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    /**
     * Lombok's NonNull makes a null model throw a NullPointerException before the collector is
     * built.
     */
    @Override
    protected AirflowCollector makeCollector(@NonNull Model model) {
        return new AirflowCollector(model);
    }

    @Override
    public AirflowCollectorConfig getConfig() {
        // Copies the shared settings from the base command's getters, then the Airflow options,
        // then the mixin's values. All four API settings are set here, so the Builder.Default
        // values of ApiCollectorConfig apply only through the mixin's own defaults.
        return AirflowCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .baseUrl(baseUrl)
                .userName(userName)
                .password(password)
                .maxRetries(apiOptionsMixin.getMaxRetries())
                .retryDelay(apiOptionsMixin.getRetryDelay())
                .connectTimeoutMs(apiOptionsMixin.getConnectTimeoutMs())
                .readTimeoutMs(apiOptionsMixin.getReadTimeoutMs())
                .build();
    }

    @Override
    public String getCollectorLabel() {
        return "airflow";
    }
}
