/*
 * Builds a resource typed CalculationItem at a given IRI; the two constructors differ only in
 * target, an in-memory Jena Model or a TripleSink.
 */
package org.garvora.azure;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator for resources typed AzureKosTerms.CalculationItem.
 */
public class CalculationItemImpl extends KosStatefulResourceGenerator.Impl implements CalculationItem {

    public CalculationItemImpl(Model m, String iri) {
        super(m, iri, AzureKosTerms.CalculationItem);
    }

    public CalculationItemImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureKosTerms.CalculationItem);
    }
}
