/*
 * Builds a ConsumerGroup resource into either a Jena Model or a TripleSink, and validates it for
 * at least one hasMember, an xsd:boolean isSimple and an xsd:string partitionAssignor.
 */
package org.garvora.kafka;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ConsumerGroupImpl extends KosStatefulResourceGenerator.Impl implements ConsumerGroup {

  public ConsumerGroupImpl(final Model model, final String iri) {

    super(model, iri, KafkaKosTerms.ConsumerGroup);
  }

  public ConsumerGroupImpl(final TripleSink sink, final String iri) {

    super(sink, iri, KafkaKosTerms.ConsumerGroup);
  }

  @Override
  public ConsumerGroup validate() throws KosValidationException {

    // check min cardinality on this model
    boolean valid = true;
    final List<String> errors = new ArrayList<>();

    // The checks are joined with &&, so once one fails the later ones are skipped and errors holds
    // only what the checks run so far added.
    valid = valid && checkMinCardinality("https://open-kos.org/ext/kos-kafka/hasMember", 1, errors);

    // check datatype for the literal valued properties
    valid = valid && checkDatatype(
        "https://open-kos.org/ext/kos-kafka/isSimple",
        "http://www.w3.org/2001/XMLSchema#boolean",
        errors);

    valid = valid && checkDatatype(
        "https://open-kos.org/ext/kos-kafka/partitionAssignor",
        "http://www.w3.org/2001/XMLSchema#string",
        errors);

    if (!valid) {

      throw new KosValidationException(errors);
    }

    // Returning this lets validate end a fluent setter chain.
    return this;
  }
}
