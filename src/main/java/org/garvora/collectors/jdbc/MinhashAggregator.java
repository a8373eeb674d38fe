package org.garvora.collectors.jdbc;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.apache.jena.graph.Node;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

/**
 * A MinHash signature of the sampled values (the lowest 64-bit murmur3 hash for each of 50
 * seeds), so columns with similar values can be found without writing the values. Written as
 * columnSerializedMinhashSignature, a JSON array of the 50 hashes.
 */
public class MinhashAggregator implements Aggregator {

    static final int SIGNATURE_SIZE = 50;

    private final long[] signature = new long[SIGNATURE_SIZE];
    private boolean empty = true;

    public MinhashAggregator() {
        Arrays.fill(signature, Long.MAX_VALUE);
    }

    @Override
    public void register(Node value) {
        byte[] bytes = value.getLiteralLexicalForm().getBytes(StandardCharsets.UTF_8);
        for (int seed = 0; seed < SIGNATURE_SIZE; seed++) {
            signature[seed] = Math.min(signature[seed], Hashing.murmur3_128(seed).hashBytes(bytes).asLong());
        }
        empty = false;
    }

    @Override
    public void emit(Model model, JdbcDialect dialect, String typeName, int decimalDigits, Resource column) {
        if (!empty) {
            model.add(column, KosTerms.columnSerializedMinhashSignature,
                    Arrays.stream(signature).mapToObj(Long::toString).collect(Collectors.joining(",", "[", "]")));
        }
    }
}
