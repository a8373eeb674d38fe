package org.garvora.salesforce;

import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A Salesforce analytics dashboard. Each setter returns this resource for chaining, and a null value sets nothing.
 */
public interface Dashboard extends KosStatefulResourceGenerator, Resource {

  default Dashboard hasDashboardType(org.apache.jena.rdf.model.Resource v) {
    return (Dashboard) this.setReference(SalesforceKosTerms.hasDashboardType, v);
  }
}
