/*
 * Concrete DbtModelColumn. Both constructors forward their Jena Model or TripleSink and the IRI to
 * the base generator along with the DbtKosTerms.DbtModelColumn term.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtModelColumnImpl extends KosStatefulResourceGenerator.Impl implements DbtModelColumn {

  public DbtModelColumnImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtModelColumn);
  }

  public DbtModelColumnImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtModelColumn);
  }

}
