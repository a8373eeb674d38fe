/*
 * Creates a Marquez job run generator over a Jena Model, so jobRunState and the other inherited
 * setters write into that model.
 */
package org.garvora.marquez;

import org.apache.jena.rdf.model.Model;
import org.garvora.MarquezKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the MarquezJobRun class term.
 */
public class MarquezJobRunImpl extends KosStatefulResourceGenerator.Impl implements MarquezJobRun {

  public MarquezJobRunImpl(Model model, String iriString) {
    super(model, iriString, MarquezKosTerms.MarquezJobRun);
  }
}
