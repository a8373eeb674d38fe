/*
 * Concrete file generator: both constructors give the IRI and the KosTerms.File type term to the
 * shared Impl base, and validate collects rule failures, then returns the instance for chaining.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class FileImpl extends KosStatefulResourceGenerator.Impl implements File {

  public FileImpl(Model model, String iri) {
    super(model, iri, KosTerms.File);
  }

  /**
   * Sends triples to a TripleSink instead of a Model, with the same type term.
   */
  public FileImpl(TripleSink sink, String iri) {
    super(sink, iri, KosTerms.File);
  }

  @Override
  public File validate() throws KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();

    // Messages are thrown together in one KosValidationException.
    if (!valid) throw new KosValidationException(errors);
    return this;
  }
}
