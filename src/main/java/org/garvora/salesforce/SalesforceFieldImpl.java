/*
 * Typed field resource: the constructor passes the model, the IRI and the SalesforceField term to
 * the shared base class, and the class keeps no state itself.
 */
package org.garvora.salesforce;

import org.apache.jena.rdf.model.Model;
import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the SalesforceField class term.
 */
public class SalesforceFieldImpl extends KosStatefulResourceGenerator.Impl implements SalesforceField {

  public SalesforceFieldImpl(Model model, String iriString) {
    super(model, iriString, SalesforceKosTerms.SalesforceField);
  }
}
