package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DataResource extends KosStatefulResourceGenerator, Resource {
  default DataResource sourcedDataFrom(final DataResource reference) {
    return (DataResource) setReference(KosTerms.sourcedDataFrom, reference);
  }

  default DataResource sourcedDataFrom(final org.apache.jena.rdf.model.Resource reference) {
    return (DataResource) setReference(KosTerms.sourcedDataFrom, reference);
  }

  default DataResource sourcedDataFrom(final String reference) {
    return (DataResource) setReference(KosTerms.sourcedDataFrom, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default DataResource sourcedDataFrom(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.sourcedDataFrom, ref));
    return this;
  }

  default DataResource sourcedDataFrom(final Supplier supplier) {
    try {
      setReference(KosTerms.sourcedDataFrom, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }
}
