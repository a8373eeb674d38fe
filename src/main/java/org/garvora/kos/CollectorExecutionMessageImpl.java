/*
 * Builds and checks a collector execution message resource. Either constructor hands the base
 * generator a Jena Model or a TripleSink, the IRI, and the CollectorExecutionMessage class term.
 * validate then checks the properties that were set through the interface.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CollectorExecutionMessageImpl extends KosStatefulResourceGenerator.Impl implements CollectorExecutionMessage {
  
  public CollectorExecutionMessageImpl(Model model, String iri) {
    super(model, iri, KosCollectorsTerms.CollectorExecutionMessage);
  }
  
  public CollectorExecutionMessageImpl(TripleSink sink, String iri) {
    super(sink, iri, KosCollectorsTerms.CollectorExecutionMessage);
  }
  
  
  /**
   * The checks run left to right and are joined by &&, so they stop at the first one that returns
   * false. errors therefore holds only what the checks up to that point reported. On success this
   * is returned for chaining.
   */
  @Override
  public CollectorExecutionMessage validate() throws KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/eventTimestamp", "http://www.w3.org/2001/XMLSchema#dateTime", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/collectors/eventTimestamp", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/message", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/recommendedAction", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    if (!valid) throw new KosValidationException(errors);
    
    return this;
  }
}
