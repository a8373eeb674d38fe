package org.garvora.openapi;

/**
 * A webhook an API declares.
 */
public interface Webhook extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.OpenAPIResource, org.garvora.kos.Resource {
}
