package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface KeyValuePair extends KosStatefulResourceGenerator {
  default KeyValuePair keyValuePairKey(final String literal) {
    return (KeyValuePair) setLiteral(KosTerms.keyValuePairKey, literal);
  }

  default KeyValuePair keyValuePairKey(final Literal literal) {
    return (KeyValuePair) setLiteral(KosTerms.keyValuePairKey, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default KeyValuePair keyValuePairKey(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.keyValuePairKey, lit));
    return this;
  }

  default KeyValuePair keyValuePairKey(final Supplier supplier) {
    try {
      setLiteral(KosTerms.keyValuePairKey, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default KeyValuePair keyValuePairValue(final String literal) {
    return (KeyValuePair) setLiteral(KosTerms.keyValuePairValue, literal);
  }

  default KeyValuePair keyValuePairValue(final Literal literal) {
    return (KeyValuePair) setLiteral(KosTerms.keyValuePairValue, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default KeyValuePair keyValuePairValue(final Iterable literals) {
    literals.forEach(lit -> setLiteral(KosTerms.keyValuePairValue, lit));
    return this;
  }

  default KeyValuePair keyValuePairValue(final Supplier supplier) {
    try {
      setLiteral(KosTerms.keyValuePairValue, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }
}
