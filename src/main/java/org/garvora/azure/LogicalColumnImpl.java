/*
 * Builds a resource typed LogicalColumn at a given IRI, emitting triples into either a Jena Model
 * or a TripleSink; both constructors pass the same type term.
 */
package org.garvora.azure;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator for resources typed AzureKosTerms.LogicalColumn.
 */
public class LogicalColumnImpl extends KosStatefulResourceGenerator.Impl implements LogicalColumn {

    public LogicalColumnImpl(Model m, String iri) {
        super(m, iri, AzureKosTerms.LogicalColumn);
    }

    public LogicalColumnImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureKosTerms.LogicalColumn);
    }
}
