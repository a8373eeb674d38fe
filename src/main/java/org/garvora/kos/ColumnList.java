/*
 * Fluent setters linking a column list to its entries through the hasColumnListEntry property.
 * They accept a ColumnListEntry, a Jena Resource, a string reference, an Iterable handled one
 * element at a time, or a Supplier.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface ColumnList extends KosStatefulResourceGenerator, List {




  default ColumnList hasColumnListEntry(ColumnListEntry reference) {
    return (ColumnList)setReference(KosTerms.hasColumnListEntry, reference);
  }
  default ColumnList hasColumnListEntry(org.apache.jena.rdf.model.Resource reference) {
    return (ColumnList)setReference(KosTerms.hasColumnListEntry, reference);
  }
  default ColumnList hasColumnListEntry(String reference) {
    return (ColumnList)setReference(KosTerms.hasColumnListEntry, reference);
  }
  default ColumnList hasColumnListEntry(Iterable references) {
    references.forEach(ref->setReference(KosTerms.hasColumnListEntry, ref));
    return this;
  }
  /**
   * Only a NullPointerException is swallowed here; any other exception from the supplier or
   * setReference reaches the caller.
   */
  default ColumnList hasColumnListEntry(Supplier supplier) {
    try { setReference(KosTerms.hasColumnListEntry,supplier.get()); }
    catch (NullPointerException e) { /* do nothing */}
    return this;
  }

}
