package org.garvora.openapi;

/**
 * One possible response of an operation.
 */
public interface Response extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.Contentable, org.garvora.kos.Resource {
}
