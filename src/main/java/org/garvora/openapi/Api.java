package org.garvora.openapi;

import org.apache.jena.rdf.model.Literal;
import org.garvora.OpenApiKosTerms;

/**
 * Fluent builder for an OpenAPI document resource. Every setter returns this same object so calls
 * can be chained. Each property has overloads for a plain Java value, a Jena Literal or Resource,
 * an Iterable and a Supplier.
 */
public interface Api extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.OpenAPIResource, org.garvora.kos.Resource {

  /** Represents the version number of the OpenAPI document as specified by the document author (e.g., "1.0.3"). */
  default org.garvora.openapi.Api documentVersion(String literal) {
    // The cast relies on setLiteral returning an object that implements Api. Any other return type
    // fails here with ClassCastException.
    return (org.garvora.openapi.Api)setLiteral(OpenApiKosTerms.documentVersion, literal);
  }

  /** Represents the version number of the OpenAPI document as specified by the document author (e.g., "1.0.3"). */
  default org.garvora.openapi.Api documentVersion(Literal literal) {
    return (org.garvora.openapi.Api)setLiteral(OpenApiKosTerms.documentVersion, literal);
  }

  /** Represents the version number of the OpenAPI document as specified by the document author (e.g., "1.0.3"). */
  default org.garvora.openapi.Api documentVersion(Iterable literals) {
    // Each element goes to setLiteral in iteration order. An empty Iterable adds nothing, and a
    // null one throws NullPointerException before anything is written. Returns this directly, so
    // no cast is needed.
    literals.forEach(lit -> setLiteral(OpenApiKosTerms.documentVersion, lit));
    return this;
  }

  /** Represents the version number of the OpenAPI document as specified by the document author (e.g., "1.0.3"). */
  default org.garvora.openapi.Api documentVersion(java.util.function.Supplier supplier) {
    // supplier.get() is evaluated now, at call time. If it throws, setLiteral never runs.
    try {
      setLiteral(OpenApiKosTerms.documentVersion, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /** Specifies the version of the OpenAPI Specification (e.g., "3.0.0", "3.1.0") that this document conforms to. */
  default org.garvora.openapi.Api openapiVersion(String literal) {
    return (org.garvora.openapi.Api)setLiteral(OpenApiKosTerms.openapiVersion, literal);
  }

  /** Specifies the version of the OpenAPI Specification (e.g., "3.0.0", "3.1.0") that this document conforms to. */
  default org.garvora.openapi.Api openapiVersion(Literal literal) {
    return (org.garvora.openapi.Api)setLiteral(OpenApiKosTerms.openapiVersion, literal);
  }

  /** Specifies the version of the OpenAPI Specification (e.g., "3.0.0", "3.1.0") that this document conforms to. */
  default org.garvora.openapi.Api openapiVersion(Iterable literals) {
    literals.forEach(lit -> setLiteral(OpenApiKosTerms.openapiVersion, lit));
    return this;
  }

  /** Specifies the version of the OpenAPI Specification (e.g., "3.0.0", "3.1.0") that this document conforms to. */
  default org.garvora.openapi.Api openapiVersion(java.util.function.Supplier supplier) {
    try {
      // Same rule as documentVersion: any failure from the supplier or setLiteral is swallowed and
      // the chain continues.
      setLiteral(OpenApiKosTerms.openapiVersion, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /** A URL pointing to the API's terms of service or legal agreement. */
  default org.garvora.openapi.Api termsOfService(java.net.URI literal) {
    // Takes a java.net.URI. ApiImpl.validate expects this property to carry the XML Schema anyURI
    // datatype.
    return (org.garvora.openapi.Api)setLiteral(OpenApiKosTerms.termsOfService, literal);
  }

  /** A URL pointing to the API's terms of service or legal agreement. */
  default org.garvora.openapi.Api termsOfService(Literal literal) {
    return (org.garvora.openapi.Api)setLiteral(OpenApiKosTerms.termsOfService, literal);
  }

  /** A URL pointing to the API's terms of service or legal agreement. */
  default org.garvora.openapi.Api termsOfService(Iterable literals) {
    literals.forEach(lit -> setLiteral(OpenApiKosTerms.termsOfService, lit));
    return this;
  }

  /** A URL pointing to the API's terms of service or legal agreement. */
  default org.garvora.openapi.Api termsOfService(java.util.function.Supplier supplier) {
    try {
      setLiteral(OpenApiKosTerms.termsOfService, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /** Links to Path resources that are part of this API. */
  default org.garvora.openapi.Api containsPath(org.garvora.openapi.Path reference) {
    // Reference setters link this resource to another one. The cast follows the same
    // ClassCastException rule as the literal setters.
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsPath, reference);
  }

  /** Links to Path resources that are part of this API. */
  default org.garvora.openapi.Api containsPath(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsPath, reference);
  }

  /** Links to Path resources that are part of this API. */
  default org.garvora.openapi.Api containsPath(String reference) {
    // The String is passed to setReference unchanged; how it becomes a resource is decided there.
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsPath, reference);
  }

  /** Links to Path resources that are part of this API. */
  default org.garvora.openapi.Api containsPath(Iterable references) {
    // References are linked in iteration order. An empty Iterable links nothing, and a null one
    // throws NullPointerException.
    references.forEach(ref -> setReference(OpenApiKosTerms.containsPath, ref));
    return this;
  }

  /** Links to Path resources that are part of this API. */
  default org.garvora.openapi.Api containsPath(java.util.function.Supplier supplier) {
    // Unlike the literal Supplier overloads, only NullPointerException is caught here. Any other
    // exception from supplier.get() or setReference propagates to the caller.
    try {
      setReference(OpenApiKosTerms.containsPath, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Links to ObjectSchema resources that are part of this API. */
  default org.garvora.openapi.Api containsSchema(org.garvora.object_schema.ObjectSchema reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsSchema, reference);
  }

  /** Links to ObjectSchema resources that are part of this API. */
  default org.garvora.openapi.Api containsSchema(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsSchema, reference);
  }

  /** Links to ObjectSchema resources that are part of this API. */
  default org.garvora.openapi.Api containsSchema(String reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsSchema, reference);
  }

  /** Links to ObjectSchema resources that are part of this API. */
  default org.garvora.openapi.Api containsSchema(Iterable references) {
    references.forEach(ref -> setReference(OpenApiKosTerms.containsSchema, ref));
    return this;
  }

  /** Links to ObjectSchema resources that are part of this API. */
  default org.garvora.openapi.Api containsSchema(java.util.function.Supplier supplier) {
    try {
      // As with containsPath, only NullPointerException is swallowed. Other exceptions reach the
      // caller.
      setReference(OpenApiKosTerms.containsSchema, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Links to SecurityScheme resources that define authentication and authorization mechanisms for this API. */
  default org.garvora.openapi.Api containsSecurityScheme(org.garvora.openapi.SecurityScheme reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsSecurityScheme, reference);
  }

  /** Links to SecurityScheme resources that define authentication and authorization mechanisms for this API. */
  default org.garvora.openapi.Api containsSecurityScheme(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsSecurityScheme, reference);
  }

  /** Links to SecurityScheme resources that define authentication and authorization mechanisms for this API. */
  default org.garvora.openapi.Api containsSecurityScheme(String reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsSecurityScheme, reference);
  }

  /** Links to SecurityScheme resources that define authentication and authorization mechanisms for this API. */
  default org.garvora.openapi.Api containsSecurityScheme(Iterable references) {
    references.forEach(ref -> setReference(OpenApiKosTerms.containsSecurityScheme, ref));
    return this;
  }

  /** Links to SecurityScheme resources that define authentication and authorization mechanisms for this API. */
  default org.garvora.openapi.Api containsSecurityScheme(java.util.function.Supplier supplier) {
    try {
      // Same rule: a NullPointerException is ignored and every other exception propagates.
      setReference(OpenApiKosTerms.containsSecurityScheme, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Links to OpenAPITag resources for logical grouping and organization of API operations. */
  default org.garvora.openapi.Api containsTag(org.garvora.openapi.OpenAPITag reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsTag, reference);
  }

  /** Links to OpenAPITag resources for logical grouping and organization of API operations. */
  default org.garvora.openapi.Api containsTag(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsTag, reference);
  }

  /** Links to OpenAPITag resources for logical grouping and organization of API operations. */
  default org.garvora.openapi.Api containsTag(String reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsTag, reference);
  }

  /** Links to OpenAPITag resources for logical grouping and organization of API operations. */
  default org.garvora.openapi.Api containsTag(Iterable references) {
    references.forEach(ref -> setReference(OpenApiKosTerms.containsTag, ref));
    return this;
  }

  /** Links to OpenAPITag resources for logical grouping and organization of API operations. */
  default org.garvora.openapi.Api containsTag(java.util.function.Supplier supplier) {
    try {
      setReference(OpenApiKosTerms.containsTag, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /** Links to Webhook resources that describe callback operations the API can invoke or operations the API can receive. */
  default org.garvora.openapi.Api containsWebhook(org.garvora.openapi.Webhook reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsWebhook, reference);
  }

  /** Links to Webhook resources that describe callback operations the API can invoke or operations the API can receive. */
  default org.garvora.openapi.Api containsWebhook(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsWebhook, reference);
  }

  /** Links to Webhook resources that describe callback operations the API can invoke or operations the API can receive. */
  default org.garvora.openapi.Api containsWebhook(String reference) {
    return (org.garvora.openapi.Api)setReference(OpenApiKosTerms.containsWebhook, reference);
  }

  /** Links to Webhook resources that describe callback operations the API can invoke or operations the API can receive. */
  default org.garvora.openapi.Api containsWebhook(Iterable references) {
    references.forEach(ref -> setReference(OpenApiKosTerms.containsWebhook, ref));
    return this;
  }

  /** Links to Webhook resources that describe callback operations the API can invoke or operations the API can receive. */
  default org.garvora.openapi.Api containsWebhook(java.util.function.Supplier supplier) {
    try {
      setReference(OpenApiKosTerms.containsWebhook, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

}
