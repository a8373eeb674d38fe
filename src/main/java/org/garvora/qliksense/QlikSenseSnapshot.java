/*
 * Adds snapshot-of links on top of the stateful generator, pointing at a sheet, a Jena resource, a
 * string or several targets at once. Each overload writes the isSnapshotOf term through
 * setReference.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.AnalyticalResource;
import org.garvora.kos.Resource;

public interface QlikSenseSnapshot extends KosStatefulResourceGenerator, AnalyticalResource, Resource {
  default QlikSenseSnapshot isSnapshotOf (QlikSenseSheet reference) {
    return (QlikSenseSnapshot)setReference(QlikSenseKosTerms.isSnapshotOf, reference);
  }

  default QlikSenseSnapshot isSnapshotOf (org.apache.jena.rdf.model.Resource reference) {
    return (QlikSenseSnapshot)setReference(QlikSenseKosTerms.isSnapshotOf, reference);
  }

  default QlikSenseSnapshot isSnapshotOf (String reference) {
    return (QlikSenseSnapshot)setReference(QlikSenseKosTerms.isSnapshotOf, reference);
  }

  /**
   * Each element goes through the same term, and an empty iterable adds nothing.
   */
  default QlikSenseSnapshot isSnapshotOf (Iterable references) {
    references.forEach(ref -> setReference(QlikSenseKosTerms.isSnapshotOf, ref));
    return this;
  }

  default QlikSenseSnapshot isSnapshotOf (Supplier supplier) {
    // A NullPointerException from the supplier or from setReference is swallowed and nothing is
    // added. Other exceptions still reach the caller.
    try {setReference(QlikSenseKosTerms.isSnapshotOf, supplier.get());} catch (NullPointerException e) {}
    return this;
  }
}
