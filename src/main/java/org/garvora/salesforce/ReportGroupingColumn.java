package org.garvora.salesforce;

import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A grouping column of a Salesforce report. Each setter returns this resource for chaining, and a null value sets nothing.
 */
public interface ReportGroupingColumn extends KosStatefulResourceGenerator, Resource {

  default ReportGroupingColumn fullyQualifiedName(String v) {
    return (ReportGroupingColumn) this.setLiteral(SalesforceKosTerms.fullyQualifiedName, v);
  }

  default ReportGroupingColumn hasColumnType(SalesforceKosTerms.ReportColumnTypeEnum v) {
    return (ReportGroupingColumn) this.setReference(SalesforceKosTerms.hasColumnType, v);
  }

  default ReportGroupingColumn groupingLevel(Integer v) {
    return (ReportGroupingColumn) this.setLiteral(SalesforceKosTerms.groupingLevel, v);
  }
}
