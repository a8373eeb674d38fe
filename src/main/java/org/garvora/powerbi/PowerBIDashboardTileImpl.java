/*
 * A concrete Power BI dashboard tile, built over either a Jena model or a triple sink and typed
 * with the PowerBIDashboardTile class term.
 */
package org.garvora.powerbi;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBIDashboardTileImpl extends KosStatefulResourceGenerator.Impl implements PowerBIDashboardTile {
  public PowerBIDashboardTileImpl(Model model, String iri) {
    super(model, iri, PowerBiKosTerms.PowerBIDashboardTile);
  }

  public PowerBIDashboardTileImpl(TripleSink sink, String iri) {
    super(sink, iri, PowerBiKosTerms.PowerBIDashboardTile);
  }

  /**
   * It has no checks, so it never throws and always returns this instance.
   */
  @Override
  public PowerBIDashboardTile validate() throws KosValidationException {
    var valid = true;
    var errors = new ArrayList<String>();
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
