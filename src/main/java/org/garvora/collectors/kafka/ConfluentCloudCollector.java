/*
 * Adds Confluent Cloud API metadata to the local Confluent collector for a single cluster. The
 * enrichment hook builds an API client from the config, runs its health check, lists every
 * environment and searches each environment's clusters for the requested ID. On a match it adds an
 * environment resource that provisions the given cluster resource to the catalog, and it returns
 * the cluster's display name. Otherwise it reports a warning and returns null.
 */
package org.garvora.collectors.kafka;

import java.util.Collection;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.ConfluentCloudKosTerms;
import org.garvora.collectors.AbstractApi;
import org.garvora.collectors.kafka.api.confluent_cloud.Cluster;
import org.garvora.collectors.kafka.api.confluent_cloud.ConfluentCloudApi;
import org.garvora.collectors.kafka.api.confluent_cloud.Environment;
import org.garvora.mint.MintFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfluentCloudCollector extends ConfluentLocalCollector<ConfluentCloudCollectorConfig> {

    private static final Logger log = LoggerFactory.getLogger(ConfluentCloudCollector.class);

    static final String COLLECTOR_NAME = "Confluent Cloud";

    public ConfluentCloudCollector(Model model) {
        super(model);
    }

    @Override
    protected String enhanceClusterMetadata(ConfluentCloudCollectorConfig config, String clusterId, Resource clusterResource, MintFactory mintFactory) {
        ConfluentCloudApi api = new ConfluentCloudApi(config.getConfluentCloudApiUrl(), config.getMaxRetries(), config.getRetryDelay(), getEventReporter());
        // The key and secret become one Basic auth header, which every API call below reuses.
        String authHeader = AbstractApi.createBasicAuthHeader(
                config.getConfluentCloudApiKey(),
                config.getConfluentCloudApiSecret());
        api.runHealthCheck(api.getApiHealthCheck(authHeader));
        String ret = null;
        ConfluentCloudKosTerms.StatefulGenerator generator = ConfluentCloudKosTerms.statefulGenerator(getCatalogModel(), config.getIriBase());

        List<Environment> environments = api.getEnvironments(authHeader);

        // The stream fetches each environment's clusters only as it reaches that environment.
        // findFirst stops at the first match, so environments after it are never queried. A null
        // result means no environment lists clusterId.
        Cluster cluster = environments
                .stream()
                .map(environmentEntry ->
                             api.getClusters(authHeader, environmentEntry.getId())
                                     .stream()
                                     .filter(c -> c.getId().equals(clusterId))
                                     .toList()
                )
                .flatMap(Collection::stream)
                .findFirst()
                .orElse(null);

        if (cluster != null) {
            // The environment ID is read from the matched cluster's spec because the stream yields
            // only the cluster, not the environment it was found under.
            Cluster.Environment environment = cluster.getSpec().getEnvironment();
            String environmentId = environment.getId();
            ret = cluster.getSpec().getDisplayName();

            org.garvora.confluent_cloud.Environment environmentResource =
                    generator.generateEnvironment(config.getContext(), config.getSubContext(), environmentId);
            environmentResource
                    .provisions(clusterResource)
                    .localId(environmentId)
                    .title(environments.stream()
                       .filter(e -> environmentId.equals(e.getId()))
                       .map(Environment::getDisplayName)
                       .findFirst()
                       .orElse(environmentId));

            environmentResource.addToCatalog(getCatalogResource(), getCollectorResource()).emit();
            
        } else {
            // A missing cluster is only a warning, and the method still returns null.
            getEventReporter().reportWarning("Confluent Cloud API found no cluster with ID " + clusterId);
        }

        // Null when no cluster matched, so callers get no display name.
        return ret;

    }


    @Override
    protected String getCollectorName() {
        return COLLECTOR_NAME;
    }

}
