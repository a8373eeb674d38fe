/*
 * Fluent setters that link a schema resource to table resources under hasDemoTable. This is the
 * same term DemoDatabase uses, so a table can be reached from either its schema or its database.
 * Every overload delegates to setReference.
 */
package org.garvora.minimal;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Resource;
import org.garvora.MinimalCollectorTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DemoSchema extends KosStatefulResourceGenerator {

/*parameter	/ instance reference	*/

public default DemoSchema hasDemoTable(DemoTable reference){
    return (DemoSchema) setReference(MinimalCollectorTerms.hasDemoTable, reference);
}

public default DemoSchema hasDemoTable(Resource reference){
    return (DemoSchema) setReference(MinimalCollectorTerms.hasDemoTable, reference);
}

public default DemoSchema hasDemoTable(String reference){
    return (DemoSchema) setReference(MinimalCollectorTerms.hasDemoTable, reference);
}

/**
 * One setReference call per element. An empty Iterable changes nothing and still returns this.
 */
public default DemoSchema hasDemoTable(Iterable references){
    references.forEach(ref -> setReference(MinimalCollectorTerms.hasDemoTable, ref));
    return this;
}

/**
 * A NullPointerException from the supplier or from setReference is swallowed; other exceptions
 * propagate.
 */
public default DemoSchema hasDemoTable(Supplier supplier){
    try {
        setReference(MinimalCollectorTerms.hasDemoTable, supplier.get());
    } catch (NullPointerException e) {}

    return this;
}

}
