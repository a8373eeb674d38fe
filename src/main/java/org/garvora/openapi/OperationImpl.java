/*
 * Concrete Operation: the constructors pass a Jena Model or TripleSink, the uuid and the Operation
 * class term to the superclass, and validate checks that deprecated is an XSD boolean and
 * operationId is an XSD string.
 */
package org.garvora.openapi;

import org.garvora.OpenApiKosTerms;

public class OperationImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements org.garvora.openapi.Operation {

  public OperationImpl(org.apache.jena.rdf.model.Model model,String uuid) {
    super(model, uuid, OpenApiKosTerms.Operation);
  }

  public OperationImpl(org.garvora.sink.TripleSink tripleSink,String uuid) {
    super(tripleSink, uuid, OpenApiKosTerms.Operation);
  }


  public org.garvora.openapi.Operation validate() throws org.garvora.generator.KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new java.util.ArrayList<>();
    // The boolean check runs first. If it fails, && skips the operationId check, so the errors
    // never include operationId problems from that call.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-openapi/deprecated","http://www.w3.org/2001/XMLSchema#boolean",errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-openapi/operationId","http://www.w3.org/2001/XMLSchema#string",errors);
    if (!valid) {
      throw new org.garvora.generator.KosValidationException(errors);
    }
    return this;
  }

}
