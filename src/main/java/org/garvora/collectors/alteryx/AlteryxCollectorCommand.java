/*
 * Command-line entry point for cataloging an Alteryx Server. Picocli fills the host, credentials,
 * job limit, TLS flag and retry options. getConfig combines these with values from the base
 * command into an AlteryxCollectorConfig, and makeCollector supplies the collector that consumes
 * it.
 */
package org.garvora.collectors.alteryx;

import java.util.regex.Pattern;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.command.AbstractKosCollectorCommand;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import picocli.CommandLine;

@CommandLine.Command(name = "catalog-alteryx", description = "Catalog an instance of alteryx server.")
public class AlteryxCollectorCommand extends AbstractKosCollectorCommand<AlteryxCollectorConfig, AlteryxCollector> {

    private static final Logger log = LoggerFactory.getLogger(AlteryxCollectorCommand.class);
    /**
     * Both groups are greedy, so the split happens at the last '='. For example, "a=b=c" gives
     * "a=b" and "c".
     */
    protected static final Pattern PROP_REGEX = Pattern.compile("(.+)=(.+)");

    @CommandLine.Option(names = "--host", required = true, description = "Specify the host.")
    private String host;

    @CommandLine.Option(names = "--client-id", required = true, description = "Specify the Alteryx client ID.")
    private String clientId;

    @CommandLine.Option(names = "--client-secret", required = true, description = "Specify the Alteryx client secret.")
    private String clientSecret;

    /**
     * This is the page size for job requests, which getWorkflowJobs passes as limit.
     */
    @CommandLine.Option(names = "--max-jobs", description = "Specify the maximum number of jobs that should be harvested. Default is 10.")
    private int maxJobs = 10;

    /**
     * When set, the API uses http and skips DCM connections and the DCM health check.
     */
    @CommandLine.Option(names = "--tls-disabled", description = "Specify this option if TLS is not configured on the Alteryx Server. Default is false.")
    private boolean tlsSslDisabled = false;

    /**
     * Provides the maxRetries and retryDelay values passed into the config.
     */
    @CommandLine.Mixin
    private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    @Override
    protected AlteryxCollector makeCollector(Model model) {
        return new AlteryxCollector(model);
    }

    @Override
    public AlteryxCollectorConfig getConfig() {
        // A new config is built on every call from the current option values. Context, catalog
        // name, IRI base and mints, metadata and dry-run come from the base command.
        return AlteryxCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .baseCommandName(getClass().getName())
                .collectorMetadata(getCollectorMetadata())
                .iriMintConfiguration(getIriMintConfiguration())
                .host(host)
                .clientId(clientId)
                .clientSecret(clientSecret)
                .maxJobs(maxJobs)
                .tlsDisabled(tlsSslDisabled)
                .dryRun(isDryRun())
                .maxRetries(apiOptionsMixin.getMaxRetries())
                .retryDelay(apiOptionsMixin.getRetryDelay())
                .build();
    }

    @Override
    public String getCollectorLabel() {
        return "Alteryx";
    }

    public String getHost() {
        return host;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public int getMaxJobs() {
        return maxJobs;
    }

    public boolean isTlsSslDisabled() {
        return tlsSslDisabled;
    }

    public ApiOptionsMixin getApiOptionsMixin() {
        return apiOptionsMixin;
    }
}
