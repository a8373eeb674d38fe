/*
 * Gives the TargetEndpoint isConnectionFor setters a concrete resource, held in either a Jena
 * model or a triple sink and typed with the TargetEndpoint class term.
 */
package org.garvora.aws.dms;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSDmsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TargetEndpointImpl extends KosStatefulResourceGenerator.Impl implements TargetEndpoint {

  public TargetEndpointImpl(Model model, String iri) {
    super(model, iri, AWSDmsKosTerms.TargetEndpoint);
  }
  
  public TargetEndpointImpl(TripleSink sink, String iri) {
    super(sink, iri, AWSDmsKosTerms.TargetEndpoint);
  }
  
  @Override
  public TargetEndpoint validate() throws KosValidationException {
    var valid = true;
    List<String> errors = new ArrayList<>();
    // No checks run before this test, so valid stays true and validate always returns this without
    // throwing.
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
