/*
 * Builds dbt entity resources. Both constructors pass the given Model or TripleSink, the IRI, and
 * the DbtEntity class term to the generator base.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtEntityImpl extends KosStatefulResourceGenerator.Impl implements DbtEntity {

  public DbtEntityImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtEntity);
  }

  public DbtEntityImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtEntity);
  }

}
