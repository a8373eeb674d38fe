/*
 * Creates the config-option generator over a Jena Model or a TripleSink and checks its properties
 * in validate(). Six properties get an XML Schema datatype check, and optionIdentifier must also
 * appear at least once. The first check that returns false ends the chain and raises
 * KosValidationException with the collected messages.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CollectorConfigOptionImpl extends KosStatefulResourceGenerator.Impl
    implements CollectorConfigOption
{
  public CollectorConfigOptionImpl(Model model, String iri)
  {
    super(model, iri, KosCollectorsTerms.CollectorConfigOption);
  }

  public CollectorConfigOptionImpl(TripleSink sink, String iri)
  {
    super(sink, iri, KosCollectorsTerms.CollectorConfigOption);
  }

  public CollectorConfigOption validate()
    throws KosValidationException
  {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();
    
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/optionAbbreviatedIdentifier", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/optionCardinality", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/optionDocumentation", "http://www.w3.org/2001/XMLSchema#string", errors);
    // The minimum count for optionIdentifier is tested before its datatype. A resource with no
    // optionIdentifier fails here, so neither the datatype check on the next line nor any later
    // check runs.
    valid = valid && checkMinCardinality("https://open-kos.org/schema/collectors/optionIdentifier", 1, errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/optionIdentifier", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/optionIsSensitive", "http://www.w3.org/2001/XMLSchema#boolean", errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/optionTitle", "http://www.w3.org/2001/XMLSchema#string", errors);
    
    if (!valid)
    {
      throw new KosValidationException(errors);
    }
    
    return this;
  }
}
