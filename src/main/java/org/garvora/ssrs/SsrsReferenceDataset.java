package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as SsrsReferenceDataset; the item setters come from SsrsResource.
 */
public interface SsrsReferenceDataset extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
