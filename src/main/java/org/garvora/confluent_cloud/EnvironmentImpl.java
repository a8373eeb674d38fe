/*
 * Creates environment resources typed ConfluentCloudKosTerms.Environment, either in a Jena model
 * or through a triple sink.
 */
package org.garvora.confluent_cloud;

import org.apache.jena.rdf.model.Model;
import org.garvora.ConfluentCloudKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class EnvironmentImpl extends KosStatefulResourceGenerator.Impl implements Environment {

  /**
   * Adds the resource to the given model under the given IRI.
   */
  public EnvironmentImpl(Model model, String iri) {
    super(model, iri, ConfluentCloudKosTerms.Environment);
  }

  /**
   * Writes through the given sink instead of a model.
   */
  public EnvironmentImpl(TripleSink sink, String iri) {
    super(sink, iri, ConfluentCloudKosTerms.Environment);
  }
}
