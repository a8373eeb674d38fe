/*
 * A concrete Power BI dataflow resource, built over either a Jena model or a triple sink and typed
 * with the PowerBIDataflow class term.
 */
package org.garvora.powerbi;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBIDataflowImpl extends KosStatefulResourceGenerator.Impl implements PowerBIDataflow {
  public PowerBIDataflowImpl(Model model, String iri) {
    super(model, iri, PowerBiKosTerms.PowerBIDataflow);
  }

  public PowerBIDataflowImpl(TripleSink sink, String iri) {
    super(sink, iri, PowerBiKosTerms.PowerBIDataflow);
  }

  /**
   * No checks are defined, so it never throws and returns this instance.
   */
  @Override
  public PowerBIDataflow validate() throws KosValidationException {
    var valid = true;
    var errors = new ArrayList<String>();
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
