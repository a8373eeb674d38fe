package org.garvora.openapi;

/**
 * An authentication or authorization scheme of an API.
 */
public interface SecurityScheme extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.OpenAPIResource, org.garvora.kos.Resource {
}
