/*
 * Concrete DbtModel. Either constructor gives the base generator a Jena Model or a TripleSink, the
 * IRI and the DbtKosTerms.DbtModel term.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtModelImpl extends KosStatefulResourceGenerator.Impl implements DbtModel {

  public DbtModelImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtModel);
  }

  public DbtModelImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtModel);
  }

}
