/*
 * Adds fluent setters to a stateful resource generator for the packageSpecification literal and
 * the containsFunction, containsStoredProcedure and isImplementedBy references. Each property has
 * five overloads: a typed value, a Jena value or a string, an Iterable whose elements are each
 * stored, and a Supplier whose result is stored. All of them delegate to the generator's
 * setLiteral or setReference with the matching OracleKosTerms property and return the package so
 * calls can be chained.
 */
package org.garvora.oracle;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;

public interface OraclePackage extends KosStatefulResourceGenerator, DataResource, Resource {

    default OraclePackage packageSpecification(String literal) {
        // The result of setLiteral is cast to OraclePackage, so it must implement this interface
        // or the cast throws ClassCastException.
        return (OraclePackage) this.setLiteral(OracleKosTerms.packageSpecification, literal);
    }

    default OraclePackage packageSpecification(Literal literal) {
        return (OraclePackage) this.setLiteral(OracleKosTerms.packageSpecification, literal);
    }

    default OraclePackage packageSpecification(Iterable literals) {
        // Each element gets its own setLiteral call, in iteration order; an empty Iterable adds
        // nothing and still returns this.
        literals.forEach(lit -> this.setLiteral(OracleKosTerms.packageSpecification, lit));
        return this;
    }

    default OraclePackage packageSpecification(Supplier supplier) {
        // Any failure from the supplier or from setLiteral, including a NullPointerException, is
        // swallowed, so that value is simply not added and no error reaches the caller.
        try {
            this.setLiteral(OracleKosTerms.packageSpecification, supplier.get());
        } catch (NullPointerException npe) {} // Intentionally ignored
        catch (Throwable t) {} // Intentionally ignored
        return this;
    }

    default OraclePackage containsFunction(OracleDatabaseFunction reference) {
        return (OraclePackage) this.setReference(OracleKosTerms.containsFunction, reference);
    }

    default OraclePackage containsFunction(org.apache.jena.rdf.model.Resource reference) {
        return (OraclePackage) this.setReference(OracleKosTerms.containsFunction, reference);
    }

    default OraclePackage containsFunction(String reference) {
        return (OraclePackage) this.setReference(OracleKosTerms.containsFunction, reference);
    }

    default OraclePackage containsFunction(Iterable refs) {
        refs.forEach(ref -> this.setReference(OracleKosTerms.containsFunction, ref));
        return this;
    }

    default OraclePackage containsFunction(Supplier supplier) {
        try {
            // Only NullPointerException is swallowed here, unlike the literal supplier above; any
            // other exception from the supplier or setReference propagates to the caller.
            this.setReference(OracleKosTerms.containsFunction, supplier.get());
        } catch (NullPointerException npe) {} // Intentionally ignored
        return this;
    }

    default OraclePackage containsStoredProcedure(OracleDatabaseStoredProcedure reference) {
        return (OraclePackage) this.setReference(OracleKosTerms.containsStoredProcedure, reference);
    }

    default OraclePackage containsStoredProcedure(org.apache.jena.rdf.model.Resource reference) {
        return (OraclePackage) this.setReference(OracleKosTerms.containsStoredProcedure, reference);
    }

    default OraclePackage containsStoredProcedure(String reference) {
        return (OraclePackage) this.setReference(OracleKosTerms.containsStoredProcedure, reference);
    }

    default OraclePackage containsStoredProcedure(Iterable refs) {
        refs.forEach(ref -> this.setReference(OracleKosTerms.containsStoredProcedure, ref));
        return this;
    }

    default OraclePackage containsStoredProcedure(Supplier supplier) {
        try {
            this.setReference(OracleKosTerms.containsStoredProcedure, supplier.get());
        } catch (NullPointerException npe) {} // Intentionally ignored
        return this;
    }

    /**
     * OraclePackageImpl.validate passes a maximum cardinality of 1 for isImplementedBy to
     * checkMaxCardinality.
     */
    default OraclePackage isImplementedBy(OraclePackageBody reference) {
        return (OraclePackage) this.setReference(OracleKosTerms.isImplementedBy, reference);
    }

    default OraclePackage isImplementedBy(org.apache.jena.rdf.model.Resource reference) {
        return (OraclePackage) this.setReference(OracleKosTerms.isImplementedBy, reference);
    }

    default OraclePackage isImplementedBy(String reference) {
        return (OraclePackage) this.setReference(OracleKosTerms.isImplementedBy, reference);
    }

    default OraclePackage isImplementedBy(Iterable refs) {
        refs.forEach(ref -> this.setReference(OracleKosTerms.isImplementedBy, ref));
        return this;
    }

    default OraclePackage isImplementedBy(Supplier supplier) {
        try {
            this.setReference(OracleKosTerms.isImplementedBy, supplier.get());
        } catch (NullPointerException npe) {} // Intentionally ignored
        return this;
    }
}
