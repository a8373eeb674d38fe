/*
 * Fluent setters that link a database resource to connection-info, schema and table resources
 * through the hasDemoConnectionInfo, hasDemoSchema and hasDemoTable terms. Each term gets five
 * overloads: a typed generator, a Jena Resource, a String, an Iterable and a Supplier. All of them
 * delegate to the inherited setReference. The single-value overloads cast whatever setReference
 * returns to DemoDatabase. The Iterable and Supplier overloads return this directly, so calls can
 * be chained.
 */
package org.garvora.minimal;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Resource;
import org.garvora.MinimalCollectorTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DemoDatabase extends KosStatefulResourceGenerator {

/*parameter	/ instance reference	*/

public default DemoDatabase hasDemoConnectionInfo(DemoDatabaseConnectionInfo reference){
    return (DemoDatabase) setReference(MinimalCollectorTerms.hasDemoConnectionInfo, reference);
}

public default DemoDatabase hasDemoConnectionInfo(Resource reference){
    return (DemoDatabase) setReference(MinimalCollectorTerms.hasDemoConnectionInfo, reference);
}

public default DemoDatabase hasDemoConnectionInfo(String reference){
    return (DemoDatabase) setReference(MinimalCollectorTerms.hasDemoConnectionInfo, reference);
}

/**
 * Calls setReference once per element, in iteration order, and ignores each return value. An empty
 * Iterable adds nothing but still returns this.
 */
public default DemoDatabase hasDemoConnectionInfo(Iterable references){
    references.forEach(ref -> setReference(MinimalCollectorTerms.hasDemoConnectionInfo, ref));
    return this;
}

/**
 * A NullPointerException is swallowed, whether it comes from a null supplier, from get() or from
 * setReference, and the method still returns this. Any other exception reaches the caller.
 */
public default DemoDatabase hasDemoConnectionInfo(Supplier supplier){
    try {
        setReference(MinimalCollectorTerms.hasDemoConnectionInfo, supplier.get());
    } catch (NullPointerException e) {}

    return this;
}

/*parameter	/ instance reference	*/

public default DemoDatabase hasDemoSchema(DemoSchema reference){
    return (DemoDatabase) setReference(MinimalCollectorTerms.hasDemoSchema, reference);
}

public default DemoDatabase hasDemoSchema(Resource reference){
    return (DemoDatabase) setReference(MinimalCollectorTerms.hasDemoSchema, reference);
}

public default DemoDatabase hasDemoSchema(String reference){
    return (DemoDatabase) setReference(MinimalCollectorTerms.hasDemoSchema, reference);
}

/**
 * Same per-element behaviour as the connection-info Iterable overload.
 */
public default DemoDatabase hasDemoSchema(Iterable references){
    references.forEach(ref -> setReference(MinimalCollectorTerms.hasDemoSchema, ref));
    return this;
}

/**
 * Swallows NullPointerException exactly like the connection-info Supplier overload.
 */
public default DemoDatabase hasDemoSchema(Supplier supplier){
    try {
        setReference(MinimalCollectorTerms.hasDemoSchema, supplier.get());
    } catch (NullPointerException e) {}

    return this;
}

/*parameter	/ instance reference	*/

public default DemoDatabase hasDemoTable(DemoTable reference){
    return (DemoDatabase) setReference(MinimalCollectorTerms.hasDemoTable, reference);
}

public default DemoDatabase hasDemoTable(Resource reference){
    return (DemoDatabase) setReference(MinimalCollectorTerms.hasDemoTable, reference);
}

public default DemoDatabase hasDemoTable(String reference){
    return (DemoDatabase) setReference(MinimalCollectorTerms.hasDemoTable, reference);
}

/**
 * Each element becomes its own hasDemoTable reference, so one database can point at many tables.
 */
public default DemoDatabase hasDemoTable(Iterable references){
    references.forEach(ref -> setReference(MinimalCollectorTerms.hasDemoTable, ref));
    return this;
}

/**
 * A supplier that throws NullPointerException leaves the table links unchanged.
 */
public default DemoDatabase hasDemoTable(Supplier supplier){
    try {
        setReference(MinimalCollectorTerms.hasDemoTable, supplier.get());
    } catch (NullPointerException e) {}

    return this;
}

}
