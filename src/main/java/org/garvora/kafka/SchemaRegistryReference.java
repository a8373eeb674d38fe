package org.garvora.kafka;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Fluent setters for a schema registry reference. Each property has overloads for a typed value, a
 * Literal, an Iterable and a Supplier. All of them return this builder, so calls can be chained.
 */
public interface SchemaRegistryReference extends KosStatefulResourceGenerator {
	/**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/refereeName">refereeName</a> to the literal value.</p>
   * <p><b>Documentation:</b>
   *     The name the referee schema was registered under.
   * </p>
   *
   * @param literal the value.
   * @return this.
   */
  default SchemaRegistryReference refereeName(String literal) {
    // The cast holds only if setLiteral returns an object implementing this interface. validate
    // requires refereeName to carry xsd:string, the datatype of a plain Java String.
    return (SchemaRegistryReference) setLiteral(KafkaKosTerms.refereeName,  literal);
  }

  /**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/refereeName">refereeName</a>.</p>
   *
   * @param literal the value.
   * @return this.
   */
   default SchemaRegistryReference refereeName(Literal literal) {
	return (SchemaRegistryReference) setLiteral(KafkaKosTerms.refereeName, literal);
  }

  /**
   * @see #refereeName(Literal)
   * @param literals The values.
   * @return this.
   */
  default SchemaRegistryReference refereeName(Iterable literals) {
    // Each element is handed to setLiteral on its own, in iteration order. An empty Iterable sets
    // nothing, and a null Iterable throws NullPointerException.
    literals.forEach(lit -> setLiteral(KafkaKosTerms.refereeName, lit));
    return this;
  }

  /**
   * @see #refereeName(String)
   * @param supplier The {@link Supplier} of the value.
   * @return this.
   */
  default SchemaRegistryReference refereeName(Supplier supplier) {
    // Any exception from the supplier or from setLiteral is swallowed, including errors. In that
    // case the property stays unset and the builder is still returned.
    try {
      setLiteral(KafkaKosTerms.refereeName, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
	/**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/refereeSubject">refereeSubject</a> to the literal value.</p>
   * <p><b>Documentation:</b>
   *     The subject the referee schema was registered under.
   * </p>
   *
   * @param literal the value.
   * @return this.
   */
  default SchemaRegistryReference refereeSubject(String literal) {
    return (SchemaRegistryReference) setLiteral(KafkaKosTerms.refereeSubject,  literal);
  }

  /**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/refereeSubject">refereeSubject</a>.</p>
   *
   * @param literal the value.
   * @return this.
   */
   default SchemaRegistryReference refereeSubject(Literal literal) {
	return (SchemaRegistryReference) setLiteral(KafkaKosTerms.refereeSubject, literal);
  }

  /**
   * @see #refereeSubject(Literal)
   * @param literals The values.
   * @return this.
   */
  default SchemaRegistryReference refereeSubject(Iterable literals) {
    literals.forEach(lit -> setLiteral(KafkaKosTerms.refereeSubject, lit));
    return this;
  }

  /**
   * @see #refereeSubject(String)
   * @param supplier The {@link Supplier} of the value.
   * @return this.
   */
  default SchemaRegistryReference refereeSubject(Supplier supplier) {
    try {
      setLiteral(KafkaKosTerms.refereeSubject, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
	/**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/refereeVersion">refereeVersion</a> to the literal value.</p>
   * <p><b>Documentation:</b>
   *     The version the referee schema was registered under.
   * </p>
   *
   * @param literal the value.
   * @return this.
   */
  default SchemaRegistryReference refereeVersion(BigInteger literal) {
    // validate requires refereeVersion to be xsd:integer, the datatype that matches an unbounded
    // BigInteger.
    return (SchemaRegistryReference) setLiteral(KafkaKosTerms.refereeVersion,  literal);
  }

  /**
   * When needing to set a datatype that does not have a direct mapping to Java,
   * an alternative via a Java equivalent may be used.
   *
   * @see #refereeVersion(BigInteger)
   * @param literal the value.
   * @return this.
   */
  default SchemaRegistryReference refereeVersion(Integer literal) {
    // Lets callers pass a boxed int instead of building a BigInteger first.
    return (SchemaRegistryReference) setLiteral(KafkaKosTerms.refereeVersion,  literal);
  }

  /**
   * <p>Sets property <a href="https://open-kos.org/ext/kos-kafka/refereeVersion">refereeVersion</a>.</p>
   *
   * @param literal the value.
   * @return this.
   */
   default SchemaRegistryReference refereeVersion(Literal literal) {
	return (SchemaRegistryReference) setLiteral(KafkaKosTerms.refereeVersion, literal);
  }

  /**
   * @see #refereeVersion(Literal)
   * @param literals The values.
   * @return this.
   */
  default SchemaRegistryReference refereeVersion(Iterable literals) {
    // Each element is set separately, so an empty Iterable leaves refereeVersion untouched.
    literals.forEach(lit -> setLiteral(KafkaKosTerms.refereeVersion, lit));
    return this;
  }

  /**
   * @see #refereeVersion(BigInteger)
   * @param supplier The {@link Supplier} of the value.
   * @return this.
   */
  default SchemaRegistryReference refereeVersion(Supplier supplier) {
    try {
      setLiteral(KafkaKosTerms.refereeVersion, supplier.get());
      return this;
    } catch (NullPointerException e) {
      return this;
    } catch (Throwable e) {
      return this;
    }
  }
	/**
   * <p>Sets property referee to a reference.</p>
   *
   * @param reference the value.
   * @return this.
   */
  default SchemaRegistryReference referee(Resource reference) {
    return (SchemaRegistryReference) setReference(KafkaKosTerms.referee, reference);
  }

  /**
   * <p>Sets property referee to a reference.</p>
   *
   * @param reference the value.
   * @return this.
   */
   default SchemaRegistryReference referee(String reference) {
	return (SchemaRegistryReference) setReference(KafkaKosTerms.referee, reference);
  }

  /**
   * @see #referee(Resource)
   * @param references The values.
   * @return this.
   */
  default SchemaRegistryReference referee(Iterable references) {
    // Each element is handed to setReference in iteration order. A null Iterable throws
    // NullPointerException.
    references.forEach(ref -> setReference(KafkaKosTerms.referee, ref));
    return this;
  }

  /**
   * @see #referee(String)
   * @param supplier The {@link Supplier} of the value.
   * @return this.
   */
  default SchemaRegistryReference referee(Supplier supplier) {
    // Unlike the literal suppliers, this catches only NullPointerException. Any other exception
    // from the supplier or from setReference reaches the caller.
    try {
      setReference(KafkaKosTerms.referee, supplier.get());
    } catch (NullPointerException e) {}
    return this;
  }
	/**
   * <p>Sets property referrer to a reference.</p>
   *
   * @param reference the value.
   * @return this.
   */
  default SchemaRegistryReference referrer(Resource reference) {
    return (SchemaRegistryReference) setReference(KafkaKosTerms.referrer, reference);
  }

  /**
   * <p>Sets property referrer to a reference.</p>
   *
   * @param reference the value.
   * @return this.
   */
   default SchemaRegistryReference referrer(String reference) {
	return (SchemaRegistryReference) setReference(KafkaKosTerms.referrer, reference);
  }

  /**
   * @see #referrer(Resource)
   * @param references The values.
   * @return this.
   */
  default SchemaRegistryReference referrer(Iterable references) {
    references.forEach(ref -> setReference(KafkaKosTerms.referrer, ref));
    return this;
  }

  /**
   * @see #referrer(String)
   * @param supplier The {@link Supplier} of the value.
   * @return this.
   */
  default SchemaRegistryReference referrer(Supplier supplier) {
    // Only NullPointerException is caught here, and any other exception propagates.
    try {
      setReference(KafkaKosTerms.referrer, supplier.get());
    } catch (NullPointerException e) {}
    return this;
  }
}
