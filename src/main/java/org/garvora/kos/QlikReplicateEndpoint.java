/*
 * Fluent setters for a replication endpoint's name, description, role, type and licence flag, each
 * writing one QlikReplicateKosTerms property through the generator and returning this for
 * chaining.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.QlikReplicateKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikReplicateEndpoint extends KosStatefulResourceGenerator, Resource {
  default QlikReplicateEndpoint endpointName(final String literal) {
    return (QlikReplicateEndpoint) setLiteral(QlikReplicateKosTerms.endpointName, literal);
  }

  /**
   * The supplier runs inside the try, so a null or any thrown failure leaves the description unset
   * instead of reaching the caller.
   */
  default QlikReplicateEndpoint endpointDescription(final Supplier supplier) {
    try {
      setLiteral(QlikReplicateKosTerms.endpointDescription, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  /**
   * Sets a reference, not a literal, and swallows only NullPointerException; any other failure
   * from the supplier or setReference reaches the caller.
   */
  default QlikReplicateEndpoint endpointRole(final Supplier supplier) {
    try {
      setReference(QlikReplicateKosTerms.endpointRole, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  default QlikReplicateEndpoint endpointType(final Supplier supplier) {
    try {
      setLiteral(QlikReplicateKosTerms.endpointType, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateEndpoint isLicensed(final Boolean literal) {
    return (QlikReplicateEndpoint) setLiteral(QlikReplicateKosTerms.isLicensed, literal);
  }
}
