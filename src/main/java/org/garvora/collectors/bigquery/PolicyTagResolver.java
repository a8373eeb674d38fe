package org.garvora.collectors.bigquery;

import com.google.api.gax.rpc.ApiException;
import com.google.cloud.datacatalog.v1.PolicyTag;
import com.google.cloud.datacatalog.v1.PolicyTagManagerClient;
import com.google.cloud.datacatalog.v1.Taxonomy;

import java.util.Optional;

import org.garvora.events.EventReporter;

/**
 * Looks up policy tags and taxonomies by resource name through Data Catalog. A name that cannot
 * be looked up is reported as a warning and yields an empty result. Closing it closes the client.
 */
public class PolicyTagResolver implements AutoCloseable {

    private final PolicyTagManagerClient client;
    private final EventReporter eventReporter;

    public PolicyTagResolver(PolicyTagManagerClient client, EventReporter eventReporter) {
        this.client = client;
        this.eventReporter = eventReporter;
    }

    public Optional<PolicyTag> resolvePolicyTag(String policyTagName) {
        try {
            return Optional.of(client.getPolicyTag(policyTagName));
        } catch (ApiException e) {
            eventReporter.reportWarning("Unable to look up policy tag %s: %s".formatted(policyTagName, e.getMessage()));
            return Optional.empty();
        }
    }

    public Optional<Taxonomy> resolveTaxonomy(String taxonomyName) {
        try {
            return Optional.of(client.getTaxonomy(taxonomyName));
        } catch (ApiException e) {
            eventReporter.reportWarning("Unable to look up taxonomy %s: %s".formatted(taxonomyName, e.getMessage()));
            return Optional.empty();
        }
    }

    @Override
    public void close() {
        client.close();
    }
}
