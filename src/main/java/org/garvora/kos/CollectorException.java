/*
 * Fluent setters for an exception resource with two literal properties, exceptionClassName and
 * stackTrace. Each is offered as a single String or Jena Literal, an Iterable, or a Supplier. All
 * overloads write through setLiteral and return the same object for chaining, and
 * CollectorExceptionImpl.validate() later limits each property to one string value.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface CollectorException extends 
    KosStatefulResourceGenerator
{
  default CollectorException exceptionClassName(String literal)
  {
    return (CollectorException)setLiteral(KosCollectorsTerms.exceptionClassName, literal);
  }
  
  default CollectorException exceptionClassName(Literal literal)
  {
    return (CollectorException)setLiteral(KosCollectorsTerms.exceptionClassName, literal);
  }
  
  /**
   * Each element is written with setLiteral in order; an empty Iterable writes nothing and still
   * returns this.
   */
  default CollectorException exceptionClassName(Iterable literals)
  {
    literals.forEach(lit -> 
    {
      setLiteral(KosCollectorsTerms.exceptionClassName, lit);
    });
    return this;
  }
  
  /**
   * Only NullPointerException is swallowed. Any other exception from the supplier or setLiteral
   * reaches the caller.
   */
  default CollectorException exceptionClassName(Supplier supplier)
  {
    try
    {
      // A null supplier throws NullPointerException on get() and is swallowed like a null value,
      // so setLiteral is never reached.
      setLiteral(KosCollectorsTerms.exceptionClassName, supplier.get());
      return this;
    }
    catch (NullPointerException e)
    {
      return this;
    }
  }
  
  default CollectorException stackTrace(String literal)
  {
    return (CollectorException)setLiteral(KosCollectorsTerms.stackTrace, literal);
  }
  
  default CollectorException stackTrace(Literal literal)
  {
    return (CollectorException)setLiteral(KosCollectorsTerms.stackTrace, literal);
  }
  
  /**
   * Same shape as the exceptionClassName Iterable overload. A null Iterable throws from forEach,
   * outside any catch.
   */
  default CollectorException stackTrace(Iterable literals)
  {
    literals.forEach(lit -> 
    {
      setLiteral(KosCollectorsTerms.stackTrace, lit);
    });
    return this;
  }
  
  /**
   * Same catch as exceptionClassName(Supplier): only NullPointerException is swallowed.
   */
  default CollectorException stackTrace(Supplier supplier)
  {
    try
    {
      setLiteral(KosCollectorsTerms.stackTrace, supplier.get());
      return this;
    }
    catch (NullPointerException e)
    {
      return this;
    }
  }
}
