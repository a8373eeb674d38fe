/*
 * Concrete Kafka resource typed as KafkaKosTerms.KafkaResource, written either to a Jena Model or
 * to a TripleSink. Its validate allows at most one alternate topic-name-based resource.
 */
package org.garvora.kafka;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class KafkaResourceImpl extends KosStatefulResourceGenerator.Impl implements KafkaResource {

	public KafkaResourceImpl(Model model, String iri) {
		super(model, iri, KafkaKosTerms.KafkaResource);
	}

	public KafkaResourceImpl(TripleSink sink, String iri) {
		super(sink, iri, KafkaKosTerms.KafkaResource);
	}

    @Override
    public KafkaResource validate() throws KosValidationException {
        var flag = true;
        var validationErrorMessages = new ArrayList<String>();
        // Each check appends its messages to the list, and the && skips later checks once one
        // fails.
        flag = flag && checkMaxCardinality("https://open-kos.org/ext/kos-kafka/hasAlternateTopicNameBasedResource", 1, validationErrorMessages);

        if (!flag) {
            throw new KosValidationException(validationErrorMessages);
        }
        return this;
    }
}
