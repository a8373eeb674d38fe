package org.garvora.aws.dms;

import java.util.function.Supplier;

import org.garvora.AWSDmsKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Database;
import org.garvora.kos.Resource;

/**
 * Interface wrapper for TargetEndpoint.
 */
public interface TargetEndpoint extends KosStatefulResourceGenerator, Endpoint,
    AwsResource, Resource {
  
  /**
   * Sets the relation triple for the isConnectionFor
   * relation to the supplied object.
   *
   * @param v Database object
   * @return TargetEndpoint
   */
  public default TargetEndpoint isConnectionFor(Database v) {
    // The cast holds only if setReference returns this same object typed as TargetEndpoint.
    // SourceEndpoint writes the same predicate.
    return (TargetEndpoint) setReference(AWSDmsKosTerms.isConnectionFor, v);
  }
  
  /**
   * Sets the relation triple for the isConnectionFor
   * relation to the supplied resource.
   *
   * @param v a resource
   * @return TargetEndpoint
   */
  public default TargetEndpoint isConnectionFor(org.apache.jena.rdf.model.Resource v) {
    return (TargetEndpoint) setReference(AWSDmsKosTerms.isConnectionFor, v);
  }
  
  /**
   * Sets the relation triple for the isConnectionFor
   * relation to the supplied IRI.
   *
   * @param v an IRI string
   * @return TargetEndpoint
   */
  public default TargetEndpoint isConnectionFor(String v) {
    return (TargetEndpoint) setReference(AWSDmsKosTerms.isConnectionFor, v);
  }
  
  /**
   * Sets the relation triples for the isConnectionFor
   * relation to the set of supplied statements, resources or IRI strings.
   *
   * @param v Iterable with any combination of statements, resources or IRI strings
   * @return TargetEndpoint
   */
  public default TargetEndpoint isConnectionFor(Iterable v) {
    // Each element gets its own setReference call. An empty iterable adds nothing, and a null one
    // throws NullPointerException.
    v.forEach((i) -> setReference(AWSDmsKosTerms.isConnectionFor, i));
    return this;
  }
  
  /**
   * Sets the zero or one relation triple for the isConnectionFor
   * relation to the database object supplied by a lambda [if-non-null check].
   * 
   * @param supplier Function that returns a Database, a resource or a URI string
   * @return TargetEndpoint
   */
  public default TargetEndpoint isConnectionFor(Supplier supplier) {
    try {
      // Only NullPointerException is swallowed, leaving the relation unset. Other exceptions reach
      // the caller.
      setReference(AWSDmsKosTerms.isConnectionFor, supplier.get());
    } catch (NullPointerException npe) {
      // Ignored.
    }
    return this;
  }
}
