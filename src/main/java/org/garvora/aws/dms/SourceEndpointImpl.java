/*
 * Gives the SourceEndpoint isConnectionFor setters a concrete resource, held in either a Jena
 * model or a triple sink and typed with the SourceEndpoint class term.
 */
package org.garvora.aws.dms;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSDmsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SourceEndpointImpl extends KosStatefulResourceGenerator.Impl implements SourceEndpoint {

  public SourceEndpointImpl(Model model, String iri) {
    super(model, iri, AWSDmsKosTerms.SourceEndpoint);
  }
  
  public SourceEndpointImpl(TripleSink sink, String iri) {
    super(sink, iri, AWSDmsKosTerms.SourceEndpoint);
  }
  
  @Override
  public SourceEndpoint validate() throws KosValidationException {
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
