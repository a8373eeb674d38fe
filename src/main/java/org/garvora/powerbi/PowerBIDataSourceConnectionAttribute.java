/*
 * Adds fluent setters for the name and value of a Power BI connection attribute, each with String,
 * Literal, Iterable and Supplier overloads. The Supplier forms catch every Throwable, so a failing
 * supplier leaves the property unset and still returns this instance.
 */
package org.garvora.powerbi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface PowerBIDataSourceConnectionAttribute extends KosStatefulResourceGenerator {
  public default PowerBIDataSourceConnectionAttribute attributeName(final String literal) {
    return (PowerBIDataSourceConnectionAttribute) this.setLiteral(PowerBiKosTerms.attributeName, literal);
  }

  public default PowerBIDataSourceConnectionAttribute attributeName(final Literal literal) {
    return (PowerBIDataSourceConnectionAttribute) this.setLiteral(PowerBiKosTerms.attributeName, literal);
  }

  /**
   * Each element is set in turn; more than one element would then fail the max-cardinality check
   * in validate.
   */
  public default PowerBIDataSourceConnectionAttribute attributeName(final Iterable literals) {
    literals.forEach(lit -> setLiteral(PowerBiKosTerms.attributeName, lit));
    return this;
  }

  /**
   * Unlike in PowerBIDataSource, the Throwable catch also hides Errors and runtime exceptions, so
   * nothing from the supplier propagates.
   */
  public default PowerBIDataSourceConnectionAttribute attributeName(final Supplier supplier) {
    try {
      this.setLiteral(PowerBiKosTerms.attributeName, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  public default PowerBIDataSourceConnectionAttribute attributeValue(final String literal) {
    return (PowerBIDataSourceConnectionAttribute) this.setLiteral(PowerBiKosTerms.attributeValue, literal);
  }

  public default PowerBIDataSourceConnectionAttribute attributeValue(final Literal literal) {
    return (PowerBIDataSourceConnectionAttribute) this.setLiteral(PowerBiKosTerms.attributeValue, literal);
  }

  public default PowerBIDataSourceConnectionAttribute attributeValue(final Iterable literals) {
    literals.forEach(lit -> setLiteral(PowerBiKosTerms.attributeValue, lit));
    return this;
  }

  /**
   * This works the same as attributeName: any failure is ignored and the value is simply not set.
   */
  public default PowerBIDataSourceConnectionAttribute attributeValue(final Supplier supplier) {
    try {
      this.setLiteral(PowerBiKosTerms.attributeValue, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
}
