/*
 * Concrete task-execution resource: the constructor passes the Jena model, IRI and the
 * QlikReplicateTaskExecution term to the generator base.
 */
package org.garvora.kos;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikReplicateKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public class QlikReplicateTaskExecutionImpl extends KosStatefulResourceGenerator.Impl implements QlikReplicateTaskExecution {
  public QlikReplicateTaskExecutionImpl(final Model model, final String iri) {
    super(model, iri, QlikReplicateKosTerms.QlikReplicateTaskExecution);
  }
}
