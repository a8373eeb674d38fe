package org.garvora.ssrs;

/**
 * An SSRS catalog item typed as PbirsExcelWorkbook; the item setters come from SsrsResource.
 */
public interface PbirsExcelWorkbook extends org.garvora.generator.KosStatefulResourceGenerator, SsrsResource {
}
