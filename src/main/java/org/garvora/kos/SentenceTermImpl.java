/*
 * Builds a sentence-term entity by giving a Jena model or a triple sink, its IRI and the
 * SentenceTerm type to the shared generator base.
 */
package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SentenceTermImpl extends KosStatefulResourceGenerator.Impl
  implements SentenceTerm {
  public SentenceTermImpl(final Model model, final String iri) {
    super(model, iri, KosTerms.SentenceTerm);
  }

  public SentenceTermImpl(final TripleSink sink, final String iri) {
    super(sink, iri, KosTerms.SentenceTerm);
  }

  @Override
  public SentenceTerm validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();
    // Nothing sets valid to false here, so validate never throws and just returns this.
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
