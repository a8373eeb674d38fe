/*
 * Adds fluent builder methods that record replica list entry references under
 * KafkaKosTerms.hasReplicaListEntry through setReference. Each method returns the list, so calls
 * can be chained. The overloads accept a typed entry, a Jena Resource, a string, an iterable or a
 * supplier.
 */
package org.garvora.kafka;

import java.util.function.Supplier;

import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface ReplicaList extends KosStatefulResourceGenerator, org.garvora.kos.List {

	default org.garvora.kafka.ReplicaList hasReplicaListEntry(org.garvora.kafka.ReplicaListEntry reference) {
		return (org.garvora.kafka.ReplicaList) setReference(
				KafkaKosTerms.hasReplicaListEntry,
				reference
				);
	}

	default org.garvora.kafka.ReplicaList hasReplicaListEntry(org.apache.jena.rdf.model.Resource reference) {
		return (org.garvora.kafka.ReplicaList) setReference(
				KafkaKosTerms.hasReplicaListEntry,
				reference
				);
	}

	default org.garvora.kafka.ReplicaList hasReplicaListEntry(java.lang.String reference) {
		return (org.garvora.kafka.ReplicaList) setReference(
				KafkaKosTerms.hasReplicaListEntry,
				reference
				);
	}

	default org.garvora.kafka.ReplicaList hasReplicaListEntry(Iterable<? extends Object> references) {
		// Adds one reference per element, and an empty iterable adds nothing.
		references.forEach(ref -> setReference(
				KafkaKosTerms.hasReplicaListEntry,
				ref
				));
		return this;
	}

	default org.garvora.kafka.ReplicaList hasReplicaListEntry(Supplier<? extends Object> supplier) {
		// A NullPointerException from the supplier or from setReference is swallowed, so nothing
		// is added and chaining continues.
		try {
			setReference(
				KafkaKosTerms.hasReplicaListEntry,
				supplier.get()
				);
		} catch (NullPointerException e) {
		} 
		return this;
	}

}
