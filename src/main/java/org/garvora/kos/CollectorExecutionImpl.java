/*
 * Creates the collector-execution generator over a Jena Model or a TripleSink. validate() checks a
 * single rule, that hasCatalogCollectorConfiguration occurs at most once, and throws
 * KosValidationException with the error list when it fails.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CollectorExecutionImpl extends KosStatefulResourceGenerator.Impl
    implements CollectorExecution
{
  public CollectorExecutionImpl(Model model, String iri)
  {
    super(model, iri, KosCollectorsTerms.CollectorExecution);
  }

  public CollectorExecutionImpl(TripleSink sink, String iri)
  {
    super(sink, iri, KosCollectorsTerms.CollectorExecution);
  }

  public CollectorExecution validate()
    throws KosValidationException
  {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();
    
    // The other references set through CollectorExecution, such as threw or producedMessage, get
    // no count or type check here.
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/collectors/hasCatalogCollectorConfiguration", 1, errors);
    
    if (!valid)
    {
      throw new KosValidationException(errors);
    }
    
    return this;
  }
}
