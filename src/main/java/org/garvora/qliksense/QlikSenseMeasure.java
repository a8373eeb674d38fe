/*
 * Fluent setters that attach values for three measure properties (activeExpression, expressions,
 * measureDefinition) to the resource being generated, all through setLiteral inherited from
 * KosStatefulResourceGenerator. Each property has the same set of overloads: a typed Java value, a
 * ready-made Jena Literal, an Iterable whose elements go to setLiteral one at a time, and a
 * Supplier that is called right away. Every overload returns the measure so calls can be chained.
 */
package org.garvora.qliksense;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikSenseMeasure
        extends KosStatefulResourceGenerator, QlikSenseVisualizationObject {
    default QlikSenseMeasure activeExpression(BigInteger literal) {
        // The result of setLiteral is cast back to QlikSenseMeasure so the chain keeps these
        // methods. The cast throws ClassCastException if setLiteral returns an object that is not
        // a measure.
        return (QlikSenseMeasure) setLiteral(QlikSenseKosTerms.activeExpression, literal);
    }

    default QlikSenseMeasure activeExpression(Integer literal) {
        return (QlikSenseMeasure) setLiteral(QlikSenseKosTerms.activeExpression, literal);
    }

    default QlikSenseMeasure activeExpression(Literal literal) {
        return (QlikSenseMeasure) setLiteral(QlikSenseKosTerms.activeExpression, literal);
    }

    default QlikSenseMeasure activeExpression(Iterable literals) {
        // The Iterable is raw, so each element reaches setLiteral as a plain Object. An empty
        // Iterable adds nothing, and a null one throws NullPointerException from forEach.
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.activeExpression, lit));
        return this;
    }

    default QlikSenseMeasure activeExpression(Supplier supplier) {
        try {
            // The supplier runs now, at call time. Anything thrown by it or by setLiteral,
            // including an Error, is dropped by the catch blocks below, and this is still
            // returned.
            setLiteral(QlikSenseKosTerms.activeExpression, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore
        } catch (Throwable e) {
            // ignore
        }
        return this;
    }

    default QlikSenseMeasure expressions(String literal) {
        return (QlikSenseMeasure) setLiteral(QlikSenseKosTerms.expressions, literal);
    }

    default QlikSenseMeasure expressions(Literal literal) {
        return (QlikSenseMeasure) setLiteral(QlikSenseKosTerms.expressions, literal);
    }

    default QlikSenseMeasure expressions(Iterable literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.expressions, lit));
        return this;
    }

    default QlikSenseMeasure expressions(Supplier supplier) {
        try {
            setLiteral(QlikSenseKosTerms.expressions, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore
        } catch (Throwable e) {
            // ignore
        }
        return this;
    }

    default QlikSenseMeasure measureDefinition(String literal) {
        return (QlikSenseMeasure) setLiteral(QlikSenseKosTerms.measureDefinition, literal);
    }

    default QlikSenseMeasure measureDefinition(Literal literal) {
        return (QlikSenseMeasure) setLiteral(QlikSenseKosTerms.measureDefinition, literal);
    }

    default QlikSenseMeasure measureDefinition(Iterable literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.measureDefinition, lit));
        return this;
    }

    default QlikSenseMeasure measureDefinition(Supplier supplier) {
        try {
            setLiteral(QlikSenseKosTerms.measureDefinition, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore
        } catch (Throwable e) {
            // ignore
        }
        return this;
    }
}
