/*
 * Exposes the Marquez collector as a picocli command: the Marquez API's base URL, the jobs to
 * catalog and the number of runs per job, and the retry and timeout settings of the API mixin.
 */
package org.garvora.collectors.marquez;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = MarquezCollectorCommand.COMMAND_NAME, description = "Catalog the jobs, runs, datasets and lineage of a Marquez server.")
public class MarquezCollectorCommand extends AbstractKosCollectorCommand<MarquezCollectorConfig, MarquezCollector> {

    /**
     * The same constant names the command, is passed as baseCommandName in getConfig, and is used
     * by the provider's registration annotation.
     */
    public final static String COMMAND_NAME = "catalog-marquez";

    @CommandLine.Option(names = "--marquez-api-base-url", required = true, description = "The base URL of the Marquez API, e.g. http://marquez.example.com:5000.")
    String marquezApiBaseUrl;

    /**
     * The list starts empty, so without the option no filter applies; each entry is matched with
     * String.matches, so it must match the whole job name: "load.*" matches "load_orders", but
     * "orders" does not.
     */
    @CommandLine.Option(names = "--include-job", description = "Name or regular expression of a job to catalog (repeatable); all jobs by default.")
    List<String> includedJobs = new ArrayList<>();

    /**
     * picocli applies the default "1" when the option is absent, so only the latest run is
     * cataloged.
     */
    @CommandLine.Option(names = "--job-run-count", defaultValue = "1", description = "Runs to catalog per job: 0 none, 1 the latest, n the newest n, negative all (default: ${DEFAULT-VALUE}).")
    int jobRunCount;

    @CommandLine.Mixin
    private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    /**
     * The collector receives only the model; its settings reach it through getConfig().
     */
    @Override
    protected MarquezCollector makeCollector(@NonNull Model model) {
        return new MarquezCollector(model);
    }

    @Override
    public MarquezCollectorConfig getConfig() {
        // The shared command settings are copied first, then the Marquez options, then the retry
        // and timeout values read from the API mixin.
        return MarquezCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .marquezApiBaseUrl(marquezApiBaseUrl)
                .includedJobs(includedJobs)
                .jobRunCount(jobRunCount)
                .maxRetries(apiOptionsMixin.getMaxRetries())
                .retryDelay(apiOptionsMixin.getRetryDelay())
                .connectTimeoutMs(apiOptionsMixin.getConnectTimeoutMs())
                .readTimeoutMs(apiOptionsMixin.getReadTimeoutMs())
                .build();
    }

    @Override
    public String getCollectorLabel() {
        // A fixed label, separate from COMMAND_NAME.
        return "marquez";
    }
}
