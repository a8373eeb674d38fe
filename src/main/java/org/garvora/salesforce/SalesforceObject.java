package org.garvora.salesforce;

import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * An object (sObject) of a Salesforce organization. Each setter returns this resource for chaining, and a null value sets nothing.
 */
public interface SalesforceObject extends KosStatefulResourceGenerator, Resource {

  default SalesforceObject hasField(SalesforceField v) {
    return (SalesforceObject) this.setReference(SalesforceKosTerms.hasField, v);
  }
}
