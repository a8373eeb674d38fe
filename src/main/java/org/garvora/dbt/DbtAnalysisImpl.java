/*
 * Builds dbt analysis resources. Both constructors pass the given Model or TripleSink, the IRI,
 * and the DbtAnalysis class term to the generator base.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtAnalysisImpl extends KosStatefulResourceGenerator.Impl implements DbtAnalysis {

  public DbtAnalysisImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtAnalysis);
  }

  public DbtAnalysisImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtAnalysis);
  }

}
