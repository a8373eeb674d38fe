package org.garvora.spi;

/**
 * The RDF serializations a collector can write its catalog in.
 */
public enum KosRdfFormat {
    TURTLE,
    NTRIPLES
}
