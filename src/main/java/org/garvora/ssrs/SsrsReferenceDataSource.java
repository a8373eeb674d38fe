package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as SsrsReferenceDataSource; the item setters come from SsrsResource.
 */
public interface SsrsReferenceDataSource extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
