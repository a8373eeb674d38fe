/*
 * Concrete Api resource: each constructor passes its target (a Jena Model or a TripleSink), the
 * uuid and the Api class term to the superclass, and validate checks the datatypes of the document
 * version, OpenAPI version and terms-of-service literals.
 */
package org.garvora.openapi;

import org.garvora.OpenApiKosTerms;

public class ApiImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements org.garvora.openapi.Api {

  public ApiImpl(org.apache.jena.rdf.model.Model model,String uuid) {
    super(model, uuid, OpenApiKosTerms.Api);
  }

  public ApiImpl(org.garvora.sink.TripleSink tripleSink,String uuid) {
    super(tripleSink, uuid, OpenApiKosTerms.Api);
  }


  public org.garvora.openapi.Api validate() throws org.garvora.generator.KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new java.util.ArrayList<>();
    // The && chain stops at the first check that returns false, so later properties go unchecked
    // and errors holds only what the checks up to that point added.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-openapi/documentVersion","http://www.w3.org/2001/XMLSchema#string",errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-openapi/openapiVersion","http://www.w3.org/2001/XMLSchema#string",errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-openapi/termsOfService","http://www.w3.org/2001/XMLSchema#anyURI",errors);
    if (!valid) {
      throw new org.garvora.generator.KosValidationException(errors);
    }
    return this;
  }

}
