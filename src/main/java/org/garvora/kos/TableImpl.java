/*
 * Builds a table entity on a Jena model or a triple sink. validate requires approximateSize,
 * rowCount, sampleCount and samplePercentage to hold XML Schema integer values, with at most one
 * value each.
 */
package org.garvora.kos;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class TableImpl extends KosStatefulResourceGenerator.Impl implements Table {
  public TableImpl(final Model model, final String iri) {
    super(model, iri, KosTerms.Table);
  }

  public TableImpl(final TripleSink sink, final String iri) {
    super(sink, iri, KosTerms.Table);
  }

  @Override
  public Table validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();
    // Each check runs only while valid is still true. After the first failing check the rest are
    // skipped, and the exception carries only the errors gathered up to that point.
    valid = valid && checkDatatype("https://open-kos.org/schema/approximateSize",
      "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/approximateSize", 1,
      errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/rowCount",
      "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/rowCount", 1, errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/sampleCount",
      "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/sampleCount", 1, errors);
    valid = valid && checkDatatype("https://open-kos.org/schema/samplePercentage",
      "http://www.w3.org/2001/XMLSchema#integer", errors);
    valid = valid && checkMaxCardinality("https://open-kos.org/schema/samplePercentage", 1,
      errors);
    // The collected messages travel in one KosValidationException; otherwise the table returns
    // itself for chaining.
    if (!valid) {
      throw new KosValidationException(errors);
    }
    return this;
  }
}
