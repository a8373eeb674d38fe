/*
 * Fluent setters for server properties on a stateful resource generator. Each setter writes one
 * QlikReplicateKosTerms property through setLiteral or setReference and yields the instance as
 * QlikReplicateServer, so calls can be chained. Supplier overloads call get() at the moment the
 * setter runs. The literal ones swallow every exception, while platform and serverType, which
 * store references, swallow only NullPointerException.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.QlikReplicateKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikReplicateServer extends KosStatefulResourceGenerator, Server, Resource {
  default QlikReplicateServer replicateServerName(final String literal) {
    // The cast throws ClassCastException if setLiteral returns an object that is not a
    // QlikReplicateServer.
    return (QlikReplicateServer) setLiteral(QlikReplicateKosTerms.replicateServerName, literal);
  }

  default QlikReplicateServer port(final Supplier supplier) {
    try {
      // Catching Throwable also drops Errors and any failure inside setLiteral, so a bad supplier
      // leaves the chain running but gives the caller no sign of the failure.
      setLiteral(QlikReplicateKosTerms.port, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateServer serverState(final Supplier supplier) {
    try {
      setLiteral(QlikReplicateKosTerms.serverState, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateServer serverMessage(final Supplier supplier) {
    try {
      setLiteral(QlikReplicateKosTerms.serverMessage, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateServer platform(final Supplier supplier) {
    try {
      // Only NullPointerException is caught here, so any other exception from the supplier or from
      // setReference reaches the caller.
      setReference(QlikReplicateKosTerms.platform, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }

  default QlikReplicateServer version(final Supplier supplier) {
    try {
      setLiteral(QlikReplicateKosTerms.version, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateServer lastConnection(final Supplier supplier) {
    try {
      setLiteral(QlikReplicateKosTerms.lastConnection, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateServer serverType(final Supplier supplier) {
    try {
      setReference(QlikReplicateKosTerms.serverType, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    }
    return this;
  }
}
