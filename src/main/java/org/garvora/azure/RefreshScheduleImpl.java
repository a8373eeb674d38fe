/*
 * Concrete refresh schedule generator. Both constructors hand the IRI and the RefreshSchedule type
 * term to the base generator; they differ only in the target, a Jena Model or a TripleSink.
 */
package org.garvora.azure;

import org.apache.jena.rdf.model.Model;
import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Generator for resources typed AzureKosTerms.RefreshSchedule.
 */
public class RefreshScheduleImpl extends KosStatefulResourceGenerator.Impl implements RefreshSchedule {

    public RefreshScheduleImpl(Model m, String iri) {
        super(m, iri, AzureKosTerms.RefreshSchedule);
    }

    public RefreshScheduleImpl(TripleSink sink, String iri) {
        super(sink, iri, AzureKosTerms.RefreshSchedule);
    }
}
