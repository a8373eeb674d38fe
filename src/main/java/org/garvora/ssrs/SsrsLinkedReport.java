package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as SsrsLinkedReport; the item setters come from SsrsResource.
 */
public interface SsrsLinkedReport extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
