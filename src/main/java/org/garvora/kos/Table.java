package org.garvora.kos;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Fluent setters for table statistics (literals) and column and key links (references); all return
 * this entity.
 */
public interface Table extends KosStatefulResourceGenerator, DataResource, Resource {
  /**
   * TableImpl.validate allows at most one approximateSize value, typed xsd:integer.
   */
  default Table approximateSize(final BigInteger literal) {
    return (Table) setLiteral(KosTerms.approximateSize, literal);
  }

  default Table approximateSize(final Integer literal) {
    return (Table) setLiteral(KosTerms.approximateSize, literal);
  }

  default Table approximateSize(final Literal literal) {
    return (Table) setLiteral(KosTerms.approximateSize, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Table approximateSize(final Iterable literals) {
    // Each element goes through setLiteral, so two or more values fail the max-one check in
    // TableImpl.validate.
    literals.forEach(lit -> setLiteral(KosTerms.approximateSize, lit));
    return this;
  }

  /**
   * Literal suppliers swallow every Throwable, so a failing supplier adds nothing. The reference
   * suppliers below catch only NullPointerException.
   */
  default Table approximateSize(final Supplier supplier) {
    try {
      setLiteral(KosTerms.approximateSize, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  /**
   * Like approximateSize, rowCount is limited by TableImpl.validate to one xsd:integer value.
   */
  default Table rowCount(final BigInteger literal) {
    return (Table) setLiteral(KosTerms.rowCount, literal);
  }

  default Table rowCount(final Integer literal) {
    return (Table) setLiteral(KosTerms.rowCount, literal);
  }

  default Table rowCount(final Literal literal) {
    return (Table) setLiteral(KosTerms.rowCount, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Table rowCount(final Iterable literals) {
    // Several elements give several rowCount values, which TableImpl.validate rejects.
    literals.forEach(lit -> setLiteral(KosTerms.rowCount, lit));
    return this;
  }

  default Table rowCount(final Supplier supplier) {
    try {
      setLiteral(KosTerms.rowCount, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  /**
   * sampleCount is likewise limited to one xsd:integer value.
   */
  default Table sampleCount(final BigInteger literal) {
    return (Table) setLiteral(KosTerms.sampleCount, literal);
  }

  default Table sampleCount(final Integer literal) {
    return (Table) setLiteral(KosTerms.sampleCount, literal);
  }

  default Table sampleCount(final Literal literal) {
    return (Table) setLiteral(KosTerms.sampleCount, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Table sampleCount(final Iterable literals) {
    // More than one element breaks the max-one sampleCount rule checked in TableImpl.validate.
    literals.forEach(lit -> setLiteral(KosTerms.sampleCount, lit));
    return this;
  }

  default Table sampleCount(final Supplier supplier) {
    try {
      setLiteral(KosTerms.sampleCount, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  /**
   * Only BigInteger, Integer and Literal overloads exist; validation requires xsd:integer and at
   * most one value.
   */
  default Table samplePercentage(final BigInteger literal) {
    return (Table) setLiteral(KosTerms.samplePercentage, literal);
  }

  default Table samplePercentage(final Integer literal) {
    return (Table) setLiteral(KosTerms.samplePercentage, literal);
  }

  default Table samplePercentage(final Literal literal) {
    return (Table) setLiteral(KosTerms.samplePercentage, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Table samplePercentage(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.samplePercentage, lit));
    return this;
  }

  default Table samplePercentage(final Supplier supplier) {
    try {
      setLiteral(KosTerms.samplePercentage, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  /**
   * TableImpl.validate has no cardinality check for columns, so any number of links is accepted.
   */
  default Table hasColumn(final Column reference) {
    return (Table) setReference(KosTerms.hasColumn, reference);
  }

  default Table hasColumn(final org.apache.jena.rdf.model.Resource reference) {
    return (Table) setReference(KosTerms.hasColumn, reference);
  }

  default Table hasColumn(final String reference) {
    return (Table) setReference(KosTerms.hasColumn, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Table hasColumn(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.hasColumn, ref));
    return this;
  }

  /**
   * Only NullPointerException is ignored here; other supplier failures propagate, unlike the
   * literal suppliers.
   */
  default Table hasColumn(final Supplier supplier) {
    try {
      setReference(KosTerms.hasColumn, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  /**
   * TableImpl.validate does not check foreign-key links.
   */
  default Table hasForeignKey(final ForeignKey reference) {
    return (Table) setReference(KosTerms.hasForeignKey, reference);
  }

  default Table hasForeignKey(final org.apache.jena.rdf.model.Resource reference) {
    return (Table) setReference(KosTerms.hasForeignKey, reference);
  }

  default Table hasForeignKey(final String reference) {
    return (Table) setReference(KosTerms.hasForeignKey, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Table hasForeignKey(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.hasForeignKey, ref));
    return this;
  }

  default Table hasForeignKey(final Supplier supplier) {
    try {
      setReference(KosTerms.hasForeignKey, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  /**
   * TableImpl.validate does not limit hasPrimaryKey to one value, so repeated calls are not
   * rejected there.
   */
  default Table hasPrimaryKey(final PrimaryKey reference) {
    return (Table) setReference(KosTerms.hasPrimaryKey, reference);
  }

  default Table hasPrimaryKey(final org.apache.jena.rdf.model.Resource reference) {
    return (Table) setReference(KosTerms.hasPrimaryKey, reference);
  }

  default Table hasPrimaryKey(final String reference) {
    return (Table) setReference(KosTerms.hasPrimaryKey, reference);
  }

  /**
   * set an iterable object, one by one converting them into a reference and adding it to the entity
   *
   * @param references iterable object with references as objects
   * @return this
   */
  default Table hasPrimaryKey(final Iterable references) {
    references.forEach(ref -> setReference(KosTerms.hasPrimaryKey, ref));
    return this;
  }

  default Table hasPrimaryKey(final Supplier supplier) {
    try {
      setReference(KosTerms.hasPrimaryKey, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }
}
