package org.garvora.kafka;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Interface for resource generator for Consumer - Represents a Kafka consumer instance identified
 * by the Kos IRI for a given Kafka cluster.
 */
public interface Consumer
    extends KosStatefulResourceGenerator, KafkaResource, Resource {

  // Methods to add properties

  /**
   * clientHost
   *
   * @param literal clientHost value
   * @return generator instance
   */
  default Consumer clientHost(final String literal) {
    // The cast assumes setLiteral returns this generator; otherwise it throws ClassCastException.
    return (Consumer) setLiteral(KafkaKosTerms.clientHost, literal);
  }

  /**
   * clientHost
   *
   * @param literal clientHost value
   * @return generator instance
   */
  default Consumer clientHost(final Literal literal) {
    return (Consumer) setLiteral(KafkaKosTerms.clientHost, literal);
  }

  /**
   * clientHost
   *
   * @param literals clientHost values
   * @return generator instance
   */
  default Consumer clientHost(final Iterable literals) {

    // Adds one value per element, so an empty iterable adds nothing and several elements give
    // several clientHost values, which validate() in ConsumerImpl checks against a maximum of one.
    literals.forEach(lit -> setLiteral(KafkaKosTerms.clientHost, lit));

    return this;
  }

  /**
   * clientHost
   *
   * @param supplier the supplier to get the clientHost value from
   * @return this instance
   */
  default Consumer clientHost(Supplier supplier) {

    // Any failure in the supplier or in setLiteral leaves clientHost unset and still returns this,
    // so chained calls continue.
    try {
      setLiteral(KafkaKosTerms.clientHost, supplier.get());
    } catch (NullPointerException e) {
      // nothing to do
    } catch (Throwable t) {
      // supplier failed; the value is skipped
    }

    return this;
  }

  /**
   * clientId
   *
   * @param literal clientId value
   * @return generator instance
   */
  default Consumer clientId(final String literal) {
    return (Consumer) setLiteral(KafkaKosTerms.clientId, literal);
  }

  /**
   * clientId
   *
   * @param literal clientId value
   * @return generator instance
   */
  default Consumer clientId(final Literal literal) {
    return (Consumer) setLiteral(KafkaKosTerms.clientId, literal);
  }

  /**
   * clientId
   *
   * @param literals clientId values
   * @return generator instance
   */
  default Consumer clientId(final Iterable literals) {

    // Each element is a separate value; clientId allows at most one under validate().
    literals.forEach(lit -> setLiteral(KafkaKosTerms.clientId, lit));

    return this;
  }

  /**
   * clientId
   *
   * @param supplier the supplier to get the clientId value from
   * @return this instance
   */
  default Consumer clientId(Supplier supplier) {

    try {
      // Throwable is the catch type, so errors as well as exceptions are swallowed here.
      setLiteral(KafkaKosTerms.clientId, supplier.get());
    } catch (NullPointerException e) {
      // nothing to do
    } catch (Throwable t) {
      // supplier failed; the value is skipped
    }

    return this;
  }

  /**
   * groupInstanceId - Ignored if the consumer is not part of a KafkaGroup instance.
   *
   * @param literal groupInstanceId value
   * @return generator instance
   */
  default Consumer groupInstanceId(final String literal) {
    // Stored whether or not the consumer belongs to a group.
    return (Consumer) setLiteral(KafkaKosTerms.groupInstanceId, literal);
  }

  /**
   * groupInstanceId - Ignored if the consumer is not part of a KafkaGroup instance.
   *
   * @param literal groupInstanceId value
   * @return generator instance
   */
  default Consumer groupInstanceId(final Literal literal) {
    return (Consumer) setLiteral(KafkaKosTerms.groupInstanceId, literal);
  }

  /**
   * groupInstanceId - Ignored if the consumer is not part of a KafkaGroup instance.
   *
   * @param literals groupInstanceId values
   * @return generator instance
   */
  default Consumer groupInstanceId(final Iterable literals) {

    // As with the other Iterable setters, elements are passed on as raw Objects without a type
    // check.
    literals.forEach(lit -> setLiteral(KafkaKosTerms.groupInstanceId, lit));

    return this;
  }

  /**
   * groupInstanceId - Ignored if the consumer is not part of a KafkaGroup instance.
   *
   * @param supplier the supplier to get the groupInstanceId value from
   * @return this instance
   */
  default Consumer groupInstanceId(Supplier supplier) {

    try {
      setLiteral(KafkaKosTerms.groupInstanceId, supplier.get());
    } catch (NullPointerException e) {
      // nothing to do
    } catch (Throwable t) {
      // supplier failed; the value is skipped
    }

    return this;
  }

  /**
   * assignedTo - The Consumer is assigned to zero or more partitions.
   *
   * @param reference reference
   * @return generator instance
   */
  default Consumer assignedTo(final Partition reference) {
    return (Consumer) setReference(KafkaKosTerms.assignedTo, reference);
  }

  /**
   * assignedTo - The Consumer is assigned to zero or more partitions.
   *
   * @param reference reference
   * @return generator instance
   */
  default Consumer assignedTo(final org.apache.jena.rdf.model.Resource reference) {
    return (Consumer) setReference(KafkaKosTerms.assignedTo, reference);
  }

  /**
   * assignedTo - The Consumer is assigned to zero or more partitions.
   *
   * @param reference reference
   * @return generator instance
   */
  default Consumer assignedTo(final String reference) {
    return (Consumer) setReference(KafkaKosTerms.assignedTo, reference);
  }

  /**
   * assignedTo - The Consumer is assigned to zero or more partitions.
   *
   * @param references references
   * @return generator instance
   */
  default Consumer assignedTo(final Iterable references) {

    // A null iterable throws NullPointerException before anything is added.
    references.forEach(ref -> setReference(KafkaKosTerms.assignedTo, ref));

    return this;
  }

  /**
   * assignedTo - The Consumer is assigned to zero or more partitions.
   *
   * @param supplier the supplier to get the assignedTo value from
   * @return this instance
   */
  default Consumer assignedTo(Supplier supplier) {

    // Only NullPointerException is caught here, unlike the literal setters; any other failure from
    // the supplier propagates to the caller.
    try {
      setReference(KafkaKosTerms.assignedTo, supplier.get());
    } catch (NullPointerException e) {
      // nothing to do
    }

    return this;
  }
}
