/*
 * Fluent property setters for a Qlik Sense variable resource, covering isScriptCreated, text and
 * variableDefinition through the inherited setLiteral. Each property has four overloads (a plain
 * value, a Jena Literal, an Iterable and a Supplier), and each returns a QlikSenseVariable so
 * calls can be chained.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikSenseVariable extends KosStatefulResourceGenerator {

    default QlikSenseVariable isScriptCreated(
            Boolean literal
    ) {
        // The cast holds only if setLiteral returns an object implementing QlikSenseVariable;
        // otherwise it throws ClassCastException.
        return (QlikSenseVariable) setLiteral(QlikSenseKosTerms.isScriptCreated, literal);
    }

    default QlikSenseVariable isScriptCreated(
            Literal literal
    ) {
        return (QlikSenseVariable) setLiteral(QlikSenseKosTerms.isScriptCreated, literal);
    }

    default QlikSenseVariable isScriptCreated(
            Iterable literals
    ) {
       // Each element of the raw Iterable goes to setLiteral as-is, in iteration order, and an
       // empty iterable makes no call; this overload returns this rather than setLiteral's result.
       literals.forEach( lit -> setLiteral(QlikSenseKosTerms.isScriptCreated, lit));
       return this;
    }

    default QlikSenseVariable isScriptCreated(
            Supplier supplier
    ) {
        // Anything thrown by supplier.get() or setLiteral, Errors included, is caught; if get()
        // throws, setLiteral is never reached, and both catch branches return this.
        try {
            setLiteral(QlikSenseKosTerms.isScriptCreated, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // nothing todo
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    default QlikSenseVariable text(
            String literal
    ) {
        return (QlikSenseVariable) setLiteral(QlikSenseKosTerms.text, literal);
    }

    default QlikSenseVariable text(
            Literal literal
    ) {
        return (QlikSenseVariable) setLiteral(QlikSenseKosTerms.text, literal);
    }

    default QlikSenseVariable text(
            Iterable literals
    ) {
       // Same per-element pattern as isScriptCreated, targeting the text property.
       literals.forEach( lit -> setLiteral(QlikSenseKosTerms.text, lit));
       return this;
    }

    default QlikSenseVariable text(
            Supplier supplier
    ) {
        try {
            setLiteral(QlikSenseKosTerms.text, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // nothing todo
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    default QlikSenseVariable variableDefinition(
            String literal
    ) {
        return (QlikSenseVariable) setLiteral(QlikSenseKosTerms.variableDefinition, literal);
    }

    default QlikSenseVariable variableDefinition(
            Literal literal
    ) {
        return (QlikSenseVariable) setLiteral(QlikSenseKosTerms.variableDefinition, literal);
    }

    default QlikSenseVariable variableDefinition(
            Iterable literals
    ) {
       literals.forEach( lit -> setLiteral(QlikSenseKosTerms.variableDefinition, lit));
       return this;
    }

    default QlikSenseVariable variableDefinition(
            Supplier supplier
    ) {
        // Failures here are swallowed as in the other Supplier overloads, so a bad supplier leaves
        // the chain running.
        try {
            setLiteral(QlikSenseKosTerms.variableDefinition, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // nothing todo
            return this;
        } catch (Throwable e) {
            return this;
        }
    }
}
