/*
 * Creates the exception generator over a Jena Model or a TripleSink and validates it.
 * exceptionClassName and stackTrace must each be an XML Schema string with at most one value. The
 * four checks run in order, and the first false result stops the chain and throws
 * KosValidationException.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CollectorExceptionImpl extends KosStatefulResourceGenerator.Impl
    implements CollectorException
{
  public CollectorExceptionImpl(Model model, String iri)
  {
    super(model, iri, KosCollectorsTerms.CollectorException);
  }

  public CollectorExceptionImpl(TripleSink sink, String iri)
  {
    super(sink, iri, KosCollectorsTerms.CollectorException);
  }

  public CollectorException validate()
    throws KosValidationException
  {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();
    
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/exceptionClassName", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/collectors/exceptionClassName", 1, errors);
    // Reached only when both exceptionClassName checks passed, so a failure reported for
    // stackTrace means the class name already passed.
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/stackTrace", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/collectors/stackTrace", 1, errors);
    
    if (!valid)
    {
      throw new KosValidationException(errors);
    }
    
    return this;
  }
}
