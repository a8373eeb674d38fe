package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as SsrsKpiReport; the item setters come from SsrsResource.
 */
public interface SsrsKpiReport extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
