package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as SsrsFolder; the item setters come from SsrsResource.
 */
public interface SsrsFolder extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
