/*
 * Fluent setter for a metric view dimension column that stores its SQL expression under
 * DatabricksKosTerms.sqlExpression through setLiteral. The value can be given as a String, a
 * Literal, each element of an Iterable, or a Supplier's result.
 */
package org.garvora.databricks;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Column;
import org.garvora.kos.DataResource;
import org.garvora.kos.DatabaseColumn;
import org.garvora.kos.Resource;

public interface DatabricksMetricViewDimension
    extends KosStatefulResourceGenerator,
    DatabaseColumn,
    Resource,
    DataResource,
    Column
{

  default DatabricksMetricViewDimension sqlExpression(String literal) {
    return (DatabricksMetricViewDimension) setLiteral(DatabricksKosTerms.sqlExpression, literal);
  }

  default DatabricksMetricViewDimension sqlExpression(Literal literal) {
    return (DatabricksMetricViewDimension) setLiteral(DatabricksKosTerms.sqlExpression, literal);
  }

  default DatabricksMetricViewDimension sqlExpression(final Iterable literals) {
    literals.forEach(lit -> this.setLiteral(DatabricksKosTerms.sqlExpression, lit));
    return this;
  }

  /**
   * Any Throwable from the supplier or from setLiteral is caught, so a failing supplier leaves the
   * expression unset by this call and the dimension is still returned.
   */
  default DatabricksMetricViewDimension sqlExpression(Supplier supplier) {
    try {
      this.setLiteral(DatabricksKosTerms.sqlExpression, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

}
