/*
 * Adds fluent setters for a Power BI data source: a dataSourceType literal, plus references to
 * connection attributes and to a tabular data source. Each property has overloads for a single
 * value, for an Iterable applied one element at a time, and for a Supplier. The Supplier is
 * evaluated once, and a NullPointerException it throws is swallowed. Every setter returns this
 * instance so that calls can be chained.
 */
package org.garvora.powerbi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;
import org.garvora.kos.TabularDataSource;

public interface PowerBIDataSource extends KosStatefulResourceGenerator, TabularDataSource, DataResource, Resource {
  /**
   * The result of setLiteral is cast back to this type so that chaining keeps the data source
   * methods.
   */
  public default PowerBIDataSource dataSourceType(final String literal) {
    return (PowerBIDataSource) this.setLiteral(PowerBiKosTerms.dataSourceType, literal);
  }

  public default PowerBIDataSource dataSourceType(final Literal literal) {
    return (PowerBIDataSource) this.setLiteral(PowerBiKosTerms.dataSourceType, literal);
  }

  /**
   * With this raw Iterable, each element is passed to setLiteral in iteration order; an empty
   * Iterable adds nothing.
   */
  public default PowerBIDataSource dataSourceType(final Iterable literals) {
    literals.forEach(lit -> setLiteral(PowerBiKosTerms.dataSourceType, lit));
    return this;
  }

  /**
   * Only NullPointerException from supplier.get() or setLiteral is swallowed; other exceptions and
   * Errors propagate to the caller.
   */
  public default PowerBIDataSource dataSourceType(final Supplier supplier) {
    try {
      this.setLiteral(PowerBiKosTerms.dataSourceType, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    }
  }

  /**
   * Links a connection attribute resource; the Jena Resource and String overloads pass their
   * argument straight to setReference.
   */
  public default PowerBIDataSource hasDataSourceConnectionAttribute(final PowerBIDataSourceConnectionAttribute reference) {
    return (PowerBIDataSource) this.setReference(PowerBiKosTerms.hasDataSourceConnectionAttribute, reference);
  }

  public default PowerBIDataSource hasDataSourceConnectionAttribute(final org.apache.jena.rdf.model.Resource reference) {
    return (PowerBIDataSource) this.setReference(PowerBiKosTerms.hasDataSourceConnectionAttribute, reference);
  }

  public default PowerBIDataSource hasDataSourceConnectionAttribute(final String reference) {
    return (PowerBIDataSource) this.setReference(PowerBiKosTerms.hasDataSourceConnectionAttribute, reference);
  }

  /**
   * One reference is added per element, so a data source can hold several connection attributes.
   */
  public default PowerBIDataSource hasDataSourceConnectionAttribute(final Iterable references) {
    references.forEach(ref -> setReference(PowerBiKosTerms.hasDataSourceConnectionAttribute, ref));
    return this;
  }

  /**
   * Only NullPointerException is caught here. Other exceptions from the supplier propagate, as in
   * the literal setter above.
   */
  public default PowerBIDataSource hasDataSourceConnectionAttribute(final Supplier supplier) {
    try {
      this.setReference(PowerBiKosTerms.hasDataSourceConnectionAttribute, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }

  /**
   * Any TabularDataSource is accepted here, and since this interface extends TabularDataSource,
   * another PowerBIDataSource qualifies.
   */
  public default PowerBIDataSource hasTabularDataSource(final TabularDataSource reference) {
    return (PowerBIDataSource) this.setReference(PowerBiKosTerms.hasTabularDataSource, reference);
  }

  public default PowerBIDataSource hasTabularDataSource(final org.apache.jena.rdf.model.Resource reference) {
    return (PowerBIDataSource) this.setReference(PowerBiKosTerms.hasTabularDataSource, reference);
  }

  public default PowerBIDataSource hasTabularDataSource(final String reference) {
    return (PowerBIDataSource) this.setReference(PowerBiKosTerms.hasTabularDataSource, reference);
  }

  public default PowerBIDataSource hasTabularDataSource(final Iterable references) {
    references.forEach(ref -> setReference(PowerBiKosTerms.hasTabularDataSource, ref));
    return this;
  }

  /**
   * Only a NullPointerException thrown by the supplier or by setReference is ignored; any other
   * exception reaches the caller, and this is returned after a swallowed one.
   */
  public default PowerBIDataSource hasTabularDataSource(final Supplier supplier) {
    try {
      this.setReference(PowerBiKosTerms.hasTabularDataSource, supplier.get());
    } catch (NullPointerException e) {
    }
    return this;
  }
}
