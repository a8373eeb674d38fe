package org.garvora.kafka;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
* <p>Definition of an RDF vocabulary term which can be instantiated.</p>
* <p><b>Documentation:</b>
*     A Kafka Topic.
* </p>
*
*/
public interface Topic extends KosStatefulResourceGenerator, KafkaResource, org.garvora.kos.Resource {
	/**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/isInternal">isInternal</a> to the literal value.</p>
   * <p><b>Documentation:</b>
   *     Whether this is an internal Kafka topic.
   * </p>
   *
   * @param literal the value.
   * @return this.
   */
  default Topic isInternal(Boolean literal) {
    // TopicImpl.validate requires isInternal to be xsd:boolean, matching a Java Boolean.
    return (Topic) setLiteral(KafkaKosTerms.isInternal,  literal);
  }

  /**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/isInternal">isInternal</a>.</p>
   *
   * @param literal the value.
   * @return this.
   */
   default Topic isInternal(Literal literal) {
	return (Topic) setLiteral(KafkaKosTerms.isInternal, literal);
  }

  /**
   * @see #isInternal(Literal)
   * @param literals The values.
   * @return this.
   */
  default Topic isInternal(Iterable literals) {
    literals.forEach(lit -> setLiteral(KafkaKosTerms.isInternal, lit));
    return this;
  }

  /**
   * @see #isInternal(Boolean)
   * @param supplier The {@link Supplier} of the value.
   * @return this.
   */
  default Topic isInternal(Supplier supplier) {
    // Any exception from the supplier, even an error, is swallowed and isInternal is left unset.
    try {
      setLiteral(KafkaKosTerms.isInternal, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
	/**
   * <p>Sets property keysConstrainedBy to a reference.</p>
   * <p><b>Documentation:</b>
   *     The key schema list the topics holds keys for
   * </p>
   *
   * @param reference the value.
   * @return this.
   */
  default Topic keysConstrainedBy(SchemaList reference) {
    return (Topic) setReference(KafkaKosTerms.keysConstrainedBy, reference);
  }

  /**
   * <p>Sets property keysConstrainedBy to a reference.</p>
   *
   * @param reference the value.
   * @return this.
   */
   default Topic keysConstrainedBy(org.apache.jena.rdf.model.Resource reference) {
	return (Topic) setReference(KafkaKosTerms.keysConstrainedBy, reference);
  }
	/**
	 * Takes the partition list reference as an IRI string rather than a SchemaList or Resource.
	 */
	default Topic keysConstrainedBy(String reference) {
	return (Topic) setReference(KafkaKosTerms.keysConstrainedBy, reference);
  }

  /**
   * @see #keysConstrainedBy(org.apache.jena.rdf.model.Resource)
   * @param references The values.
   * @return this.
   */
  default Topic keysConstrainedBy(Iterable references) {
    references.forEach(ref -> setReference(KafkaKosTerms.keysConstrainedBy, ref));
    return this;
  }

  /**
   * @see #keysConstrainedBy(String)
   * @param supplier The {@link Supplier} of the value.
   * @return this.
   */
  default Topic keysConstrainedBy(Supplier supplier) {
    // Only NullPointerException is caught; other exceptions from the supplier or from setReference
    // propagate.
    try {
      setReference(KafkaKosTerms.keysConstrainedBy, supplier.get());
    } catch (NullPointerException e) {}
    return this;
  }
	/**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/segmentedInto">segmentedInto</a> to a reference.</p>
   * <p><b>Documentation:</b>
   *     A Kafka Partition.
   * </p>
   *
   * @param reference the value.
   * @return this.
   */
  default Topic segmentedInto(Partition reference) {
    // TopicImpl.validate requires at least one segmentedInto reference. Every topic therefore
    // needs a partition set through one of these overloads before it validates.
    return (Topic) setReference(KafkaKosTerms.segmentedInto, reference);
  }

  /**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/segmentedInto">segmentedInto</a> to a reference.</p>
   *
   * @param reference the value.
   * @return this.
   */
   default Topic segmentedInto(org.apache.jena.rdf.model.Resource reference) {
	return (Topic) setReference(KafkaKosTerms.segmentedInto, reference);
  }
	default Topic segmentedInto(String reference) {
	return (Topic) setReference(KafkaKosTerms.segmentedInto, reference);
  }

  /**
   * @see #segmentedInto(org.apache.jena.rdf.model.Resource)
   * @param references The values.
   * @return this.
   */
  default Topic segmentedInto(Iterable references) {
    // An empty Iterable sets nothing, so validate fails unless a partition was given some other
    // way.
    references.forEach(ref -> setReference(KafkaKosTerms.segmentedInto, ref));
    return this;
  }

  /**
   * @see #segmentedInto(String)
   * @param supplier The {@link Supplier} of the value.
   * @return this.
   */
  default Topic segmentedInto(Supplier supplier) {
    // Only NullPointerException is caught here; other exceptions reach the caller.
    try {
      setReference(KafkaKosTerms.segmentedInto, supplier.get());
    } catch (NullPointerException e) {}
    return this;
  }
	/**
   * <p>Sets property valuesConstrainedBy to a reference.</p>
   * <p><b>Documentation:</b>
   *     The value schema list the topic holds values for
   * </p>
   *
   * @param reference the value.
   * @return this.
   */
  default Topic valuesConstrainedBy(SchemaList reference) {
    return (Topic) setReference(KafkaKosTerms.valuesConstrainedBy, reference);
  }

  /**
   * <p>Sets property valuesConstrainedBy to a reference.</p>
   *
   * @param reference the value.
   * @return this.
   */
   default Topic valuesConstrainedBy(org.apache.jena.rdf.model.Resource reference) {
	return (Topic) setReference(KafkaKosTerms.valuesConstrainedBy, reference);
  }
	default Topic valuesConstrainedBy(String reference) {
	return (Topic) setReference(KafkaKosTerms.valuesConstrainedBy, reference);
  }

  /**
   * @see #valuesConstrainedBy(org.apache.jena.rdf.model.Resource)
   * @param references The values.
   * @return this.
   */
  default Topic valuesConstrainedBy(Iterable references) {
    references.forEach(ref -> setReference(KafkaKosTerms.valuesConstrainedBy, ref));
    return this;
  }

  /**
   * @see #valuesConstrainedBy(String)
   * @param supplier The {@link Supplier} of the value.
   * @return this.
   */
  default Topic valuesConstrainedBy(Supplier supplier) {
    try {
      setReference(KafkaKosTerms.valuesConstrainedBy, supplier.get());
    } catch (NullPointerException e) {}
    return this;
  }
}
