/*
 * Builds dbt dimension resources. Both constructors pass the given Model or TripleSink, the IRI,
 * and the DbtDimension class term to the generator base.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtDimensionImpl extends KosStatefulResourceGenerator.Impl implements DbtDimension {

  public DbtDimensionImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtDimension);
  }

  public DbtDimensionImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtDimension);
  }

}
