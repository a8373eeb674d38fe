package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.AnalyticalResource;
import org.garvora.kos.Resource;

/**
* This stereotype defines a Qlik Sense Bookmark
 */

public interface QlikSenseBookmark extends KosStatefulResourceGenerator, AnalyticalResource, Resource {
    /**
    * Is bookmark approved qlik sense bookmark extended property which 
    indicates that the bookmark is approved
     */
    public default QlikSenseBookmark isBookmarkApproved(Boolean literal) {
        // The cast holds only if setLiteral returns this same object. validate() on the
        // implementation requires xsd:boolean for this property.
        return (QlikSenseBookmark) setLiteral(QlikSenseKosTerms.isBookmarkApproved, literal);
    }

    /**
    * Is bookmark approved qlik sense bookmark extended property which 
    indicates that the bookmark is approved
     */
    public default QlikSenseBookmark isBookmarkApproved(Literal literal) {
        // A Literal of any datatype is accepted here. One that is not xsd:boolean is rejected only
        // later by validate().
        return (QlikSenseBookmark) setLiteral(QlikSenseKosTerms.isBookmarkApproved, literal);
    }

    /**
    * Is bookmark approved qlik sense bookmark extended property which 
    indicates that the bookmark is approved
     */
    public default QlikSenseBookmark isBookmarkApproved(Iterable<Literal> literals) {
        // Calls setLiteral once per element, in order. An empty iterable changes nothing, and a
        // null one throws NullPointerException.
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isBookmarkApproved, lit));
        return this;
    }

    /**
    * Is bookmark approved qlik sense bookmark extended property which 
    indicates that the bookmark is approved
     */
    public default QlikSenseBookmark isBookmarkApproved(Supplier<Literal> supplier) {
        // Only NullPointerException is swallowed. Any other exception or error from the supplier
        // or from setLiteral is passed on to the caller.
        try {
            setLiteral(QlikSenseKosTerms.isBookmarkApproved, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        }
    }
    
    /**
    * Is bookmark published qlik sense bookmark extended property which 
    indicates that the bookmark is published
     */
    public default QlikSenseBookmark isBookmarkPublished(Boolean literal) {
        return (QlikSenseBookmark) setLiteral(QlikSenseKosTerms.isBookmarkPublished, literal);
    }

    /**
    * Is bookmark published qlik sense bookmark extended property which 
    indicates that the bookmark is published
     */
    public default QlikSenseBookmark isBookmarkPublished(Literal literal) {
        return (QlikSenseBookmark) setLiteral(QlikSenseKosTerms.isBookmarkPublished, literal);
    }

    /**
    * Is bookmark published qlik sense bookmark extended property which 
    indicates that the bookmark is published
     */
    public default QlikSenseBookmark isBookmarkPublished(Iterable<Literal> literals) {
        // Calls setLiteral once per element, in order. An empty iterable changes nothing.
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isBookmarkPublished, lit));
        return this;
    }

    /**
    * Is bookmark published qlik sense bookmark extended property which 
    indicates that the bookmark is published
     */
    public default QlikSenseBookmark isBookmarkPublished(Supplier<Literal> supplier) {
        // Same as isBookmarkApproved(Supplier): only NullPointerException is swallowed.
        try {
            setLiteral(QlikSenseKosTerms.isBookmarkPublished, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        }
    }
    
}
