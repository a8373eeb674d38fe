package org.garvora.marquez;

import org.garvora.MarquezKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setters of a run of a Marquez job; each returns this run for chaining, and a null value sets nothing.
 */
public interface MarquezJobRun extends KosStatefulResourceGenerator, Resource {

  default MarquezJobRun jobRunState(String v) {
    return (MarquezJobRun) this.setLiteral(MarquezKosTerms.jobRunState, v);
  }
}
