/*
 * Creates a resource of type KosTerms.DatabaseSchema at a given IRI, backed either by a Jena Model
 * or by a TripleSink, depending on which constructor is used.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabaseSchemaImpl extends KosStatefulResourceGenerator.Impl implements DatabaseSchema {

  public DatabaseSchemaImpl(Model model, String iri) {
    super(model, iri, KosTerms.DatabaseSchema);
  }
  public DatabaseSchemaImpl(TripleSink sink, String iri) {
    super(sink, iri, KosTerms.DatabaseSchema);
  }
  /**
   * No restriction is checked here, so valid stays true and the method returns this.
   */
  @Override
  public DatabaseSchema validate() throws KosValidationException {
    boolean valid = true;
    var errors = new ArrayList<String>();
    
    if (!valid) throw new KosValidationException(errors);
    return this;
  }
}
