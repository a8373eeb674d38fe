/*
 * Builds a resource-status entity by passing either a Jena model or a triple sink, the IRI and the
 * ResourceStatus type to the shared generator base.
 */
package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ResourceStatusImpl extends KosStatefulResourceGenerator.Impl
  implements ResourceStatus {
  public ResourceStatusImpl(final Model model, final String iri) {
    super(model, iri, KosTerms.ResourceStatus);
  }

  public ResourceStatusImpl(final TripleSink sink, final String iri) {
    super(sink, iri, KosTerms.ResourceStatus);
  }

  @Override
  public ResourceStatus validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();
    // No checks run, so valid stays true and validate always returns this without throwing.
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
