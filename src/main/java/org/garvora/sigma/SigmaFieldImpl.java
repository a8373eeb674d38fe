/*
 * Concrete field generator bound to an IRI in a Jena Model or a TripleSink and typed as
 * SigmaField. Its validate requires fieldType literals to be xsd:string.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SigmaFieldImpl 
  extends KosStatefulResourceGenerator.Impl
  implements SigmaField
{

  public SigmaFieldImpl(Model model, String iri) {
    super(model, iri, SigmaKosTerms.SigmaField);
  }

  public SigmaFieldImpl(TripleSink sink, String iri) {
    super(sink, iri, SigmaKosTerms.SigmaField);
  }

  @Override
  public SigmaField validate()
    throws KosValidationException
  {
    boolean valid = true;
    List<String> errors = new ArrayList<>();


    valid = valid && checkDatatype(
      "https://open-kos.org/ext/kos-sigma/fieldType",
      "http://www.w3.org/2001/XMLSchema#string",
      errors
    );

    // The errors list filled by checkDatatype travels in the exception; on success this is
    // returned for chaining.
    if (!valid) throw new KosValidationException(errors);
    return this;
  }

}
