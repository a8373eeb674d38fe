/*
 * Fluent linking API for a Kafka producer, adding sendsMessagesTo links to partitions through the
 * same setReference overloads as the other Kafka resources. Each overload returns the producer for
 * chaining.
 */
package org.garvora.kafka;

import java.util.function.Supplier;

import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Producer extends KosStatefulResourceGenerator, KafkaResource, Resource {


	default Producer sendsMessagesTo(Partition ref) {
        return (Producer) setReference(KafkaKosTerms.sendsMessagesTo, ref);
    }

    default Producer sendsMessagesTo(org.apache.jena.rdf.model.Resource ref) {
        return (Producer) setReference(KafkaKosTerms.sendsMessagesTo, ref);
    }

    default Producer sendsMessagesTo(String iri) {
        return (Producer) setReference(KafkaKosTerms.sendsMessagesTo, iri);
    }

    /**
     * Adds one link per element, so a producer may target many partitions, and nothing limits the
     * count.
     */
    default Producer sendsMessagesTo(Iterable refs) {
        refs.forEach(ref -> setReference(KafkaKosTerms.sendsMessagesTo, ref));
        return this;
    }

    /**
     * A NullPointerException from the supplier or from setReference is swallowed, and the link is
     * skipped.
     */
    default Producer sendsMessagesTo(Supplier supplier) {
       try {
           setReference(KafkaKosTerms.sendsMessagesTo, supplier.get());
       } catch (NullPointerException npe) {
       }
       return this;
    }

}
