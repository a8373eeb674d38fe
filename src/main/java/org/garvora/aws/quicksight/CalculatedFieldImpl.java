/*
 * Concrete generator for a calculated field resource, built over either a Jena Model or a
 * TripleSink and tagged with the calculated field type term. Its validate method checks the
 * expression property against the XML Schema string datatype.
 */
package org.garvora.aws.quicksight;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class CalculatedFieldImpl extends KosStatefulResourceGenerator.Impl implements CalculatedField {
  public CalculatedFieldImpl(final Model model, final String iri) {
    super(model, iri, AWSQuickSightKosTerms.CalculatedField);
  }

  public CalculatedFieldImpl(final TripleSink sink, final String iri) {
    super(sink, iri, AWSQuickSightKosTerms.CalculatedField);
  }

  @Override
  public CalculatedField validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();

    // The non-short-circuit &= keeps later checks running after one fails, so errors gathers every
    // message before a single exception is thrown.
    valid &= checkDatatype(
        "https://open-kos.org/ext/kos-aws-quicksight/calculatedFieldExpression",
        "http://www.w3.org/2001/XMLSchema#string", errors);

    if (!valid) throw new KosValidationException(errors);

    return this;
  }
}
