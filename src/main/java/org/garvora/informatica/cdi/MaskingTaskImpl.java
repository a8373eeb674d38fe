package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.MaskingTask type.
 */
public class MaskingTaskImpl extends KosStatefulResourceGenerator.Impl implements MaskingTask {
    public MaskingTaskImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.MaskingTask);
    }

    public MaskingTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.MaskingTask);
    }
}
