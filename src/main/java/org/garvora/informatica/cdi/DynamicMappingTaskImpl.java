package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.DynamicMappingTask type.
 */
public class DynamicMappingTaskImpl extends KosStatefulResourceGenerator.Impl implements DynamicMappingTask {
    public DynamicMappingTaskImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.DynamicMappingTask);
    }

    public DynamicMappingTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.DynamicMappingTask);
    }
}
