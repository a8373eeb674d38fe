/*
 * Creates an Airflow 3 asset resource in a Jena model by handing its IRI and the AirflowAsset
 * class term to the generic generator.
 */
package org.garvora.airflow;

import org.apache.jena.rdf.model.Model;
import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the AirflowAsset class term.
 */
public class AirflowAssetImpl extends KosStatefulResourceGenerator.Impl implements AirflowAsset {

  public AirflowAssetImpl(Model model, String iriString) {
    super(model, iriString, AirflowKosTerms.AirflowAsset);
  }
}
