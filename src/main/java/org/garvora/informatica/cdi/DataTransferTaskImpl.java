package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.DataTransferTask type.
 */
public class DataTransferTaskImpl extends KosStatefulResourceGenerator.Impl implements DataTransferTask {
    public DataTransferTaskImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.DataTransferTask);
    }

    public DataTransferTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.DataTransferTask);
    }
}
