/*
 * Adds fluent literal setters to a database connection resource for five properties: environment,
 * name, port, server and JDBC URL. Each property offers overloads for a plain Java value (String,
 * BigInteger or Integer, or URI), a Jena Literal, an Iterable and a Supplier. All of them pass the
 * value, with the matching KosTerms predicate, to the inherited setLiteral. Typed overloads cast
 * setLiteral's result to DatabaseConnectionInfo, which throws a ClassCastException if any other
 * object comes back; the Iterable and Supplier forms ignore that result and return this.
 */
package org.garvora.kos;

import java.math.BigInteger;
import java.net.URI;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.KosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Интерфейс мутатора для {@link DatabaseConnectionInfo}
 */
public interface DatabaseConnectionInfo extends KosStatefulResourceGenerator {

    default DatabaseConnectionInfo databaseEnvironment(String literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.databaseEnvironment, literal);
    }

    default DatabaseConnectionInfo databaseEnvironment(Literal literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.databaseEnvironment, literal);
    }

    /**
     * Elements are passed one by one, untyped, in iteration order. An empty Iterable sets nothing,
     * and a null Iterable throws an uncaught NullPointerException.
     */
    default DatabaseConnectionInfo databaseEnvironment(Iterable literals) {
        literals.forEach(literal -> setLiteral(KosTerms.databaseEnvironment, literal));
        return this;    
    }

    /**
     * Only a NullPointerException is ignored; any other Throwable, including an Error, propagates
     * to the caller. If get() throws, setLiteral is never called.
     */
    default DatabaseConnectionInfo databaseEnvironment(Supplier literalSource) {
        // A null literalSource also lands in the catch, since calling get() on it throws a
        // NullPointerException, so passing null is a silent no-op.
        try {
            Object literal = literalSource.get();
            // A NullPointerException raised inside setLiteral is swallowed here too, not only one
            // thrown by the supplier.
            setLiteral(KosTerms.databaseEnvironment, literal);
        } catch (NullPointerException ignore) {
        };
        return this;
}

    default DatabaseConnectionInfo databaseName(String literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.databaseName, literal);
    }

    default DatabaseConnectionInfo databaseName(Literal literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.databaseName, literal);
    }

    default DatabaseConnectionInfo databaseName(Iterable literals) {
        literals.forEach(literal -> setLiteral(KosTerms.databaseName, literal));
        return this;    
    }

    /**
     * Only a NullPointerException is swallowed, as in databaseEnvironment(Supplier).
     */
    default DatabaseConnectionInfo databaseName(Supplier literalSource) {
        try {
            Object literal = literalSource.get();
            setLiteral(KosTerms.databaseName, literal);
        } catch (NullPointerException ignore) {
        };
        return this;
}

    /**
     * Port has two numeric overloads: BigInteger and Integer both reach the same setLiteral call
     * and differ only in the Java type handed over.
     */
    default DatabaseConnectionInfo databasePort(BigInteger literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.databasePort, literal);
    }

    default DatabaseConnectionInfo databasePort(Integer literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.databasePort, literal);
    }

    default DatabaseConnectionInfo databasePort(Literal literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.databasePort, literal);
    }

    /**
     * Unlike the typed overloads, a raw Iterable accepts any element type, so an element that is
     * neither a BigInteger nor an Integer still reaches setLiteral under the port predicate.
     */
    default DatabaseConnectionInfo databasePort(Iterable literals) {
        literals.forEach(literal -> setLiteral(KosTerms.databasePort, literal));
        return this;    
    }

    /**
     * Only a NullPointerException is swallowed; any other failure of the supplier propagates.
     */
    default DatabaseConnectionInfo databasePort(Supplier literalSource) {
        try {
            Object literal = literalSource.get();
            setLiteral(KosTerms.databasePort, literal);
        } catch (NullPointerException ignore) {
        };
        return this;
}

    default DatabaseConnectionInfo databaseServer(String literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.databaseServer, literal);
    }

    default DatabaseConnectionInfo databaseServer(Literal literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.databaseServer, literal);
    }

    default DatabaseConnectionInfo databaseServer(Iterable literals) {
        literals.forEach(literal -> setLiteral(KosTerms.databaseServer, literal));
        return this;    
    }

    /**
     * Only a NullPointerException is swallowed; any other failure of the supplier propagates.
     */
    default DatabaseConnectionInfo databaseServer(Supplier literalSource) {
        try {
            Object literal = literalSource.get();
            setLiteral(KosTerms.databaseServer, literal);
        } catch (NullPointerException ignore) {
        };
        return this;
}

    /**
     * The JDBC URL is taken as a java.net.URI, so a string must be turned into a URI before this
     * call.
     */
    default DatabaseConnectionInfo jdbcUrl(URI literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.jdbcUrl, literal);
    }

    default DatabaseConnectionInfo jdbcUrl(Literal literal) {
        return (DatabaseConnectionInfo) setLiteral(KosTerms.jdbcUrl, literal);
    }

    default DatabaseConnectionInfo jdbcUrl(Iterable literals) {
        literals.forEach(literal -> setLiteral(KosTerms.jdbcUrl, literal));
        return this;    
    }

    /**
     * Only a NullPointerException is swallowed; any other failure of the supplier propagates.
     */
    default DatabaseConnectionInfo jdbcUrl(Supplier literalSource) {
        try {
            Object literal = literalSource.get();
            setLiteral(KosTerms.jdbcUrl, literal);
        } catch (NullPointerException ignore) {
        };
        return this;
}



}
