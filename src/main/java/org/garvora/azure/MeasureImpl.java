/*
 * Builds a resource typed Measure at a given IRI, sending its triples to either a Jena Model or a
 * TripleSink depending on the constructor.
 */
package org.garvora.azure;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator for resources typed AzureKosTerms.Measure.
 */
public class MeasureImpl extends KosStatefulResourceGenerator.Impl implements Measure {

    public MeasureImpl(Model m, String iri) {
        super(m, iri, AzureKosTerms.Measure);
    }

    public MeasureImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureKosTerms.Measure);
    }
}
