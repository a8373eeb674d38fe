package org.garvora.openapi;

/**
 * One media type of a request or response body.
 */
public interface PayloadContent extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.OpenAPIResource, org.garvora.kos.Resource {
}
