package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as SsrsDataset; the item setters come from SsrsResource.
 */
public interface SsrsDataset extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
