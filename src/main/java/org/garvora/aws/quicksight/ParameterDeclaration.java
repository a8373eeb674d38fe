package org.garvora.aws.quicksight;

import java.util.function.Supplier;

import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * <p>
 * The <code>ParameterDeclaration</code> structure contains all of the parameter settings.
 * </p>
 */
public interface ParameterDeclaration extends KosStatefulResourceGenerator {
  /**
   * <p>
   * The type of parameter settings. Choose one of the following options:
   * </p>
   * <ul>
   * <li>
   * <p>
   * <code>STRING</code>: A string parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>INTEGER</code>: An integer parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DECIMAL</code>: A decimal parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETIME</code>: A datetime parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETTME</code>: A datetime parameter type
   * </p>
   * </li>
   * </ul>
   *
   * @param reference The [<code>ParameterValueType</code>] enum.
   *
   */
  default ParameterDeclaration hasParameterDeclarationType(
      final AWSQuickSightKosTerms.ParameterDeclarationTypeEnum reference) {
    // All five overloads write hasParameterDeclarationType. Only this one restricts the value to
    // ParameterDeclarationTypeEnum constants.
    return (ParameterDeclaration) this.setReference(AWSQuickSightKosTerms.hasParameterDeclarationType, reference);
  }

  /**
   * <p>
   * The type of parameter settings. Choose one of the following options:
   * </p>
   * <ul>
   * <li>
   * <p>
   * <code>STRING</code>: A string parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>INTEGER</code>: An integer parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DECIMAL</code>: A decimal parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETIME</code>: A datetime parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETTME</code>: A datetime parameter type
   * </p>
   * </li>
   * </ul>
   *
   * @param reference The [<code>ParameterValueType</code>] enum.
   *
   */
  default ParameterDeclaration hasParameterDeclarationType(
      final org.apache.jena.rdf.model.Resource reference) {
    // A Resource is passed through unchecked, so a value outside the enum is accepted here.
    return (ParameterDeclaration) this.setReference(AWSQuickSightKosTerms.hasParameterDeclarationType, reference);
  }

  /**
   * <p>
   * The type of parameter settings. Choose one of the following options:
   * </p>
   * <ul>
   * <li>
   * <p>
   * <code>STRING</code>: A string parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>INTEGER</code>: An integer parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DECIMAL</code>: A decimal parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETIME</code>: A datetime parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETTME</code>: A datetime parameter type
   * </p>
   * </li>
   * </ul>
   *
   * @param reference The [<code>ParameterValueType</code>] enum.
   *
   */
  default ParameterDeclaration hasParameterDeclarationType(final String reference) {
    // The cast requires setReference to return a ParameterDeclaration, otherwise a
    // ClassCastException is thrown.
    return (ParameterDeclaration) this.setReference(AWSQuickSightKosTerms.hasParameterDeclarationType, reference);
  }

  /**
   * <p>
   * The type of parameter settings. Choose one of the following options:
   * </p>
   * <ul>
   * <li>
   * <p>
   * <code>STRING</code>: A string parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>INTEGER</code>: An integer parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DECIMAL</code>: A decimal parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETIME</code>: A datetime parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETTME</code>: A datetime parameter type
   * </p>
   * </li>
   * </ul>
   */
  @SuppressWarnings("unchecked")
  default ParameterDeclaration hasParameterDeclarationType(final Iterable references) {
    // Each element is written in iteration order. An empty Iterable writes nothing, and a null one
    // throws NullPointerException.
    references.forEach(
        ref -> this.setReference(AWSQuickSightKosTerms.hasParameterDeclarationType, ref));
    // This returns this directly, so no cast is needed.
    return this;
  }

  /**
   * <p>
   * The type of parameter settings. Choose one of the following options:
   * </p>
   * <ul>
   * <li>
   * <p>
   * <code>STRING</code>: A string parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>INTEGER</code>: An integer parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DECIMAL</code>: A decimal parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETIME</code>: A datetime parameter type.
   * </p>
   * </li>
   * <li>
   * <p>
   * <code>DATETTME</code>: A datetime parameter type
   * </p>
   * </li>
   * </ul>
   */
  @SuppressWarnings("unchecked")
  default ParameterDeclaration hasParameterDeclarationType(final Supplier supplier) {
    try {
      // Only NullPointerException is swallowed, whether thrown by supplier.get() or by
      // setReference. Other exceptions propagate.
      this.setReference(AWSQuickSightKosTerms.hasParameterDeclarationType, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    // This is returned even after a swallowed exception, so the chain continues.
    return this;
  }
}
