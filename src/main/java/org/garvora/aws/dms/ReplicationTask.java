package org.garvora.aws.dms;

import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSDmsKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Activity;
import org.garvora.kos.Resource;

/**
 * Interface wrapper for ReplicationTask.
 */
public interface ReplicationTask extends KosStatefulResourceGenerator, AwsResource,
    Activity, Resource {
  
  /**
   * Sets the value for the taskStartDate
   * relation triple to the supplied literal value.
   * 
   * @param v A date/time literal
   * @return ReplicationTask
   */
  public default ReplicationTask taskStartDate(XSDDateTime v) {
    // The cast holds only if setLiteral returns this same object typed as ReplicationTask.
    return (ReplicationTask) setLiteral(AWSDmsKosTerms.taskStartDate, v);
  }
  
  /**
   * Sets the value for the taskStartDate
   * relation triple to the supplied literal value.
   * 
   * @param v A date/time literal
   * @return ReplicationTask
   */
  public default ReplicationTask taskStartDate(Literal v) {
    // The Literal is passed through without checking that it is a date/time. Only validate checks
    // the datatype.
    return (ReplicationTask) setLiteral(AWSDmsKosTerms.taskStartDate, v);
  }
  
  /**
   * Sets the relation triple for the taskStartDate
   * relation to the set of supplied literal values.
   * 
   * @param v A collection of date/time literals
   * @return ReplicationTask
   */
  public default ReplicationTask taskStartDate(Iterable v) {
    // Each element gets its own setLiteral call, in iteration order. An empty iterable writes
    // nothing, and a null one throws NullPointerException.
    v.forEach(i -> setLiteral(AWSDmsKosTerms.taskStartDate, i));
    // This is already a ReplicationTask, so no cast is needed.
    return this;
  }
  
  /**
   * Sets the zero or one relation triple for the taskStartDate
   * relation to the literal value supplied by a lambda [if-non-null check].
   * 
   * @param supplier Function that returns a date/time literal
   * @return ReplicationTask
   */
  public default ReplicationTask taskStartDate(Supplier supplier) {
    // Like the reference setters, only NullPointerException is swallowed. Other failures in the
    // supplier or in setLiteral reach the caller.
    try {
      setLiteral(AWSDmsKosTerms.taskStartDate, supplier.get());
    } catch (NullPointerException npe) {
      // Ignored.
    }
    return this;
  }
  
  /**
   * Sets the relation triple for the hasStatistics
   * relation to the supplied object.
   *
   * @param v TaskStatistics object
   * @return ReplicationTask
   */
  public default ReplicationTask hasStatistics(TaskStatistics v) {
    // The cast holds only if setReference returns this same object typed as ReplicationTask. The
    // same applies to every single-value reference setter here.
    return (ReplicationTask) setReference(AWSDmsKosTerms.hasStatistics, v);
  }
  
  /**
   * Sets the relation triple for the hasStatistics
   * relation to the supplied resource.
   *
   * @param v a resource
   * @return ReplicationTask
   */
  public default ReplicationTask hasStatistics(org.apache.jena.rdf.model.Resource v) {
    // A Jena resource is referenced directly, so it need not be a TaskStatistics.
    return (ReplicationTask) setReference(AWSDmsKosTerms.hasStatistics, v);
  }
  
  /**
   * Sets the relation triple for the hasStatistics
   * relation to the supplied IRI.
   *
   * @param v an IRI string
   * @return ReplicationTask
   */
  public default ReplicationTask hasStatistics(String v) {
    // The string is used as the IRI exactly as given.
    return (ReplicationTask) setReference(AWSDmsKosTerms.hasStatistics, v);
  }
  
  /**
   * Sets the relation triples for the hasStatistics
   * relation to the set of supplied statements, resources or IRI strings.
   *
   * @param v Iterable with any combination of statements, resources or IRI strings
   * @return ReplicationTask
   */
  public default ReplicationTask hasStatistics(Iterable v) {
    // Each element gets its own setReference call, so statements, resources and IRI strings may be
    // mixed. An empty iterable adds nothing, and a null one throws NullPointerException.
    v.forEach((i) -> setReference(AWSDmsKosTerms.hasStatistics, i));
    return this;
  }
  
  /**
   * Sets the zero or one relation triple for the hasStatistics
   * relation to the task statistics object supplied by a lambda [if-non-null check].
   * 
   * @param supplier Function that returns a TaskStatistics, a resource or a URI string
   * @return ReplicationTask
   */
  public default ReplicationTask hasStatistics(Supplier supplier) {
    // Only NullPointerException is swallowed, so a supplier that dereferences a missing value
    // leaves the relation unset. Any other exception still reaches the caller.
    try {
      setReference(AWSDmsKosTerms.hasStatistics, supplier.get());
    } catch (NullPointerException npe) {
      // Ignored.
    }
    return this;
  }
  
  /**
   * Sets the relation triple for the hasStopReason
   * relation to the supplied object.
   *
   * @param v TaskStopReason object
   * @return ReplicationTask
   */
  public default ReplicationTask hasStopReason(AWSDmsKosTerms.TaskStopReasonEnum v) {
    // The enum constant is handed to setReference as it is.
    return (ReplicationTask) setReference(AWSDmsKosTerms.hasStopReason, v);
  }
  
  /**
   * Sets the relation triple for the hasStopReason
   * relation to the supplied resource.
   *
   * @param v a resource
   * @return ReplicationTask
   */
  public default ReplicationTask hasStopReason(org.apache.jena.rdf.model.Resource v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.hasStopReason, v);
  }
  
  /**
   * Sets the relation triple for the hasStopReason
   * relation to the supplied IRI.
   *
   * @param v an IRI string
   * @return ReplicationTask
   */
  public default ReplicationTask hasStopReason(String v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.hasStopReason, v);
  }
  
  /**
   * Sets the relation triples for the hasStopReason
   * relation to the set of supplied statements, resources or IRI strings.
   *
   * @param v Iterable with any combination of statements, resources or IRI strings
   * @return ReplicationTask
   */
  public default ReplicationTask hasStopReason(Iterable v) {
    v.forEach((i) -> setReference(AWSDmsKosTerms.hasStopReason, i));
    return this;
  }
  
  /**
   * Sets the zero or one relation triple for the hasStopReason
   * relation to the task stop reason object supplied by a lambda [if-non-null check].
   * 
   * @param supplier Function that returns a TaskStopReason, a resource or a URI string
   * @return ReplicationTask
   */
  public default ReplicationTask hasStopReason(Supplier supplier) {
    try {
      // This follows the same rule as the hasStatistics supplier: only NullPointerException is
      // swallowed.
      setReference(AWSDmsKosTerms.hasStopReason, supplier.get());
    } catch (NullPointerException npe) {
      // Ignored.
    }
    return this;
  }
  
  /**
   * Sets the relation triple for the hasTaskStatus
   * relation to the supplied object.
   *
   * @param v TaskStatus object
   * @return ReplicationTask
   */
  public default ReplicationTask hasTaskStatus(AWSDmsKosTerms.TaskStatusEnum v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.hasTaskStatus, v);
  }
  
  /**
   * Sets the relation triple for the hasTaskStatus
   * relation to the supplied resource.
   *
   * @param v a resource
   * @return ReplicationTask
   */
  public default ReplicationTask hasTaskStatus(org.apache.jena.rdf.model.Resource v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.hasTaskStatus, v);
  }
  
  /**
   * Sets the relation triple for the hasTaskStatus
   * relation to the supplied IRI.
   *
   * @param v an IRI string
   * @return ReplicationTask
   */
  public default ReplicationTask hasTaskStatus(String v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.hasTaskStatus, v);
  }
  
  /**
   * Sets the relation triples for the hasTaskStatus
   * relation to the set of supplied statements, resources or IRI strings.
   *
   * @param v Iterable with any combination of statements, resources or IRI strings
   * @return ReplicationTask
   */
  public default ReplicationTask hasTaskStatus(Iterable v) {
    v.forEach((i) -> setReference(AWSDmsKosTerms.hasTaskStatus, i));
    return this;
  }
  
  /**
   * Sets the zero or one relation triple for the hasTaskStatus
   * relation to the task status object supplied by a lambda [if-non-null check].
   * 
   * @param supplier Function that returns a TaskStatus, a resource or a URI string
   * @return ReplicationTask
   */
  public default ReplicationTask hasTaskStatus(Supplier supplier) {
    try {
      // Only NullPointerException is swallowed. Other exceptions from the supplier or setReference
      // propagate.
      setReference(AWSDmsKosTerms.hasTaskStatus, supplier.get());
    } catch (NullPointerException npe) {
      // Ignored.
    }
    return this;
  }
  
  /**
   * Sets the relation triple for the isHostedBy
   * relation to the supplied object.
   *
   * @param v ReplicationInstance object
   * @return ReplicationTask
   */
  public default ReplicationTask isHostedBy(ReplicationInstance v) {
    // The instance is referenced by the object itself, not by a coined IRI.
    return (ReplicationTask) setReference(AWSDmsKosTerms.isHostedBy, v);
  }
  
  /**
   * Sets the relation triple for the isHostedBy
   * relation to the supplied resource.
   *
   * @param v a resource
   * @return ReplicationTask
   */
  public default ReplicationTask isHostedBy(org.apache.jena.rdf.model.Resource v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.isHostedBy, v);
  }
  
  /**
   * Sets the relation triple for the isHostedBy
   * relation to the supplied IRI.
   *
   * @param v an IRI string
   * @return ReplicationTask
   */
  public default ReplicationTask isHostedBy(String v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.isHostedBy, v);
  }
  
  /**
   * Sets the relation triples for the isHostedBy
   * relation to the set of supplied statements, resources or IRI strings.
   *
   * @param v Iterable with any combination of statements, resources or IRI strings
   * @return ReplicationTask
   */
  public default ReplicationTask isHostedBy(Iterable v) {
    v.forEach((i) -> setReference(AWSDmsKosTerms.isHostedBy, i));
    return this;
  }
  
  /**
   * Sets the zero or one relation triple for the isHostedBy
   * relation to the rep. inst. object supplied by a lambda [if-non-null check].
   * 
   * @param supplier Function that returns a ReplicationInstance, a resource or a URI string
   * @return ReplicationTask
   */
  public default ReplicationTask isHostedBy(Supplier supplier) {
    try {
      // Only NullPointerException is swallowed, so a missing instance leaves the relation unset.
      setReference(AWSDmsKosTerms.isHostedBy, supplier.get());
    } catch (NullPointerException npe) {
      // Ignored.
    }
    return this;
  }
  
  /**
   * Sets the relation triple for the performsMigrationType
   * relation to the supplied object.
   *
   * @param v MigrationType object
   * @return ReplicationTask
   */
  public default ReplicationTask performsMigrationType(AWSDmsKosTerms.MigrationTypeEnum v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.performsMigrationType, v);
  }
  
  /**
   * Sets the relation triple for the performsMigrationType
   * relation to the supplied resource.
   *
   * @param v a resource
   * @return ReplicationTask
   */
  public default ReplicationTask performsMigrationType(org.apache.jena.rdf.model.Resource v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.performsMigrationType, v);
  }
  
  /**
   * Sets the relation triple for the performsMigrationType
   * relation to the supplied IRI.
   *
   * @param v an IRI string
   * @return ReplicationTask
   */
  public default ReplicationTask performsMigrationType(String v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.performsMigrationType, v);
  }
  
  /**
   * Sets the relation triples for the performsMigrationType
   * relation to the set of supplied statements, resources or IRI strings.
   *
   * @param v Iterable with any combination of statements, resources or IRI strings
   * @return ReplicationTask
   */
  public default ReplicationTask performsMigrationType(Iterable v) {
    v.forEach((i) -> setReference(AWSDmsKosTerms.performsMigrationType, i));
    return this;
  }
  
  /**
   * Sets the zero or one relation triple for the performsMigrationType
   * relation to the migration type object supplied by a lambda [if-non-null check].
   * 
   * @param supplier Function that returns a MigrationType, a resource or a URI string
   * @return ReplicationTask
   */
  public default ReplicationTask performsMigrationType(Supplier supplier) {
    try {
      // Only NullPointerException is swallowed. Other exceptions propagate.
      setReference(AWSDmsKosTerms.performsMigrationType, supplier.get());
    } catch (NullPointerException npe) {
      // Ignored.
    }
    return this;
  }
  
  /**
   * Sets the relation triple for the replicatesDataFrom
   * relation to the supplied object.
   *
   * @param v SourceEndpoint object
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataFrom(SourceEndpoint v) {
    // The source endpoint is linked with replicatesDataFrom and the target with replicatesDataTo.
    // Swapping them reverses the direction of the replication.
    return (ReplicationTask) setReference(AWSDmsKosTerms.replicatesDataFrom, v);
  }
  
  /**
   * Sets the relation triple for the replicatesDataFrom
   * relation to the supplied resource.
   *
   * @param v a resource
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataFrom(org.apache.jena.rdf.model.Resource v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.replicatesDataFrom, v);
  }
  
  /**
   * Sets the relation triple for the replicatesDataFrom
   * relation to the supplied IRI.
   *
   * @param v an IRI string
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataFrom(String v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.replicatesDataFrom, v);
  }
  
  /**
   * Sets the relation triples for the replicatesDataFrom
   * relation to the set of supplied statements, resources or IRI strings.
   *
   * @param v Iterable with any combination of statements, resources or IRI strings
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataFrom(Iterable v) {
    v.forEach((i) -> setReference(AWSDmsKosTerms.replicatesDataFrom, i));
    return this;
  }
  
  /**
   * Sets the zero or one relation triple for the replicatesDataFrom
   * relation to the source endpoint object supplied by a lambda [if-non-null check].
   * 
   * @param supplier Function that returns a SourceEndpoint, a resource or a URI string
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataFrom(Supplier supplier) {
    try {
      // Only NullPointerException is swallowed, so a missing endpoint leaves the relation unset.
      setReference(AWSDmsKosTerms.replicatesDataFrom, supplier.get());
    } catch (NullPointerException npe) {
      // Ignored.
    }
    return this;
  }
  
  /**
   * Sets the relation triple for the replicatesDataTo
   * relation to the supplied object.
   *
   * @param v TargetEndpoint object
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataTo(TargetEndpoint v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.replicatesDataTo, v);
  }
  
  /**
   * Sets the relation triple for the replicatesDataTo
   * relation to the supplied resource.
   *
   * @param v a resource
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataTo(org.apache.jena.rdf.model.Resource v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.replicatesDataTo, v);
  }
  
  /**
   * Sets the relation triple for the replicatesDataTo
   * relation to the supplied IRI.
   *
   * @param v an IRI string
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataTo(String v) {
    return (ReplicationTask) setReference(AWSDmsKosTerms.replicatesDataTo, v);
  }
  
  /**
   * Sets the relation triples for the replicatesDataTo
   * relation to the set of supplied statements, resources or IRI strings.
   *
   * @param v Iterable with any combination of statements, resources or IRI strings
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataTo(Iterable v) {
    v.forEach((i) -> setReference(AWSDmsKosTerms.replicatesDataTo, i));
    return this;
  }
  
  /**
   * Sets the zero or one relation triple for the replicatesDataTo
   * relation to the target endpoint object supplied by a lambda [if-non-null check].
   * 
   * @param supplier Function that returns a TargetEndpoint, a resource or a URI string
   * @return ReplicationTask
   */
  public default ReplicationTask replicatesDataTo(Supplier supplier) {
    try {
      // Only NullPointerException is swallowed, so a missing endpoint leaves the relation unset.
      setReference(AWSDmsKosTerms.replicatesDataTo, supplier.get());
    } catch (NullPointerException npe) {
      // Ignored.
    }
    return this;
  }
}
