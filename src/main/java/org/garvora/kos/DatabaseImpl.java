/*
 * DatabaseImpl puts Database on the shared generator base. Each constructor takes a Jena Model or
 * a TripleSink plus an IRI, and types the resource as KosTerms.Database.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabaseImpl extends KosStatefulResourceGenerator.Impl implements Database {

  public DatabaseImpl(Model model, String iri) {
    super(model, iri, KosTerms.Database);
  }

  public DatabaseImpl(TripleSink sink, String iri) {
    super(sink, iri, KosTerms.Database);
  }

  @Override
  public Database validate() throws KosValidationException {
    // The exception with the collected errors is thrown only when a check sets valid to false.
    // Otherwise validate returns this for chaining.
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();

    if (!valid) throw new KosValidationException(errors);
    return this;
  }
}
