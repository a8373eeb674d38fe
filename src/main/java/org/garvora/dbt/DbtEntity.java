/*
 * Provides fluent setters for a dbt entity. Each one records its SQL expression or entity type
 * through the generator and casts the result back for chaining.
 */
package org.garvora.dbt;

import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DbtEntity extends KosStatefulResourceGenerator,DbtResource {

  default DbtEntity sqlExpression(String literal) {
    return (DbtEntity) setLiteral(DbtKosTerms.sqlExpression, literal);
  }

  default DbtEntity hasEntityType(org.apache.jena.rdf.model.Resource reference) {
    return (DbtEntity) setReference(DbtKosTerms.hasEntityType, reference);
  }
}
