/*
 * Creates a task instance resource in a Jena model; the generic generator gets the IRI and the
 * AirflowTaskInstance term, and the interface adds the setters.
 */
package org.garvora.airflow;

import org.apache.jena.rdf.model.Model;
import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the AirflowTaskInstance class term.
 */
public class AirflowTaskInstanceImpl extends KosStatefulResourceGenerator.Impl implements AirflowTaskInstance {

  public AirflowTaskInstanceImpl(Model model, String iriString) {
    super(model, iriString, AirflowKosTerms.AirflowTaskInstance);
  }
}
