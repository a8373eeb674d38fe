/*
 * Fluent setters for a slide item. slideVisualization adds literals, while containsSheet and
 * containsSnapshot add references given as a typed generator, a Jena Resource, a string, an
 * iterable or a supplier. Each call delegates to setLiteral or setReference and returns this item
 * so calls chain. The casts rely on those setters returning an object that is also a
 * QlikSenseSlideItem.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.apache.jena.rdf.model.Resource;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikSenseSlideItem extends KosStatefulResourceGenerator {
    
    default QlikSenseSlideItem slideVisualization(String literal) {
        return (QlikSenseSlideItem) setLiteral(
            QlikSenseKosTerms.slideVisualization,
            literal
        );
    }
    
    default QlikSenseSlideItem slideVisualization(Literal literal) {
        return (QlikSenseSlideItem) setLiteral(
            QlikSenseKosTerms.slideVisualization,
            literal
        );
    }

    @SuppressWarnings("rawtypes")
    default QlikSenseSlideItem slideVisualization(Iterable literals) {
        // Elements are passed unconverted, in iteration order, and an empty iterable adds nothing.
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.slideVisualization, lit));
        return this;
    }

    @SuppressWarnings("rawtypes")
    default QlikSenseSlideItem slideVisualization(Supplier supplier) {
        // Any exception from the supplier or the setter is swallowed and leaves the item
        // unchanged. The reference suppliers below catch only NullPointerException.
        try {
            this.setLiteral(QlikSenseKosTerms.slideVisualization, supplier.get());
            return this;
        } catch (NullPointerException npe) {
            //no-op
        } catch (Throwable t) {
            //no op
        }
        return this;
    }
    
    
    
    
    default QlikSenseSlideItem containsSheet(QlikSenseSheet reference) {
        return (QlikSenseSlideItem) setReference(
            QlikSenseKosTerms.containsSheet,
            reference
        );
    }
    
    default QlikSenseSlideItem containsSheet(Resource reference) {
        return (QlikSenseSlideItem) setReference(
            QlikSenseKosTerms.containsSheet,
            reference
        );
    }
    
    default QlikSenseSlideItem containsSheet(String reference) {
        return (QlikSenseSlideItem) setReference(
            QlikSenseKosTerms.containsSheet,
            reference
        );
    }

        
    @SuppressWarnings("rawtypes")
    default QlikSenseSlideItem containsSheet(Iterable references) {
        // Adds one containsSheet link per element in iteration order, and each element goes to
        // setReference unchanged.
        references.forEach(ref -> { 
            setReference(QlikSenseKosTerms.containsSheet, ref);
        });
        return this;
    }
    
    @SuppressWarnings("rawtypes")
    default QlikSenseSlideItem containsSheet(Supplier supplier) {
        try {
            // Only a NullPointerException is ignored, such as one thrown by a supplier that
            // dereferences a missing value; any other exception propagates.
            this.setReference(QlikSenseKosTerms.containsSheet, supplier.get());
        } catch (NullPointerException npe) {
            //no-op
        }
        return this;
    }

    
    /**
     * Follows the same overload pattern as containsSheet but writes the containsSnapshot term.
     */
    default QlikSenseSlideItem containsSnapshot(QlikSenseSnapshot reference) {
        return (QlikSenseSlideItem) setReference(
            QlikSenseKosTerms.containsSnapshot,
            reference
        );
    }
    
    default QlikSenseSlideItem containsSnapshot(Resource reference) {
        return (QlikSenseSlideItem) setReference(
            QlikSenseKosTerms.containsSnapshot,
            reference
        );
    }
    
    default QlikSenseSlideItem containsSnapshot(String reference) {
        return (QlikSenseSlideItem) setReference(
            QlikSenseKosTerms.containsSnapshot,
            reference
        );
    }

        
    @SuppressWarnings("rawtypes")
    default QlikSenseSlideItem containsSnapshot(Iterable references) {
        references.forEach(ref -> { 
            setReference(QlikSenseKosTerms.containsSnapshot, ref);
        });
        return this;
    }
    
    @SuppressWarnings("rawtypes")
    default QlikSenseSlideItem containsSnapshot(Supplier supplier) {
        // As with containsSheet, a NullPointerException leaves the item unchanged and still
        // returns it for chaining.
        try {
            this.setReference(QlikSenseKosTerms.containsSnapshot, supplier.get());
        } catch (NullPointerException npe) {
            //no-op
        }
        return this;
    }

    

    
}
