/*
 * Binds a resource IRI to the DbtTabularResource term, in either a Jena Model or a TripleSink, and
 * gives it a validate step with no property rules.
 */
package org.garvora.dbt;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DbtTabularResourceImpl extends KosStatefulResourceGenerator.Impl implements DbtTabularResource {

  public DbtTabularResourceImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtTabularResource);
  }

  public DbtTabularResourceImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtTabularResource);
  }

  /**
   * Always returns this: valid starts true and nothing sets it false, so the exception is never
   * thrown.
   */
  @Override
  public DbtTabularResource validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }

}
