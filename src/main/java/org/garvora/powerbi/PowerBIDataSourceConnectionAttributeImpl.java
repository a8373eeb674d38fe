/*
 * A concrete connection attribute, built over a Jena model or a triple sink and typed with its
 * class term; validate enforces the shape of its two properties.
 */
package org.garvora.powerbi;

import java.util.ArrayList;

import org.apache.jena.rdf.model.Model;
import org.garvora.PowerBiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class PowerBIDataSourceConnectionAttributeImpl extends KosStatefulResourceGenerator.Impl implements PowerBIDataSourceConnectionAttribute {
  public PowerBIDataSourceConnectionAttributeImpl(Model model, String iri) {
    super(model, iri, PowerBiKosTerms.PowerBIDataSourceConnectionAttribute);
  }

  public PowerBIDataSourceConnectionAttributeImpl(TripleSink sink, String iri) {
    super(sink, iri, PowerBiKosTerms.PowerBIDataSourceConnectionAttribute);
  }

  @Override
  public PowerBIDataSourceConnectionAttribute validate() throws KosValidationException {
    var valid = true;
    var errors = new ArrayList<String>();
    // Because of valid && ..., no check runs after the first one returns false, so later checks
    // add nothing to errors once one has failed.
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-powerbi/attributeName", "http://www.w3.org/2001/XMLSchema#string", errors);
    // At most one attributeName is allowed; two values, for example from the Iterable setter, fail
    // here.
    valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-powerbi/attributeName", 1, errors);
    valid = valid && checkDatatype("https://open-kos.org/ext/kos-powerbi/attributeValue", "http://www.w3.org/2001/XMLSchema#string", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-powerbi/attributeValue", 1, errors);
    // Throws with the collected messages; otherwise returns this for chaining.
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
