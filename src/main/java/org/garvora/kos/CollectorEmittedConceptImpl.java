/*
 * Creates the emitted-concept generator over a Jena Model or a TripleSink. validate() requires
 * conceptDocumentation to be an XML Schema string that occurs at most once. Passing validation
 * returns the same object; failing throws KosValidationException.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CollectorEmittedConceptImpl extends KosStatefulResourceGenerator.Impl
    implements CollectorEmittedConcept
{
  public CollectorEmittedConceptImpl(Model model, String iri)
  {
    super(model, iri, KosCollectorsTerms.CollectorEmittedConcept);
  }

  public CollectorEmittedConceptImpl(TripleSink sink, String iri)
  {
    super(sink, iri, KosCollectorsTerms.CollectorEmittedConcept);
  }

  public CollectorEmittedConcept validate()
    throws KosValidationException
  {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();
    
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/conceptDocumentation", "http://www.w3.org/2001/XMLSchema#string", errors);
    // Runs only if the datatype check passed; the bound of 1 allows zero or one
    // conceptDocumentation value.
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/collectors/conceptDocumentation", 1, errors);
    
    if (!valid)
    {
      throw new KosValidationException(errors);
    }
    
    return this;
  }
}
