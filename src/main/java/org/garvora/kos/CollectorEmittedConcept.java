/*
 * Fluent setters for an emitted-concept resource: one literal property, conceptDocumentation, and
 * three reference properties, hasDomainClass, hasProperty and hasRangeClass. Each property has
 * overloads for a single value, an Iterable and a Supplier. The single-value forms hand off to
 * setLiteral or setReference from KosStatefulResourceGenerator, and every overload returns the
 * same object so calls can chain. The count and datatype checks for these values are in
 * CollectorEmittedConceptImpl.validate().
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface CollectorEmittedConcept extends 
    KosStatefulResourceGenerator
{
  /**
   * The result of setLiteral is cast back to this interface so the call can be chained with the
   * other setters.
   */
  default CollectorEmittedConcept conceptDocumentation(String literal)
  {
    return (CollectorEmittedConcept)setLiteral(KosCollectorsTerms.conceptDocumentation, literal);
  }
  
  default CollectorEmittedConcept conceptDocumentation(Literal literal)
  {
    return (CollectorEmittedConcept)setLiteral(KosCollectorsTerms.conceptDocumentation, literal);
  }
  
  /**
   * Each element goes to setLiteral in iteration order and its return value is dropped. An empty
   * Iterable adds nothing, and a null one throws NullPointerException from forEach, which is not
   * caught.
   */
  default CollectorEmittedConcept conceptDocumentation(Iterable literals)
  {
    literals.forEach(lit -> 
    {
      setLiteral(KosCollectorsTerms.conceptDocumentation, lit);
    });
    return this;
  }
  
  /**
   * Only NullPointerException is swallowed. Any other exception from the supplier or setLiteral
   * reaches the caller.
   */
  default CollectorEmittedConcept conceptDocumentation(Supplier supplier)
  {
    try
    {
      // A null supplier also lands in the catch, because calling get() on it throws
      // NullPointerException; the object comes back with nothing written.
      setLiteral(KosCollectorsTerms.conceptDocumentation, supplier.get());
      return this;
    }
    catch (NullPointerException e)
    {
      return this;
    }
  }
  
  default CollectorEmittedConcept hasDomainClass(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorEmittedConcept)setReference(KosCollectorsTerms.hasDomainClass, reference);
  }
  
  default CollectorEmittedConcept hasDomainClass(String reference)
  {
    return (CollectorEmittedConcept)setReference(KosCollectorsTerms.hasDomainClass, reference);
  }
  
  /**
   * Because the Iterable is raw, every element reaches setReference with static type Object,
   * whatever its runtime class.
   */
  default CollectorEmittedConcept hasDomainClass(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.hasDomainClass, ref);
    });
    return this;
  }
  
  /**
   * Same effect as the literal Supplier overload, but the catch is empty and the single return
   * after it covers both the normal path and the swallowed-NullPointerException path.
   */
  default CollectorEmittedConcept hasDomainClass(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.hasDomainClass, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
  
  default CollectorEmittedConcept hasProperty(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorEmittedConcept)setReference(KosCollectorsTerms.hasProperty, reference);
  }
  
  default CollectorEmittedConcept hasProperty(String reference)
  {
    return (CollectorEmittedConcept)setReference(KosCollectorsTerms.hasProperty, reference);
  }
  
  default CollectorEmittedConcept hasProperty(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.hasProperty, ref);
    });
    return this;
  }
  
  default CollectorEmittedConcept hasProperty(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.hasProperty, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
  
  default CollectorEmittedConcept hasRangeClass(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorEmittedConcept)setReference(KosCollectorsTerms.hasRangeClass, reference);
  }
  
  default CollectorEmittedConcept hasRangeClass(String reference)
  {
    return (CollectorEmittedConcept)setReference(KosCollectorsTerms.hasRangeClass, reference);
  }
  
  default CollectorEmittedConcept hasRangeClass(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.hasRangeClass, ref);
    });
    return this;
  }
  
  default CollectorEmittedConcept hasRangeClass(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.hasRangeClass, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
}
