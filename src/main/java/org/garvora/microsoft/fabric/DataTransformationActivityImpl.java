/*
 * The concrete transformation-activity generator. Both the Jena Model constructor and the
 * TripleSink constructor pass the superclass the DataTransformationActivity class term along with
 * the IRI.
 */
package org.garvora.microsoft.fabric;

import org.apache.jena.rdf.model.Model;
import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DataTransformationActivityImpl extends KosStatefulResourceGenerator.Impl implements DataTransformationActivity {

    public DataTransformationActivityImpl(Model model, String iri) {
        super(model, iri, MicrosoftFabricKosTerms.DataTransformationActivity);
    }

    public DataTransformationActivityImpl(TripleSink sink, String iri) {
        super(sink, iri, MicrosoftFabricKosTerms.DataTransformationActivity);
    }
}
