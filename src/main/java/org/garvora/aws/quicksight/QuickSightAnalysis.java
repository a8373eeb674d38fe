package org.garvora.aws.quicksight;

import java.util.function.Supplier;

import org.garvora.AWSQuickSightKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.AnalyticalResource;
import org.garvora.kos.Resource;

/**
 * <p>
 * An entity in QuickSight that is a single instance of a report created through the QuickSight
 * console, or an API call.
 * </p>
 */
public interface QuickSightAnalysis
  extends
    KosStatefulResourceGenerator,
    AwsResource,
    AnalyticalResource,
    Resource {
  /**
   * <p>
   * A structure containing the list of parameter declarations for a <code>Parameters</code>
   * structure.
   * </p>
   */
  default QuickSightAnalysis declaresParameter(final ParameterDeclaration reference) {
    // The typed overload accepts only a ParameterDeclaration. The cast requires setReference to
    // return a QuickSightAnalysis, otherwise a ClassCastException is thrown.
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.declaresParameter, reference);
  }

  /**
   * <p>
   * A structure containing the list of parameter declarations for a <code>Parameters</code>
   * structure.
   * </p>
   */
  default QuickSightAnalysis declaresParameter(final org.apache.jena.rdf.model.Resource reference) {
    // The Resource and String overloads link without checking that the target is a
    // ParameterDeclaration.
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.declaresParameter, reference);
  }

  /**
   * <p>
   * A structure containing the list of parameter declarations for a <code>Parameters</code>
   * structure.
   * </p>
   */
  default QuickSightAnalysis declaresParameter(final String reference) {
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.declaresParameter, reference);
  }

  /**
   * <p>
   * A structure containing the list of parameter declarations for a <code>Parameters</code>
   * structure.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis declaresParameter(final Iterable references) {
    // Each element is linked in iteration order. An empty Iterable adds nothing, and a null
    // Iterable throws NullPointerException.
    references.forEach(ref -> this.setReference(AWSQuickSightKosTerms.declaresParameter, ref));
    return this;
  }

  /**
   * <p>
   * A structure containing the list of parameter declarations for a <code>Parameters</code>
   * structure.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis declaresParameter(final Supplier supplier) {
    try {
      // Only NullPointerException is dropped. Other exceptions from supplier.get() or setReference
      // reach the caller.
      this.setReference(AWSQuickSightKosTerms.declaresParameter, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }

  /**
   * <p>
   * A structure that represents a group of filters that are combined with an operator.
   * </p>
   */
  default QuickSightAnalysis filteredUsing(final FilterGroup reference) {
    // The typed overload accepts only a FilterGroup, while String and Resource targets are not
    // checked.
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.filteredUsing, reference);
  }

  /**
   * <p>
   * A structure that represents a group of filters that are combined with an operator.
   * </p>
   */
  default QuickSightAnalysis filteredUsing(final org.apache.jena.rdf.model.Resource reference) {
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.filteredUsing, reference);
  }

  /**
   * <p>
   * A structure that represents a group of filters that are combined with an operator.
   * </p>
   */
  default QuickSightAnalysis filteredUsing(final String reference) {
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.filteredUsing, reference);
  }

  /**
   * <p>
   * A structure that represents a group of filters that are combined with an operator.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis filteredUsing(final Iterable references) {
    // The Iterable is raw, so element types are not checked before setReference.
    references.forEach(ref -> this.setReference(AWSQuickSightKosTerms.filteredUsing, ref));
    return this;
  }

  /**
   * <p>
   * A structure that represents a group of filters that are combined with an operator.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis filteredUsing(final Supplier supplier) {
    try {
      // A dropped NullPointerException still returns this, so the chain continues.
      this.setReference(AWSQuickSightKosTerms.filteredUsing, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }

  /**
   * <p>
   * The status of the analysis.
   * </p>
   *
   * @param reference The [<code>ResourceStatus</code>] enum.
   *
   */
  default QuickSightAnalysis hasStatus(final AWSQuickSightKosTerms.QuickSightResourceStatusEnum reference) {
    // Only the enum overload restricts hasStatus to QuickSightResourceStatusEnum. The Resource and
    // String overloads pass any value through.
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.hasStatus, reference);
  }

  /**
   * <p>
   * The status of the analysis.
   * </p>
   *
   * @param reference The [<code>ResourceStatus</code>] enum.
   *
   */
  default QuickSightAnalysis hasStatus(final org.apache.jena.rdf.model.Resource reference) {
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.hasStatus, reference);
  }

  /**
   * <p>
   * The status of the analysis.
   * </p>
   *
   * @param reference The [<code>ResourceStatus</code>] enum.
   *
   */
  default QuickSightAnalysis hasStatus(final String reference) {
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.hasStatus, reference);
  }

  /**
   * <p>
   * The status of the analysis.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis hasStatus(final Iterable references) {
    // Several statuses can be passed at once, and each is handed to setReference in turn.
    references.forEach(ref -> this.setReference(AWSQuickSightKosTerms.hasStatus, ref));
    return this;
  }

  /**
   * <p>
   * The status of the analysis.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis hasStatus(final Supplier supplier) {
    try {
      // The same rule as the other suppliers applies: only NullPointerException is swallowed.
      this.setReference(AWSQuickSightKosTerms.hasStatus, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }

  /**
   * <p>
   * Information about the calculated field processing of an analysis.
   * </p>
   */
  default QuickSightAnalysis processingOfDataUsing(final CalculatedField reference) {
    // The typed overload accepts only a CalculatedField. The cast rule is the same as for
    // declaresParameter.
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.processingOfDataUsing, reference);
  }

  /**
   * <p>
   * Information about the calculated field processing of an analysis.
   * </p>
   */
  default QuickSightAnalysis processingOfDataUsing(
      final org.apache.jena.rdf.model.Resource reference) {
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.processingOfDataUsing, reference);
  }

  /**
   * <p>
   * Information about the calculated field processing of an analysis.
   * </p>
   */
  default QuickSightAnalysis processingOfDataUsing(final String reference) {
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.processingOfDataUsing, reference);
  }

  /**
   * <p>
   * Information about the calculated field processing of an analysis.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis processingOfDataUsing(final Iterable references) {
    // Each element is linked in iteration order, and an empty Iterable adds nothing.
    references.forEach(ref -> this.setReference(AWSQuickSightKosTerms.processingOfDataUsing, ref));
    return this;
  }

  /**
   * <p>
   * Information about the calculated field processing of an analysis.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis processingOfDataUsing(final Supplier supplier) {
    try {
      // Only NullPointerException is dropped here, and other failures propagate.
      this.setReference(AWSQuickSightKosTerms.processingOfDataUsing, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }

  /**
   * <p>
   * A list of the associated sheets with the unique identifier and name of each sheet.
   * </p>
   */
  default QuickSightAnalysis visualizationOfDataUsing(final Sheet reference) {
    // The typed overload accepts only a Sheet. The Resource and String overloads are not checked
    // against that type.
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.visualizationOfDataUsing, reference);
  }

  /**
   * <p>
   * A list of the associated sheets with the unique identifier and name of each sheet.
   * </p>
   */
  default QuickSightAnalysis visualizationOfDataUsing(
      final org.apache.jena.rdf.model.Resource reference) {
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.visualizationOfDataUsing, reference);
  }

  /**
   * <p>
   * A list of the associated sheets with the unique identifier and name of each sheet.
   * </p>
   */
  default QuickSightAnalysis visualizationOfDataUsing(final String reference) {
    return (QuickSightAnalysis) this.setReference(AWSQuickSightKosTerms.visualizationOfDataUsing, reference);
  }

  /**
   * <p>
   * A list of the associated sheets with the unique identifier and name of each sheet.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis visualizationOfDataUsing(final Iterable references) {
    // A null Iterable throws NullPointerException before any sheet is linked.
    references.forEach(ref -> this.setReference(AWSQuickSightKosTerms.visualizationOfDataUsing, ref));
    return this;
  }

  /**
   * <p>
   * A list of the associated sheets with the unique identifier and name of each sheet.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default QuickSightAnalysis visualizationOfDataUsing(final Supplier supplier) {
    try {
      // A NullPointerException is dropped and this is returned. Other exceptions reach the caller.
      this.setReference(AWSQuickSightKosTerms.visualizationOfDataUsing, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }
}
