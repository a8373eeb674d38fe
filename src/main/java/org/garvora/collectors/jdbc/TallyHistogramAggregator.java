package org.garvora.collectors.jdbc;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

/**
 * Counts the sampled values. Numbers are written as a histogram of ten equal-width bins
 * (columnSerializedHistogram: JSON min, max and counts), other values as a tally of each value
 * (columnSerializedTally: JSON value to count).
 */
public class TallyHistogramAggregator implements Aggregator {

    static final int BINS = 10;
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final boolean histogram;
    private final Class<?> valueType;
    private final Map<String, Integer> tally = new TreeMap<>();
    private final List<Double> numbers = new ArrayList<>();

    public TallyHistogramAggregator(boolean histogram, Class<?> valueType) {
        this.histogram = histogram;
        this.valueType = valueType;
    }

    @Override
    public void register(Node value) {
        String text = value.getLiteralLexicalForm();
        if (histogram) {
            numbers.add(Double.valueOf(text));
        } else {
            tally.merge(valueType == Boolean.class ? String.valueOf(Boolean.parseBoolean(text) || "t".equals(text) || "1".equals(text)) : text, 1, Integer::sum);
        }
    }

    @Override
    public void emit(Model model, JdbcDialect dialect, String typeName, int decimalDigits, Resource column) {
        try {
            if (histogram && !numbers.isEmpty()) {
                double min = numbers.stream().mapToDouble(Double::doubleValue).min().orElseThrow();
                double max = numbers.stream().mapToDouble(Double::doubleValue).max().orElseThrow();
                int[] counts = new int[BINS];
                numbers.forEach(n -> counts[max == min ? 0 : Math.min(BINS - 1, (int) ((n - min) / (max - min) * BINS))]++);
                model.add(column, KosTerms.columnSerializedHistogram,
                        MAPPER.writeValueAsString(Map.of("min", min, "max", max, "counts", counts)));
            } else if (!histogram && !tally.isEmpty()) {
                model.add(column, KosTerms.columnSerializedTally, MAPPER.writeValueAsString(tally));
            }
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
