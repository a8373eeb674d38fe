/*
 * Concrete ReportAggregateColumn with a single Jena Model constructor; aggregateFormula, inherited
 * as an interface default, stores a literal through setLiteral.
 */
package org.garvora.salesforce;

import org.apache.jena.rdf.model.Model;
import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the ReportAggregateColumn class term.
 */
public class ReportAggregateColumnImpl extends KosStatefulResourceGenerator.Impl implements ReportAggregateColumn {

  public ReportAggregateColumnImpl(Model model, String iriString) {
    super(model, iriString, SalesforceKosTerms.ReportAggregateColumn);
  }
}
