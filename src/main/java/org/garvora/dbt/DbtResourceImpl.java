/*
 * Concrete DbtResource. Its two constructors pass a Jena Model or a TripleSink and the IRI to the
 * base generator, together with the DbtKosTerms.DbtResource term.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtResourceImpl extends KosStatefulResourceGenerator.Impl implements DbtResource {

  public DbtResourceImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtResource);
  }

  public DbtResourceImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtResource);
  }

}
