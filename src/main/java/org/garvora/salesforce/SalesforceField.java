package org.garvora.salesforce;

import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A field of a Salesforce object. Each setter returns this resource for chaining, and a null value sets nothing.
 */
public interface SalesforceField extends KosStatefulResourceGenerator, Resource {

  default SalesforceField defaultValue(String v) {
    return (SalesforceField) this.setLiteral(SalesforceKosTerms.defaultValue, v);
  }

  default SalesforceField length(Integer v) {
    return (SalesforceField) this.setLiteral(SalesforceKosTerms.length, v);
  }
}
