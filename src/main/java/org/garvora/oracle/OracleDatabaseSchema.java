/*
 * Adds fluent hasPackage setters to the Oracle schema resource type. Each one records a package
 * link under OracleKosTerms.hasPackage through setReference from the generator it extends.
 */
package org.garvora.oracle;

import java.util.function.Supplier;

import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.DatabaseSchema;
import org.garvora.kos.Resource;
import org.garvora.kos.TabularDataSource;

/**
 * Oracle KOS type: OracleDatabaseSchema
 */
public interface OracleDatabaseSchema
    extends KosStatefulResourceGenerator, DatabaseSchema, Resource, TabularDataSource, DataResource {

    
    // Reference to instances of OraclePackage
    default OracleDatabaseSchema hasPackage(OraclePackage reference) {
        // The three single-reference forms differ only in argument type. The result of
        // setReference is cast back so calls can be chained.
        return (OracleDatabaseSchema) setReference(OracleKosTerms.hasPackage, reference);
    }
    default OracleDatabaseSchema hasPackage(org.apache.jena.rdf.model.Resource reference) {
        return (OracleDatabaseSchema) setReference(OracleKosTerms.hasPackage, reference);
    }
    default OracleDatabaseSchema hasPackage(String reference) {
        return (OracleDatabaseSchema) setReference(OracleKosTerms.hasPackage, reference);
    }
    /**
     * Each element is passed on in order and the results are ignored. An empty iterable adds
     * nothing and still returns this.
     */
    default OracleDatabaseSchema hasPackage(Iterable references) {
        references.forEach(ref -> setReference(OracleKosTerms.hasPackage, ref));
        return this;
    }
    /**
     * A NullPointerException from a null supplier, from get() or from setReference is caught, so
     * this is still returned.
     */
    default OracleDatabaseSchema hasPackage(Supplier supplier) {
        try {
            setReference(OracleKosTerms.hasPackage, supplier.get());
        } catch (NullPointerException e) { 
            // swallow null pointer
        }
        return this;
    }
}
