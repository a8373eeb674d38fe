/*
 * Concrete Topic built over a Jena Model or a TripleSink and typed as KafkaKosTerms.Topic;
 * validate requires isInternal to be xsd:boolean and at least one segmentedInto partition.
 */
package org.garvora.kafka;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TopicImpl extends KosStatefulResourceGenerator.Impl implements Topic {
	public TopicImpl(Model model, String iri) {
    super(model, iri, KafkaKosTerms.Topic);
  }

  public TopicImpl(TripleSink sink, String iri) {
    super(sink, iri, KafkaKosTerms.Topic);
  }

  @Override
  public Topic validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    valid = valid &&checkDatatype("https://open-kos.org/ext/kos-kafka/isInternal", "http://www.w3.org/2001/XMLSchema#boolean", errors);
    // Not run when the isInternal check already failed, so a topic with a bad boolean and no
    // partition reports only the datatype error.
    valid = valid &&checkMinCardinality("https://open-kos.org/ext/kos-kafka/segmentedInto", 1, errors);
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
