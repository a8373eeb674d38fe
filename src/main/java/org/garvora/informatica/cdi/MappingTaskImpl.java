package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.MappingTask type.
 */
public class MappingTaskImpl extends KosStatefulResourceGenerator.Impl implements MappingTask {
    public MappingTaskImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.MappingTask);
    }

    public MappingTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.MappingTask);
    }
}
