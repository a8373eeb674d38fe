/*
 * Builds a resource typed CalculatedTable, writing its triples either into an in-memory Jena Model
 * or into a TripleSink, chosen by constructor.
 */
package org.garvora.azure;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator for resources typed AzureKosTerms.CalculatedTable.
 */
public class CalculatedTableImpl extends KosStatefulResourceGenerator.Impl implements CalculatedTable {

    public CalculatedTableImpl(Model m, String iri) {
        super(m, iri, AzureKosTerms.CalculatedTable);
    }

    /**
     * Same type term as the Model form; only the target differs.
     */
    public CalculatedTableImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureKosTerms.CalculatedTable);
    }
}
