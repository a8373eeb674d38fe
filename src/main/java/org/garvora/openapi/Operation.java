package org.garvora.openapi;

import org.apache.jena.rdf.model.Literal;
import org.garvora.OpenApiKosTerms;

/**
 * Builder for one API operation. The literal setters cover deprecated and operationId. The
 * reference setters link type, parameters, request body and responses.
 */
public interface Operation extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.OpenAPIResource, org.garvora.kos.Resource {

  /** Indicates that the operation is deprecated and should be avoided. */
  default org.garvora.openapi.Operation deprecated(Boolean literal) {
    // Takes a boxed Boolean. OperationImpl.validate expects the XML Schema boolean datatype on
    // this property.
    return (org.garvora.openapi.Operation)setLiteral(OpenApiKosTerms.deprecated, literal);
  }

  /** Indicates that the operation is deprecated and should be avoided. */
  default org.garvora.openapi.Operation deprecated(Literal literal) {
    return (org.garvora.openapi.Operation)setLiteral(OpenApiKosTerms.deprecated, literal);
  }

  /** Indicates that the operation is deprecated and should be avoided. */
  default org.garvora.openapi.Operation deprecated(Iterable literals) {
    literals.forEach(lit -> setLiteral(OpenApiKosTerms.deprecated, lit));
    return this;
  }

  /** Indicates that the operation is deprecated and should be avoided. */
  default org.garvora.openapi.Operation deprecated(java.util.function.Supplier supplier) {
    // Only NullPointerException is swallowed, and then the flag is simply not written and the
    // chain continues. Any other failure reaches the caller.
    try {
      setLiteral(OpenApiKosTerms.deprecated, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Identifier for this operation within the API (e.g., "getUser", "createOrder"). */
  default org.garvora.openapi.Operation operationId(String literal) {
    return (org.garvora.openapi.Operation)setLiteral(OpenApiKosTerms.operationId, literal);
  }

  /** Identifier for this operation within the API (e.g., "getUser", "createOrder"). */
  default org.garvora.openapi.Operation operationId(Literal literal) {
    return (org.garvora.openapi.Operation)setLiteral(OpenApiKosTerms.operationId, literal);
  }

  /** Identifier for this operation within the API (e.g., "getUser", "createOrder"). */
  default org.garvora.openapi.Operation operationId(Iterable literals) {
    literals.forEach(lit -> setLiteral(OpenApiKosTerms.operationId, lit));
    return this;
  }

  /** Identifier for this operation within the API (e.g., "getUser", "createOrder"). */
  default org.garvora.openapi.Operation operationId(java.util.function.Supplier supplier) {
    try {
      setLiteral(OpenApiKosTerms.operationId, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Links to an OperationType resource that classifies this operation as GET, POST, PUT, DELETE, etc. */
  default org.garvora.openapi.Operation hasOperationType(OpenApiKosTerms.OperationTypeEnum reference) {
    // This overload limits the value to OperationTypeEnum constants. The Resource and String
    // overloads below pass any reference through without that limit.
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasOperationType, reference);
  }

  /** Links to an OperationType resource that classifies this operation as GET, POST, PUT, DELETE, etc. */
  default org.garvora.openapi.Operation hasOperationType(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasOperationType, reference);
  }

  /** Links to an OperationType resource that classifies this operation as GET, POST, PUT, DELETE, etc. */
  default org.garvora.openapi.Operation hasOperationType(String reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasOperationType, reference);
  }

  /** Links to an OperationType resource that classifies this operation as GET, POST, PUT, DELETE, etc. */
  default org.garvora.openapi.Operation hasOperationType(Iterable references) {
    // Every element is linked in iteration order. Nothing here limits the operation to a single
    // type.
    references.forEach(ref -> setReference(OpenApiKosTerms.hasOperationType, ref));
    return this;
  }

  /** Links to an OperationType resource that classifies this operation as GET, POST, PUT, DELETE, etc. */
  default org.garvora.openapi.Operation hasOperationType(java.util.function.Supplier supplier) {
    // Only NullPointerException is caught. Other exceptions propagate, as in the literal
    // Supplier overloads above.
    try {
      setReference(OpenApiKosTerms.hasOperationType, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Links to OperationParameter resources that define the path, query, header, or cookie parameters for this operation. */
  default org.garvora.openapi.Operation hasParameter(org.garvora.openapi.OperationParameter reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasParameter, reference);
  }

  /** Links to OperationParameter resources that define the path, query, header, or cookie parameters for this operation. */
  default org.garvora.openapi.Operation hasParameter(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasParameter, reference);
  }

  /** Links to OperationParameter resources that define the path, query, header, or cookie parameters for this operation. */
  default org.garvora.openapi.Operation hasParameter(String reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasParameter, reference);
  }

  /** Links to OperationParameter resources that define the path, query, header, or cookie parameters for this operation. */
  default org.garvora.openapi.Operation hasParameter(Iterable references) {
    // Parameters are added one by one in iteration order. An empty Iterable adds none, and a null
    // Iterable throws NullPointerException.
    references.forEach(ref -> setReference(OpenApiKosTerms.hasParameter, ref));
    return this;
  }

  /** Links to OperationParameter resources that define the path, query, header, or cookie parameters for this operation. */
  default org.garvora.openapi.Operation hasParameter(java.util.function.Supplier supplier) {
    try {
      setReference(OpenApiKosTerms.hasParameter, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Links to a RequestBody resource that describes the payload sent in the request body. */
  default org.garvora.openapi.Operation hasRequestBody(org.garvora.openapi.RequestBody reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasRequestBody, reference);
  }

  /** Links to a RequestBody resource that describes the payload sent in the request body. */
  default org.garvora.openapi.Operation hasRequestBody(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasRequestBody, reference);
  }

  /** Links to a RequestBody resource that describes the payload sent in the request body. */
  default org.garvora.openapi.Operation hasRequestBody(String reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasRequestBody, reference);
  }

  /** Links to a RequestBody resource that describes the payload sent in the request body. */
  default org.garvora.openapi.Operation hasRequestBody(Iterable references) {
    // Nothing here limits the request body link to one value; each element is passed to
    // setReference.
    references.forEach(ref -> setReference(OpenApiKosTerms.hasRequestBody, ref));
    return this;
  }

  /** Links to a RequestBody resource that describes the payload sent in the request body. */
  default org.garvora.openapi.Operation hasRequestBody(java.util.function.Supplier supplier) {
    try {
      setReference(OpenApiKosTerms.hasRequestBody, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Links to Response resources that define the possible HTTP responses for this operation. */
  default org.garvora.openapi.Operation hasResponse(org.garvora.openapi.Response reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasResponse, reference);
  }

  /** Links to Response resources that define the possible HTTP responses for this operation. */
  default org.garvora.openapi.Operation hasResponse(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasResponse, reference);
  }

  /** Links to Response resources that define the possible HTTP responses for this operation. */
  default org.garvora.openapi.Operation hasResponse(String reference) {
    return (org.garvora.openapi.Operation)setReference(OpenApiKosTerms.hasResponse, reference);
  }

  /** Links to Response resources that define the possible HTTP responses for this operation. */
  default org.garvora.openapi.Operation hasResponse(Iterable references) {
    references.forEach(ref -> setReference(OpenApiKosTerms.hasResponse, ref));
    return this;
  }

  /** Links to Response resources that define the possible HTTP responses for this operation. */
  default org.garvora.openapi.Operation hasResponse(java.util.function.Supplier supplier) {
    // Only NullPointerException is swallowed. Any other failure reaches the caller.
    try {
      setReference(OpenApiKosTerms.hasResponse, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

}
