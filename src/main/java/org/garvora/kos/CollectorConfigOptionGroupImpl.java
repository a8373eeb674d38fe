/*
 * Creates the config-option-group generator over either a Jena Model or a TripleSink. validate()
 * checks three optional group properties against their XML Schema datatypes. The checks run in a
 * fixed order and stop at the first one that returns false, and the list given to each check is
 * passed on to the thrown KosValidationException.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CollectorConfigOptionGroupImpl extends KosStatefulResourceGenerator.Impl
    implements CollectorConfigOptionGroup
{
  public CollectorConfigOptionGroupImpl(Model model, String iri)
  {
    super(model, iri, KosCollectorsTerms.CollectorConfigOptionGroup);
  }

  /**
   * Differs from the Model constructor only in the target it writes to; both pass the same class
   * term to the base.
   */
  public CollectorConfigOptionGroupImpl(TripleSink sink, String iri)
  {
    super(sink, iri, KosCollectorsTerms.CollectorConfigOptionGroup);
  }

  public CollectorConfigOptionGroup validate()
    throws KosValidationException
  {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();
    
    // Because each line is joined with &&, a false result here skips every check below it, so
    // errors can only hold messages from the checks that actually ran.
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/groupDocumentation", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/groupIsExclusive", "http://www.w3.org/2001/XMLSchema#boolean", errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/collectors/groupName", "http://www.w3.org/2001/XMLSchema#string", errors);
    
    if (!valid)
    {
      throw new KosValidationException(errors);
    }
    
    return this;
  }
}
