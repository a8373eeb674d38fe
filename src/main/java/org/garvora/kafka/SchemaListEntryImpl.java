/*
 * Implements schema version entries by binding the SchemaListEntry builder methods to a stateful
 * generator typed KafkaKosTerms.SchemaListEntry. It writes into a Jena Model or a TripleSink, and
 * validate checks literal datatypes.
 */
package org.garvora.kafka;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SchemaListEntryImpl extends KosStatefulResourceGenerator.Impl implements SchemaListEntry {

	public SchemaListEntryImpl(Model model, String iri) {
		super(model, iri, KafkaKosTerms.SchemaListEntry);
	}

	public SchemaListEntryImpl(TripleSink sink, String iri) {
		super(sink, iri, KafkaKosTerms.SchemaListEntry);
	}

	@Override
	public SchemaListEntry validate() throws KosValidationException {
		boolean valid = true;
		List<String> errors = new ArrayList<>();

		// The checks short-circuit through &&. If isCurrentSchema fails, schemaVersion is never
		// checked, so the exception carries only the first failing check's errors.
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-kafka/isCurrentSchema","http://www.w3.org/2001/XMLSchema#boolean", errors);
		valid = valid && checkDatatype("https://open-kos.org/ext/kos-kafka/schemaVersion","http://www.w3.org/2001/XMLSchema#integer", errors);

		if (!valid) {
			throw new KosValidationException(errors);
		}

		return this;
	}

}
