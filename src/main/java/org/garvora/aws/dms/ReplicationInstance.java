/*
 * Adds properties to one ReplicationInstance resource through chainable setters. allocatedStorage
 * is a whole number, engineVersion and replicationInstanceClass are text, publiclyAccessible is a
 * boolean, hasInstanceStatus is a status term, and managesEndpoint links to an Endpoint. Literal
 * values go through setLiteral and links through setReference, each with the matching
 * AWSDmsKosTerms property, and each setter returns this generator for chaining. Every property
 * also has Iterable and Supplier forms, and ReplicationInstanceImpl is the class these inherited
 * methods run on.
 */
package org.garvora.aws.dms;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSDmsKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Agent;
import org.garvora.kos.Resource;

/**
 * Generator interface for AWSDmsKosTerms.ReplicationInstance.
 * <p>
 * <b>Do not implement this interface.</b>
 * A default implementation is provided by
 * {@linkplain ReplicationInstanceImpl}.
 */
public interface ReplicationInstance extends KosStatefulResourceGenerator, AwsResource, Agent, Resource {

    /**
     * BigInteger and Integer both feed the same property, and ReplicationInstanceImpl.validate
     * expects its literals to be typed xsd:integer.
     */
    default ReplicationInstance allocatedStorage(BigInteger literal) {
        return (ReplicationInstance) setLiteral(AWSDmsKosTerms.allocatedStorage, literal);
    }

    default ReplicationInstance allocatedStorage(Integer literal) {
        return (ReplicationInstance) setLiteral(AWSDmsKosTerms.allocatedStorage, literal);
    }

    default ReplicationInstance allocatedStorage(Literal literal) {
        return (ReplicationInstance) setLiteral(AWSDmsKosTerms.allocatedStorage, literal);
    }

    /**
     * Each element becomes its own allocatedStorage value, so the property can hold several
     * values. An empty Iterable leaves it unchanged, and a null one throws NullPointerException
     * from forEach.
     */
    default ReplicationInstance allocatedStorage(Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSDmsKosTerms.allocatedStorage, lit));
        return this;
    }

    /**
     * Only NullPointerException is swallowed here. It leaves allocatedStorage untouched and the
     * chain continues. Any other failure reaches the caller.
     */
    default ReplicationInstance allocatedStorage(Supplier supplier) {
        try {
            // A null supplier throws NullPointerException at get(), which the catch handles, so
            // nothing is written.
            setLiteral(AWSDmsKosTerms.allocatedStorage, supplier.get());
            return this;
        } catch (NullPointerException ex) {
            return this;
        }
    }

    default ReplicationInstance engineVersion(String literal) {
        return (ReplicationInstance) setLiteral(AWSDmsKosTerms.engineVersion, literal);
    }

    default ReplicationInstance engineVersion(Literal literal) {
        return (ReplicationInstance) setLiteral(AWSDmsKosTerms.engineVersion, literal);
    }

    default ReplicationInstance engineVersion(Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSDmsKosTerms.engineVersion, lit));
        return this;
    }

    default ReplicationInstance engineVersion(Supplier supplier) {
        try {
            setLiteral(AWSDmsKosTerms.engineVersion, supplier.get());
            return this;
        } catch (NullPointerException ex) {
            return this;
        }
    }

    /**
     * validate later requires publiclyAccessible literals to be typed xsd:boolean, so a Literal
     * passed to the overload below must carry that datatype to pass.
     */
    default ReplicationInstance publiclyAccessible(Boolean literal) {
        return (ReplicationInstance) setLiteral(AWSDmsKosTerms.publiclyAccessible, literal);
    }

    default ReplicationInstance publiclyAccessible(Literal literal) {
        return (ReplicationInstance) setLiteral(AWSDmsKosTerms.publiclyAccessible, literal);
    }

    default ReplicationInstance publiclyAccessible(Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSDmsKosTerms.publiclyAccessible, lit));
        return this;
    }

    default ReplicationInstance publiclyAccessible(Supplier supplier) {
        try {
            setLiteral(AWSDmsKosTerms.publiclyAccessible, supplier.get());
            return this;
        } catch (NullPointerException ex) {
            return this;
        }
    }

    default ReplicationInstance replicationInstanceClass(String literal) {
        return (ReplicationInstance) setLiteral(AWSDmsKosTerms.replicationInstanceClass, literal);
    }

    default ReplicationInstance replicationInstanceClass(Literal literal) {
        return (ReplicationInstance) setLiteral(AWSDmsKosTerms.replicationInstanceClass, literal);
    }

    default ReplicationInstance replicationInstanceClass(Iterable literals) {
        literals.forEach(lit -> setLiteral(AWSDmsKosTerms.replicationInstanceClass, lit));
        return this;
    }

    default ReplicationInstance replicationInstanceClass(Supplier supplier) {
        try {
            setLiteral(AWSDmsKosTerms.replicationInstanceClass, supplier.get());
            return this;
        } catch (NullPointerException ex) {
            return this;
        }
    }

    /**
     * A status can be given as the enum constant, a Jena resource or a string reference, and
     * setReference stores each under hasInstanceStatus.
     */
    default ReplicationInstance hasInstanceStatus(AWSDmsKosTerms.InstanceStatusEnum reference) {
        return (ReplicationInstance) setReference(AWSDmsKosTerms.hasInstanceStatus, reference);
    }

    default ReplicationInstance hasInstanceStatus(org.apache.jena.rdf.model.Resource reference) {
        return (ReplicationInstance) setReference(AWSDmsKosTerms.hasInstanceStatus, reference);
    }

    default ReplicationInstance hasInstanceStatus(String reference) {
        return (ReplicationInstance) setReference(AWSDmsKosTerms.hasInstanceStatus, reference);
    }

    default ReplicationInstance hasInstanceStatus(Iterable references) {
        references.forEach(ref -> setReference(AWSDmsKosTerms.hasInstanceStatus, ref));
        return this;
    }

    default ReplicationInstance hasInstanceStatus(Supplier supplier) {
        try {
            // Unlike the literal Supplier forms, this one returns after the try block; the result
            // is the same, because the catch block is empty.
            setReference(AWSDmsKosTerms.hasInstanceStatus, supplier.get());
        } catch (NullPointerException ex) {
        }
        return this;
    }

    /**
     * Takes an Endpoint generator itself as the reference, which ties a replication instance to an
     * endpoint built through the Endpoint interface. The cast needs setReference's result to be a
     * ReplicationInstance.
     */
    default ReplicationInstance managesEndpoint(Endpoint reference) {
        return (ReplicationInstance) setReference(AWSDmsKosTerms.managesEndpoint, reference);
    }

    default ReplicationInstance managesEndpoint(org.apache.jena.rdf.model.Resource reference) {
        return (ReplicationInstance) setReference(AWSDmsKosTerms.managesEndpoint, reference);
    }

    default ReplicationInstance managesEndpoint(String reference) {
        return (ReplicationInstance) setReference(AWSDmsKosTerms.managesEndpoint, reference);
    }

    /**
     * Adds one managesEndpoint link per element, so one instance can manage several endpoints.
     */
    default ReplicationInstance managesEndpoint(Iterable references) {
        references.forEach(ref -> setReference(AWSDmsKosTerms.managesEndpoint, ref));
        return this;
    }

    default ReplicationInstance managesEndpoint(Supplier supplier) {
        try {
            setReference(AWSDmsKosTerms.managesEndpoint, supplier.get());
        } catch (NullPointerException ex) {
        }
        return this;
    }

}
