/*
 * Concrete server resource: the constructor hands the Jena model and IRI to the generator base
 * together with the QlikReplicateServer term.
 */
package org.garvora.kos;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikReplicateKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public class QlikReplicateServerImpl extends KosStatefulResourceGenerator.Impl implements QlikReplicateServer {
  public QlikReplicateServerImpl(final Model model, final String iri) {
    super(model, iri, QlikReplicateKosTerms.QlikReplicateServer);
  }
}
