/*
 * Records a Qlik Sense data connection's connection string literal, its data connection type and
 * its data source reference. The single-value overloads delegate to setLiteral or setReference and
 * cast the result back for chaining. The Iterable overloads call the setter once per element, the
 * Supplier overloads call it with the supplied value, and both return this.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Fluent setters for data connection properties. Unlike QlikSenseCollection, this interface does
 * not extend org.garvora.kos.Resource, so Resource here is Jena's.
 */
public interface QlikSenseDataConnection
                  extends KosStatefulResourceGenerator
                        {

    default QlikSenseDataConnection connectionString(final String literal) {
        return (QlikSenseDataConnection)this.setLiteral(QlikSenseKosTerms.connectionString, literal);
    }

    default QlikSenseDataConnection connectionString(final Literal literal) {
        return (QlikSenseDataConnection)this.setLiteral(QlikSenseKosTerms.connectionString, literal);
    }

    /**
     * Elements of the raw Iterable arrive as Object, so strings, Literals or anything else go
     * straight to setLiteral. An empty Iterable sets nothing.
     */
    default QlikSenseDataConnection connectionString(final Iterable literals) {
        literals.forEach( lit -> {
            this.setLiteral(QlikSenseKosTerms.connectionString, lit);
        });
        return this;
    }

    /**
     * Only NullPointerException is swallowed. Other exceptions and Errors from the supplier or from
     * setLiteral propagate to the caller.
     */
    default QlikSenseDataConnection connectionString(final Supplier supplier) {
        try {
          this.setLiteral(QlikSenseKosTerms.connectionString, supplier.get());
          return this;
        } catch (final NullPointerException e) {
          return this;
        }
    }

    /**
     * Enum constants, Jena resources and strings all set the same hasDataConnectionType property
     * through setReference.
     */
    default QlikSenseDataConnection hasDataConnectionType(final QlikSenseKosTerms.DataConnectionTypeEnum reference) {
        return (QlikSenseDataConnection)this.setReference(QlikSenseKosTerms.hasDataConnectionType, reference);
    }

    default QlikSenseDataConnection hasDataConnectionType(final org.apache.jena.rdf.model.Resource reference) {
        return (QlikSenseDataConnection)this.setReference(QlikSenseKosTerms.hasDataConnectionType, reference);
    }

    default QlikSenseDataConnection hasDataConnectionType(final String reference) {
        return (QlikSenseDataConnection)this.setReference(QlikSenseKosTerms.hasDataConnectionType, reference);
    }

    default QlikSenseDataConnection hasDataConnectionType(final Iterable references) {
        references.forEach( ref -> {
            this.setReference(QlikSenseKosTerms.hasDataConnectionType, ref);
        });
        return this;
    }

    /**
     * A NullPointerException, for example from a null supplier, leaves the property unset; other
     * exceptions propagate.
     */
    default QlikSenseDataConnection hasDataConnectionType(final Supplier supplier) {
        try {
          this.setReference(QlikSenseKosTerms.hasDataConnectionType, supplier.get());
        } catch (final NullPointerException e) {
        }
        return this;
    }

    /**
     * Links to a QlikSenseDataSource object; the Resource and String overloads set the same
     * hasDataSource property from a Jena resource or a string.
     */
    default QlikSenseDataConnection hasDataSource(final QlikSenseDataSource reference) {
        return (QlikSenseDataConnection)this.setReference(QlikSenseKosTerms.hasDataSource, reference);
    }

    default QlikSenseDataConnection hasDataSource(final Resource reference) {
        return (QlikSenseDataConnection)this.setReference(QlikSenseKosTerms.hasDataSource, reference);
    }

    default QlikSenseDataConnection hasDataSource(final String reference) {
        return (QlikSenseDataConnection)this.setReference(QlikSenseKosTerms.hasDataSource, reference);
    }

    /**
     * setReference runs once per element in iteration order. The elements are unchecked Objects
     * because the Iterable is raw.
     */
    default QlikSenseDataConnection hasDataSource(final Iterable references) {
        references.forEach( ref -> {
            this.setReference(QlikSenseKosTerms.hasDataSource, ref);
        });
        return this;
    }

    /**
     * Handles only NullPointerException, like the other reference Supplier setters, so any other
     * failure reaches the caller.
     */
    default QlikSenseDataConnection hasDataSource(final Supplier supplier) {
        try {
          this.setReference(QlikSenseKosTerms.hasDataSource, supplier.get());
        } catch (final NullPointerException e) {
        }
        return this;
    }

}
