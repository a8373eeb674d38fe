/*
 * Fluent builder interface for a Kafka broker resource: each default method writes a brokerHost,
 * brokerPort or brokerRack value through setLiteral and returns the broker so calls can be
 * chained. Each property has overloads for plain Java values, Jena literals, an Iterable of values
 * and a Supplier evaluated during the call.
 */
package org.garvora.kafka;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KafkaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Broker extends KosStatefulResourceGenerator, KafkaResource, Resource {

    /**
     * BrokerImpl.validate requires host values to be xsd:string.
     */
    default Broker brokerHost(String literal) {
        return (Broker) setLiteral(KafkaKosTerms.brokerHost, literal);
    }

    default Broker brokerHost(Literal literal) {
        return (Broker) setLiteral(KafkaKosTerms.brokerHost, literal);
    }

    /**
     * Each element is written through setLiteral in iteration order; an empty Iterable writes
     * nothing and still returns this.
     */
    default Broker brokerHost(Iterable literals) {
        literals.forEach(lit -> setLiteral(KafkaKosTerms.brokerHost, lit));
        return this;
    }

    /**
     * A NullPointerException from the supplier or from setLiteral is ignored, so the host stays unset and
     * this is still returned; any other Throwable is passed on to the caller.
     */
    default Broker brokerHost(Supplier supplier) {
        try {
            setLiteral(KafkaKosTerms.brokerHost, supplier.get());
        } catch (NullPointerException ignored) {
        }
        return this;
    }


    /**
     * Both numeric overloads are checked against xsd:integer by BrokerImpl.validate.
     */
    default Broker brokerPort(BigInteger literal) {
        return (Broker) setLiteral(KafkaKosTerms.brokerPort, literal);
    }

    default Broker brokerPort(Integer literal) {
        return (Broker) setLiteral(KafkaKosTerms.brokerPort, literal);
    }

    default Broker brokerPort(Literal literal) {
        return (Broker) setLiteral(KafkaKosTerms.brokerPort, literal);
    }

    /**
     * Elements are written one by one, so mixing numbers and strings here can fail the xsd:integer
     * check later.
     */
    default Broker brokerPort(Iterable literals) {
        literals.forEach(lit -> setLiteral(KafkaKosTerms.brokerPort, lit));
        return this;
    }

    /**
     * Every Throwable is swallowed.
     */
    default Broker brokerPort(Supplier supplier) {
        try {
            // Unlike brokerHost(Supplier), any exception from get() or setLiteral is dropped here,
            // so the call always returns this.
            setLiteral(KafkaKosTerms.brokerPort, supplier.get());
        } catch (NullPointerException ignored) {
        } catch (Throwable ignored) {
        }
        return this;
    }


    /**
     * BrokerImpl.validate rejects a broker holding more than one brokerRack value, and rack values
     * must be xsd:string.
     */
    default Broker brokerRack(String literal) {
        return (Broker) setLiteral(KafkaKosTerms.brokerRack, literal);
    }

    default Broker brokerRack(Literal literal) {
        return (Broker) setLiteral(KafkaKosTerms.brokerRack, literal);
    }

    default Broker brokerRack(Iterable literals) {
        literals.forEach(lit -> setLiteral(KafkaKosTerms.brokerRack, lit));
        return this;
    }

    /**
     * Every Throwable is swallowed.
     */
    default Broker brokerRack(Supplier supplier) {
        try {
            // Same rule as brokerPort(Supplier): nothing thrown here reaches the caller.
            setLiteral(KafkaKosTerms.brokerRack, supplier.get());
        } catch (NullPointerException ignored) {
        } catch (Throwable ignored) {
        }
        return this;
    }


}
