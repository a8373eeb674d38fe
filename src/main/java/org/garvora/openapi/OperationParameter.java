package org.garvora.openapi;

import org.apache.jena.rdf.model.Literal;
import org.garvora.OpenApiKosTerms;

/**
 * Builder for a single operation parameter: whether it is required, and where in the request it is
 * located.
 */
public interface OperationParameter extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.OpenAPIResource, org.garvora.kos.Resource {

  /** Indicates whether the parameter is required. */
  default org.garvora.openapi.OperationParameter parameterRequired(Boolean literal) {
    return (org.garvora.openapi.OperationParameter)setLiteral(OpenApiKosTerms.parameterRequired, literal);
  }

  /** Indicates whether the parameter is required. */
  default org.garvora.openapi.OperationParameter parameterRequired(Literal literal) {
    return (org.garvora.openapi.OperationParameter)setLiteral(OpenApiKosTerms.parameterRequired, literal);
  }

  /** Indicates whether the parameter is required. */
  default org.garvora.openapi.OperationParameter parameterRequired(Iterable literals) {
    literals.forEach(lit -> setLiteral(OpenApiKosTerms.parameterRequired, lit));
    return this;
  }

  /** Indicates whether the parameter is required. */
  default org.garvora.openapi.OperationParameter parameterRequired(java.util.function.Supplier supplier) {
    // Only NullPointerException is swallowed. Other exceptions from the supplier or setLiteral
    // propagate.
    try {
      setLiteral(OpenApiKosTerms.parameterRequired, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Specifies where the parameter appears in the request: 'path', 'query', 'header', or 'cookie'. */
  default org.garvora.openapi.OperationParameter locatedIn(OpenApiKosTerms.ParameterLocationEnum reference) {
    // This overload limits the value to ParameterLocationEnum constants. The Resource and String
    // overloads below pass any reference through.
    return (org.garvora.openapi.OperationParameter)setReference(OpenApiKosTerms.locatedIn, reference);
  }

  /** Specifies where the parameter appears in the request: 'path', 'query', 'header', or 'cookie'. */
  default org.garvora.openapi.OperationParameter locatedIn(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.OperationParameter)setReference(OpenApiKosTerms.locatedIn, reference);
  }

  /** Specifies where the parameter appears in the request: 'path', 'query', 'header', or 'cookie'. */
  default org.garvora.openapi.OperationParameter locatedIn(String reference) {
    return (org.garvora.openapi.OperationParameter)setReference(OpenApiKosTerms.locatedIn, reference);
  }

  /** Specifies where the parameter appears in the request: 'path', 'query', 'header', or 'cookie'. */
  default org.garvora.openapi.OperationParameter locatedIn(Iterable references) {
    references.forEach(ref -> setReference(OpenApiKosTerms.locatedIn, ref));
    return this;
  }

  /** Specifies where the parameter appears in the request: 'path', 'query', 'header', or 'cookie'. */
  default org.garvora.openapi.OperationParameter locatedIn(java.util.function.Supplier supplier) {
    // Only NullPointerException is caught. Other exceptions from the supplier or setReference
    // propagate.
    try {
      setReference(OpenApiKosTerms.locatedIn, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

}
