/*
 * Implements schema lists by binding the SchemaList builder methods to a stateful generator typed
 * KafkaKosTerms.SchemaList. It writes into a Jena Model or a TripleSink, and validate limits the
 * compatibility mode and subject name and checks the subject name's datatype.
 */
package org.garvora.kafka;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SchemaListImpl extends KosStatefulResourceGenerator.Impl implements SchemaList {

	public SchemaListImpl(Model model, String iri) {
		super(model, iri, KafkaKosTerms.SchemaList);
	}

	public SchemaListImpl(TripleSink sink, String iri) {
		super(sink, iri, KafkaKosTerms.SchemaList);
	}

	@Override
	public SchemaList validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<>();

		// The checks run in this order and stop at the first failure through &&. Two compatibility
		// modes, for example, skip both subjectName checks, so errors reports only that one
		// problem.
		valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-kafka/hasCompatibilityMode",1, errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-kafka/subjectName","http://www.w3.org/2001/XMLSchema#string", errors);
		valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-kafka/subjectName",1, errors);

		if (!valid) {
			throw new KosValidationException(errors);
		}

		return this;
	}

}
