/*
 * Creates an Airflow task resource in a Jena model by handing its IRI and the AirflowTask term to
 * the generic generator.
 */
package org.garvora.airflow;

import org.apache.jena.rdf.model.Model;
import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the AirflowTask class term.
 */
public class AirflowTaskImpl extends KosStatefulResourceGenerator.Impl implements AirflowTask {

  public AirflowTaskImpl(Model model, String iriString) {
    super(model, iriString, AirflowKosTerms.AirflowTask);
  }
}
