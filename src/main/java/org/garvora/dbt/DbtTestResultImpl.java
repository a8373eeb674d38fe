/*
 * Binds a resource IRI to the DbtTestResult term in a Jena Model or TripleSink. Validation checks
 * types and counts: the failure count must be xsd:integer, and the message and status must be
 * xsd:string.
 */
package org.garvora.dbt;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DbtKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DbtTestResultImpl extends KosStatefulResourceGenerator.Impl implements DbtTestResult {

  public DbtTestResultImpl(Model model, String iri) {
    super(model, iri, DbtKosTerms.DbtTestResult);
  }

  public DbtTestResultImpl(TripleSink sink, String iri) {
    super(sink, iri, DbtKosTerms.DbtTestResult);
  }

  @Override
  public DbtTestResult validate() throws KosValidationException {
    boolean valid = true;
    List<String> errors = new ArrayList<>();
    // Checks run in order and && stops at the first false one. Later checks never run, so errors
    // can only hold entries from checks that ran.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-dbt/testResultFailureCount",
        "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-dbt/testResultFailureCount", 1, errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-dbt/testResultMessage",
        "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-dbt/testResultMessage", 1, errors);
    // testResultStatus gets a datatype check but no max-cardinality check, so several status
    // values pass validation.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-dbt/testResultStatus",
        "http://www.w3.org/2001/XMLSchema#string", errors);
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }

}
