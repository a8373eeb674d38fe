package org.garvora.openapi;

import org.garvora.OpenApiKosTerms;

/**
 * Adds the hasContent link on top of OpenAPIResource. Setters return this cast to Contentable, so
 * chains keep this type.
 */
public interface Contentable extends org.garvora.generator.KosStatefulResourceGenerator, org.garvora.openapi.OpenAPIResource, org.garvora.kos.Resource {

  /** Links to PayloadContent resources that represent the body content, defining the media types and their schema mappings. */
  default org.garvora.openapi.Contentable hasContent(org.garvora.openapi.PayloadContent reference) {
    return (org.garvora.openapi.Contentable)setReference(OpenApiKosTerms.hasContent, reference);
  }

  /** Links to PayloadContent resources that represent the body content, defining the media types and their schema mappings. */
  default org.garvora.openapi.Contentable hasContent(org.apache.jena.rdf.model.Resource reference) {
    return (org.garvora.openapi.Contentable)setReference(OpenApiKosTerms.hasContent, reference);
  }

  /** Links to PayloadContent resources that represent the body content, defining the media types and their schema mappings. */
  default org.garvora.openapi.Contentable hasContent(String reference) {
    return (org.garvora.openapi.Contentable)setReference(OpenApiKosTerms.hasContent, reference);
  }

  /** Links to PayloadContent resources that represent the body content, defining the media types and their schema mappings. */
  default org.garvora.openapi.Contentable hasContent(Iterable references) {
    // Content is linked in iteration order. An empty Iterable adds none, and a null Iterable
    // throws NullPointerException.
    references.forEach(ref -> setReference(OpenApiKosTerms.hasContent, ref));
    return this;
  }

  /** Links to PayloadContent resources that represent the body content, defining the media types and their schema mappings. */
  default org.garvora.openapi.Contentable hasContent(java.util.function.Supplier supplier) {
    // Only NullPointerException is caught. Any other exception from supplier.get() or setReference
    // reaches the caller.
    try {
      setReference(OpenApiKosTerms.hasContent, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

}
