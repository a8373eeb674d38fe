/*
 * Concrete OpenAPITag: the constructors pass a Jena Model or TripleSink, the uuid and the
 * OpenAPITag class term to the superclass.
 */
package org.garvora.openapi;

import org.garvora.OpenApiKosTerms;

public class OpenAPITagImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements org.garvora.openapi.OpenAPITag {

  public OpenAPITagImpl(org.apache.jena.rdf.model.Model model,String uuid) {
    super(model, uuid, OpenApiKosTerms.OpenAPITag);
  }

  public OpenAPITagImpl(org.garvora.sink.TripleSink tripleSink,String uuid) {
    super(tripleSink, uuid, OpenApiKosTerms.OpenAPITag);
  }


  /**
   * No datatype checks are listed, so valid never becomes false and validate returns this without
   * throwing. This method does not check the external-docs literals.
   */
  public org.garvora.openapi.OpenAPITag validate() throws org.garvora.generator.KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new java.util.ArrayList<>();
    if (!valid) {
      throw new org.garvora.generator.KosValidationException(errors);
    }
    return this;
  }

}
