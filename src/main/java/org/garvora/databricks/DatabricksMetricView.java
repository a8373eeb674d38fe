/*
 * Fluent builder methods for a Databricks metric view resource that set four properties: filter,
 * materializationEnabled, sourceTable and sourceTableType. Each property has four overloads, and
 * each stores through setLiteral under the matching DatabricksKosTerms term. The overloads take a
 * plain value, a Jena Literal, an Iterable whose elements are stored one by one, or a Supplier
 * whose failures are swallowed. Every method returns the view so calls can be chained.
 */
package org.garvora.databricks;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.DatabaseTable;
import org.garvora.kos.DatabaseView;
import org.garvora.kos.Resource;
import org.garvora.kos.Table;
import org.garvora.kos.TabularQueryResource;

public interface DatabricksMetricView
    extends KosStatefulResourceGenerator,
    DatabricksResource,
    DatabricksTable,
    DatabaseView,
    DatabaseTable,
    Table,
    Resource,
    DataResource,
    TabularQueryResource,
    DatabricksTaggable {

  default DatabricksMetricView filter(String literal) {
    // The value returned by setLiteral is cast to this interface; a return of any other type fails
    // here with ClassCastException.
    return (DatabricksMetricView) setLiteral(DatabricksKosTerms.filter, literal);
  }

  default DatabricksMetricView filter(Literal literal) {
    return (DatabricksMetricView) setLiteral(DatabricksKosTerms.filter, literal);
  }

  /**
   * Raw Iterable: each element goes to setLiteral as is, in iteration order, and an empty iterable
   * stores nothing but still returns this view.
   */
  default DatabricksMetricView filter(final Iterable literals) {
    literals.forEach(lit -> this.setLiteral(DatabricksKosTerms.filter, lit));
    return this;
  }

  /**
   * Catches every Throwable, including errors, from supplier.get() or setLiteral and returns the
   * view anyway; if the supplier throws, this call stores no filter value.
   */
  default DatabricksMetricView filter(Supplier supplier) {
    try {
      this.setLiteral(DatabricksKosTerms.filter, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * Takes a Boolean rather than a String; the other three overloads follow the same pattern as
   * filter.
   */
  default DatabricksMetricView materializationEnabled(Boolean literal) {
    return (DatabricksMetricView) setLiteral(DatabricksKosTerms.materializationEnabled, literal);
  }

  default DatabricksMetricView materializationEnabled(Literal literal) {
    return (DatabricksMetricView) setLiteral(DatabricksKosTerms.materializationEnabled, literal);
  }

  default DatabricksMetricView materializationEnabled(final Iterable literals) {
    literals.forEach(lit -> this.setLiteral(DatabricksKosTerms.materializationEnabled, lit));
    return this;
  }

  default DatabricksMetricView materializationEnabled(Supplier supplier) {
    try {
      this.setLiteral(DatabricksKosTerms.materializationEnabled, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * sourceTable and sourceTableType repeat the filter pattern under their own terms, including the
   * swallowed Supplier failures.
   */
  default DatabricksMetricView sourceTable(String literal) {
    return (DatabricksMetricView) setLiteral(DatabricksKosTerms.sourceTable, literal);
  }

  default DatabricksMetricView sourceTable(Literal literal) {
    return (DatabricksMetricView) setLiteral(DatabricksKosTerms.sourceTable, literal);
  }

  default DatabricksMetricView sourceTable(final Iterable literals) {
    literals.forEach(lit -> this.setLiteral(DatabricksKosTerms.sourceTable, lit));
    return this;
  }

  default DatabricksMetricView sourceTable(Supplier supplier) {
    try {
      this.setLiteral(DatabricksKosTerms.sourceTable, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  default DatabricksMetricView sourceTableType(String literal) {
    return (DatabricksMetricView) setLiteral(DatabricksKosTerms.sourceTableType, literal);
  }

  default DatabricksMetricView sourceTableType(Literal literal) {
    return (DatabricksMetricView) setLiteral(DatabricksKosTerms.sourceTableType, literal);
  }

  default DatabricksMetricView sourceTableType(final Iterable literals) {
    literals.forEach(lit -> this.setLiteral(DatabricksKosTerms.sourceTableType, lit));
    return this;
  }

  default DatabricksMetricView sourceTableType(Supplier supplier) {
    try {
      this.setLiteral(DatabricksKosTerms.sourceTableType, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
}
