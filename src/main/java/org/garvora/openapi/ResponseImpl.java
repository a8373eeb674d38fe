/*
 * Concrete Response that forwards its IRI and the Response term to the base generator. It offers a
 * Jena Model constructor and a TripleSink constructor.
 */
package org.garvora.openapi;

import org.apache.jena.rdf.model.Model;
import org.garvora.OpenApiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Binds the resource to the Response class term.
 */
public class ResponseImpl extends KosStatefulResourceGenerator.Impl implements Response {

  public ResponseImpl(Model model, String iri) {
    super(model, iri, OpenApiKosTerms.Response);
  }

  public ResponseImpl(TripleSink sink, String iri) {
    super(sink, iri, OpenApiKosTerms.Response);
  }
}
