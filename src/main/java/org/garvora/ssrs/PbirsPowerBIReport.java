package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as PbirsPowerBIReport; the item setters come from SsrsResource.
 */
public interface PbirsPowerBIReport extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
