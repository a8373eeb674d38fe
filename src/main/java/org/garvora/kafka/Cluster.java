/*
 * Fluent builder interface for a Kafka cluster resource, linking it through setReference to broker
 * nodes via hasNode and to topics via hostsTopic. Each link accepts a typed resource, a Jena
 * resource, an IRI string, an Iterable or a Supplier, and ClusterImpl.validate requires at least
 * one hasNode link.
 */
package org.garvora.kafka;

import java.util.function.Supplier;

import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Cluster extends KosStatefulResourceGenerator, KafkaResource, Resource {

    default Cluster hasNode(Broker reference) {
        return (Cluster) setReference(KafkaKosTerms.hasNode, reference);
    }

    default Cluster hasNode(org.apache.jena.rdf.model.Resource reference) {
        return (Cluster) setReference(KafkaKosTerms.hasNode, reference);
    }

    default Cluster hasNode(String reference) {
        return (Cluster) setReference(KafkaKosTerms.hasNode, reference);
    }

    /**
     * Every element is linked in turn; an empty Iterable adds no node, which validate rejects if
     * no other node is linked.
     */
    default Cluster hasNode(Iterable references) {
        references.forEach(ref -> setReference(KafkaKosTerms.hasNode, ref));
        return this;
    }

    /**
     * Only a NullPointerException from get() or setReference is ignored; any other exception
     * reaches the caller.
     */
    default Cluster hasNode(Supplier supplier) {
        try {
            setReference(KafkaKosTerms.hasNode, supplier.get());
        } catch (NullPointerException ignored) {
        }
        return this;
    }


    default Cluster hostsTopic(Topic reference) {
        return (Cluster) setReference(KafkaKosTerms.hostsTopic, reference);
    }

    default Cluster hostsTopic(org.apache.jena.rdf.model.Resource reference) {
        return (Cluster) setReference(KafkaKosTerms.hostsTopic, reference);
    }

    default Cluster hostsTopic(String reference) {
        return (Cluster) setReference(KafkaKosTerms.hostsTopic, reference);
    }

    default Cluster hostsTopic(Iterable references) {
        references.forEach(ref -> setReference(KafkaKosTerms.hostsTopic, ref));
        return this;
    }

    /**
     * Same rule as hasNode(Supplier): a NullPointerException is ignored and other exceptions
     * propagate.
     */
    default Cluster hostsTopic(Supplier supplier) {
        try {
            setReference(KafkaKosTerms.hostsTopic, supplier.get());
        } catch (NullPointerException ignored) {
        }
        return this;
    }


}
