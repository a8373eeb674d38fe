/*
 * Binds the shared generator implementation to the DbtCloudKosTerms.Run type, so each instance
 * queues that rdf:type triple for its first emit.
 */
package org.garvora.dbt_cloud;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtCloudKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class RunImpl extends KosStatefulResourceGenerator.Impl implements Run {

  public RunImpl(Model model, String iri) {
    super(model, iri, DbtCloudKosTerms.Run);
  }

  public RunImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtCloudKosTerms.Run);
  }

}
