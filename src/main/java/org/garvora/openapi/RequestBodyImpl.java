/*
 * Concrete RequestBody: its two constructors forward the IRI and the RequestBody term to the base
 * generator. One accepts a Jena Model and the other a TripleSink.
 */
package org.garvora.openapi;

import org.apache.jena.rdf.model.Model;
import org.garvora.OpenApiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Binds the resource to the RequestBody class term.
 */
public class RequestBodyImpl extends KosStatefulResourceGenerator.Impl implements RequestBody {

  public RequestBodyImpl(Model model, String iri) {
    super(model, iri, OpenApiKosTerms.RequestBody);
  }

  public RequestBodyImpl(TripleSink sink, String iri) {
    super(sink, iri, OpenApiKosTerms.RequestBody);
  }
}
