package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.PowerCenterTask type.
 */
public class PowerCenterTaskImpl extends KosStatefulResourceGenerator.Impl implements PowerCenterTask {
    public PowerCenterTaskImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.PowerCenterTask);
    }

    public PowerCenterTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.PowerCenterTask);
    }
}
