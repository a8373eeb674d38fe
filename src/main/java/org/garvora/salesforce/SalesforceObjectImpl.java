/*
 * Typed object resource built by handing the model, the IRI and the SalesforceObject term to the
 * base class; it gets the hasField setter from SalesforceObject.
 */
package org.garvora.salesforce;

import org.apache.jena.rdf.model.Model;
import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Binds the resource to the SalesforceObject class term.
 */
public class SalesforceObjectImpl extends KosStatefulResourceGenerator.Impl implements SalesforceObject {

  public SalesforceObjectImpl(Model model, String iriString) {
    super(model, iriString, SalesforceKosTerms.SalesforceObject);
  }
}
