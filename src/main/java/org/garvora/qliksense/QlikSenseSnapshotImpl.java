/*
 * Concrete snapshot generator: both constructors hand the target, a Jena Model or a TripleSink,
 * and the IRI to the base class together with the QlikSenseSnapshot class term.
 */
package org.garvora.qliksense;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class QlikSenseSnapshotImpl extends KosStatefulResourceGenerator.Impl implements QlikSenseSnapshot {

  public QlikSenseSnapshotImpl(Model name, String iri) {
    super(name, iri, QlikSenseKosTerms.QlikSenseSnapshot);
  }

  public QlikSenseSnapshotImpl(TripleSink sink, String iri) {
    super(sink, iri, QlikSenseKosTerms.QlikSenseSnapshot);
  }

  @Override
  public QlikSenseSnapshot validate () throws KosValidationException {
    // No checks are defined, so valid stays true and validate never throws. It only returns this.
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
