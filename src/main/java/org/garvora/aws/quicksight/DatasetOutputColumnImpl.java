/*
 * Concrete generator for a dataset output column, built over either a Jena Model or a TripleSink,
 * with the dataset output column type term passed to the shared base class.
 */
package org.garvora.aws.quicksight;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class DatasetOutputColumnImpl extends KosStatefulResourceGenerator.Impl
    implements DatasetOutputColumn {
  public DatasetOutputColumnImpl(final Model model, final String iri) {
    super(model, iri, AWSQuickSightKosTerms.DatasetOutputColumn);
  }

  public DatasetOutputColumnImpl(final TripleSink sink, final String iri) {
    super(sink, iri, AWSQuickSightKosTerms.DatasetOutputColumn);
  }

  /**
   * No checks run here, so valid stays true and this is returned without throwing. A new check
   * must AND its result into valid and add its message to errors.
   */
  @Override
  public DatasetOutputColumn validate() throws KosValidationException {
    boolean valid = true;
    final List<String> errors = new ArrayList<>();

    if (!valid) throw new KosValidationException(errors);

    return this;
  }
}
