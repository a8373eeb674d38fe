/*
 * Concrete generator for Power BI common objects. Both constructors forward their IRI and the
 * PowerBICommonObject class term to KosStatefulResourceGenerator.Impl.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class PowerBICommonObjectImpl extends KosStatefulResourceGenerator.Impl implements PowerBICommonObject {

    public PowerBICommonObjectImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.PowerBICommonObject);
    }

    /**
     * Same as the Model constructor, but backed by a TripleSink.
     */
    public PowerBICommonObjectImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.PowerBICommonObject);
    }
}
