package org.garvora.salesforce;

import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A Salesforce analytics report. Each setter returns this resource for chaining, and a null value sets nothing.
 */
public interface Report extends KosStatefulResourceGenerator, Resource {

  default Report reportType(String v) {
    return (Report) this.setLiteral(SalesforceKosTerms.reportType, v);
  }
}
