/*
 * Fluent setters for a message raised during a collector execution. There are three literal
 * properties, eventTimestamp, message and recommendedAction, and three reference properties,
 * hasLevel, hasMessageType and includesException. Each property takes a single typed value, a Jena
 * Literal or Resource, an Iterable or a Supplier, and every overload returns the same object so
 * calls chain. Literal forms go through setLiteral and reference forms through setReference. Level
 * and type accept enum constants from KosCollectorsTerms, and includesException links a
 * CollectorException.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface CollectorExecutionMessage extends 
    KosStatefulResourceGenerator
{
  /**
   * Takes Jena's XSDDateTime rather than a String. The value is passed to setLiteral as that
   * object, and the result is cast back for chaining.
   */
  default CollectorExecutionMessage eventTimestamp(XSDDateTime literal)
  {
    return (CollectorExecutionMessage)setLiteral(KosCollectorsTerms.eventTimestamp, literal);
  }
  
  default CollectorExecutionMessage eventTimestamp(Literal literal)
  {
    return (CollectorExecutionMessage)setLiteral(KosCollectorsTerms.eventTimestamp, literal);
  }
  
  /**
   * Elements reach setLiteral as Object, since the Iterable is raw. An empty Iterable writes no
   * timestamp, and a null Iterable throws a NullPointerException that is not caught.
   */
  default CollectorExecutionMessage eventTimestamp(Iterable literals)
  {
    literals.forEach(lit -> 
    {
      setLiteral(KosCollectorsTerms.eventTimestamp, lit);
    });
    return this;
  }
  
  /**
   * Only NullPointerException is swallowed. Any other failure from the supplier or setLiteral
   * reaches the caller, so a timestamp that was not written does not go unnoticed.
   */
  default CollectorExecutionMessage eventTimestamp(Supplier supplier)
  {
    try
    {
      // get() runs first, so a supplier that is null, or one whose get() throws
      // NullPointerException, skips setLiteral entirely.
      setLiteral(KosCollectorsTerms.eventTimestamp, supplier.get());
      return this;
    }
    catch (NullPointerException e)
    {
      return this;
    }
  }
  
  /**
   * message and recommendedAction below repeat the eventTimestamp pattern, with String in place of
   * XSDDateTime.
   */
  default CollectorExecutionMessage message(String literal)
  {
    return (CollectorExecutionMessage)setLiteral(KosCollectorsTerms.message, literal);
  }
  
  default CollectorExecutionMessage message(Literal literal)
  {
    return (CollectorExecutionMessage)setLiteral(KosCollectorsTerms.message, literal);
  }
  
  default CollectorExecutionMessage message(Iterable literals)
  {
    literals.forEach(lit -> 
    {
      setLiteral(KosCollectorsTerms.message, lit);
    });
    return this;
  }
  
  default CollectorExecutionMessage message(Supplier supplier)
  {
    try
    {
      // Returning from inside both the try and the catch gives the same result as the reference
      // setters' empty catch followed by one return.
      setLiteral(KosCollectorsTerms.message, supplier.get());
      return this;
    }
    catch (NullPointerException e)
    {
      return this;
    }
  }
  
  default CollectorExecutionMessage recommendedAction(String literal)
  {
    return (CollectorExecutionMessage)setLiteral(KosCollectorsTerms.recommendedAction, literal);
  }
  
  default CollectorExecutionMessage recommendedAction(Literal literal)
  {
    return (CollectorExecutionMessage)setLiteral(KosCollectorsTerms.recommendedAction, literal);
  }
  
  default CollectorExecutionMessage recommendedAction(Iterable literals)
  {
    literals.forEach(lit -> 
    {
      setLiteral(KosCollectorsTerms.recommendedAction, lit);
    });
    return this;
  }
  
  default CollectorExecutionMessage recommendedAction(Supplier supplier)
  {
    try
    {
      setLiteral(KosCollectorsTerms.recommendedAction, supplier.get());
      return this;
    }
    catch (NullPointerException e)
    {
      return this;
    }
  }
  
  /**
   * Takes an enum constant from KosCollectorsTerms, which limits callers to the declared levels.
   * The Resource and String overloads pass any reference through without that limit.
   */
  default CollectorExecutionMessage hasLevel(KosCollectorsTerms.CollectorExecutionMessageLevelEnum reference)
  {
    return (CollectorExecutionMessage)setReference(KosCollectorsTerms.hasLevel, reference);
  }
  
  default CollectorExecutionMessage hasLevel(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorExecutionMessage)setReference(KosCollectorsTerms.hasLevel, reference);
  }
  
  default CollectorExecutionMessage hasLevel(String reference)
  {
    return (CollectorExecutionMessage)setReference(KosCollectorsTerms.hasLevel, reference);
  }
  
  /**
   * Each element goes to setReference with static type Object, so an enum constant inside the
   * Iterable does not pass through the enum overload above.
   */
  default CollectorExecutionMessage hasLevel(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.hasLevel, ref);
    });
    return this;
  }
  
  /**
   * As in the literal setters above, only NullPointerException is swallowed. Other exceptions
   * from the supplier or setReference reach the caller.
   */
  default CollectorExecutionMessage hasLevel(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.hasLevel, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
  
  /**
   * Same five overloads as hasLevel, using the message-type enum from KosCollectorsTerms.
   */
  default CollectorExecutionMessage hasMessageType(KosCollectorsTerms.CollectorExecutionMessageTypeEnum reference)
  {
    return (CollectorExecutionMessage)setReference(KosCollectorsTerms.hasMessageType, reference);
  }
  
  default CollectorExecutionMessage hasMessageType(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorExecutionMessage)setReference(KosCollectorsTerms.hasMessageType, reference);
  }
  
  default CollectorExecutionMessage hasMessageType(String reference)
  {
    return (CollectorExecutionMessage)setReference(KosCollectorsTerms.hasMessageType, reference);
  }
  
  default CollectorExecutionMessage hasMessageType(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.hasMessageType, ref);
    });
    return this;
  }
  
  default CollectorExecutionMessage hasMessageType(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.hasMessageType, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
  
  /**
   * Links a CollectorException generator. That exception's class name and stack trace are
   * validated by CollectorExceptionImpl, not here.
   */
  default CollectorExecutionMessage includesException(CollectorException reference)
  {
    return (CollectorExecutionMessage)setReference(KosCollectorsTerms.includesException, reference);
  }
  
  default CollectorExecutionMessage includesException(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorExecutionMessage)setReference(KosCollectorsTerms.includesException, reference);
  }
  
  default CollectorExecutionMessage includesException(String reference)
  {
    return (CollectorExecutionMessage)setReference(KosCollectorsTerms.includesException, reference);
  }
  
  default CollectorExecutionMessage includesException(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.includesException, ref);
    });
    return this;
  }
  
  default CollectorExecutionMessage includesException(Supplier supplier)
  {
    try
    {
      // As with the other reference Supplier forms, a null supplier ends in the empty catch and
      // this is returned without setReference being called.
      setReference(KosCollectorsTerms.includesException, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
}
