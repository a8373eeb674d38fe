package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as SsrsReport; the item setters come from SsrsResource.
 */
public interface SsrsReport extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
