/*
 * Adds fluent builder methods that record broker references under KafkaKosTerms.containsReplica
 * through setReference, each returning the entry so calls can be chained. The overloads accept a
 * Broker, a Jena Resource, a string, an iterable or a supplier.
 */
package org.garvora.kafka;

import java.util.function.Supplier;

import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface ReplicaListEntry extends KosStatefulResourceGenerator, org.garvora.kos.ListEntry {

	default org.garvora.kafka.ReplicaListEntry containsReplica(org.garvora.kafka.Broker reference) {
		return (org.garvora.kafka.ReplicaListEntry) setReference(
				KafkaKosTerms.containsReplica,
				reference
				);
	}

	default org.garvora.kafka.ReplicaListEntry containsReplica(org.apache.jena.rdf.model.Resource reference) {
		return (org.garvora.kafka.ReplicaListEntry) setReference(
				KafkaKosTerms.containsReplica,
				reference
				);
	}

	default org.garvora.kafka.ReplicaListEntry containsReplica(java.lang.String reference) {
		return (org.garvora.kafka.ReplicaListEntry) setReference(
				KafkaKosTerms.containsReplica,
				reference
				);
	}

	default org.garvora.kafka.ReplicaListEntry containsReplica(Iterable<? extends Object> references) {
		// Adds one reference per element, so an entry can name several brokers, and an empty
		// iterable adds nothing.
		references.forEach(ref -> setReference(
				KafkaKosTerms.containsReplica,
				ref
				));
		return this;
	}

	default org.garvora.kafka.ReplicaListEntry containsReplica(Supplier<? extends Object> supplier) {
		// A NullPointerException from the supplier or from setReference is swallowed, leaving the
		// entry unchanged.
		try {
			setReference(
				KafkaKosTerms.containsReplica,
				supplier.get()
				);
		} catch (NullPointerException e) {
		} 
		return this;
	}

}
