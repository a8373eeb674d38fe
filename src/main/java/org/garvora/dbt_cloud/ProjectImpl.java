/*
 * Binds the shared generator implementation to the DbtCloudKosTerms.Project type, so each instance
 * queues that rdf:type triple for its first emit.
 */
package org.garvora.dbt_cloud;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtCloudKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class ProjectImpl extends KosStatefulResourceGenerator.Impl implements Project {

  public ProjectImpl(Model model, String iri) {
    super(model, iri, DbtCloudKosTerms.Project);
  }

  public ProjectImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtCloudKosTerms.Project);
  }

}
