/*
 * Concrete OpenAPIResource: the constructors pass a Jena Model or TripleSink, the uuid and the
 * OpenAPIResource class term to the superclass, and validate checks the external-docs description
 * as an XSD string and its URL as XSD anyURI.
 */
package org.garvora.openapi;

import org.garvora.OpenApiKosTerms;

public class OpenAPIResourceImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements org.garvora.openapi.OpenAPIResource {

  public OpenAPIResourceImpl(org.apache.jena.rdf.model.Model model,String uuid) {
    super(model, uuid, OpenApiKosTerms.OpenAPIResource);
  }

  public OpenAPIResourceImpl(org.garvora.sink.TripleSink tripleSink,String uuid) {
    super(tripleSink, uuid, OpenApiKosTerms.OpenAPIResource);
  }


  public org.garvora.openapi.OpenAPIResource validate() throws org.garvora.generator.KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new java.util.ArrayList<>();
    // Because of the short-circuit &&, the URL check does not run if the description check returns
    // false.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-openapi/externalDocsDescription","http://www.w3.org/2001/XMLSchema#string",errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-openapi/externalDocsUrl","http://www.w3.org/2001/XMLSchema#anyURI",errors);
    if (!valid) {
      throw new org.garvora.generator.KosValidationException(errors);
    }
    return this;
  }

}
