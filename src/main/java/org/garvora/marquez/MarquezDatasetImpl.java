/*
 * Creates a Marquez dataset generator over a Jena Model, so the fluent setters of MarquezDataset
 * write into that model.
 */
package org.garvora.marquez;

import org.apache.jena.rdf.model.Model;
import org.garvora.MarquezKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the MarquezDataset class term.
 */
public class MarquezDatasetImpl extends KosStatefulResourceGenerator.Impl implements MarquezDataset {

  public MarquezDatasetImpl(Model model, String iriString) {
    super(model, iriString, MarquezKosTerms.MarquezDataset);
  }
}
