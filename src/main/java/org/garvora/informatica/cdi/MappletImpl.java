package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.Mapplet type.
 */
public class MappletImpl extends KosStatefulResourceGenerator.Impl implements Mapplet {
    public MappletImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.Mapplet);
    }

    public MappletImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.Mapplet);
    }
}
