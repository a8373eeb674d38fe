package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface Database extends KosStatefulResourceGenerator, TabularDataSource, DataResource, Resource {
  default Database hasDatabaseType(final org.apache.jena.rdf.model.Resource reference) {
    return (Database) setReference(KosTerms.hasDatabaseType, reference);
  }

  default Database hasDatabaseType(final String reference) {
    return (Database) setReference(KosTerms.hasDatabaseType, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Database hasDatabaseType(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.hasDatabaseType, ref));
    return this;
  }

  default Database hasDatabaseType(final Supplier supplier) {
    try {
      setReference(KosTerms.hasDatabaseType, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  default Database hasSchema(final DatabaseSchema reference) {
    return (Database) setReference(KosTerms.hasSchema, reference);
  }

  default Database hasSchema(final org.apache.jena.rdf.model.Resource reference) {
    return (Database) setReference(KosTerms.hasSchema, reference);
  }

  default Database hasSchema(final String reference) {
    return (Database) setReference(KosTerms.hasSchema, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Database hasSchema(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.hasSchema, ref));
    return this;
  }

  default Database hasSchema(final Supplier supplier) {
    try {
      setReference(KosTerms.hasSchema, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }
}
