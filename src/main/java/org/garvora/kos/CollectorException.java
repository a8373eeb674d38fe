package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Fluent setters for an exception's class name and stack trace, both stored as literals. The typed
 * overloads take plain strings.
 */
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
  
  default CollectorException exceptionClassName(Iterable literals)
  {
    literals.forEach(lit -> 
    {
      setLiteral(KosCollectorsTerms.exceptionClassName, lit);
    });
    return this;
  }
  
  /**
   * This catches Throwable, so even an Error from the supplier or setLiteral is swallowed. The
   * caller cannot tell whether exceptionClassName was written.
   */
  default CollectorException exceptionClassName(Supplier supplier)
  {
    try
    {
      setLiteral(KosCollectorsTerms.exceptionClassName, supplier.get());
      return this;
    }
    catch (NullPointerException e)
    {
      return this;
    }
    catch (Throwable e)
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
  
  default CollectorException stackTrace(Iterable literals)
  {
    literals.forEach(lit -> 
    {
      setLiteral(KosCollectorsTerms.stackTrace, lit);
    });
    return this;
  }
  
  /**
   * Same catch-all as exceptionClassName(Supplier): failures here are never reported.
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
    catch (Throwable e)
    {
      return this;
    }
  }
}
