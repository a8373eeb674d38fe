/*
 * Fluent setters that add dimensionTags literals to a Qlik Sense dimension, which is also a
 * QlikSenseVisualizationObject; each overload returns the same dimension so calls can be chained.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikSenseDimension extends KosStatefulResourceGenerator, QlikSenseVisualizationObject {

    default QlikSenseDimension dimensionTags(final String literal) {
        return (QlikSenseDimension) setLiteral(QlikSenseKosTerms.dimensionTags, literal);
    }

    default QlikSenseDimension dimensionTags(final Literal literal) {
        return (QlikSenseDimension) setLiteral(QlikSenseKosTerms.dimensionTags, literal);
    }

    default QlikSenseDimension dimensionTags(final Iterable literals) {
        literals.forEach(literal -> setLiteral(QlikSenseKosTerms.dimensionTags, literal));
        return this;
    }

    /**
     * Unlike the dataset Supplier overloads, this one also catches Throwable, so any exception or
     * error from the supplier or from setLiteral is dropped and the call still returns this.
     */
    default QlikSenseDimension dimensionTags(final Supplier supplier) {
        try {
            setLiteral(QlikSenseKosTerms.dimensionTags, supplier.get());
        } catch (NullPointerException ignore) {
        } catch (Throwable ignore) {
        }
        return this;
    }

}
