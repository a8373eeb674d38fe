package org.garvora.salesforce;

import org.garvora.SalesforceKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A detail column of a Salesforce report. Each setter returns this resource for chaining, and a null value sets nothing.
 */
public interface ReportColumn extends KosStatefulResourceGenerator, Resource {

  default ReportColumn fullyQualifiedName(String v) {
    return (ReportColumn) this.setLiteral(SalesforceKosTerms.fullyQualifiedName, v);
  }

  default ReportColumn hasColumnType(SalesforceKosTerms.ReportColumnTypeEnum v) {
    return (ReportColumn) this.setReference(SalesforceKosTerms.hasColumnType, v);
  }
}
