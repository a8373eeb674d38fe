package org.garvora.openapi;

/**
 * The body an operation takes.
 */
public interface RequestBody extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.Contentable, org.garvora.kos.Resource {
}
