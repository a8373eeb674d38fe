/*
 * Implements replica lists by binding the ReplicaList builder methods to a stateful generator. Its
 * subject is typed KafkaKosTerms.ReplicaList and it writes into either a Jena Model or a
 * TripleSink.
 */
package org.garvora.kafka;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReplicaListImpl extends KosStatefulResourceGenerator.Impl implements ReplicaList {

	public ReplicaListImpl(Model model, String iri) {
		super(model, iri, KafkaKosTerms.ReplicaList);
	}

	public ReplicaListImpl(TripleSink sink, String iri) {
		super(sink, iri, KafkaKosTerms.ReplicaList);
	}

	@Override
	public ReplicaList validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<>();

		// No checks update valid or errors, so validate never throws and returns this.
		if (!valid) {
			throw new KosValidationException(errors);
		}

		return this;
	}

}
