package org.garvora.marquez;

import org.apache.jena.rdf.model.Model;
import org.garvora.MarquezKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the MarquezJob class term.
 */
public class MarquezJobImpl extends KosStatefulResourceGenerator.Impl implements MarquezJob {

  public MarquezJobImpl(Model model, String iriString) {
    super(model, iriString, MarquezKosTerms.MarquezJob);
  }
}
