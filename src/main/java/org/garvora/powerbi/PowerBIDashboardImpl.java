/*
 * A concrete Power BI dashboard resource, built over either a Jena model or a triple sink and
 * typed with the PowerBIDashboard class term.
 */
package org.garvora.powerbi;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBIDashboardImpl extends KosStatefulResourceGenerator.Impl implements PowerBIDashboard {
  public PowerBIDashboardImpl(Model model, String iri) {
    super(model, iri, PowerBiKosTerms.PowerBIDashboard);
  }

  public PowerBIDashboardImpl(TripleSink sink, String iri) {
    super(sink, iri, PowerBiKosTerms.PowerBIDashboard);
  }

  /**
   * No checks are defined, so validation always passes and returns this instance for chaining.
   */
  @Override
  public PowerBIDashboard validate() throws KosValidationException {
    var valid = true;
    var errors = new ArrayList<String>();
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
