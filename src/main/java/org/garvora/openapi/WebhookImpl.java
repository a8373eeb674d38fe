/*
 * Concrete Webhook: each constructor forwards the IRI and the Webhook term to the base generator.
 * One accepts a Jena Model and the other a TripleSink.
 */
package org.garvora.openapi;

import org.apache.jena.rdf.model.Model;
import org.garvora.OpenApiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Binds the resource to the Webhook class term.
 */
public class WebhookImpl extends KosStatefulResourceGenerator.Impl implements Webhook {

  public WebhookImpl(Model model, String iri) {
    super(model, iri, OpenApiKosTerms.Webhook);
  }

  public WebhookImpl(TripleSink sink, String iri) {
    super(sink, iri, OpenApiKosTerms.Webhook);
  }
}
