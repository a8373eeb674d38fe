/*
 * Lets a caller describe a DAG by chaining setters, each writing one literal under its own
 * AirflowKosTerms property through setLiteral. The result is cast back to this interface, so
 * chaining works only while setLiteral returns this object; otherwise the cast throws
 * ClassCastException.
 */
package org.garvora.airflow;

import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setters of a DAG's own properties; each returns this DAG for chaining, and a null value sets nothing.
 */
public interface DirectedAcyclicGraph extends KosStatefulResourceGenerator, Resource {

  default DirectedAcyclicGraph fileLocation(String v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.fileLocation, v);
  }

  default DirectedAcyclicGraph timetableDescription(String v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.timetableDescription, v);
  }

  default DirectedAcyclicGraph isActive(Boolean v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.isActive, v);
  }

  default DirectedAcyclicGraph isPaused(Boolean v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.isPaused, v);
  }

  /**
   * isSubdag and rootDagId are set independently; nothing here requires a root id when isSubdag is
   * true.
   */
  default DirectedAcyclicGraph isSubdag(Boolean v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.isSubdag, v);
  }

  default DirectedAcyclicGraph rootDagId(String v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.rootDagId, v);
  }

  default DirectedAcyclicGraph hasImportErrors(Boolean v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.hasImportErrors, v);
  }

  default DirectedAcyclicGraph hasTaskConcurrencyLimits(Boolean v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.hasTaskConcurrencyLimits, v);
  }

  /**
   * maxActiveRuns and maxActiveTasks take an Integer and pass it to setLiteral with no range check
   * here, so zero or negative limits reach it as given.
   */
  default DirectedAcyclicGraph maxActiveRuns(Integer v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.maxActiveRuns, v);
  }

  default DirectedAcyclicGraph maxActiveTasks(Integer v) {
    return (DirectedAcyclicGraph) this.setLiteral(AirflowKosTerms.maxActiveTasks, v);
  }
}
