/*
 * Concrete generator for a filter group resource; each constructor hands its Model or TripleSink,
 * the IRI and the filter group type term to the base class.
 */
package org.garvora.aws.quicksight;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class FilterGroupImpl extends KosStatefulResourceGenerator.Impl implements FilterGroup {
  public FilterGroupImpl(final Model model, final String iri) {
    super(model, iri, AWSQuickSightKosTerms.FilterGroup);
  }

  public FilterGroupImpl(final TripleSink sink, final String iri) {
    super(sink, iri, AWSQuickSightKosTerms.FilterGroup);
  }

  /**
   * With no checks present, validation always succeeds and returns this. The errors list and the
   * throw are where added checks would report.
   */
  @Override
  public FilterGroup validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();

    if (!valid) throw new KosValidationException(errors);

    return this;
  }
}
