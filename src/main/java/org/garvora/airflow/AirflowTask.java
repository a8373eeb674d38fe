package org.garvora.airflow;

import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setters of a task of a DAG; each returns this task for chaining, and a null value sets nothing.
 */
public interface AirflowTask extends KosStatefulResourceGenerator, Resource {

  default AirflowTask isMapped(Boolean v) {
    return (AirflowTask) this.setLiteral(AirflowKosTerms.isMapped, v);
  }

  default AirflowTask dependsOnPast(Boolean v) {
    return (AirflowTask) this.setLiteral(AirflowKosTerms.dependsOnPast, v);
  }

  default AirflowTask operatorName(String v) {
    return (AirflowTask) this.setLiteral(AirflowKosTerms.operatorName, v);
  }

  default AirflowTask waitForDownstream(Boolean v) {
    return (AirflowTask) this.setLiteral(AirflowKosTerms.waitForDownstream, v);
  }

  default AirflowTask priorityWeight(Integer v) {
    return (AirflowTask) this.setLiteral(AirflowKosTerms.priorityWeight, v);
  }
}
