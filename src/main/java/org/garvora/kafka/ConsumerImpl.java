/*
 * Builds a Consumer resource into a Jena Model or a TripleSink; validate checks clientHost,
 * clientId and groupInstanceId each for the xsd:string datatype and for at most one value.
 */
package org.garvora.kafka;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ConsumerImpl extends KosStatefulResourceGenerator.Impl implements Consumer {

  public ConsumerImpl(final Model model, final String iri) {

    super(model, iri, KafkaKosTerms.Consumer);
  }

  public ConsumerImpl(final TripleSink sink, final String iri) {

    super(sink, iri, KafkaKosTerms.Consumer);
  }

  @Override
  public Consumer validate() throws KosValidationException {

    // valid starts true so the first check runs; with && every later check is skipped after one
    // fails, so for a clientHost with a wrong datatype and a second value only the datatype check
    // runs.
    boolean valid = true;
    final List<String> errors = new ArrayList<>();

    // check datatype and max cardinality for the literal string valued properties
    valid = valid && checkDatatype(
        "https://open-kos.org/ext/kos-kafka/clientHost",
        "http://www.w3.org/2001/XMLSchema#string",
        errors);
    valid = valid && checkMaxCardinality(
        "https://open-kos.org/ext/kos-kafka/clientHost",
        1,
        errors);
    valid = valid && checkDatatype(
        "https://open-kos.org/ext/kos-kafka/clientId",
        "http://www.w3.org/2001/XMLSchema#string",
        errors);
    valid = valid && checkMaxCardinality(
        "https://open-kos.org/ext/kos-kafka/clientId",
        1,
        errors);
    valid = valid && checkDatatype(
        "https://open-kos.org/ext/kos-kafka/groupInstanceId",
        "http://www.w3.org/2001/XMLSchema#string",
        errors);
    valid = valid && checkMaxCardinality(
        "https://open-kos.org/ext/kos-kafka/groupInstanceId",
        1,
        errors);

    if (!valid) {

      // The exception carries the errors collected before the first failing check stopped the
      // chain.
      throw new KosValidationException(errors);
    }

    return this;
  }
}
