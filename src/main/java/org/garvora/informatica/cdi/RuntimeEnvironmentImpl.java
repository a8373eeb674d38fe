package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.RuntimeEnvironment type.
 */
public class RuntimeEnvironmentImpl extends KosStatefulResourceGenerator.Impl implements RuntimeEnvironment {
    public RuntimeEnvironmentImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.RuntimeEnvironment);
    }

    public RuntimeEnvironmentImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.RuntimeEnvironment);
    }
}
