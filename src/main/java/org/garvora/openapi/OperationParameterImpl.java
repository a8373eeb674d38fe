/*
 * Concrete OperationParameter: the constructors pass a Jena Model or TripleSink, the uuid and the
 * OperationParameter class term to the superclass, and validate checks the datatype of
 * parameterRequired.
 */
package org.garvora.openapi;

import org.garvora.OpenApiKosTerms;

public class OperationParameterImpl extends org.garvora.generator.KosStatefulResourceGenerator.Impl implements org.garvora.openapi.OperationParameter {

  public OperationParameterImpl(org.apache.jena.rdf.model.Model model,String uuid) {
    super(model, uuid, OpenApiKosTerms.OperationParameter);
  }

  public OperationParameterImpl(org.garvora.sink.TripleSink tripleSink,String uuid) {
    super(tripleSink, uuid, OpenApiKosTerms.OperationParameter);
  }


  public org.garvora.openapi.OperationParameter validate() throws org.garvora.generator.KosValidationException {
    boolean valid = true;
    java.util.List<String> errors = new java.util.ArrayList<>();
    // Only parameterRequired is checked, against XSD boolean. This method does not check the
    // locatedIn reference or the inherited external-docs literals.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-openapi/parameterRequired","http://www.w3.org/2001/XMLSchema#boolean",errors);
    if (!valid) {
      throw new org.garvora.generator.KosValidationException(errors);
    }
    return this;
  }

}
