/*
 * DatabaseTableImpl puts DatabaseTable on the shared generator base. Each constructor takes a Jena
 * Model or a TripleSink plus an IRI, and types the resource as KosTerms.DatabaseTable.
 */
package org.garvora.kos;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabaseTableImpl extends KosStatefulResourceGenerator.Impl implements DatabaseTable {

  public DatabaseTableImpl(Model model, String iri) {
    super(model, iri, KosTerms.DatabaseTable);
  }

  public DatabaseTableImpl(TripleSink sink, String iri) {
    super(sink, iri, KosTerms.DatabaseTable);
  }

  @Override
  public DatabaseTable validate() throws KosValidationException {
    // The exception with the collected errors is thrown only when a check sets valid to false.
    // Otherwise validate returns this for chaining.
    boolean valid = true;
    java.util.List<String> errors = new ArrayList<>();

    if (!valid) throw new KosValidationException(errors);
    return this;
  }
}
