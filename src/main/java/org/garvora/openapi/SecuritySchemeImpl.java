/*
 * Concrete SecurityScheme: either constructor passes the IRI and the SecurityScheme term up to the
 * base generator. The only difference between them is whether the target is a Jena Model or a
 * TripleSink.
 */
package org.garvora.openapi;

import org.apache.jena.rdf.model.Model;
import org.garvora.OpenApiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Binds the resource to the SecurityScheme class term.
 */
public class SecuritySchemeImpl extends KosStatefulResourceGenerator.Impl implements SecurityScheme {

  public SecuritySchemeImpl(Model model, String iri) {
    super(model, iri, OpenApiKosTerms.SecurityScheme);
  }

  public SecuritySchemeImpl(TripleSink sink, String iri) {
    super(sink, iri, OpenApiKosTerms.SecurityScheme);
  }
}
