/*
 * Lets a column resource record an expression formula as a literal and the columns its value is
 * calculated from as references. Both properties follow one pattern: single-value overloads pass
 * straight to the inherited setLiteral or setReference with a fixed KosTerms property, an Iterable
 * overload applies every element in turn, and a Supplier overload reads one value. Every overload
 * returns the column so calls chain.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.KosTerms;

public interface ExpressionColumn
    extends
        KosStatefulResourceGenerator,
        Column,
        Resource,
        DataResource {

    // <kos-terms:expressionFormula>
    //-------------------------------------------------------------
    default ExpressionColumn expressionFormula(String literal) {
        // The cast narrows what setLiteral returns to ExpressionColumn so the call chains.
        return (ExpressionColumn) setLiteral(KosTerms.expressionFormula, literal);
    }


    default ExpressionColumn expressionFormula(Literal literal) {
        return (ExpressionColumn) setLiteral(KosTerms.expressionFormula, literal);
    }

    
    default ExpressionColumn expressionFormula(Iterable literals) {
        // One setLiteral call per element; an empty Iterable sets nothing and a null one throws
        // NullPointerException from forEach.
        literals.forEach((lit) -> setLiteral(KosTerms.expressionFormula, lit));
        return this;
    }

    /**
     * Only NullPointerException is swallowed, so a null supplier still returns this with nothing
     * thrown. Other exceptions from the supplier or setLiteral propagate.
     */
    default ExpressionColumn expressionFormula(Supplier supplier) {
        try {
            setLiteral(KosTerms.expressionFormula, supplier.get());
        } catch(NullPointerException ex) {
            // do nothing
        }
        return this;
    }
    // </kos-terms:expressionFormula>
        
    // <kos-terms:calculatesValueFrom>
    //-------------------------------------------------------------
    default ExpressionColumn calculatesValueFrom(Column reference) {
        // Accepts any Column, and since ExpressionColumn extends Column, another expression column
        // can be a source.
        return (ExpressionColumn) setReference(KosTerms.calculatesValueFrom, reference);
    }

    default ExpressionColumn calculatesValueFrom(org.apache.jena.rdf.model.Resource reference) {
        return (ExpressionColumn) setReference(KosTerms.calculatesValueFrom, reference);
    }
    default ExpressionColumn calculatesValueFrom(String reference) {
        return (ExpressionColumn)setReference(KosTerms.calculatesValueFrom, reference);
    }
    default ExpressionColumn calculatesValueFrom(Iterable references) {
        // Elements go to setReference unchecked and in iteration order, so strings, Jena resources
        // and columns can be mixed.
        references.forEach((ref)-> setReference(KosTerms.calculatesValueFrom, ref));
        return this;
    }
    default ExpressionColumn calculatesValueFrom(Supplier supplier) {
        try {
            // A null supplier makes get() throw NullPointerException, which is caught, so the
            // column comes back with nothing set.
            setReference(KosTerms.calculatesValueFrom, supplier.get());
        } catch(NullPointerException ex) {
            // do nothing
        }
        return this;
    }
    // </kos-terms:calculatesValueFrom>
        
    
}
