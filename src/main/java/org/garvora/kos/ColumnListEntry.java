/*
 * Fluent setters linking a column list entry to its member column through hasMemberColumn. They
 * take a Column, a Jena Resource, a string reference, an Iterable processed element by element, or
 * a Supplier.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface ColumnListEntry extends KosStatefulResourceGenerator, ListEntry {




  default ColumnListEntry hasMemberColumn(Column reference) {
    return (ColumnListEntry)setReference(KosTerms.hasMemberColumn, reference);
  }
  default ColumnListEntry hasMemberColumn(org.apache.jena.rdf.model.Resource reference) {
    return (ColumnListEntry)setReference(KosTerms.hasMemberColumn, reference);
  }
  default ColumnListEntry hasMemberColumn(String reference) {
    return (ColumnListEntry)setReference(KosTerms.hasMemberColumn, reference);
  }
  default ColumnListEntry hasMemberColumn(Iterable references) {
    references.forEach(ref->setReference(KosTerms.hasMemberColumn, ref));
    return this;
  }
  /**
   * Only NullPointerException is caught, so other exceptions propagate, unlike the Supplier
   * overloads of the literal setters.
   */
  default ColumnListEntry hasMemberColumn(Supplier supplier) {
    try { setReference(KosTerms.hasMemberColumn,supplier.get()); }
    catch (NullPointerException e) { /* do nothing */}
    return this;
  }

}
