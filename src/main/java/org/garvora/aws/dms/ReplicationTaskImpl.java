/*
 * Gives the ReplicationTask builder methods a concrete resource, held in either a Jena model or a
 * triple sink and typed with the ReplicationTask class term. Validation checks only that
 * taskStartDate values carry the XML Schema dateTime datatype.
 */
package org.garvora.aws.dms;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSDmsKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ReplicationTaskImpl extends KosStatefulResourceGenerator.Impl
    implements ReplicationTask {

  public ReplicationTaskImpl(Model model, String iri) {
    super(model, iri, AWSDmsKosTerms.ReplicationTask);
  }
  
  public ReplicationTaskImpl(TripleSink sink, String iri) {
    super(sink, iri, AWSDmsKosTerms.ReplicationTask);
  }
  
  @Override
  public ReplicationTask validate() throws KosValidationException {
    var valid = true;
    List<String> errors = new ArrayList<>();
    // Because valid starts true, checkDatatype always runs and its boolean alone decides validity;
    // the errors list passed to it is what the thrown exception carries.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-aws-dms/taskStartDate", "http://www.w3.org/2001/XMLSchema#dateTime", errors);
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
