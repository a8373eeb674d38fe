/*
 * Concrete SchemaRegistryReference that writes its triples into either a Jena Model or a
 * TripleSink, typed as KafkaKosTerms.SchemaRegistryReference; validate checks the datatypes of its
 * three literal properties.
 */
package org.garvora.kafka;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SchemaRegistryReferenceImpl extends KosStatefulResourceGenerator.Impl implements SchemaRegistryReference {
	public SchemaRegistryReferenceImpl(Model model, String iri) {
    super(model, iri, KafkaKosTerms.SchemaRegistryReference);
  }

  public SchemaRegistryReferenceImpl(TripleSink sink, String iri) {
    super(sink, iri, KafkaKosTerms.SchemaRegistryReference);
  }

  @Override
  public SchemaRegistryReference validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    // Short-circuit && means that once a check returns false, the later checks are not called, so
    // errors only holds messages up to the first failing property; refereeName and refereeSubject
    // must be xsd:string, refereeVersion xsd:integer.
    valid = valid &&checkDatatype("https://open-kos.org/ext/kos-kafka/refereeName", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid &&checkDatatype("https://open-kos.org/ext/kos-kafka/refereeSubject", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid &&checkDatatype("https://open-kos.org/ext/kos-kafka/refereeVersion", "http://www.w3.org/2001/XMLSchema#integer", errors);
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
