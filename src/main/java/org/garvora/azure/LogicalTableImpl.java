/*
 * Builds a resource typed LogicalTable at a given IRI, emitting into either an in-memory Jena
 * Model or a TripleSink according to the constructor used.
 */
package org.garvora.azure;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator for resources typed AzureKosTerms.LogicalTable.
 */
public class LogicalTableImpl extends KosStatefulResourceGenerator.Impl implements LogicalTable {

    public LogicalTableImpl(Model m, String iri) {
        super(m, iri, AzureKosTerms.LogicalTable);
    }

    public LogicalTableImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureKosTerms.LogicalTable);
    }
}
