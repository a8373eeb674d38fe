/*
 * Builds a server entity on a Jena model or a triple sink. In validate it checks that host values
 * carry the XML Schema string datatype.
 */
package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ServerImpl extends KosStatefulResourceGenerator.Impl implements Server {
  public ServerImpl(final Model model, final String iri) {
    super(model, iri, KosTerms.Server);
  }

  public ServerImpl(final TripleSink sink, final String iri) {
    super(sink, iri, KosTerms.Server);
  }

  @Override
  public Server validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();
    // Any failure recorded in errors is raised as one KosValidationException; a valid server
    // returns itself for chaining.
    valid = valid && checkDatatype("https://open-kos.org/schema/host",
      "http://www.w3.org/2001/XMLSchema#string", errors);
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
