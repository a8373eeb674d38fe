/*
 * Binds an IRI to the DbtSource term from DbtKosTerms; only the superclass constructor runs.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtSourceImpl extends KosStatefulResourceGenerator.Impl implements DbtSource {

  public DbtSourceImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtSource);
  }

  /**
   * Takes a TripleSink instead of a Jena Model; the term is unchanged.
   */
  public DbtSourceImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtSource);
  }

}
