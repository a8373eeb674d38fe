/*
 * Concrete partition typed as KafkaKosTerms.Partition over a Jena Model or a TripleSink. Its
 * validate allows at most one leader and leaves hasReplicas unbounded.
 */
package org.garvora.kafka;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PartitionImpl extends KosStatefulResourceGenerator.Impl implements Partition {

	public PartitionImpl(Model model, String iri) {
		super(model, iri, KafkaKosTerms.Partition);
	}

	public PartitionImpl(TripleSink sink, String iri) {
		super(sink, iri, KafkaKosTerms.Partition);
	}

    @Override
    public Partition validate() throws KosValidationException {
        var flag = true;
        var validationErrorMessages = new ArrayList<String>();
        // A second leader makes this false, and the collected messages are thrown together in
        // KosValidationException.
        flag = flag && checkMaxCardinality("https://open-kos.org/ext/kos-kafka/hasLeader", 1, validationErrorMessages);

        if (!flag) {
            throw new KosValidationException(validationErrorMessages);
        }
        return this;
    }
}
