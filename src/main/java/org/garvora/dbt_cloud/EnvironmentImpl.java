/*
 * Binds an IRI to the Environment term from DbtCloudKosTerms; the superclass constructor does all
 * the work.
 */
package org.garvora.dbt_cloud;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtCloudKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class EnvironmentImpl extends KosStatefulResourceGenerator.Impl implements Environment {

  public EnvironmentImpl(Model model, String iri) {
    super(model, iri, DbtCloudKosTerms.Environment);
  }

  /**
   * Takes a TripleSink instead of a Jena Model, and passes the same fixed term.
   */
  public EnvironmentImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtCloudKosTerms.Environment);
  }

}
