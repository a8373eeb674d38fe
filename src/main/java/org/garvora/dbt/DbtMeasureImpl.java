/*
 * Concrete DbtMeasure. Each constructor passes either a Jena Model or a TripleSink, plus the IRI,
 * to the base generator together with the DbtKosTerms.DbtMeasure term.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtMeasureImpl extends KosStatefulResourceGenerator.Impl implements DbtMeasure {

  public DbtMeasureImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtMeasure);
  }

  public DbtMeasureImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtMeasure);
  }

}
