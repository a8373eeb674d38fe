/*
 * Concrete Contentable resource: each constructor passes its Jena Model or TripleSink, the uuid
 * and the Contentable class term to the superclass.
 */
package org.garvora.openapi;

import org.garvora.OpenApiKosTerms;

public class ContentableImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements org.garvora.openapi.Contentable {

  public ContentableImpl(org.apache.jena.rdf.model.Model model,String uuid) {
    super(model, uuid, OpenApiKosTerms.Contentable);
  }

  public ContentableImpl(org.garvora.sink.TripleSink tripleSink,String uuid) {
    super(tripleSink, uuid, OpenApiKosTerms.Contentable);
  }


  /**
   * No datatype checks are listed, so valid stays true and validate returns this without throwing.
   */
  public org.garvora.openapi.Contentable validate() throws org.garvora.generator.KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new java.util.ArrayList<>();
    if (!valid) {
      throw new org.garvora.generator.KosValidationException(errors);
    }
    return this;
  }

}
