/*
 * Concrete Kafka broker resource that writes its triples into either a Jena Model or a TripleSink,
 * typed as KafkaKosTerms.Broker, and checks its property values in validate.
 */
package org.garvora.kafka;

import java.util.ArrayList;
import java.util.List;

import org.apache.jena.rdf.model.Model;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.generator.KosValidationException;
import org.garvora.sink.TripleSink;

public class BrokerImpl extends KosStatefulResourceGenerator.Impl implements Broker {

    public BrokerImpl(Model model, String iri) {
        super(model, iri, KafkaKosTerms.Broker);
    }

    public BrokerImpl(TripleSink sink, String iri) {
        super(sink, iri, KafkaKosTerms.Broker);
    }

    @Override
    public Broker validate() throws KosValidationException {
        // The && chain stops at the first failing check, so errors holds messages only up to that
        // check and later checks are not run.
        boolean valid = true;
        List<String> errors = new ArrayList<>();
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-kafka/brokerHost", "http://www.w3.org/2001/XMLSchema#string", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-kafka/brokerPort", "http://www.w3.org/2001/XMLSchema#integer", errors);
        valid = valid && checkDatatype("https://open-kos.org/ext/kos-kafka/brokerRack", "http://www.w3.org/2001/XMLSchema#string", errors);
        // At most one rack value is allowed; host and port have no cardinality limit.
        valid = valid && checkMaxCardinality("https://open-kos.org/ext/kos-kafka/brokerRack", 1, errors);
        if (!valid) {
            throw new KosValidationException(errors);
        }
        return this;
    }
}
