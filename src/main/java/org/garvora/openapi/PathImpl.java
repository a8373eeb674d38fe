/*
 * Gives Path a concrete class: each constructor forwards its IRI and the OpenApiKosTerms.Path term
 * to the base generator, taking a Jena Model or a TripleSink as target.
 */
package org.garvora.openapi;

import org.apache.jena.rdf.model.Model;
import org.garvora.OpenApiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Binds the resource to the Path class term.
 */
public class PathImpl extends KosStatefulResourceGenerator.Impl implements Path {

  public PathImpl(Model model, String iri) {
    super(model, iri, OpenApiKosTerms.Path);
  }

  public PathImpl(TripleSink sink, String iri) {
    super(sink, iri, OpenApiKosTerms.Path);
  }
}
