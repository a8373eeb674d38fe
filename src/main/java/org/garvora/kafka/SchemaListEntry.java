/*
 * Adds fluent builder methods for one schema version entry: whether it is current, its version
 * number and the member schema it refers to. Values go through setLiteral or setReference and the
 * entry is returned for chaining. SchemaListEntryImpl.validate checks the boolean and integer
 * datatypes of the two literals.
 */
package org.garvora.kafka;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SchemaListEntry extends KosStatefulResourceGenerator, org.garvora.kos.ListEntry {

	default org.garvora.kafka.SchemaListEntry isCurrentSchema(Boolean literal) {
		return (org.garvora.kafka.SchemaListEntry) setLiteral(
				KafkaKosTerms.isCurrentSchema,
				literal
				);
	}

	default org.garvora.kafka.SchemaListEntry isCurrentSchema(org.apache.jena.rdf.model.Literal literal) {
		return (org.garvora.kafka.SchemaListEntry) setLiteral(
				KafkaKosTerms.isCurrentSchema,
				literal
				);
	}

	default org.garvora.kafka.SchemaListEntry isCurrentSchema(Iterable<? extends Object> literals) {
		// Adds one literal per element. No cardinality check applies, so an entry can end up with
		// several isCurrentSchema values.
		literals.forEach(lit -> setLiteral(
				KafkaKosTerms.isCurrentSchema,
				lit
				));
		return this;
	}

	default org.garvora.kafka.SchemaListEntry isCurrentSchema(Supplier<? extends Object> supplier) {
		// Any Throwable from the supplier or from setLiteral is swallowed, so the flag stays unset
		// if the supplier fails.
		try {
			setLiteral(
				KafkaKosTerms.isCurrentSchema,
				supplier.get()
				);
		} catch (NullPointerException e) {
		} catch (Throwable e) {
		} 
		return this;
	}

	/**
	 * Both numeric overloads are meant to pass the xsd:integer datatype check in
	 * SchemaListEntryImpl.validate. A Literal passed directly can carry any datatype and is only
	 * caught there.
	 */
	default org.garvora.kafka.SchemaListEntry schemaVersion(BigInteger literal) {
		return (org.garvora.kafka.SchemaListEntry) setLiteral(
				KafkaKosTerms.schemaVersion,
				literal
				);
	}

	default org.garvora.kafka.SchemaListEntry schemaVersion(Integer literal) {
		return (org.garvora.kafka.SchemaListEntry) setLiteral(
				KafkaKosTerms.schemaVersion,
				literal
				);
	}

	default org.garvora.kafka.SchemaListEntry schemaVersion(org.apache.jena.rdf.model.Literal literal) {
		return (org.garvora.kafka.SchemaListEntry) setLiteral(
				KafkaKosTerms.schemaVersion,
				literal
				);
	}

	default org.garvora.kafka.SchemaListEntry schemaVersion(Iterable<? extends Object> literals) {
		literals.forEach(lit -> setLiteral(
				KafkaKosTerms.schemaVersion,
				lit
				));
		return this;
	}

	default org.garvora.kafka.SchemaListEntry schemaVersion(Supplier<? extends Object> supplier) {
		// Any Throwable from the supplier or from setLiteral is swallowed, so the version stays
		// unset if the supplier fails.
		try {
			setLiteral(
				KafkaKosTerms.schemaVersion,
				supplier.get()
				);
		} catch (NullPointerException e) {
		} catch (Throwable e) {
		} 
		return this;
	}

	/**
	 * There is no typed overload for hasMemberSchema, only a Resource, a string, an iterable or a
	 * supplier.
	 */
	default org.garvora.kafka.SchemaListEntry hasMemberSchema(org.apache.jena.rdf.model.Resource reference) {
		return (org.garvora.kafka.SchemaListEntry) setReference(
				KafkaKosTerms.hasMemberSchema,
				reference
				);
	}

	default org.garvora.kafka.SchemaListEntry hasMemberSchema(java.lang.String reference) {
		return (org.garvora.kafka.SchemaListEntry) setReference(
				KafkaKosTerms.hasMemberSchema,
				reference
				);
	}

	default org.garvora.kafka.SchemaListEntry hasMemberSchema(Iterable<? extends Object> references) {
		references.forEach(ref -> setReference(
				KafkaKosTerms.hasMemberSchema,
				ref
				));
		return this;
	}

	default org.garvora.kafka.SchemaListEntry hasMemberSchema(Supplier<? extends Object> supplier) {
		// Only a NullPointerException is swallowed, so other exceptions from the supplier reach
		// the caller.
		try {
			setReference(
				KafkaKosTerms.hasMemberSchema,
				supplier.get()
				);
		} catch (NullPointerException e) {
		} 
		return this;
	}

}
