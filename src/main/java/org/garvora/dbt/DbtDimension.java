/*
 * Provides fluent setters for a dbt dimension. Each one records a property through the generator
 * and casts the result back so calls can be chained.
 */
package org.garvora.dbt;

import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtDimension extends KosStatefulResourceGenerator,DbtResource {

  default DbtDimension sqlExpression(String literal) {
    return (DbtDimension) setLiteral(DbtKosTerms.sqlExpression, literal);
  }

  /**
   * This setter takes a Jena Resource reference rather than an arbitrary Object.
   */
  default DbtDimension hasDimensionType(org.apache.jena.rdf.model.Resource reference) {
    return (DbtDimension) setReference(DbtKosTerms.hasDimensionType, reference);
  }
}
