package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Fluent host setters; all overloads return this entity.
 */
public interface Server extends KosStatefulResourceGenerator, Resource {
  default Server host(final String literal) {
    return (Server) setLiteral(KosTerms.host, literal);
  }

  default Server host(final Literal literal) {
    return (Server) setLiteral(KosTerms.host, literal);
  }

  /**
   * set an iterable object, one by one converting them into a literal and adding it to the entity
   *
   * @param literals iterable object with literals as objects
   * @return this
   */
  default Server host(final Iterable literals) {
    // Adds one host literal per element, so an empty iterable adds nothing.
    literals.forEach(lit -> setLiteral(KosTerms.host, lit));
    return this;
  }

  /**
   * Swallows every Throwable, including Errors, so a failing supplier adds nothing and the call
   * still returns this.
   */
  default Server host(final Supplier supplier) {
    try {
      setLiteral(KosTerms.host, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }
}
