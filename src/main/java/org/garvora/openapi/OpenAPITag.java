/*
 * Joins OpenAPIResource's external-docs setters with the kos Tag type and adds no members.
 */
package org.garvora.openapi;

public interface OpenAPITag extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.OpenAPIResource, org.garvora.kos.Tag, org.garvora.kos.Resource {
}
