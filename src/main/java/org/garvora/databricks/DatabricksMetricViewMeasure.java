/*
 * Fluent interface for metric-view measure resources that adds sqlExpression setters to the column
 * and data-resource roles it extends. Each overload stores its value under
 * DatabricksKosTerms.sqlExpression and returns this measure, so calls can be chained.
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

public interface DatabricksMetricViewMeasure extends KosStatefulResourceGenerator, DatabaseColumn, Resource, DataResource, Column {

    default DatabricksMetricViewMeasure sqlExpression(String literal) {
        // Casts the result of setLiteral back to this interface so the call can continue a chain.
        return (DatabricksMetricViewMeasure) setLiteral(DatabricksKosTerms.sqlExpression, literal);
    }

    default DatabricksMetricViewMeasure sqlExpression(Literal literal) {
        return (DatabricksMetricViewMeasure) setLiteral(DatabricksKosTerms.sqlExpression, literal);
    }

    /**
     * Adds one sqlExpression value per element, in iteration order.
     */
    default DatabricksMetricViewMeasure sqlExpression(Iterable literals) {
        literals.forEach(lit -> setLiteral(DatabricksKosTerms.sqlExpression, lit));
        return this;
    }

    /**
     * Any exception or error from the supplier or from setLiteral is swallowed, leaving the
     * resource unchanged, so a failing lookup never breaks a chain.
     */
    default DatabricksMetricViewMeasure sqlExpression(Supplier supplier) {
        try {
            setLiteral(DatabricksKosTerms.sqlExpression, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }
}
