/*
 * Creates an Airflow 2 dataset resource in a Jena model; the generic generator receives the IRI
 * and the AirflowDataset term as its class.
 */
package org.garvora.airflow;

import org.apache.jena.rdf.model.Model;
import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the AirflowDataset class term.
 */
public class AirflowDatasetImpl extends KosStatefulResourceGenerator.Impl implements AirflowDataset {

  public AirflowDatasetImpl(Model model, String iriString) {
    super(model, iriString, AirflowKosTerms.AirflowDataset);
  }
}
