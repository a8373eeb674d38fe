package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.Component type.
 */
public class ComponentImpl extends KosStatefulResourceGenerator.Impl implements Component {
    public ComponentImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.Component);
    }

    public ComponentImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.Component);
    }
}
