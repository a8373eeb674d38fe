/*
 * Concrete generator for a parameter declaration resource, created over a Jena Model or a
 * TripleSink and tagged with the parameter declaration type term.
 */
package org.garvora.aws.quicksight;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ParameterDeclarationImpl extends KosStatefulResourceGenerator.Impl
    implements ParameterDeclaration {
  public ParameterDeclarationImpl(final Model model, final String iri) {
    super(model, iri, AWSQuickSightKosTerms.ParameterDeclaration);
  }

  /**
   * Both constructors pass the same type term, so choosing a Model or a TripleSink changes only
   * the first argument handed to the base class.
   */
  public ParameterDeclarationImpl(final TripleSink sink, final String iri) {
    super(sink, iri, AWSQuickSightKosTerms.ParameterDeclaration);
  }

  /**
   * Nothing is checked, so this returns this and never throws.
   */
  @Override
  public ParameterDeclaration validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();

    if (!valid) throw new KosValidationException(errors);

    return this;
  }
}
