/*
 * Gives a package body resource fluent setters for its packageBodyDefinition literal, with
 * overloads for a string, a Jena Literal, an Iterable whose elements are each set, and a Supplier.
 * Each one calls setLiteral on the generator with that property and returns the body for chaining.
 */
package org.garvora.oracle;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.OracleKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface OraclePackageBody extends KosStatefulResourceGenerator {

    default OraclePackageBody packageBodyDefinition(String literal) {
        return (OraclePackageBody) this.setLiteral(OracleKosTerms.packageBodyDefinition, literal);
    }

    default OraclePackageBody packageBodyDefinition(Literal literal) {
        return (OraclePackageBody) this.setLiteral(OracleKosTerms.packageBodyDefinition, literal);
    }

    default OraclePackageBody packageBodyDefinition(Iterable literals) {
        literals.forEach(lit -> this.setLiteral(OracleKosTerms.packageBodyDefinition, lit));
        return this;
    }

    default OraclePackageBody packageBodyDefinition(Supplier supplier) {
        try {
            // Every Throwable from the supplier or from setLiteral is discarded, so a failing
            // supplier leaves the body as it was.
            this.setLiteral(OracleKosTerms.packageBodyDefinition, supplier.get());
        } catch (NullPointerException npe) {} // Intentionally ignored
        catch (Throwable t) {} // Intentionally ignored
        return this;
    }
}
