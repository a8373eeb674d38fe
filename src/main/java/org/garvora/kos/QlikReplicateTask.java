/*
 * Fluent setters for task properties on a stateful resource generator, each writing one
 * QlikReplicateKosTerms property through setLiteral. String overloads pass the value directly and
 * cast the result back to QlikReplicateTask for chaining. Supplier overloads call get() first,
 * swallow any exception it or setLiteral throws, and return this.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.QlikReplicateKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikReplicateTask extends KosStatefulResourceGenerator, Resource {
  default QlikReplicateTask serverName(final String literal) {
    // Throws ClassCastException if setLiteral returns something other than a QlikReplicateTask;
    // the same holds for every String setter below.
    return (QlikReplicateTask) setLiteral(QlikReplicateKosTerms.serverName, literal);
  }

  default QlikReplicateTask taskName(final String literal) {
    return (QlikReplicateTask) setLiteral(QlikReplicateKosTerms.taskName, literal);
  }

  default QlikReplicateTask taskState(final String literal) {
    return (QlikReplicateTask) setLiteral(QlikReplicateKosTerms.taskState, literal);
  }

  default QlikReplicateTask taskUuid(final Supplier supplier) {
    try {
      // A supplier that throws leaves the chain unbroken; the Throwable catch hides even Errors,
      // so the caller learns nothing of the failure.
      setLiteral(QlikReplicateKosTerms.taskUuid, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateTask stopReason(final Supplier supplier) {
    try {
      setLiteral(QlikReplicateKosTerms.stopReason, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateTask taskMessage(final Supplier supplier) {
    try {
      setLiteral(QlikReplicateKosTerms.taskMessage, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateTask sourceEndpointName(final Supplier supplier) {
    try {
      setLiteral(QlikReplicateKosTerms.sourceEndpointName, supplier.get());
    } catch (final NullPointerException e) {
      /* ignore nulls */
    } catch (final Throwable e) {
      /* ignore failures */
    }
    return this;
  }

  default QlikReplicateTask assignedTag(final String literal) {
    // assignedTag and targetEndpointName take plain Strings, unlike the Supplier setters above, so
    // exceptions from setLiteral reach the caller.
    return (QlikReplicateTask) setLiteral(QlikReplicateKosTerms.assignedTag, literal);
  }

  default QlikReplicateTask targetEndpointName(final String literal) {
    return (QlikReplicateTask) setLiteral(QlikReplicateKosTerms.targetEndpointName, literal);
  }
}
