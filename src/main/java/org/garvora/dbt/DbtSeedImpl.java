/*
 * Concrete DbtSeed. Each constructor hands a Jena Model or a TripleSink, the IRI and the
 * DbtKosTerms.DbtSeed term to the base generator.
 */
package org.garvora.dbt;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.sink.TripleSink;

public class DbtSeedImpl extends KosStatefulResourceGenerator.Impl implements DbtSeed {

  public DbtSeedImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtSeed);
  }

  public DbtSeedImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtSeed);
  }

}
