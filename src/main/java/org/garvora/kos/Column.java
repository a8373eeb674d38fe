package org.garvora.kos;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface Column extends KosStatefulResourceGenerator, DataResource, Resource {
  default Column columnDecimalDigits(final BigInteger literal) {
    return (Column) setLiteral(KosTerms.columnDecimalDigits, literal);
  }

  default Column columnDecimalDigits(final Integer literal) {
    return (Column) setLiteral(KosTerms.columnDecimalDigits, literal);
  }

  default Column columnDecimalDigits(final Literal literal) {
    return (Column) setLiteral(KosTerms.columnDecimalDigits, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Column columnDecimalDigits(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.columnDecimalDigits, lit));
    return this;
  }

  default Column columnDecimalDigits(final Supplier supplier) {
    try {
      setLiteral(KosTerms.columnDecimalDigits, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Column columnDefaultValue(final String literal) {
    return (Column) setLiteral(KosTerms.columnDefaultValue, literal);
  }

  default Column columnDefaultValue(final Literal literal) {
    return (Column) setLiteral(KosTerms.columnDefaultValue, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Column columnDefaultValue(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.columnDefaultValue, lit));
    return this;
  }

  default Column columnDefaultValue(final Supplier supplier) {
    try {
      setLiteral(KosTerms.columnDefaultValue, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Column columnIndex(final BigInteger literal) {
    return (Column) setLiteral(KosTerms.columnIndex, literal);
  }

  default Column columnIndex(final Integer literal) {
    return (Column) setLiteral(KosTerms.columnIndex, literal);
  }

  default Column columnIndex(final Literal literal) {
    return (Column) setLiteral(KosTerms.columnIndex, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Column columnIndex(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.columnIndex, lit));
    return this;
  }

  default Column columnIndex(final Supplier supplier) {
    try {
      setLiteral(KosTerms.columnIndex, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Column columnIsNullable(final Boolean literal) {
    return (Column) setLiteral(KosTerms.columnIsNullable, literal);
  }

  default Column columnIsNullable(final Literal literal) {
    return (Column) setLiteral(KosTerms.columnIsNullable, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Column columnIsNullable(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.columnIsNullable, lit));
    return this;
  }

  default Column columnIsNullable(final Supplier supplier) {
    try {
      setLiteral(KosTerms.columnIsNullable, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Column columnMaximumLength(final BigInteger literal) {
    return (Column) setLiteral(KosTerms.columnMaximumLength, literal);
  }

  default Column columnMaximumLength(final Integer literal) {
    return (Column) setLiteral(KosTerms.columnMaximumLength, literal);
  }

  default Column columnMaximumLength(final Literal literal) {
    return (Column) setLiteral(KosTerms.columnMaximumLength, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Column columnMaximumLength(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.columnMaximumLength, lit));
    return this;
  }

  default Column columnMaximumLength(final Supplier supplier) {
    try {
      setLiteral(KosTerms.columnMaximumLength, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Column columnPrecision(final BigInteger literal) {
    return (Column) setLiteral(KosTerms.columnPrecision, literal);
  }

  default Column columnPrecision(final Integer literal) {
    return (Column) setLiteral(KosTerms.columnPrecision, literal);
  }

  default Column columnPrecision(final Literal literal) {
    return (Column) setLiteral(KosTerms.columnPrecision, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Column columnPrecision(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.columnPrecision, lit));
    return this;
  }

  default Column columnPrecision(final Supplier supplier) {
    try {
      setLiteral(KosTerms.columnPrecision, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Column columnSize(final BigInteger literal) {
    return (Column) setLiteral(KosTerms.columnSize, literal);
  }

  default Column columnSize(final Integer literal) {
    return (Column) setLiteral(KosTerms.columnSize, literal);
  }

  default Column columnSize(final Literal literal) {
    return (Column) setLiteral(KosTerms.columnSize, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Column columnSize(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.columnSize, lit));
    return this;
  }

  default Column columnSize(final Supplier supplier) {
    try {
      setLiteral(KosTerms.columnSize, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default Column columnTypeName(final String literal) {
    return (Column) setLiteral(KosTerms.columnTypeName, literal);
  }

  default Column columnTypeName(final Literal literal) {
    return (Column) setLiteral(KosTerms.columnTypeName, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Column columnTypeName(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.columnTypeName, lit));
    return this;
  }

  default Column columnTypeName(final Supplier supplier) {
    try {
      setLiteral(KosTerms.columnTypeName, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }
}
