/*
 * Adds fluent setters for the name and value of a collector execution property, each writing
 * through the base generator's setLiteral under the matching KosCollectorsTerms property. Each
 * property gets four overloads: a String, a Jena Literal, an Iterable whose elements are passed to
 * setLiteral one at a time, and a Supplier evaluated once.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface CollectorExecutionProperty extends KosStatefulResourceGenerator {




  default CollectorExecutionProperty collectorExecutionPropertyName(String literal) {
    return (CollectorExecutionProperty)setLiteral(KosCollectorsTerms.collectorExecutionPropertyName, literal);
  }
  default CollectorExecutionProperty collectorExecutionPropertyName(Literal literal) {
    return (CollectorExecutionProperty)setLiteral(KosCollectorsTerms.collectorExecutionPropertyName, literal);
  }
  /**
   * Elements reach setLiteral as raw objects, one call each; an empty Iterable makes no call and
   * still returns this.
   */
  default CollectorExecutionProperty collectorExecutionPropertyName(Iterable literals) {
    literals.forEach(lit->setLiteral(KosCollectorsTerms.collectorExecutionPropertyName, lit));
    return this;
  }
  /**
   * Any Throwable from supplier.get() or setLiteral, errors included, is caught and dropped, so a
   * failing supplier is silent and the chain continues.
   */
  default CollectorExecutionProperty collectorExecutionPropertyName(Supplier supplier) {
    try { setLiteral(KosCollectorsTerms.collectorExecutionPropertyName,supplier.get()); }
    catch (NullPointerException e) { /* do nothing */}
    catch (Throwable t) { /* do nothing */}
    return this;
  }
  default CollectorExecutionProperty collectorExecutionPropertyValue(String literal) {
    return (CollectorExecutionProperty)setLiteral(KosCollectorsTerms.collectorExecutionPropertyValue, literal);
  }
  default CollectorExecutionProperty collectorExecutionPropertyValue(Literal literal) {
    return (CollectorExecutionProperty)setLiteral(KosCollectorsTerms.collectorExecutionPropertyValue, literal);
  }
  default CollectorExecutionProperty collectorExecutionPropertyValue(Iterable literals) {
    literals.forEach(lit->setLiteral(KosCollectorsTerms.collectorExecutionPropertyValue, lit));
    return this;
  }
  default CollectorExecutionProperty collectorExecutionPropertyValue(Supplier supplier) {
    try { setLiteral(KosCollectorsTerms.collectorExecutionPropertyValue,supplier.get()); }
    catch (NullPointerException e) { /* do nothing */}
    catch (Throwable t) { /* do nothing */}
    return this;
  }

}
