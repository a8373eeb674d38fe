/*
 * Concrete formula generator bound to an IRI in a Jena Model or a TripleSink and typed as
 * SigmaFieldFormula. Its validate requires all four formula literals to be xsd:string.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SigmaFieldFormulaImpl 
  extends KosStatefulResourceGenerator.Impl
  implements SigmaFieldFormula
{

  public SigmaFieldFormulaImpl(Model model, String iri) {
    super(model, iri, SigmaKosTerms.SigmaFieldFormula);
  }

  public SigmaFieldFormulaImpl(TripleSink sink, String iri) {
    super(sink, iri, SigmaKosTerms.SigmaFieldFormula);
  }

  @Override
  public SigmaFieldFormula validate()
    throws KosValidationException
  {
    boolean valid = true;
    List<String> errors = new ArrayList<>();


    // Checks run in the order op, path, type, value and short-circuit through &&. After the first
    // failure the remaining checks are skipped, and the thrown exception carries only what the
    // checks that ran collected.
    valid = valid && checkDatatype(
      "https://open-kos.org/ext/kos-sigma/formulaOp",
      "http://www.w3.org/2001/XMLSchema#string",
      errors
    );
    valid = valid && checkDatatype(
      "https://open-kos.org/ext/kos-sigma/formulaPath",
      "http://www.w3.org/2001/XMLSchema#string",
      errors
    );
    valid = valid && checkDatatype(
      "https://open-kos.org/ext/kos-sigma/formulaType",
      "http://www.w3.org/2001/XMLSchema#string",
      errors
    );
    valid = valid && checkDatatype(
      "https://open-kos.org/ext/kos-sigma/formulaValue",
      "http://www.w3.org/2001/XMLSchema#string",
      errors
    );

    // Returns this on success so validation can end a chain.
    if (!valid) throw new KosValidationException(errors);
    return this;
  }

}
