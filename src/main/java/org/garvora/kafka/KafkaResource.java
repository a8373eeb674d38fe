package org.garvora.kafka;

import java.util.function.Supplier;

import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Gives any Kafka resource fluent setters for the hasAlternateTopicNameBasedResource link. Each
 * one passes its target to setReference and returns the resource for chaining. Targets may be a
 * KafkaResource, a Jena resource, an IRI string, an iterable of these, or a supplier.
 */
public interface KafkaResource extends KosStatefulResourceGenerator, Resource {


	default KafkaResource hasAlternateTopicNameBasedResource(KafkaResource ref) {
        return (KafkaResource) setReference(KafkaKosTerms.hasAlternateTopicNameBasedResource, ref);
    }

    default KafkaResource hasAlternateTopicNameBasedResource(org.apache.jena.rdf.model.Resource ref) {
        return (KafkaResource) setReference(KafkaKosTerms.hasAlternateTopicNameBasedResource, ref);
    }

    default KafkaResource hasAlternateTopicNameBasedResource(String iri) {
        return (KafkaResource) setReference(KafkaKosTerms.hasAlternateTopicNameBasedResource, iri);
    }

    /**
     * Adds one reference per element, and an empty iterable changes nothing.
     */
    default KafkaResource hasAlternateTopicNameBasedResource(Iterable refs) {
        refs.forEach(ref -> setReference(KafkaKosTerms.hasAlternateTopicNameBasedResource, ref));
        return this;
    }

    /**
     * A NullPointerException from getting or storing the value is swallowed, so the call does not
     * fail on it.
     */
    default KafkaResource hasAlternateTopicNameBasedResource(Supplier supplier) {
       try {
           setReference(KafkaKosTerms.hasAlternateTopicNameBasedResource, supplier.get());
       } catch (NullPointerException npe) {
       }
       return this;
    }

}
