/*
 * Fluent setters for a slide: the rank overloads add literals and the hasSlideItem overloads add
 * references. Each delegates to setLiteral or setReference from the stateful generator and returns
 * this slide so calls can chain. The casts rely on those setters returning an object that is also
 * a QlikSenseSlide.
 */
package org.garvora.qliksense;

import java.math.BigInteger;
import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikSenseSlide extends KosStatefulResourceGenerator {
    
    /**
     * QlikSenseSlideImpl.validate checks rank against xsd:integer, which the numeric overloads are
     * meant to satisfy.
     */
    default QlikSenseSlide rank(BigInteger literal) {
        return (QlikSenseSlide) setLiteral(
            QlikSenseKosTerms.rank,
            literal
        );
    }
    
    default QlikSenseSlide rank(Integer literal) {
        return (QlikSenseSlide) setLiteral(
            QlikSenseKosTerms.rank,
            literal
        );
    }
    
    default QlikSenseSlide rank(Literal literal) {
        return (QlikSenseSlide) setLiteral(
            QlikSenseKosTerms.rank,
            literal
        );
    }

    @SuppressWarnings("rawtypes")
    default QlikSenseSlide rank(Iterable literals) {
        // Adds one rank per element in iteration order, and an empty iterable adds nothing. No
        // cast is needed because this is already a slide.
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.rank, lit));
        return this;
    }

    @SuppressWarnings("rawtypes")
    default QlikSenseSlide rank(Supplier supplier) {
        // Every failure from the supplier or the setter is swallowed, so a missing value leaves
        // the slide unchanged and the chain continues.
        try {
            this.setLiteral(QlikSenseKosTerms.rank, supplier.get());
            return this;
        } catch (NullPointerException npe) {
            //no-op
        } catch (Throwable t) {
            //no op
        }
        return this;
    }
    
    
    
    
    default QlikSenseSlide hasSlideItem(QlikSenseSlideItem reference) {
        return (QlikSenseSlide) setReference(
            QlikSenseKosTerms.hasSlideItem,
            reference
        );
    }
    
    default QlikSenseSlide hasSlideItem(Resource reference) {
        return (QlikSenseSlide) setReference(
            QlikSenseKosTerms.hasSlideItem,
            reference
        );
    }
    
    default QlikSenseSlide hasSlideItem(String reference) {
        return (QlikSenseSlide) setReference(
            QlikSenseKosTerms.hasSlideItem,
            reference
        );
    }

        
    @SuppressWarnings("rawtypes")
    default QlikSenseSlide hasSlideItem(Iterable references) {
        references.forEach(ref -> { 
            setReference(QlikSenseKosTerms.hasSlideItem, ref);
        });
        return this;
    }
    
    @SuppressWarnings("rawtypes")
    default QlikSenseSlide hasSlideItem(Supplier supplier) {
        // Unlike the rank supplier, this one catches only NullPointerException, so other
        // exceptions reach the caller.
        try {
            this.setReference(QlikSenseKosTerms.hasSlideItem, supplier.get());
        } catch (NullPointerException npe) {
            //no-op
        }
        return this;
    }

    

    
}
