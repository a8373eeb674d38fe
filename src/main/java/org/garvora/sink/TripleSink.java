package org.garvora.sink;

import org.apache.jena.graph.Triple;

/**
 * Receives the triples that a generated resource emits when it is not bound to a Jena model.
 */
@FunctionalInterface
public interface TripleSink {

    void add(Triple triple);
}
