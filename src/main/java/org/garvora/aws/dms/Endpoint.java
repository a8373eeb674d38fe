/*
 * Adds properties to one Endpoint resource through chainable setters. endpointStatus, endpointType
 * and engineDisplayName take text or Jena literals, and usesDatabaseEngine takes a database engine
 * term, a Jena resource or a string reference. Each setter passes its value to setLiteral or
 * setReference from KosStatefulResourceGenerator with the matching AWSDmsKosTerms property, then
 * returns this generator so calls can be chained in any order. Every property also has Iterable
 * and Supplier forms, and EndpointImpl is the class these inherited methods run on.
 */
package org.garvora.aws.dms;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSDmsKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator interface for AWSDmsKosTerms.Endpoint.
 * <p>
 * <b>Do not implement this interface.</b>
 * A default implementation is provided by
 * {@linkplain EndpointImpl}.
 */
public interface Endpoint extends KosStatefulResourceGenerator, AwsResource, Resource {

    /**
     * The cast needs setLiteral's result to be an Endpoint; any other object would make the call
     * fail with ClassCastException.
     */
    default Endpoint endpointStatus(String literal) {
        return (Endpoint) setLiteral(AWSDmsKosTerms.endpointStatus, literal);
    }

    default Endpoint endpointStatus(Literal literal) {
        return (Endpoint) setLiteral(AWSDmsKosTerms.endpointStatus, literal);
    }

    /**
     * Each element goes to setLiteral as a separate value, in iteration order. An empty Iterable
     * adds nothing and still returns this, while a null Iterable throws NullPointerException from
     * forEach.
     */
    default Endpoint endpointStatus(Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSDmsKosTerms.endpointStatus, lit));
        return this;
    }

    /**
     * Only a NullPointerException from supplier.get() or setLiteral is swallowed. In that case
     * nothing is added and the chain continues unchanged. Any other failure reaches the caller.
     */
    default Endpoint endpointStatus(Supplier supplier) {
        // A null supplier also lands in the catch, because supplier.get() then throws
        // NullPointerException before setLiteral runs.
        try {
            setLiteral(AWSDmsKosTerms.endpointStatus, supplier.get());
            return this;
        } catch (NullPointerException ex) {
            return this;
        }
    }

    default Endpoint endpointType(String literal) {
        return (Endpoint) setLiteral(AWSDmsKosTerms.endpointType, literal);
    }

    default Endpoint endpointType(Literal literal) {
        return (Endpoint) setLiteral(AWSDmsKosTerms.endpointType, literal);
    }

    default Endpoint endpointType(Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSDmsKosTerms.endpointType, lit));
        return this;
    }

    default Endpoint endpointType(Supplier supplier) {
        try {
            setLiteral(AWSDmsKosTerms.endpointType, supplier.get());
            return this;
        } catch (NullPointerException ex) {
            return this;
        }
    }

    default Endpoint engineDisplayName(String literal) {
        return (Endpoint) setLiteral(AWSDmsKosTerms.engineDisplayName, literal);
    }

    default Endpoint engineDisplayName(Literal literal) {
        return (Endpoint) setLiteral(AWSDmsKosTerms.engineDisplayName, literal);
    }

    default Endpoint engineDisplayName(Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSDmsKosTerms.engineDisplayName, lit));
        return this;
    }

    default Endpoint engineDisplayName(Supplier supplier) {
        try {
            setLiteral(AWSDmsKosTerms.engineDisplayName, supplier.get());
            return this;
        } catch (NullPointerException ex) {
            return this;
        }
    }

    /**
     * The enum, Jena resource and string forms all go to setReference under the same
     * usesDatabaseEngine property; setReference decides how each becomes an RDF node.
     */
    default Endpoint usesDatabaseEngine(AWSDmsKosTerms.DatabaseEngineEnum reference) {
        return (Endpoint) setReference(AWSDmsKosTerms.usesDatabaseEngine, reference);
    }

    default Endpoint usesDatabaseEngine(org.apache.jena.rdf.model.Resource reference) {
        return (Endpoint) setReference(AWSDmsKosTerms.usesDatabaseEngine, reference);
    }

    default Endpoint usesDatabaseEngine(String reference) {
        return (Endpoint) setReference(AWSDmsKosTerms.usesDatabaseEngine, reference);
    }

    /**
     * One reference is added per element, and setReference's return value is ignored here, so no
     * cast is needed.
     */
    default Endpoint usesDatabaseEngine(Iterable references) {
        references.forEach(ref -> setReference(AWSDmsKosTerms.usesDatabaseEngine, ref));
        return this;
    }

    /**
     * Like the literal Supplier setters, this catches only NullPointerException. Any other
     * exception from the supplier propagates to the caller.
     */
    default Endpoint usesDatabaseEngine(Supplier supplier) {
        try {
            setReference(AWSDmsKosTerms.usesDatabaseEngine, supplier.get());
        } catch (NullPointerException ex) {
        }
        return this;
    }

}
