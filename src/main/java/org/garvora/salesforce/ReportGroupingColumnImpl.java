/*
 * Typed resource whose constructor hands the model, the IRI and the ReportGroupingColumn term to
 * the KosStatefulResourceGenerator.Impl base; the class adds no state of its own.
 */
package org.garvora.salesforce;

import org.apache.jena.rdf.model.Model;
import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the ReportGroupingColumn class term.
 */
public class ReportGroupingColumnImpl extends KosStatefulResourceGenerator.Impl implements ReportGroupingColumn {

  public ReportGroupingColumnImpl(Model model, String iriString) {
    super(model, iriString, SalesforceKosTerms.ReportGroupingColumn);
  }
}
