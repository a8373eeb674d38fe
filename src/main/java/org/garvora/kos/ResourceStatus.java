package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Fluent hasDisposition setters; every overload returns this entity for chaining.
 */
public interface ResourceStatus extends KosStatefulResourceGenerator {
  default ResourceStatus hasDisposition(final Disposition reference) {
    return (ResourceStatus) setReference(KosTerms.hasDisposition, reference);
  }

  default ResourceStatus hasDisposition(final org.apache.jena.rdf.model.Resource reference) {
    return (ResourceStatus) setReference(KosTerms.hasDisposition, reference);
  }

  default ResourceStatus hasDisposition(final String reference) {
    return (ResourceStatus) setReference(KosTerms.hasDisposition, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default ResourceStatus hasDisposition(final Iterable references) {
    // Calls setReference once per element, so an empty iterable adds nothing.
    references.forEach(ref -> setReference(KosTerms.hasDisposition, ref));
    return this;
  }

  /**
   * Only NullPointerException is swallowed; any other exception from the supplier or from
   * setReference propagates.
   */
  default ResourceStatus hasDisposition(final Supplier supplier) {
    try {
      setReference(KosTerms.hasDisposition, supplier.get());
    } catch (NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }
}
