/*
 * Builds a resource typed CalculationGroup at a given IRI; the two constructors differ only in
 * target, an in-memory Jena Model or a TripleSink, and pass the same type term.
 */
package org.garvora.azure;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator for resources typed AzureKosTerms.CalculationGroup.
 */
public class CalculationGroupImpl extends KosStatefulResourceGenerator.Impl implements CalculationGroup {

    public CalculationGroupImpl(Model m, String iri) {
        super(m, iri, AzureKosTerms.CalculationGroup);
    }

    public CalculationGroupImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureKosTerms.CalculationGroup);
    }
}
