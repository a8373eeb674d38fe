/*
 * Gives measure generators setters for a SQL expression, an aggregation time dimension and an
 * aggregation reference. Each one calls setLiteral or setReference with a DbtKosTerms property and
 * casts the result back to DbtMeasure so that calls can chain.
 */
package org.garvora.dbt;

import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtMeasure extends KosStatefulResourceGenerator,DbtResource {

  default DbtMeasure sqlExpression(String literal) {
    return (DbtMeasure) setLiteral(DbtKosTerms.sqlExpression, literal);
  }

  default DbtMeasure aggregationTimeDimension(String literal) {
    return (DbtMeasure) setLiteral(DbtKosTerms.aggregationTimeDimension, literal);
  }

  /**
   * Unlike the two literal setters, this one takes a Jena Resource and hands it to setReference.
   */
  default DbtMeasure hasMeasureAggregation(org.apache.jena.rdf.model.Resource reference) {
    return (DbtMeasure) setReference(DbtKosTerms.hasMeasureAggregation, reference);
  }
}
