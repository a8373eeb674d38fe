package org.garvora.openapi;

import org.apache.jena.rdf.model.Literal;
import org.garvora.OpenApiKosTerms;

/**
 * Base for the OpenAPI resources here; adds the external documentation properties. Setters return
 * OpenAPIResource, so chaining from a subtype loses the subtype unless the caller casts.
 */
public interface OpenAPIResource extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.kos.Resource {

  /** A short summary of the external documentation. */
  default org.garvora.openapi.OpenAPIResource externalDocsDescription(String literal) {
    return (org.garvora.openapi.OpenAPIResource)setLiteral(OpenApiKosTerms.externalDocsDescription, literal);
  }

  /** A short summary of the external documentation. */
  default org.garvora.openapi.OpenAPIResource externalDocsDescription(Literal literal) {
    return (org.garvora.openapi.OpenAPIResource)setLiteral(OpenApiKosTerms.externalDocsDescription, literal);
  }

  /** A short summary of the external documentation. */
  default org.garvora.openapi.OpenAPIResource externalDocsDescription(Iterable literals) {
    literals.forEach(lit -> setLiteral(OpenApiKosTerms.externalDocsDescription, lit));
    return this;
  }

  /** A short summary of the external documentation. */
  default org.garvora.openapi.OpenAPIResource externalDocsDescription(java.util.function.Supplier supplier) {
    try {
      // A NullPointerException is swallowed and the chain continues; any other Throwable from the
      // supplier or setLiteral propagates to the caller.
      setLiteral(OpenApiKosTerms.externalDocsDescription, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** The URL to the external documentation. */
  default org.garvora.openapi.OpenAPIResource externalDocsUrl(java.net.URI literal) {
    // Takes a java.net.URI. validate expects the anyURI datatype on this property.
    return (org.garvora.openapi.OpenAPIResource)setLiteral(OpenApiKosTerms.externalDocsUrl, literal);
  }

  /** The URL to the external documentation. */
  default org.garvora.openapi.OpenAPIResource externalDocsUrl(Literal literal) {
    return (org.garvora.openapi.OpenAPIResource)setLiteral(OpenApiKosTerms.externalDocsUrl, literal);
  }

  /** The URL to the external documentation. */
  default org.garvora.openapi.OpenAPIResource externalDocsUrl(Iterable literals) {
    literals.forEach(lit -> setLiteral(OpenApiKosTerms.externalDocsUrl, lit));
    return this;
  }

  /** The URL to the external documentation. */
  default org.garvora.openapi.OpenAPIResource externalDocsUrl(java.util.function.Supplier supplier) {
    try {
      setLiteral(OpenApiKosTerms.externalDocsUrl, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

}
