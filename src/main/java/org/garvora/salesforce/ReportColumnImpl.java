/*
 * Concrete ReportColumn whose only constructor targets a Jena Model; fullyQualifiedName and
 * hasColumnType come from interface defaults.
 */
package org.garvora.salesforce;

import org.apache.jena.rdf.model.Model;
import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the ReportColumn class term.
 */
public class ReportColumnImpl extends KosStatefulResourceGenerator.Impl implements ReportColumn {

  public ReportColumnImpl(Model model, String iriString) {
    super(model, iriString, SalesforceKosTerms.ReportColumn);
  }
}
