package org.garvora.kafka;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Interface for resource generator for ConsumerGroup - Case 1:
 * The Kos IRI corresponds to a KafkaGroup as identified by the groupId property of the consumers
 * (i.e. Consumer), and the KosSubjectIdentifiers of the properties of this entity encode the
 * Kafka-specific identification of the given KafkaGroup. The isSimple property must be missing in
 * this case. Case 2: A KafkaGroup can be instantiated as a 'simple' group, in these cases it is
 * defined by the Kos IRI of its one and only member (i.e. Consumer), and the respective Consumer
 * must contain the isSimple property set to true. In this case the KosSubjectIdentifiers of
 * the Kos IRI identify the corresponding Consumer.
 */
public interface ConsumerGroup
    extends KosStatefulResourceGenerator, KafkaResource, Resource {

  // Methods to add properties

  /**
   * Case 1: A simple KafkaGroup consists of only a single member; true or missing in this case.
   * Case 2: A ConsumerGroup is defined by multiple Consumers, then this property must be missing.
   *
   * @param literal isSimple value
   * @return generator instance
   */
  default ConsumerGroup isSimple(final Boolean literal) {
    // Stored as given; validate() checks only the xsd:boolean datatype, so the single-member rule
    // in the Javadoc must be kept by the caller.
    return (ConsumerGroup) setLiteral(KafkaKosTerms.isSimple, literal);
  }

  /**
   * Case 1: A simple KafkaGroup consists of only a single member; true or missing in this case.
   * Case 2: A ConsumerGroup is defined by multiple Consumers, then this property must be missing.
   *
   * @param literal isSimple value
   * @return generator instance
   */
  default ConsumerGroup isSimple(final Literal literal) {
    return (ConsumerGroup) setLiteral(KafkaKosTerms.isSimple, literal);
  }

  /**
   * Case 1: A simple KafkaGroup consists of only a single member; true or missing in this case.
   * Case 2: A ConsumerGroup is defined by multiple Consumers, then this property must be missing.
   *
   * @param literals isSimple values
   * @return generator instance
   */
  default ConsumerGroup isSimple(final Iterable literals) {

    // Several elements give several isSimple values; validate() sets no maximum count for it.
    literals.forEach(lit -> setLiteral(KafkaKosTerms.isSimple, lit));

    return this;
  }

  /**
   * Case 1: A simple KafkaGroup consists of only a single member; true or missing in this case.
   * Case 2: A ConsumerGroup is defined by multiple Consumers, then this property must be missing.
   *
   * @param supplier the supplier to get the isSimple value from
   * @return this instance
   */
  default ConsumerGroup isSimple(Supplier supplier) {

    // If the supplier or setLiteral throws, isSimple is left unset and the exception reaches the
    // caller.
    try {
      setLiteral(KafkaKosTerms.isSimple, supplier.get());
    } catch (NullPointerException e) {
      // nothing to do
    }

    return this;
  }

  /**
   * Case 1: A simple KafkaGroup: this property is ignored (optional). Case 2: Multiple [Consumer]s
   * constitute a ConsumerGroup then this property must be present: partition assignor name as
   * signaled to the coordinator as the group leader.
   *
   * @param literal partitionAssignor value
   * @return generator instance
   */
  default ConsumerGroup partitionAssignor(final String literal) {
    // Whether it is present is left to the caller; validate() checks only that its values are
    // xsd:string.
    return (ConsumerGroup) setLiteral(KafkaKosTerms.partitionAssignor, literal);
  }

  /**
   * Case 1: A simple KafkaGroup: this property is ignored (optional). Case 2: Multiple [Consumer]s
   * constitute a ConsumerGroup then this property must be present: partition assignor name as
   * signaled to the coordinator as the group leader.
   *
   * @param literal partitionAssignor value
   * @return generator instance
   */
  default ConsumerGroup partitionAssignor(final Literal literal) {
    return (ConsumerGroup) setLiteral(KafkaKosTerms.partitionAssignor, literal);
  }

  /**
   * Case 1: A simple KafkaGroup: this property is ignored (optional). Case 2: Multiple [Consumer]s
   * constitute a ConsumerGroup then this property must be present: partition assignor name as
   * signaled to the coordinator as the group leader.
   *
   * @param literals partitionAssignor values
   * @return generator instance
   */
  default ConsumerGroup partitionAssignor(final Iterable literals) {

    // Each element adds a separate partitionAssignor value; no maximum is checked.
    literals.forEach(lit -> setLiteral(KafkaKosTerms.partitionAssignor, lit));

    return this;
  }

  /**
   * Case 1: A simple KafkaGroup: this property is ignored (optional). Case 2: Multiple [Consumer]s
   * constitute a ConsumerGroup then this property must be present: partition assignor name as
   * signaled to the coordinator as the group leader.
   *
   * @param supplier the supplier to get the partitionAssignor value from
   * @return this instance
   */
  default ConsumerGroup partitionAssignor(Supplier supplier) {

    // Only NullPointerException is caught, so a failing supplier leaves the value unset and reaches
    // the caller.
    try {
      setLiteral(KafkaKosTerms.partitionAssignor, supplier.get());
    } catch (NullPointerException e) {
      // nothing to do
    }

    return this;
  }

  /**
   * hasCoordinator - Brokers may be coordinator for zero or more KafkaGroups; it is assumed for
   * now the coordinator has the same High Availability (HA) characteristics as the KafkaGroup and
   * hence not explicitly modeled.
   *
   * @param reference reference
   * @return generator instance
   */
  default ConsumerGroup hasCoordinator(final Broker reference) {
    // The cast requires setReference to return this generator; otherwise ClassCastException is
    // thrown.
    return (ConsumerGroup) setReference(KafkaKosTerms.hasCoordinator, reference);
  }

  /**
   * hasCoordinator - Brokers may be coordinator for zero or more KafkaGroups; it is assumed for
   * now the coordinator has the same High Availability (HA) characteristics as the KafkaGroup and
   * hence not explicitly modeled.
   *
   * @param reference reference
   * @return generator instance
   */
  default ConsumerGroup hasCoordinator(final org.apache.jena.rdf.model.Resource reference) {
    return (ConsumerGroup) setReference(KafkaKosTerms.hasCoordinator, reference);
  }

  /**
   * hasCoordinator - Brokers may be coordinator for zero or more KafkaGroups; it is assumed for
   * now the coordinator has the same High Availability (HA) characteristics as the KafkaGroup and
   * hence not explicitly modeled.
   *
   * @param reference reference
   * @return generator instance
   */
  default ConsumerGroup hasCoordinator(final String reference) {
    return (ConsumerGroup) setReference(KafkaKosTerms.hasCoordinator, reference);
  }

  /**
   * hasCoordinator - Brokers may be coordinator for zero or more KafkaGroups; it is assumed for
   * now the coordinator has the same High Availability (HA) characteristics as the KafkaGroup and
   * hence not explicitly modeled.
   *
   * @param references references
   * @return generator instance
   */
  default ConsumerGroup hasCoordinator(final Iterable references) {

    // Adds one coordinator per element; an empty iterable adds none, and validate() sets no limit.
    references.forEach(ref -> setReference(KafkaKosTerms.hasCoordinator, ref));

    return this;
  }

  /**
   * hasCoordinator - Brokers may be coordinator for zero or more KafkaGroups; it is assumed for
   * now the coordinator has the same High Availability (HA) characteristics as the KafkaGroup and
   * hence not explicitly modeled.
   *
   * @param supplier the supplier to get the hasCoordinator value from
   * @return this instance
   */
  default ConsumerGroup hasCoordinator(Supplier supplier) {

    // Only NullPointerException is caught; other exceptions from the supplier reach the caller,
    // as with the literal setters above.
    try {
      setReference(KafkaKosTerms.hasCoordinator, supplier.get());
    } catch (NullPointerException e) {
      // nothing to do
    }

    return this;
  }

  /**
   * hasMember - Each KafkaGroup is formed by one or more KafkaConsumers with the same groupID.
   *
   * @param reference reference
   * @return generator instance
   */
  default ConsumerGroup hasMember(final Consumer reference) {
    // validate() requires at least one hasMember reference, so every group needs one of these
    // calls before validation passes.
    return (ConsumerGroup) setReference(KafkaKosTerms.hasMember, reference);
  }

  /**
   * hasMember - Each KafkaGroup is formed by one or more KafkaConsumers with the same groupID.
   *
   * @param reference reference
   * @return generator instance
   */
  default ConsumerGroup hasMember(final org.apache.jena.rdf.model.Resource reference) {
    return (ConsumerGroup) setReference(KafkaKosTerms.hasMember, reference);
  }

  /**
   * hasMember - Each KafkaGroup is formed by one or more KafkaConsumers with the same groupID.
   *
   * @param reference reference
   * @return generator instance
   */
  default ConsumerGroup hasMember(final String reference) {
    return (ConsumerGroup) setReference(KafkaKosTerms.hasMember, reference);
  }

  /**
   * hasMember - Each KafkaGroup is formed by one or more KafkaConsumers with the same groupID.
   *
   * @param references references
   * @return generator instance
   */
  default ConsumerGroup hasMember(final Iterable references) {

    // Each element becomes a member; an empty iterable leaves the minimum-cardinality check in
    // validate() unmet if nothing else added one.
    references.forEach(ref -> setReference(KafkaKosTerms.hasMember, ref));

    return this;
  }

  /**
   * hasMember - Each KafkaGroup is formed by one or more KafkaConsumers with the same groupID.
   *
   * @param supplier the supplier to get the hasMember value from
   * @return this instance
   */
  default ConsumerGroup hasMember(Supplier supplier) {

    // Only NullPointerException is swallowed; a member supplier that throws anything else aborts
    // the chain.
    try {
      setReference(KafkaKosTerms.hasMember, supplier.get());
    } catch (NullPointerException e) {
      // nothing to do
    }

    return this;
  }

  /**
   * hasState - The [ConsumerGroup] is in one of a number of states.
   *
   * @param reference reference
   * @return generator instance
   */
  default ConsumerGroup hasState(final KafkaKosTerms.ConsumerGroupStateEnum reference) {
    // The enum overload restricts values to ConsumerGroupStateEnum; the String and Resource
    // overloads accept any reference.
    return (ConsumerGroup) setReference(KafkaKosTerms.hasState, reference);
  }

  /**
   * hasState - The [ConsumerGroup] is in one of a number of states.
   *
   * @param reference reference
   * @return generator instance
   */
  default ConsumerGroup hasState(final org.apache.jena.rdf.model.Resource reference) {
    return (ConsumerGroup) setReference(KafkaKosTerms.hasState, reference);
  }

  /**
   * hasState - The [ConsumerGroup] is in one of a number of states.
   *
   * @param reference reference
   * @return generator instance
   */
  default ConsumerGroup hasState(final String reference) {
    return (ConsumerGroup) setReference(KafkaKosTerms.hasState, reference);
  }

  /**
   * hasState - The [ConsumerGroup] is in one of a number of states.
   *
   * @param references references
   * @return generator instance
   */
  default ConsumerGroup hasState(final Iterable references) {

    // Several states can be added; validate() does not limit hasState to one.
    references.forEach(ref -> setReference(KafkaKosTerms.hasState, ref));

    return this;
  }

  /**
   * hasState - The [ConsumerGroup] is in one of a number of states.
   *
   * @param supplier the supplier to get the hasState value from
   * @return this instance
   */
  default ConsumerGroup hasState(Supplier supplier) {

    try {
      // As with the other reference suppliers, exceptions other than NullPointerException
      // propagate.
      setReference(KafkaKosTerms.hasState, supplier.get());
    } catch (NullPointerException e) {
      // nothing to do
    }

    return this;
  }
}
