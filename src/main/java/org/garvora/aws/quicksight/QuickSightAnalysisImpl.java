/*
 * Concrete generator for a QuickSight analysis resource; both constructors pass the analysis type
 * term to the base class alongside the IRI.
 */
package org.garvora.aws.quicksight;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QuickSightAnalysisImpl extends KosStatefulResourceGenerator.Impl implements QuickSightAnalysis {
  public QuickSightAnalysisImpl(final Model model, final String iri) {
    super(model, iri, AWSQuickSightKosTerms.QuickSightAnalysis);
  }

  public QuickSightAnalysisImpl(final TripleSink sink, final String iri) {
    super(sink, iri, AWSQuickSightKosTerms.QuickSightAnalysis);
  }

  /**
   * No checks run, so valid is never cleared and the method always returns this. Any added check
   * must AND into valid before the throw for it to take effect.
   */
  @Override
  public QuickSightAnalysis validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();

    if (!valid) throw new KosValidationException(errors);

    return this;
  }
}
