package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.MassInjectionTask type.
 */
public class MassInjectionTaskImpl extends KosStatefulResourceGenerator.Impl implements MassInjectionTask {
    public MassInjectionTaskImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.MassInjectionTask);
    }

    public MassInjectionTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.MassInjectionTask);
    }
}
