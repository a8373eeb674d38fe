/*
 * Creates a stored-procedure resource on a Model or a TripleSink and checks it against the
 * schema's literal restrictions. validate runs the checks in order and throws one
 * KosValidationException carrying the collected messages if any of them fails.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabaseStoredProcedureImpl extends KosStatefulResourceGenerator.Impl implements DatabaseStoredProcedure {

  public DatabaseStoredProcedureImpl(Model model, String iri) {
    super(model, iri, KosTerms.DatabaseStoredProcedure);
  }
  public DatabaseStoredProcedureImpl(TripleSink sink, String iri) {
    super(sink, iri, KosTerms.DatabaseStoredProcedure);
  }
  @Override
  public DatabaseStoredProcedure validate() throws KosValidationException {
    // Each check is joined with &&, so once one returns false the remaining checks are skipped and
    // errors holds only messages from the checks that ran.
    boolean valid = true;
    var errors = new ArrayList<String>();
    
    // procedureArgumentSignature restriction
    valid = valid && checkDatatype("https://open-kos.org/schema/procedureArgumentSignature", "http://www.w3.org/2001/XMLSchema#string", errors);
    
    // procedureDefinition restriction
    valid = valid && checkDatatype("https://open-kos.org/schema/procedureDefinition", "http://www.w3.org/2001/XMLSchema#string", errors);
    
    // procedureLanguage restriction
    valid = valid && checkDatatype("https://open-kos.org/schema/procedureLanguage", "http://www.w3.org/2001/XMLSchema#string", errors);
    // procedureLanguage alone is limited to at most one value; the other properties may repeat.
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/procedureLanguage", 1, errors);
    
    // procedureReturnType restriction
    valid = valid && checkDatatype("https://open-kos.org/schema/procedureReturnType", "http://www.w3.org/2001/XMLSchema#string", errors);
    
    if (!valid) throw new KosValidationException(errors);
    return this;
  }
}
