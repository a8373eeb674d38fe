package org.garvora.openapi;

/**
 * One method of a webhook.
 */
public interface WebhookDefinition extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.Operation, org.garvora.kos.Resource {
}
