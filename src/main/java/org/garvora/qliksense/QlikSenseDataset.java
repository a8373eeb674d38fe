/*
 * Fluent setters for a Qlik Sense dataset resource: datasetType adds literal values and
 * hasDataConnection adds references. Each overload hands its value to setLiteral or setReference
 * on the generator and returns the same dataset, so calls can be chained. Iterable overloads add
 * one value per element, and Supplier overloads fetch the value only when called.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikSenseDataset extends KosStatefulResourceGenerator {

    /**
     * The cast assumes setLiteral returns this generator, which is a QlikSenseDataset; the Literal
     * overload and the single-reference overloads below rely on the same assumption.
     */
    default QlikSenseDataset datasetType(final String literal) {
        return (QlikSenseDataset) setLiteral(QlikSenseKosTerms.datasetType, literal);
    }

    default QlikSenseDataset datasetType(final Literal literal) {
        return (QlikSenseDataset) setLiteral(QlikSenseKosTerms.datasetType, literal);
    }

    /**
     * Each element goes to setLiteral in iteration order; an empty Iterable adds nothing and still
     * returns this.
     */
    default QlikSenseDataset datasetType(final Iterable literals) {
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.datasetType, literal));
        return this;
    }

    default QlikSenseDataset datasetType(final Supplier supplier) {
        // Only NullPointerException from the supplier or from setLiteral is swallowed; other
        // throwables propagate to the caller.
        try {
            setLiteral(QlikSenseKosTerms.datasetType, supplier.get());
        } catch (NullPointerException ignore) {
        }
        return this;
    }

    /**
     * A connection can be referenced as a QlikSenseDataConnection builder, a Jena Resource or a
     * String, and all three are recorded under the hasDataConnection term.
     */
    default QlikSenseDataset hasDataConnection(final QlikSenseDataConnection reference) {
        return (QlikSenseDataset) setReference(QlikSenseKosTerms.hasDataConnection, reference);
    }

    default QlikSenseDataset hasDataConnection(final Resource reference) {
        return (QlikSenseDataset) setReference(QlikSenseKosTerms.hasDataConnection, reference);
    }

    default QlikSenseDataset hasDataConnection(final String reference) {
        return (QlikSenseDataset) setReference(QlikSenseKosTerms.hasDataConnection, reference);
    }

    default QlikSenseDataset hasDataConnection(final Iterable referenceCreators) {
        referenceCreators.forEach(referenceCreator -> setReference(QlikSenseKosTerms.hasDataConnection, referenceCreator));
        return this;
    }

    default QlikSenseDataset hasDataConnection(final Supplier supplier) {
        // Only NullPointerException is swallowed here. Other exceptions from the supplier or
        // setReference propagate, as in the datasetType supplier overload.
        try {
            setReference(QlikSenseKosTerms.hasDataConnection, supplier.get());
        } catch (NullPointerException ignore) {
        }
        return this;
    }

}
