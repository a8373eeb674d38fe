/*
 * Binds a resource IRI to the DbtTest term in a Jena Model or TripleSink. Validation requires
 * testName to be xsd:string and to appear at most once, and throws KosValidationException with the
 * errors list otherwise.
 */
package org.garvora.dbt;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DbtTestImpl extends KosStatefulResourceGenerator.Impl implements DbtTest {

  public DbtTestImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtTest);
  }

  public DbtTestImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtTest);
  }

  @Override
  public DbtTest validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    // The && short-circuits, so a failed datatype check skips the cardinality check. For example,
    // two string testName values pass here and fail on the next line.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-dbt/testName",
        "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-dbt/testName", 1, errors);
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }

}
