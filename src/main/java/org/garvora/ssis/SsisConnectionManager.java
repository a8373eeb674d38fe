/*
 * Fluent setters that record an SSIS connection manager's connection string, retry count, retry
 * interval and the resources it serves. Each setter passes the value to setLiteral or setReference
 * with the matching SsisKosTerms property. The connection string, retry and isConnectionFor
 * properties come in several overloads (typed value, Jena Literal or resource, Iterable,
 * Supplier), so callers can pass whatever they hold, and each overload returns the manager so
 * calls chain. SsisConnectionManagerImpl.validate later checks the datatypes these calls wrote.
 */
package org.garvora.ssis;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

public interface SsisConnectionManager extends KosStatefulResourceGenerator, SsisResource, Resource {
    /**
     * Casts setLiteral's result back to this interface so the call can be chained; every
     * single-value overload below follows the same pattern.
     */
    default SsisConnectionManager connectionString(String literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.connectionString, literal);
    }

    default SsisConnectionManager connectionString(Literal literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.connectionString, literal);
    }

    /**
     * Calls setLiteral once per element with the same property; an empty Iterable writes nothing,
     * and a null one throws NullPointerException.
     */
    default SsisConnectionManager connectionString(Iterable literals) {
        literals.forEach(lit -> setLiteral(SsisKosTerms.connectionString, lit));
        return this;
    }

    /**
     * The supplier runs inside the try, so any Throwable from it or from setLiteral is swallowed,
     * the property stays unset and the manager is still returned.
     */
    default SsisConnectionManager connectionString(Supplier supplier) {
        try {
            setLiteral(SsisKosTerms.connectionString, supplier.get());
        } catch (java.lang.NullPointerException ignore) {
            /* ignore null pointer-errors */
        } catch (Throwable throwable) {
            /* ignore errors */
        }
        return this;
    }

    /**
     * Accepts BigInteger or Integer; SsisConnectionManagerImpl.validate expects xsd:integer for
     * this property.
     */
    default SsisConnectionManager retryCount(BigInteger literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.retryCount, literal);
    }

    default SsisConnectionManager retryCount(Integer literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.retryCount, literal);
    }

    default SsisConnectionManager retryCount(Literal literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.retryCount, literal);
    }

    default SsisConnectionManager retryCount(Iterable literals) {
        literals.forEach(lit -> setLiteral(SsisKosTerms.retryCount, lit));
        return this;
    }

    default SsisConnectionManager retryCount(Supplier supplier) {
        try {
            setLiteral(SsisKosTerms.retryCount, supplier.get());
        } catch (java.lang.NullPointerException ignore) {
            /* ignore null pointer-errors */
        } catch (Throwable throwable) {
            /* ignore errors */
        }
        return this;
    }

    /**
     * Same overload set as retryCount, and also checked against xsd:integer.
     */
    default SsisConnectionManager retryInterval(BigInteger literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.retryInterval, literal);
    }

    default SsisConnectionManager retryInterval(Integer literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.retryInterval, literal);
    }

    default SsisConnectionManager retryInterval(Literal literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.retryInterval, literal);
    }

    default SsisConnectionManager retryInterval(Iterable literals) {
        literals.forEach(lit -> setLiteral(SsisKosTerms.retryInterval, lit));
        return this;
    }

    default SsisConnectionManager retryInterval(Supplier supplier) {
        try {
            setLiteral(SsisKosTerms.retryInterval, supplier.get());
        } catch (java.lang.NullPointerException ignore) {
            /* ignore null pointer-errors */
        } catch (Throwable throwable) {
            /* ignore errors */
        }
        return this;
    }

    /**
     * Links this manager to the resource it serves, given as a DataResource, a Jena resource or a
     * String, through setReference rather than setLiteral.
     */
    default SsisConnectionManager isConnectionFor(DataResource reference) {
        return (SsisConnectionManager) setReference(SsisKosTerms.isConnectionFor, reference);
    }

    default SsisConnectionManager isConnectionFor(org.apache.jena.rdf.model.Resource reference) {
        return (SsisConnectionManager) setReference(SsisKosTerms.isConnectionFor, reference);
    }

    default SsisConnectionManager isConnectionFor(String reference) {
        return (SsisConnectionManager) setReference(SsisKosTerms.isConnectionFor, reference);
    }

    default SsisConnectionManager isConnectionFor(Iterable references) {
        references.forEach(ref -> setReference(SsisKosTerms.isConnectionFor, ref));
        return this;
    }

    /**
     * Unlike the literal suppliers, this one swallows only NullPointerException; any other
     * exception from the supplier or from setReference reaches the caller.
     */
    default SsisConnectionManager isConnectionFor(Supplier supplier) {
        try {
            setReference(SsisKosTerms.isConnectionFor, supplier.get());
        } catch (java.lang.NullPointerException ignore) {
            /* ignore null pointer-errors */
        }
        return this;
    }

    /**
     * Takes any Object and leaves the conversion to setLiteral; refId and type have no other
     * overloads.
     */
    default SsisConnectionManager refId(Object literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.refId, literal);
    }

    default SsisConnectionManager type(Object literal) {
        return (SsisConnectionManager) setLiteral(SsisKosTerms.type, literal);
    }
}
