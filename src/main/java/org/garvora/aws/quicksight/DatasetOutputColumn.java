package org.garvora.aws.quicksight;

import java.util.function.Supplier;

import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Column;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

/**
 * An <code>ColumnSchema</code> identifies a column, its type, and other relevant information.
 */
public interface DatasetOutputColumn
  extends
    KosStatefulResourceGenerator,
    Column,
    DataResource,
    Resource {
  /**
   * <p>
   * The data type of the column.
   * </p>
   *
   * @param reference The [<code>ColumnDataType</code>] enum.
   *
   * @see AWSQuickSightKosTerms.DatasetOutputColumnDataTypeEnum
   */
  default DatasetOutputColumn hasColumnDataType(
      final AWSQuickSightKosTerms.DatasetOutputColumnDataTypeEnum reference) {
    // The enum, Resource and String overloads all write hasColumnDataType. The cast requires
    // setReference to return a DatasetOutputColumn, otherwise a ClassCastException is thrown.
    return (DatasetOutputColumn) this.setReference(AWSQuickSightKosTerms.hasColumnDataType, reference);
  }

  /**
   * <p>
   * The data type of the column.
   * </p>
   *
   * @param reference The [<code>ColumnDataType</code>] enum.
   *
   */
  default DatasetOutputColumn hasColumnDataType(
      final org.apache.jena.rdf.model.Resource reference) {
    // A Resource is passed through unchecked, so a value outside DatasetOutputColumnDataTypeEnum
    // is accepted.
    return (DatasetOutputColumn) this.setReference(AWSQuickSightKosTerms.hasColumnDataType, reference);
  }

  /**
   * <p>
   * The data type of the column.
   * </p>
   *
   * @param reference The [<code>ColumnDataType</code>] enum.
   *
   */
  default DatasetOutputColumn hasColumnDataType(final String reference) {
    return (DatasetOutputColumn) this.setReference(AWSQuickSightKosTerms.hasColumnDataType, reference);
  }

  /**
   * <p>
   * The data type of the column.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default DatasetOutputColumn hasColumnDataType(final Iterable references) {
    // Each element is passed to setReference in iteration order. An empty Iterable writes nothing,
    // and a null Iterable throws NullPointerException.
    references.forEach(
        ref -> this.setReference(AWSQuickSightKosTerms.hasColumnDataType, ref));
    return this;
  }

  /**
   * <p>
   * The data type of the column.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default DatasetOutputColumn hasColumnDataType(final Supplier supplier) {
    try {
      // Only NullPointerException is swallowed, whether it comes from the supplier or from
      // setReference. Any other exception reaches the caller.
      this.setReference(AWSQuickSightKosTerms.hasColumnDataType, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }

  /**
   * <p>
   * The subdata type of the column.
   * </p>
   *
   * @param reference The [<code>ColumnDataSubType</code>] enum.
   *
   */
  default DatasetOutputColumn hasColumnSubDataType(
      final AWSQuickSightKosTerms.DatasetOutputColumnSubDataTypeEnum reference) {
    // This follows the same pattern, writing hasColumnSubDataType. The data type and the sub type
    // are set independently, and neither is checked against the other.
    return (DatasetOutputColumn) this.setReference(AWSQuickSightKosTerms.hasColumnSubDataType, reference);
  }

  /**
   * <p>
   * The subdata type of the column.
   * </p>
   *
   * @param reference The [<code>ColumnDataSubType</code>] enum.
   *
   */
  default DatasetOutputColumn hasColumnSubDataType(
      final org.apache.jena.rdf.model.Resource reference) {
    return (DatasetOutputColumn) this.setReference(AWSQuickSightKosTerms.hasColumnSubDataType, reference);
  }

  /**
   * <p>
   * The subdata type of the column.
   * </p>
   *
   * @param reference The [<code>ColumnDataSubType</code>] enum.
   *
   */
  default DatasetOutputColumn hasColumnSubDataType(final String reference) {
    return (DatasetOutputColumn) this.setReference(AWSQuickSightKosTerms.hasColumnSubDataType, reference);
  }

  /**
   * <p>
   * The subdata type of the column.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default DatasetOutputColumn hasColumnSubDataType(final Iterable references) {
    // Elements may be of any type, and none is checked before it reaches setReference.
    references.forEach(
        ref -> this.setReference(AWSQuickSightKosTerms.hasColumnSubDataType, ref));
    return this;
  }

  /**
   * <p>
   * The subdata type of the column.
   * </p>
   */
  @SuppressWarnings("unchecked")
  default DatasetOutputColumn hasColumnSubDataType(final Supplier supplier) {
    try {
      // As for the data type, a NullPointerException is dropped here and this is still returned.
      this.setReference(AWSQuickSightKosTerms.hasColumnSubDataType, supplier.get());
    } catch (final NullPointerException npe) {
      // NOP
    }
    return this;
  }
}
