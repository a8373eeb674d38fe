/*
 * Fluent setters that attach the calculated field expression property to the generated resource.
 * The value can come from a string, a Jena literal, each element of an iterable, or a supplier,
 * and each variant returns the builder for chaining.
 */
package org.garvora.aws.quicksight;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface CalculatedField extends KosStatefulResourceGenerator {
  default CalculatedField calculatedFieldExpression(final String literal) {
    return (CalculatedField) this.setLiteral(AWSQuickSightKosTerms.calculatedFieldExpression, literal);
  }

  default CalculatedField calculatedFieldExpression(final Literal literal) {
    return (CalculatedField) this.setLiteral(AWSQuickSightKosTerms.calculatedFieldExpression, literal);
  }

  @SuppressWarnings("unchecked")
  default CalculatedField calculatedFieldExpression(final Iterable literals) {
    // Each element goes through setLiteral in iteration order, and an empty iterable adds nothing.
    literals.forEach(lit -> setLiteral(AWSQuickSightKosTerms.calculatedFieldExpression, lit));
    return this;
  }

  @SuppressWarnings("unchecked")
  default CalculatedField calculatedFieldExpression(final Supplier supplier) {
    // Any failure in the supplier or in setLiteral is swallowed, and this is still returned.
    try {
      this.setLiteral(AWSQuickSightKosTerms.calculatedFieldExpression, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    } catch (final Throwable e) {
      // NOP
    }
    return this;
  }
}
