/*
 * Creates a DAG resource in a Jena model by passing the IRI and the DirectedAcyclicGraph class
 * term to the generic generator constructor.
 */
package org.garvora.airflow;

import org.apache.jena.rdf.model.Model;
import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the DirectedAcyclicGraph class term.
 */
public class DirectedAcyclicGraphImpl extends KosStatefulResourceGenerator.Impl implements DirectedAcyclicGraph {

  public DirectedAcyclicGraphImpl(Model model, String iriString) {
    super(model, iriString, AirflowKosTerms.DirectedAcyclicGraph);
  }
}
