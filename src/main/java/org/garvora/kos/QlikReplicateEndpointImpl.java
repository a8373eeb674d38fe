/*
 * Endpoint implementation backed by a Jena Model and typed with
 * QlikReplicateKosTerms.QlikReplicateEndpoint; unlike the Impl classes above, it has no TripleSink
 * constructor.
 */
package org.garvora.kos;

import org.apache.jena.rdf.model.Model;
import org.garvora.QlikReplicateKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public class QlikReplicateEndpointImpl extends KosStatefulResourceGenerator.Impl implements QlikReplicateEndpoint {
  public QlikReplicateEndpointImpl(final Model model, final String iri) {
    super(model, iri, QlikReplicateKosTerms.QlikReplicateEndpoint);
  }
}
