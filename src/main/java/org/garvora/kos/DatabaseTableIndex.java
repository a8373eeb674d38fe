package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseTableIndex extends KosStatefulResourceGenerator, Resource {
  default DatabaseTableIndex hasTableIndexType(final org.apache.jena.rdf.model.Resource reference) {
    return (DatabaseTableIndex) setReference(KosTerms.hasTableIndexType, reference);
  }

  default DatabaseTableIndex hasTableIndexType(final String reference) {
    return (DatabaseTableIndex) setReference(KosTerms.hasTableIndexType, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default DatabaseTableIndex hasTableIndexType(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.hasTableIndexType, ref));
    return this;
  }

  default DatabaseTableIndex hasTableIndexType(final Supplier supplier) {
    try {
      setReference(KosTerms.hasTableIndexType, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  default DatabaseTableIndex indexName(final String literal) {
    return (DatabaseTableIndex) setLiteral(KosTerms.indexName, literal);
  }

  default DatabaseTableIndex indexName(final Literal literal) {
    return (DatabaseTableIndex) setLiteral(KosTerms.indexName, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default DatabaseTableIndex indexName(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.indexName, lit));
    return this;
  }

  default DatabaseTableIndex indexName(final Supplier supplier) {
    try {
      setLiteral(KosTerms.indexName, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }
}
