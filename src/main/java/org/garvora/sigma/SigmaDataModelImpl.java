/*
 * Binds a SigmaDataModel resource to a Jena model or a triple sink under a given IRI, typing it
 * with the SigmaDataModel term through the base generator.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SigmaDataModelImpl extends KosStatefulResourceGenerator.Impl implements SigmaDataModel {

  public SigmaDataModelImpl(Model model, String iri) {
    super(model, iri, SigmaKosTerms.SigmaDataModel);
  }

  public SigmaDataModelImpl(TripleSink sink, String iri) {
    super(sink, iri, SigmaKosTerms.SigmaDataModel);
  }

  @Override
  public SigmaDataModel validate() throws KosValidationException {
    // Nothing here sets isValid to false or adds failures, so validate returns this instance
    // unchanged.
    boolean isValid = true;
    List<String> failures = new ArrayList<>();
    if (!isValid) {
      throw new KosValidationException(failures);
    }
    return this;
  }

}
