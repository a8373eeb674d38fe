package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.Mapping type.
 */
public class MappingImpl extends KosStatefulResourceGenerator.Impl implements Mapping {
    public MappingImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.Mapping);
    }

    public MappingImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.Mapping);
    }
}
