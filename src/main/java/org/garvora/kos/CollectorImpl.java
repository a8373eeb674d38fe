/*
 * Concrete collector resource. The constructors give the base generator a Jena Model or
 * TripleSink, the IRI and the Collector class term. validate checks the datatypes of the
 * collector's descriptive properties before returning this for chaining.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CollectorImpl extends KosStatefulResourceGenerator.Impl implements Collector {
  
  public CollectorImpl(Model model, String iri) {
    super(model, iri, KosCollectorsTerms.Collector);
  }
  
  public CollectorImpl(TripleSink sink, String iri) {
    super(sink, iri, KosCollectorsTerms.Collector);
  }
  
  
  /**
   * The checks are chained with &&, so once one returns false the remaining properties are not
   * examined and the exception carries only the errors gathered so far.
   */
  @Override
  public Collector validate() throws KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/collectorCategory", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/collectorDisplayName", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/collectorDocumentation", "http://www.w3.org/2001/XMLSchema#string", errors);
    // collectorDocumentation is the only collector property limited to a single value; the other
    // string properties may repeat.
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/collectors/collectorDocumentation", 1, errors);
    
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/collectorExecutionGuidance", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/collectorImplementationIdentifier", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/collectorName", "http://www.w3.org/2001/XMLSchema#string", errors);
  
    // Stack size is the one numeric property here, checked as xsd:integer; the source enablement
    // URL below is checked as xsd:anyURI.
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/jvmMaximumStackSize", "http://www.w3.org/2001/XMLSchema#integer", errors);
  
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/sourceEnablementDocumentationUrl", "http://www.w3.org/2001/XMLSchema#anyURI", errors);
  
    if (!valid) throw new KosValidationException(errors);
    
    return this;
  }
}
