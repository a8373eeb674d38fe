/*
 * Concrete field-format generator whose constructors bind an IRI to either a Jena Model or a
 * TripleSink, typed as SigmaFieldFormat. Its validate checks that both literal properties carry
 * xsd:string values.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SigmaFieldFormatImpl 
  extends KosStatefulResourceGenerator.Impl
  implements SigmaFieldFormat
{

  public SigmaFieldFormatImpl(Model model, String iri) {
    super(model, iri, SigmaKosTerms.SigmaFieldFormat);
  }

  public SigmaFieldFormatImpl(TripleSink sink, String iri) {
    super(sink, iri, SigmaKosTerms.SigmaFieldFormat);
  }

  @Override
  public SigmaFieldFormat validate()
    throws KosValidationException
  {
    boolean valid = true;
    List<String> errors = new ArrayList<>();


    // The && short-circuits: once the formatPattern check fails, the formatType check never runs
    // and adds nothing to errors.
    valid = valid && checkDatatype(
      "https://open-kos.org/ext/kos-sigma/formatPattern",
      "http://www.w3.org/2001/XMLSchema#string",
      errors
    );
    valid = valid && checkDatatype(
      "https://open-kos.org/ext/kos-sigma/formatType",
      "http://www.w3.org/2001/XMLSchema#string",
      errors
    );

    if (!valid) throw new KosValidationException(errors);
    return this;
  }

}
