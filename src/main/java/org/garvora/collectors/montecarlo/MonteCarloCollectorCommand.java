/*
 * Exposes the Monte Carlo collector as a picocli command: the GraphQL endpoint, the API key id and
 * secret, the page size, the domains to catalog and the start of the incident window; the mixin
 * supplies retry and timeout settings.
 */
package org.garvora.collectors.montecarlo;

import java.net.URI;
import java.time.ZonedDateTime;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.collectors.ApiOptionsMixin;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine;

@CommandLine.Command(name = MonteCarloCollectorCommand.COMMAND_NAME, description = "Catalog the incidents and monitors of a Monte Carlo account.")
public class MonteCarloCollectorCommand extends AbstractKosCollectorCommand<MonteCarloCollectorConfig, MonteCarloCollector> {

    public final static String COMMAND_NAME = "catalog-montecarlo";

    @CommandLine.Option(names = "--endpoint", defaultValue = MonteCarloGraphqlApi.MONTE_CARLO_API_ENDPOINT, description = "The Monte Carlo GraphQL endpoint (default: ${DEFAULT-VALUE}).")
    URI endpoint;

    @CommandLine.Option(names = "--key-id", required = true, description = "The id of the Monte Carlo API key.")
    String keyId;

    @CommandLine.Option(names = "--secret", required = true, description = "The secret of the Monte Carlo API key.")
    String secret;

    @CommandLine.Option(names = "--page-size", description = "Items fetched per request (default: " + MonteCarloGraphqlApi.DEFAULT_GRAPHQL_PAGE_SIZE + ").")
    Integer pageSize;

    @CommandLine.Option(names = "--domain", description = "Name of a Monte Carlo domain to catalog (repeatable); all that the key sees by default.")
    String[] domains;

    @CommandLine.Option(names = "--incidents-start", description = "Catalog incidents from this time on, e.g. 2024-01-01T00:00:00Z; all by default.")
    ZonedDateTime incidentsStartDateTime;

    @CommandLine.Mixin
    private ApiOptionsMixin apiOptionsMixin = new ApiOptionsMixin();

    @Override
    protected MonteCarloCollector makeCollector(@NonNull Model model) {
        return new MonteCarloCollector(model);
    }

    @Override
    public MonteCarloCollectorConfig getConfig() {
        return MonteCarloCollectorConfig.builder()
                .context(getContext())
                .catalogName(getCatalogName())
                .iriBase(getIriBase())
                .iriMintConfiguration(getIriMintConfiguration())
                .baseCommandName(COMMAND_NAME)
                .collectorMetadata(getCollectorMetadata())
                .dryRun(isDryRun())
                .endpoint(endpoint)
                .keyId(keyId)
                .secret(secret)
                .pageSize(pageSize)
                .domains(domains)
                .incidentsStartDateTime(incidentsStartDateTime)
                .maxRetries(apiOptionsMixin.getMaxRetries())
                .retryDelay(apiOptionsMixin.getRetryDelay())
                .connectTimeoutMs(apiOptionsMixin.getConnectTimeoutMs())
                .readTimeoutMs(apiOptionsMixin.getReadTimeoutMs())
                .build();
    }

    @Override
    public String getCollectorLabel() {
        return "montecarlo";
    }
}
