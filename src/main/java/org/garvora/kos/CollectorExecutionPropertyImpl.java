/*
 * Concrete collector execution property resource: the constructors pass a Jena Model or
 * TripleSink, the IRI and the CollectorExecutionProperty class term to the base generator, and
 * validate checks both properties before returning this.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CollectorExecutionPropertyImpl extends KosStatefulResourceGenerator.Impl implements CollectorExecutionProperty {
  
  public CollectorExecutionPropertyImpl(Model model, String iri) {
    super(model, iri, KosCollectorsTerms.CollectorExecutionProperty);
  }
  
  public CollectorExecutionPropertyImpl(TripleSink sink, String iri) {
    super(sink, iri, KosCollectorsTerms.CollectorExecutionProperty);
  }
  
  
  /**
   * Both properties must carry xsd:string literals and neither has a cardinality limit. The name
   * check runs first, and a failure there skips the value check before the exception is thrown.
   */
  @Override
  public CollectorExecutionProperty validate() throws KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/collectorExecutionPropertyName", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/collectorExecutionPropertyValue", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    if (!valid) throw new KosValidationException(errors);
    
    return this;
  }
}
