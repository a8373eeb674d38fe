/*
 * Concrete Dashboard whose only constructor writes into a Jena Model; hasDashboardType comes from
 * the interface default.
 */
package org.garvora.salesforce;

import org.apache.jena.rdf.model.Model;
import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the Dashboard class term.
 */
public class DashboardImpl extends KosStatefulResourceGenerator.Impl implements Dashboard {

  public DashboardImpl(Model model, String iriString) {
    super(model, iriString, SalesforceKosTerms.Dashboard);
  }
}
