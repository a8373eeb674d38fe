/*
 * Concrete producer typed as KafkaKosTerms.Producer, stored in a Jena Model or sent to a
 * TripleSink.
 */
package org.garvora.kafka;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ProducerImpl extends KosStatefulResourceGenerator.Impl implements Producer {

	public ProducerImpl(Model model, String iri) {
		super(model, iri, KafkaKosTerms.Producer);
	}

	public ProducerImpl(TripleSink sink, String iri) {
		super(sink, iri, KafkaKosTerms.Producer);
	}

    @Override
    public Producer validate() throws KosValidationException {
        // No checks run, so flag stays true and validate returns this without throwing.
        var flag = true;
        var validationErrorMessages = new ArrayList<String>();

        if (!flag) {
            throw new KosValidationException(validationErrorMessages);
        }
        return this;
    }
}
