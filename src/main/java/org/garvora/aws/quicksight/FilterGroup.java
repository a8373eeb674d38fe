package org.garvora.aws.quicksight;

import java.util.function.Supplier;

import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A filter configuration that applies a filter to specific visual. The FilterGroup includes all of
 * these properties that you can refine.
 */
public interface FilterGroup extends KosStatefulResourceGenerator {
  /**
   * <p>
   * The Amazon Resource Name (ARN) of the resource.
   * </p>
   *
   */
  default FilterGroup filterGroupAppliesTo(final AWSQuickSightKosTerms.CrossDatasetEnum reference) {
    // Only this overload limits the value to CrossDatasetEnum. The Resource and String overloads
    // accept any reference.
    return (FilterGroup) this.setReference(AWSQuickSightKosTerms.filterGroupAppliesTo, reference);
  }

  /**
   * <p>
   * The Amazon Resource Name (ARN) of the resource.
   * </p>
   *
   */
  default FilterGroup filterGroupAppliesTo(final org.apache.jena.rdf.model.Resource reference) {
    return (FilterGroup) this.setReference(AWSQuickSightKosTerms.filterGroupAppliesTo, reference);
  }

  /**
   * <p>
   * The Amazon Resource Name (ARN) of the resource.
   * </p>
   *
   */
  default FilterGroup filterGroupAppliesTo(final String reference) {
    return (FilterGroup) this.setReference(AWSQuickSightKosTerms.filterGroupAppliesTo, reference);
  }

  /**
   * <p>
   * The Amazon Resource Name (ARN) of the resource.
   * </p>
   *
   */
  @SuppressWarnings("unchecked")
  default FilterGroup filterGroupAppliesTo(final Iterable references) {
    // Each element goes to setReference in iteration order. An empty Iterable writes nothing, and
    // a null Iterable throws NullPointerException before anything is written.
    references.forEach(ref -> this.setReference(AWSQuickSightKosTerms.filterGroupAppliesTo, ref));
    return this;
  }

  /**
   * <p>
   * The Amazon Resource Name (ARN) of the resource.
   * </p>
   *
   */
  @SuppressWarnings("unchecked")
  default FilterGroup filterGroupAppliesTo(final Supplier supplier) {
    try {
      // Only NullPointerException is dropped. Any other exception from the supplier or from
      // setReference reaches the caller.
      this.setReference(AWSQuickSightKosTerms.filterGroupAppliesTo, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }

  /**
   * <p>
   * The status of the <code>FilterGroup</code>.
   * </p>
   *
   * @param reference The [<code>Status</code>] enum.
   *
   */
  default FilterGroup hasFilterGroupStatus(final AWSQuickSightKosTerms.FilterGroupStatusEnum reference) {
    // The cast requires setReference to return a FilterGroup, otherwise a ClassCastException is
    // thrown here.
    return (FilterGroup) this.setReference(AWSQuickSightKosTerms.hasFilterGroupStatus, reference);
  }

  /**
   * <p>
   * The status of the <code>FilterGroup</code>.
   * </p>
   *
   * @param reference The [<code>Status</code>] enum.
   *
   */
  default FilterGroup hasFilterGroupStatus(final org.apache.jena.rdf.model.Resource reference) {
    return (FilterGroup) this.setReference(AWSQuickSightKosTerms.hasFilterGroupStatus, reference);
  }

  /**
   * <p>
   * The status of the <code>FilterGroup</code>.
   * </p>
   *
   * @param reference The [<code>Status</code>] enum.
   *
   */
  default FilterGroup hasFilterGroupStatus(final String reference) {
    return (FilterGroup) this.setReference(AWSQuickSightKosTerms.hasFilterGroupStatus, reference);
  }

  /**
   * <p>
   * The status of the <code>FilterGroup</code>.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default FilterGroup hasFilterGroupStatus(final Iterable references) {
    // The Iterable is raw, so element types are not checked before setReference.
    references.forEach(ref -> this.setReference(AWSQuickSightKosTerms.hasFilterGroupStatus, ref));
    return this;
  }

  /**
   * <p>
   * The status of the <code>FilterGroup</code>.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default FilterGroup hasFilterGroupStatus(final Supplier supplier) {
    try {
      // A NullPointerException is dropped and this is still returned, so chaining continues.
      this.setReference(AWSQuickSightKosTerms.hasFilterGroupStatus, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }

  /**
   * <p>
   * The filter type to search by. This parameter is mandatory. Valid values for this parameter are
   * listed below.
   * </p>
   *
   * @param reference The [<code>FilterType</code>] enum.
   *
   */
  default FilterGroup hasFilterType(final AWSQuickSightKosTerms.FilterEnum reference) {
    // FilterGroupImpl.validate does not check that a filter type was set, so a group without one
    // still validates.
    return (FilterGroup) this.setReference(AWSQuickSightKosTerms.hasFilterType, reference);
  }

  /**
   * <p>
   * The filter type to search by. This parameter is mandatory. Valid values for this parameter are
   * listed below.
   * </p>
   *
   * @param reference The [<code>FilterType</code>] enum.
   *
   */
  default FilterGroup hasFilterType(final org.apache.jena.rdf.model.Resource reference) {
    return (FilterGroup) this.setReference(AWSQuickSightKosTerms.hasFilterType, reference);
  }

  /**
   * <p>
   * The filter type to search by. This parameter is mandatory. Valid values for this parameter are
   * listed below.
   * </p>
   *
   * @param reference The [<code>FilterType</code>] enum.
   *
   */
  default FilterGroup hasFilterType(final String reference) {
    return (FilterGroup) this.setReference(AWSQuickSightKosTerms.hasFilterType, reference);
  }

  /**
   * <p>
   * The filter type to search by. This parameter is mandatory. Valid values for this parameter are
   * listed below.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default FilterGroup hasFilterType(final Iterable references) {
    // The Iterable and Supplier overloads return this directly and need no cast.
    references.forEach(ref -> this.setReference(AWSQuickSightKosTerms.hasFilterType, ref));
    return this;
  }

  /**
   * <p>
   * The filter type to search by. This parameter is mandatory. Valid values for this parameter are
   * listed below.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default FilterGroup hasFilterType(final Supplier supplier) {
    try {
      // The same rule as the other suppliers applies: only NullPointerException is dropped.
      this.setReference(AWSQuickSightKosTerms.hasFilterType, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }
}
