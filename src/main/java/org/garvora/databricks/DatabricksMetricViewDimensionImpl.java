/*
 * Concrete metric view dimension built over a Jena Model or a TripleSink, typed as
 * DatabricksKosTerms.DatabricksMetricViewDimension, that checks its values in validate.
 */
package org.garvora.databricks;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.DatabricksKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatabricksMetricViewDimensionImpl extends KosStatefulResourceGenerator.Impl
    implements DatabricksMetricViewDimension {

  public DatabricksMetricViewDimensionImpl(Model model, String iri) {
    super(model, iri, DatabricksKosTerms.DatabricksMetricViewDimension);
  }

  public DatabricksMetricViewDimensionImpl(TripleSink sink, String iri) {
    super(sink, iri, DatabricksKosTerms.DatabricksMetricViewDimension);
  }

  @Override
  public DatabricksMetricViewDimension validate() throws KosValidationException {
    boolean valid = true;

    List<String> errors = new ArrayList<>();

    // The only check is that sqlExpression values carry the xsd:string datatype; checkDatatype
    // adds its messages to errors, and the thrown exception carries them.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-databricks/sqlExpression", "http://www.w3.org/2001/XMLSchema#string", errors);
    if (!valid) {
      throw new KosValidationException(errors);
    }

    return this;
  }

}
