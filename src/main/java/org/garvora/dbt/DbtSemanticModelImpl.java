/*
 * Binds an IRI to the DbtSemanticModel term from DbtKosTerms; the superclass constructor does all
 * the work.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtSemanticModelImpl extends KosStatefulResourceGenerator.Impl implements DbtSemanticModel {

  public DbtSemanticModelImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtSemanticModel);
  }

  /**
   * Takes a TripleSink instead of a Jena Model, and passes the same fixed term.
   */
  public DbtSemanticModelImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtSemanticModel);
  }

}
