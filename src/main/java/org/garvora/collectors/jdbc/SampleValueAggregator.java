/*
 * Collects up to ten distinct sampled values in the order first seen. On emit, it writes each one
 * to the column under an integer, decimal or string sample property, chosen from the column's type
 * by the dialect.
 */
package org.garvora.collectors.jdbc;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

/**
 * Keeps the first distinct values sampled and writes them as columnSample*Value by the column's kind.
 */
public class SampleValueAggregator implements Aggregator {

    static final int MAX_SAMPLE_VALUES = 10;

    private final Set<Node> values = new LinkedHashSet<>();

    @Override
    public void register(Node value) {
        // Once ten values are held, later values are dropped even if they are new. A duplicate
        // arriving before then is not stored again by the set, so it uses up no slot.
        if (values.size() < MAX_SAMPLE_VALUES) {
            values.add(value);
        }
    }

    @Override
    public void emit(Model model, JdbcDialect dialect, String typeName, int decimalDigits, Resource column) {
        // Integral is tested before numeric, so a type that passes both tests gets the integer
        // property.
        Property property = dialect.isIntegral(typeName, decimalDigits) ? KosTerms.columnSampleIntegerValue
                : dialect.isNumeric(typeName, decimalDigits) ? KosTerms.columnSampleDecimalValue
                : KosTerms.columnSampleStringValue;
        values.forEach(value -> model.add(column, property, model.asRDFNode(value)));
    }
}
