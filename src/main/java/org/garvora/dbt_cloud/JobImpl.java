/*
 * Binds an IRI to the Job term from DbtCloudKosTerms; only the superclass constructor runs.
 */
package org.garvora.dbt_cloud;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtCloudKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class JobImpl extends KosStatefulResourceGenerator.Impl implements Job {

  public JobImpl(Model model, String iri) {
    super(model, iri, DbtCloudKosTerms.Job);
  }

  /**
   * Takes a TripleSink instead of a Jena Model; the term is unchanged.
   */
  public JobImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtCloudKosTerms.Job);
  }

}
