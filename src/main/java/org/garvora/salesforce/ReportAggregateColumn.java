package org.garvora.salesforce;

import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * An aggregate column of a Salesforce report. Each setter returns this resource for chaining, and a null value sets nothing.
 */
public interface ReportAggregateColumn extends KosStatefulResourceGenerator, Resource {

  default ReportAggregateColumn aggregateFormula(String v) {
    return (ReportAggregateColumn) this.setLiteral(SalesforceKosTerms.aggregateFormula, v);
  }
}
