/*
 * Fluent setters that record an Airflow DAG run's properties on a stateful KOS resource. Each
 * datatype property has four overloads: a typed value and a Jena Literal go straight to setLiteral
 * and are cast back to this interface; an Iterable calls setLiteral once per element; a Supplier
 * is evaluated and any throwable from it or from setLiteral is swallowed, leaving the property
 * unset. hasRunState and hasRunType pass values to setReference instead, with overloads for an
 * enum constant, a Jena Resource, a String, an Iterable and a Supplier. Every method returns this,
 * so calls can be chained.
 */
package org.garvora.airflow;

import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.AirflowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface DirectedAcyclicGraphRun extends KosStatefulResourceGenerator, Resource {

  /**
   * The cast succeeds only if setLiteral returns an object implementing this interface;
   * DirectedAcyclicGraphRunImpl.validate checks this property against xsd:string.
   */
  default DirectedAcyclicGraphRun dagRunId(String v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.dagRunId, v);
  }

  /**
   * A prebuilt Literal keeps the datatype it already carries, and validate compares that datatype
   * against xsd:string.
   */
  default DirectedAcyclicGraphRun dagRunId(Literal v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.dagRunId, v);
  }

  /**
   * Raw Iterable: each element is passed on as an Object in iteration order, and an empty Iterable
   * changes nothing.
   */
  default DirectedAcyclicGraphRun dagRunId(Iterable v) {
    v.forEach((l) -> this.setLiteral(AirflowKosTerms.dagRunId, l));
    return this;
  }

  /**
   * Both catch blocks return this, so a failing Supplier, or a value that setLiteral rejects,
   * leaves dagRunId untouched instead of propagating.
   */
  default DirectedAcyclicGraphRun dagRunId(Supplier v) {
    try {
      this.setLiteral(AirflowKosTerms.dagRunId, v.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * Checked as xsd:dateTime by validate; the Iterable and Supplier overloads below behave as they
   * do for dagRunId.
   */
  default DirectedAcyclicGraphRun dataIntervalEnd(XSDDateTime v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.dataIntervalEnd, v);
  }

  default DirectedAcyclicGraphRun dataIntervalEnd(Literal v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.dataIntervalEnd, v);
  }

  default DirectedAcyclicGraphRun dataIntervalEnd(Iterable v) {
    v.forEach((l) -> this.setLiteral(AirflowKosTerms.dataIntervalEnd, l));
    return this;
  }

  default DirectedAcyclicGraphRun dataIntervalEnd(Supplier v) {
    try {
      this.setLiteral(AirflowKosTerms.dataIntervalEnd, v.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * The same four overloads as dataIntervalEnd, also checked as xsd:dateTime.
   */
  default DirectedAcyclicGraphRun dataIntervalStart(XSDDateTime v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.dataIntervalStart, v);
  }

  default DirectedAcyclicGraphRun dataIntervalStart(Literal v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.dataIntervalStart, v);
  }

  default DirectedAcyclicGraphRun dataIntervalStart(Iterable v) {
    v.forEach((l) -> this.setLiteral(AirflowKosTerms.dataIntervalStart, l));
    return this;
  }

  default DirectedAcyclicGraphRun dataIntervalStart(Supplier v) {
    try {
      this.setLiteral(AirflowKosTerms.dataIntervalStart, v.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * Takes a boxed Boolean; validate checks the stored value against xsd:boolean.
   */
  default DirectedAcyclicGraphRun externalTrigger(Boolean v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.externalTrigger, v);
  }

  default DirectedAcyclicGraphRun externalTrigger(Literal v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.externalTrigger, v);
  }

  default DirectedAcyclicGraphRun externalTrigger(Iterable v) {
    v.forEach((l) -> this.setLiteral(AirflowKosTerms.externalTrigger, l));
    return this;
  }

  /**
   * The Supplier may yield a Boolean or a Literal; a thrown exception leaves the flag unset.
   */
  default DirectedAcyclicGraphRun externalTrigger(Supplier v) {
    try {
      this.setLiteral(AirflowKosTerms.externalTrigger, v.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * An xsd:dateTime property with the same overload behaviour as dagRunId.
   */
  default DirectedAcyclicGraphRun lastSchedulingDecision(XSDDateTime v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.lastSchedulingDecision, v);
  }

  default DirectedAcyclicGraphRun lastSchedulingDecision(Literal v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.lastSchedulingDecision, v);
  }

  default DirectedAcyclicGraphRun lastSchedulingDecision(Iterable v) {
    v.forEach((l) -> this.setLiteral(AirflowKosTerms.lastSchedulingDecision, l));
    return this;
  }

  default DirectedAcyclicGraphRun lastSchedulingDecision(Supplier v) {
    try {
      this.setLiteral(AirflowKosTerms.lastSchedulingDecision, v.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * Follows the same pattern and is checked as xsd:dateTime.
   */
  default DirectedAcyclicGraphRun logicalDate(XSDDateTime v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.logicalDate, v);
  }

  default DirectedAcyclicGraphRun logicalDate(Literal v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.logicalDate, v);
  }

  default DirectedAcyclicGraphRun logicalDate(Iterable v) {
    v.forEach((l) -> this.setLiteral(AirflowKosTerms.logicalDate, l));
    return this;
  }

  default DirectedAcyclicGraphRun logicalDate(Supplier v) {
    try {
      this.setLiteral(AirflowKosTerms.logicalDate, v.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * The run configuration is taken as a single String and validated as xsd:string.
   */
  default DirectedAcyclicGraphRun runConfiguration(String v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.runConfiguration, v);
  }

  default DirectedAcyclicGraphRun runConfiguration(Literal v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.runConfiguration, v);
  }

  default DirectedAcyclicGraphRun runConfiguration(Iterable v) {
    v.forEach((l) -> this.setLiteral(AirflowKosTerms.runConfiguration, l));
    return this;
  }

  default DirectedAcyclicGraphRun runConfiguration(Supplier v) {
    try {
      this.setLiteral(AirflowKosTerms.runConfiguration, v.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * runEndDate and runStartDate below are both xsd:dateTime properties.
   */
  default DirectedAcyclicGraphRun runEndDate(XSDDateTime v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.runEndDate, v);
  }

  default DirectedAcyclicGraphRun runEndDate(Literal v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.runEndDate, v);
  }

  default DirectedAcyclicGraphRun runEndDate(Iterable v) {
    v.forEach((l) -> this.setLiteral(AirflowKosTerms.runEndDate, l));
    return this;
  }

  default DirectedAcyclicGraphRun runEndDate(Supplier v) {
    try {
      this.setLiteral(AirflowKosTerms.runEndDate, v.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  default DirectedAcyclicGraphRun runStartDate(XSDDateTime v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.runStartDate, v);
  }

  default DirectedAcyclicGraphRun runStartDate(Literal v) {
    return (DirectedAcyclicGraphRun) this.setLiteral(AirflowKosTerms.runStartDate, v);
  }

  default DirectedAcyclicGraphRun runStartDate(Iterable v) {
    v.forEach((l) -> this.setLiteral(AirflowKosTerms.runStartDate, l));
    return this;
  }

  default DirectedAcyclicGraphRun runStartDate(Supplier v) {
    try {
      this.setLiteral(AirflowKosTerms.runStartDate, v.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }

  /**
   * The run state is an object property, so its values go through setReference rather than
   * setLiteral.
   */
  default DirectedAcyclicGraphRun hasRunState(AirflowKosTerms.DirectedAcyclicGraphRunStateEnum ref) {
    return (DirectedAcyclicGraphRun) this.setReference(AirflowKosTerms.hasRunState, ref);
  }

  default DirectedAcyclicGraphRun hasRunState(org.apache.jena.rdf.model.Resource ref) {
    return (DirectedAcyclicGraphRun) this.setReference(AirflowKosTerms.hasRunState, ref);
  }

  default DirectedAcyclicGraphRun hasRunState(String ref) {
    return (DirectedAcyclicGraphRun) this.setReference(AirflowKosTerms.hasRunState, ref);
  }

  /**
   * Each element of the raw Iterable becomes its own setReference call.
   */
  default DirectedAcyclicGraphRun hasRunState(Iterable refs) {
    refs.forEach((r) -> this.setReference(AirflowKosTerms.hasRunState, r));
    return this;
  }

  /**
   * Unlike the literal Suppliers, only a NullPointerException is swallowed; any other exception
   * from get or setReference reaches the caller.
   */
  default DirectedAcyclicGraphRun hasRunState(java.util.function.Supplier ref) {
    try {
      this.setReference(AirflowKosTerms.hasRunState, ref.get());
    } catch (NullPointerException e) {
    }

    return this;
  }

  /**
   * Mirrors hasRunState, using DirectedAcyclicGraphRunTypeEnum for the enum overload.
   */
  default DirectedAcyclicGraphRun hasRunType(AirflowKosTerms.DirectedAcyclicGraphRunTypeEnum ref) {
    return (DirectedAcyclicGraphRun) this.setReference(AirflowKosTerms.hasRunType, ref);
  }

  default DirectedAcyclicGraphRun hasRunType(org.apache.jena.rdf.model.Resource ref) {
    return (DirectedAcyclicGraphRun) this.setReference(AirflowKosTerms.hasRunType, ref);
  }

  default DirectedAcyclicGraphRun hasRunType(String ref) {
    return (DirectedAcyclicGraphRun) this.setReference(AirflowKosTerms.hasRunType, ref);
  }

  default DirectedAcyclicGraphRun hasRunType(Iterable refs) {
    refs.forEach((r) -> this.setReference(AirflowKosTerms.hasRunType, r));
    return this;
  }

  /**
   * As with hasRunState, only a NullPointerException is ignored here.
   */
  default DirectedAcyclicGraphRun hasRunType(java.util.function.Supplier ref) {
    try {
      this.setReference(AirflowKosTerms.hasRunType, ref.get());
    } catch (NullPointerException e) {
    }

    return this;
  }
}
