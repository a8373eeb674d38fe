/*
 * Binds an IRI to the Account term from DbtCloudKosTerms and passes both to the superclass.
 */
package org.garvora.dbt_cloud;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtCloudKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class AccountImpl extends KosStatefulResourceGenerator.Impl implements Account {

  public AccountImpl(Model model, String iri) {
    super(model, iri, DbtCloudKosTerms.Account);
  }

  /**
   * TripleSink variant of the Model constructor, with the same fixed term.
   */
  public AccountImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtCloudKosTerms.Account);
  }

}
