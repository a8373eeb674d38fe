/*
 * Fluent setters that link a collector execution to other resources through five reference
 * properties: its catalog collector configuration, execution properties, produced messages, a
 * thrown exception and the collector that ran. Each property accepts a typed generator, a Jena
 * Resource, a String, an Iterable or a Supplier, and every form goes through setReference and
 * returns the same object. The typed overloads let callers pass generators such as
 * CollectorExecutionMessage and CollectorException directly. Of these links, only
 * hasCatalogCollectorConfiguration is limited, to one value, by CollectorExecutionImpl.validate().
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface CollectorExecution extends 
    KosStatefulResourceGenerator
{
  /**
   * Takes the configuration generator itself rather than a Resource or String. Which setReference
   * overload runs follows from this static type, and the result is cast back for chaining.
   */
  default CollectorExecution hasCatalogCollectorConfiguration(CatalogCollectorConfiguration reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.hasCatalogCollectorConfiguration, reference);
  }
  
  default CollectorExecution hasCatalogCollectorConfiguration(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.hasCatalogCollectorConfiguration, reference);
  }
  
  default CollectorExecution hasCatalogCollectorConfiguration(String reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.hasCatalogCollectorConfiguration, reference);
  }
  
  /**
   * The raw Iterable gives each element the static type Object, so every element reaches the same
   * setReference overload whatever its runtime class. An empty Iterable links nothing.
   */
  default CollectorExecution hasCatalogCollectorConfiguration(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.hasCatalogCollectorConfiguration, ref);
    });
    return this;
  }
  
  /**
   * A null supplier, or a NullPointerException from get() or setReference, is caught by the empty
   * block, and this is returned either way.
   */
  default CollectorExecution hasCatalogCollectorConfiguration(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.hasCatalogCollectorConfiguration, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
  
  default CollectorExecution hasCollectorExecutionProperty(CollectorExecutionProperty reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.hasCollectorExecutionProperty, reference);
  }
  
  default CollectorExecution hasCollectorExecutionProperty(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.hasCollectorExecutionProperty, reference);
  }
  
  default CollectorExecution hasCollectorExecutionProperty(String reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.hasCollectorExecutionProperty, reference);
  }
  
  default CollectorExecution hasCollectorExecutionProperty(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.hasCollectorExecutionProperty, ref);
    });
    return this;
  }
  
  default CollectorExecution hasCollectorExecutionProperty(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.hasCollectorExecutionProperty, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
  
  default CollectorExecution producedMessage(CollectorExecutionMessage reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.producedMessage, reference);
  }
  
  default CollectorExecution producedMessage(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.producedMessage, reference);
  }
  
  default CollectorExecution producedMessage(String reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.producedMessage, reference);
  }
  
  /**
   * CollectorExecutionImpl.validate() puts no count limit on producedMessage, so an Iterable of
   * several messages is not rejected by that check.
   */
  default CollectorExecution producedMessage(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.producedMessage, ref);
    });
    return this;
  }
  
  default CollectorExecution producedMessage(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.producedMessage, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
  
  /**
   * Links a CollectorException generator. That exception's own properties are checked by
   * CollectorExceptionImpl.validate(), not by this execution.
   */
  default CollectorExecution threw(CollectorException reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.threw, reference);
  }
  
  default CollectorExecution threw(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.threw, reference);
  }
  
  default CollectorExecution threw(String reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.threw, reference);
  }
  
  default CollectorExecution threw(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.threw, ref);
    });
    return this;
  }
  
  default CollectorExecution threw(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.threw, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
  
  /**
   * wasExecutionOf follows the same five overloads as the other properties, and its Supplier form
   * also swallows only NullPointerException.
   */
  default CollectorExecution wasExecutionOf(Collector reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.wasExecutionOf, reference);
  }
  
  default CollectorExecution wasExecutionOf(org.apache.jena.rdf.model.Resource reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.wasExecutionOf, reference);
  }
  
  default CollectorExecution wasExecutionOf(String reference)
  {
    return (CollectorExecution)setReference(KosCollectorsTerms.wasExecutionOf, reference);
  }
  
  default CollectorExecution wasExecutionOf(Iterable references)
  {
    references.forEach(ref -> 
    {
      setReference(KosCollectorsTerms.wasExecutionOf, ref);
    });
    return this;
  }
  
  default CollectorExecution wasExecutionOf(Supplier supplier)
  {
    try
    {
      setReference(KosCollectorsTerms.wasExecutionOf, supplier.get());
    }
    catch (NullPointerException e) {}
    return this;
  }
}
