package org.garvora.openapi;

/**
 * A path of an OpenAPI document, holding its operations.
 */
public interface Path extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.OpenAPIResource, org.garvora.kos.Resource {
}
