package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as SsrsDataSource; the item setters come from SsrsResource.
 */
public interface SsrsDataSource extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
