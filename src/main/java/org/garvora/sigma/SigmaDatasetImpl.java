/*
 * Binds a SigmaDataset resource to a Jena model or a triple sink under a given IRI, typing it with
 * the SigmaDataset term through the base generator.
 */
package org.garvora.sigma;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class SigmaDatasetImpl extends KosStatefulResourceGenerator.Impl implements SigmaDataset {

  public SigmaDatasetImpl(Model model, String iri) {
    super(model, iri, SigmaKosTerms.SigmaDataset);
  }

  public SigmaDatasetImpl(TripleSink sink, String iri) {
    super(sink, iri, SigmaKosTerms.SigmaDataset);
  }

  @Override
  public SigmaDataset validate() throws KosValidationException {
    // No check ever clears isValid or fills failures, so the call always returns this instance.
    boolean isValid = true;
    List<String> failures = new ArrayList<>();
    if (!isValid) {
      throw new KosValidationException(failures);
    }
    return this;
  }

}
