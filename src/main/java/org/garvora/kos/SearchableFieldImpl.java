/*
 * Builds a searchable-field entity by handing a Jena model or a triple sink, its IRI and the
 * SearchableField type to the shared generator base.
 */
package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SearchableFieldImpl extends KosStatefulResourceGenerator.Impl
  implements SearchableField {
  public SearchableFieldImpl(final Model model, final String iri) {
    super(model, iri, KosTerms.SearchableField);
  }

  public SearchableFieldImpl(final TripleSink sink, final String iri) {
    super(sink, iri, KosTerms.SearchableField);
  }

  @Override
  public SearchableField validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();
    // No rule changes valid, so this branch is never taken and validate always returns this.
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
