/*
 * Concrete Kafka cluster resource, stored in a Jena Model or sent to a TripleSink and typed as
 * KafkaKosTerms.Cluster.
 */
package org.garvora.kafka;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class ClusterImpl extends KosStatefulResourceGenerator.Impl implements Cluster {

    public ClusterImpl(Model model, String iri) {
        super(model, iri, KafkaKosTerms.Cluster);
    }

    public ClusterImpl(TripleSink sink, String iri) {
        super(sink, iri, KafkaKosTerms.Cluster);
    }

    @Override
    public Cluster validate() throws KosValidationException {
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        // Only the node count is checked: a cluster must link at least one node, while hostsTopic
        // has no rule, so a cluster with zero topics passes.
        valid = valid && checkMinCardinality("https://open-kos.org/ext/kos-kafka/hasNode", 1, errors);
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
