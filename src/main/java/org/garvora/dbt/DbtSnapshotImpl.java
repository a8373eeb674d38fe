/*
 * Binds an IRI to the DbtSnapshot term from DbtKosTerms and hands both to the superclass.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtSnapshotImpl extends KosStatefulResourceGenerator.Impl implements DbtSnapshot {

  public DbtSnapshotImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtSnapshot);
  }

  /**
   * Sink-based twin of the Model constructor, passing the same fixed term.
   */
  public DbtSnapshotImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtSnapshot);
  }

}
