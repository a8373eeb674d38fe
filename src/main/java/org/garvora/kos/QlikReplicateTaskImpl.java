/*
 * Concrete task resource: the constructor passes the Jena model, IRI and the QlikReplicateTask
 * term to the generator base.
 */
package org.garvora.kos;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikReplicateKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public class QlikReplicateTaskImpl extends KosStatefulResourceGenerator.Impl implements QlikReplicateTask {
  public QlikReplicateTaskImpl(final Model model, final String iri) {
    super(model, iri, QlikReplicateKosTerms.QlikReplicateTask);
  }
}
