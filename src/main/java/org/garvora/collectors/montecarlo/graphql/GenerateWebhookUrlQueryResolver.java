/*
 * Resolver contract returning a generated webhook URL for a given service type.
 */
package org.garvora.collectors.montecarlo.graphql;

import lombok.NonNull;

public interface GenerateWebhookUrlQueryResolver {
    GenerateWebhookUrl generateWebhookUrl(@NonNull WebhookServiceTypes service) throws Exception;
}
