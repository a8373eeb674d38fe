/*
 * Fluent linking API for a Kafka partition, adding hasLeader links to brokers and hasReplicas
 * links to replica lists on top of the KafkaResource methods. Each overload hands its target (a
 * typed resource, Jena resource, IRI, iterable or supplier) to setReference under the matching
 * KafkaKosTerms property and returns the partition.
 */
package org.garvora.kafka;

import java.util.function.Supplier;

import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Partition extends KosStatefulResourceGenerator, KafkaResource, Resource {


	default Partition hasLeader(Broker ref) {
        return (Partition) setReference(KafkaKosTerms.hasLeader, ref);
    }

    default Partition hasLeader(org.apache.jena.rdf.model.Resource ref) {
        return (Partition) setReference(KafkaKosTerms.hasLeader, ref);
    }

    default Partition hasLeader(String iri) {
        return (Partition) setReference(KafkaKosTerms.hasLeader, iri);
    }

    /**
     * Adds one leader reference per element. The single-leader limit is checked by
     * PartitionImpl.validate, not here.
     */
    default Partition hasLeader(Iterable refs) {
        refs.forEach(ref -> setReference(KafkaKosTerms.hasLeader, ref));
        return this;
    }

    /**
     * A NullPointerException from the supplier or from setReference is swallowed, so the link is
     * skipped and the partition still returned.
     */
    default Partition hasLeader(Supplier supplier) {
       try {
           setReference(KafkaKosTerms.hasLeader, supplier.get());
       } catch (NullPointerException npe) {
       }
       return this;
    }

	default Partition hasReplicas(ReplicaList ref) {
        return (Partition) setReference(KafkaKosTerms.hasReplicas, ref);
    }

    default Partition hasReplicas(org.apache.jena.rdf.model.Resource ref) {
        return (Partition) setReference(KafkaKosTerms.hasReplicas, ref);
    }

    default Partition hasReplicas(String iri) {
        return (Partition) setReference(KafkaKosTerms.hasReplicas, iri);
    }

    default Partition hasReplicas(Iterable refs) {
        refs.forEach(ref -> setReference(KafkaKosTerms.hasReplicas, ref));
        return this;
    }

    /**
     * The same NullPointerException handling as for hasLeader.
     */
    default Partition hasReplicas(Supplier supplier) {
       try {
           setReference(KafkaKosTerms.hasReplicas, supplier.get());
       } catch (NullPointerException npe) {
       }
       return this;
    }

}
