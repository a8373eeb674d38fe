/*
 * Lets a caller describe one task run by chaining setters that each write one literal under its
 * own AirflowKosTerms property. Every setter delegates to setLiteral and casts the result back to
 * this interface, so the chain relies on setLiteral returning this same object; any other return
 * type would throw ClassCastException at the cast.
 */
package org.garvora.airflow;

import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Fluent setters of one run of a task; each returns this task instance for chaining, and a null value sets nothing.
 */
public interface AirflowTaskInstance extends KosStatefulResourceGenerator, Resource {

  default AirflowTaskInstance taskInstanceMaxTries(Integer v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.taskInstanceMaxTries, v);
  }

  default AirflowTaskInstance taskInstanceMapIndex(Integer v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.taskInstanceMapIndex, v);
  }

  /**
   * Uses the taskInstancePriorityWeight constant, not the priorityWeight constant that AirflowTask
   * uses for the task's own weight.
   */
  default AirflowTaskInstance taskInstancePriorityWeight(Integer v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.taskInstancePriorityWeight, v);
  }

  default AirflowTaskInstance taskInstanceTryNumber(Integer v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.taskInstanceTryNumber, v);
  }

  default AirflowTaskInstance hostname(String v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.hostname, v);
  }

  default AirflowTaskInstance unixname(String v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.unixname, v);
  }

  /**
   * triggerId takes an Integer while triggerClassPath takes a String; each is passed to setLiteral
   * as its own literal on this task instance.
   */
  default AirflowTaskInstance triggerId(Integer v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.triggerId, v);
  }

  default AirflowTaskInstance triggerClassPath(String v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.triggerClassPath, v);
  }

  /**
   * The four triggererJob setters each pass a different AirflowKosTerms constant, so a caller sets
   * each of them with a separate call.
   */
  default AirflowTaskInstance triggererJobId(Integer v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.triggererJobId, v);
  }

  default AirflowTaskInstance triggererJobState(String v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.triggererJobState, v);
  }

  default AirflowTaskInstance triggererJobExecutorClass(String v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.triggererJobExecutorClass, v);
  }

  default AirflowTaskInstance triggererJobType(String v) {
    return (AirflowTaskInstance) this.setLiteral(AirflowKosTerms.triggererJobType, v);
  }
}
