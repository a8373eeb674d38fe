package org.garvora.informatica.cdi;

import org.apache.jena.rdf.model.Model;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Backed either by a Jena Model or by a TripleSink. Both constructors give the resource the
 * InformaticaCdiKosTerms.ReplicationTask type.
 */
public class ReplicationTaskImpl extends KosStatefulResourceGenerator.Impl implements ReplicationTask {
    public ReplicationTaskImpl(Model model, String iri) {
        super(model, iri, InformaticaCdiKosTerms.ReplicationTask);
    }

    public ReplicationTaskImpl(TripleSink sink, String iri) {
        super(sink, iri, InformaticaCdiKosTerms.ReplicationTask);
    }
}
