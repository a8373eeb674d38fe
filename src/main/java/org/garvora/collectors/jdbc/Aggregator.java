package org.garvora.collectors.jdbc;

import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;

/**
 * Gathers the sampled values of one column and writes what it found onto the column.
 */
public interface Aggregator {

    void register(Node value);

    void emit(Model model, JdbcDialect dialect, String typeName, int decimalDigits, Resource column);
}
