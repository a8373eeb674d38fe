/*
 * Concrete PayloadContent: both constructors hand the base generator the IRI and the
 * PayloadContent term. They differ only in accepting a Jena Model or a TripleSink as the
 * destination.
 */
package org.garvora.openapi;

import org.apache.jena.rdf.model.Model;
import org.garvora.OpenApiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Binds the resource to the PayloadContent class term.
 */
public class PayloadContentImpl extends KosStatefulResourceGenerator.Impl implements PayloadContent {

  public PayloadContentImpl(Model model, String iri) {
    super(model, iri, OpenApiKosTerms.PayloadContent);
  }

  public PayloadContentImpl(TripleSink sink, String iri) {
    super(sink, iri, OpenApiKosTerms.PayloadContent);
  }
}
