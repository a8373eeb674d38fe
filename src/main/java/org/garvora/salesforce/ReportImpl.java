package org.garvora.salesforce;

import org.apache.jena.rdf.model.Model;
import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the Report class term.
 */
public class ReportImpl extends KosStatefulResourceGenerator.Impl implements Report {

  public ReportImpl(Model model, String iriString) {
    super(model, iriString, SalesforceKosTerms.Report);
  }
}
