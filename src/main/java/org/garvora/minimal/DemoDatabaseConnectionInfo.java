/*
 * Fluent setters that attach literal values to a connection-info resource under the databaseName,
 * databasePort and databaseServer terms. Each term has an Object overload, a Literal overload, an
 * Iterable overload and a Supplier overload, and all of them write through the inherited
 * setLiteral. An argument whose static type is Literal binds to the Literal overload; any other
 * single value goes to the Object overload. The Iterable and Supplier forms return this; the
 * others cast setLiteral's result.
 */
package org.garvora.minimal;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.MinimalCollectorTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DemoDatabaseConnectionInfo extends KosStatefulResourceGenerator {

/*parameter	/ instance datatype	*/

public default DemoDatabaseConnectionInfo databaseName(Object literal){
    return (DemoDatabaseConnectionInfo) setLiteral(MinimalCollectorTerms.databaseName, literal);
}

public default DemoDatabaseConnectionInfo databaseName(Literal literal){
    return (DemoDatabaseConnectionInfo) setLiteral(MinimalCollectorTerms.databaseName, literal);
}

/**
 * Each element is passed to setLiteral separately, so a list of names yields one databaseName
 * value per element. An empty list yields none.
 */
public default DemoDatabaseConnectionInfo databaseName(Iterable literals){
    literals.forEach(lit -> setLiteral(MinimalCollectorTerms.databaseName, lit));
    return this;
}

public default DemoDatabaseConnectionInfo databaseName(Supplier supplier){
    try {
        // A NullPointerException, a null supplier included, is caught here and the call still
        // returns this. Any other throwable from the supplier or setLiteral reaches the caller.
        setLiteral(MinimalCollectorTerms.databaseName, supplier.get());
    
    } catch (NullPointerException e) {
    }

    return this;
}

/*parameter	/ instance datatype	*/

public default DemoDatabaseConnectionInfo databasePort(Object literal){
    return (DemoDatabaseConnectionInfo) setLiteral(MinimalCollectorTerms.databasePort, literal);
}

public default DemoDatabaseConnectionInfo databasePort(Literal literal){
    return (DemoDatabaseConnectionInfo) setLiteral(MinimalCollectorTerms.databasePort, literal);
}

/**
 * As with databaseName, the port values go in one by one, in iteration order.
 */
public default DemoDatabaseConnectionInfo databasePort(Iterable literals){
    literals.forEach(lit -> setLiteral(MinimalCollectorTerms.databasePort, lit));
    return this;
}

/**
 * Same NullPointerException handling as the databaseName supplier overload above.
 */
public default DemoDatabaseConnectionInfo databasePort(Supplier supplier){
    try {
        setLiteral(MinimalCollectorTerms.databasePort, supplier.get());
    
    } catch (NullPointerException e) {
    }

    return this;
}

/*parameter	/ instance datatype	*/

public default DemoDatabaseConnectionInfo databaseServer(Object literal){
    return (DemoDatabaseConnectionInfo) setLiteral(MinimalCollectorTerms.databaseServer, literal);
}

public default DemoDatabaseConnectionInfo databaseServer(Literal literal){
    return (DemoDatabaseConnectionInfo) setLiteral(MinimalCollectorTerms.databaseServer, literal);
}

/**
 * An empty Iterable adds no server value and still returns this.
 */
public default DemoDatabaseConnectionInfo databaseServer(Iterable literals){
    literals.forEach(lit -> setLiteral(MinimalCollectorTerms.databaseServer, lit));
    return this;
}

/**
 * Same NullPointerException handling as the databaseName supplier overload.
 */
public default DemoDatabaseConnectionInfo databaseServer(Supplier supplier){
    try {
        setLiteral(MinimalCollectorTerms.databaseServer, supplier.get());
    
    } catch (NullPointerException e) {
    }

    return this;
}

}
