/*
 * Concrete WebhookDefinition whose constructors pass the IRI and the WebhookDefinition term to the
 * base generator. Its operation behaviour comes only from the inherited interfaces, and the target
 * is either a Jena Model or a TripleSink.
 */
package org.garvora.openapi;

import org.apache.jena.rdf.model.Model;
import org.garvora.OpenApiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

/**
 * Binds the resource to the WebhookDefinition class term.
 */
public class WebhookDefinitionImpl extends KosStatefulResourceGenerator.Impl implements WebhookDefinition {

  public WebhookDefinitionImpl(Model model, String iri) {
    super(model, iri, OpenApiKosTerms.WebhookDefinition);
  }

  public WebhookDefinitionImpl(TripleSink sink, String iri) {
    super(sink, iri, OpenApiKosTerms.WebhookDefinition);
  }
}
