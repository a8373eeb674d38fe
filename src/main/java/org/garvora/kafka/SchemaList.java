/*
 * Adds fluent builder methods for a schema list: a subject name literal, a compatibility mode
 * reference and references to its version entries. Each method calls setLiteral or setReference on
 * the underlying generator and returns the list for chaining. SchemaListImpl.validate later
 * applies cardinality and datatype checks to what was set.
 */
package org.garvora.kafka;

import java.util.function.Supplier;

import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface SchemaList extends KosStatefulResourceGenerator, org.garvora.kos.List {

	default org.garvora.kafka.SchemaList subjectName(String literal) {
		return (org.garvora.kafka.SchemaList) setLiteral(
				KafkaKosTerms.subjectName,
				literal
				);
	}

	default org.garvora.kafka.SchemaList subjectName(org.apache.jena.rdf.model.Literal literal) {
		return (org.garvora.kafka.SchemaList) setLiteral(
				KafkaKosTerms.subjectName,
				literal
				);
	}

	/**
	 * Adds one literal per element. SchemaListImpl.validate runs a maximum-cardinality check of 1
	 * on subjectName, so several values pass here but are reported only at validation.
	 */
	default org.garvora.kafka.SchemaList subjectName(Iterable<? extends Object> literals) {
		literals.forEach(lit -> setLiteral(
				KafkaKosTerms.subjectName,
				lit
				));
		return this;
	}

	default org.garvora.kafka.SchemaList subjectName(Supplier<? extends Object> supplier) {
		// Unlike the reference suppliers below, this catches any Throwable from the supplier or
		// from setLiteral, so a failing supplier leaves subjectName unset without notice.
		try {
			setLiteral(
				KafkaKosTerms.subjectName,
				supplier.get()
				);
		} catch (NullPointerException e) {
		} catch (Throwable e) {
		} 
		return this;
	}

	/**
	 * Takes a KafkaKosTerms.CompatibilityModeEnum constant. validate checks hasCompatibilityMode
	 * against a maximum cardinality of 1.
	 */
	default org.garvora.kafka.SchemaList hasCompatibilityMode(KafkaKosTerms.CompatibilityModeEnum reference) {
		return (org.garvora.kafka.SchemaList) setReference(
				KafkaKosTerms.hasCompatibilityMode,
				reference
				);
	}

	default org.garvora.kafka.SchemaList hasCompatibilityMode(org.apache.jena.rdf.model.Resource reference) {
		return (org.garvora.kafka.SchemaList) setReference(
				KafkaKosTerms.hasCompatibilityMode,
				reference
				);
	}

	default org.garvora.kafka.SchemaList hasCompatibilityMode(java.lang.String reference) {
		return (org.garvora.kafka.SchemaList) setReference(
				KafkaKosTerms.hasCompatibilityMode,
				reference
				);
	}

	default org.garvora.kafka.SchemaList hasCompatibilityMode(Iterable<? extends Object> references) {
		references.forEach(ref -> setReference(
				KafkaKosTerms.hasCompatibilityMode,
				ref
				));
		return this;
	}

	default org.garvora.kafka.SchemaList hasCompatibilityMode(Supplier<? extends Object> supplier) {
		// Only a NullPointerException is swallowed here, so any other exception from the supplier
		// reaches the caller.
		try {
			setReference(
				KafkaKosTerms.hasCompatibilityMode,
				supplier.get()
				);
		} catch (NullPointerException e) {
		} 
		return this;
	}

	/**
	 * Links a version entry to the list. Each call or each iterable element adds one more, and no
	 * cardinality check is placed on this property.
	 */
	default org.garvora.kafka.SchemaList hasSchemaVersion(org.garvora.kafka.SchemaListEntry reference) {
		return (org.garvora.kafka.SchemaList) setReference(
				KafkaKosTerms.hasSchemaVersion,
				reference
				);
	}

	default org.garvora.kafka.SchemaList hasSchemaVersion(org.apache.jena.rdf.model.Resource reference) {
		return (org.garvora.kafka.SchemaList) setReference(
				KafkaKosTerms.hasSchemaVersion,
				reference
				);
	}

	default org.garvora.kafka.SchemaList hasSchemaVersion(java.lang.String reference) {
		return (org.garvora.kafka.SchemaList) setReference(
				KafkaKosTerms.hasSchemaVersion,
				reference
				);
	}

	default org.garvora.kafka.SchemaList hasSchemaVersion(Iterable<? extends Object> references) {
		references.forEach(ref -> setReference(
				KafkaKosTerms.hasSchemaVersion,
				ref
				));
		return this;
	}

	default org.garvora.kafka.SchemaList hasSchemaVersion(Supplier<? extends Object> supplier) {
		try {
			setReference(
				KafkaKosTerms.hasSchemaVersion,
				supplier.get()
				);
		} catch (NullPointerException e) {
		} 
		return this;
	}

}
