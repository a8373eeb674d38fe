/*
 * Gives a Marquez job fluent setters for its literal properties and for links to its input and
 * output datasets and its latest run, so a job node can be built in one chained expression.
 */
package org.garvora.marquez;

import org.apache.jena.rdf.model.Literal;
import org.garvora.MarquezKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setters of a Marquez job; each returns this job for chaining, and a null value sets nothing.
 */
public interface MarquezJob extends KosStatefulResourceGenerator, Resource {

  default MarquezJob sqlQuery(String v) {
    return (MarquezJob) this.setLiteral(MarquezKosTerms.sqlQuery, v);
  }

  default MarquezJob createdAt(Literal v) {
    return (MarquezJob) this.setLiteral(MarquezKosTerms.createdAt, v);
  }

  default MarquezJob updatedAt(Literal v) {
    return (MarquezJob) this.setLiteral(MarquezKosTerms.updatedAt, v);
  }

  default MarquezJob namespace(String v) {
    return (MarquezJob) this.setLiteral(MarquezKosTerms.namespace, v);
  }

  /**
   * Input and output both take a MarquezDataset but go under different terms, so the direction of
   * the data flow is kept.
   */
  default MarquezJob hasInput(MarquezDataset v) {
    return (MarquezJob) this.setReference(MarquezKosTerms.hasInput, v);
  }

  default MarquezJob hasOutput(MarquezDataset v) {
    return (MarquezJob) this.setReference(MarquezKosTerms.hasOutput, v);
  }

  default MarquezJob hasLatestRun(MarquezJobRun v) {
    return (MarquezJob) this.setReference(MarquezKosTerms.hasLatestRun, v);
  }
}
