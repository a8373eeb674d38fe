/*
 * A concrete Power BI data source over a Jena model or a triple sink, typed with the
 * PowerBIDataSource class term.
 */
package org.garvora.powerbi;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBIDataSourceImpl extends KosStatefulResourceGenerator.Impl implements PowerBIDataSource {
  public PowerBIDataSourceImpl(Model model, String iri) {
    super(model, iri, PowerBiKosTerms.PowerBIDataSource);
  }

  public PowerBIDataSourceImpl(TripleSink sink, String iri) {
    super(sink, iri, PowerBiKosTerms.PowerBIDataSource);
  }

  @Override
  public PowerBIDataSource validate() throws KosValidationException {
    var valid = true;
    var errors = new ArrayList<String>();
    // Only the datatype of dataSourceType is checked, with no cardinality limit, so several values
    // pass; references are not checked at all.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-powerbi/dataSourceType", "http://www.w3.org/2001/XMLSchema#string", errors);
    // Throws with the messages collected in errors.
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
