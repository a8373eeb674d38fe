/*
 * Fluent setters for a sheet resource. Four literal properties (approval flag, publish flag,
 * publish time and thumbnail) go through setLiteral, and two links, to a visualization type and a
 * bookmark, go through setReference; both are inherited from KosStatefulResourceGenerator. Each
 * property has a typed overload, a raw Jena overload, an Iterable handled element by element, and
 * a Supplier that is called immediately. The literal Supplier overloads swallow any Throwable,
 * while the reference ones swallow only NullPointerException. Every overload returns the sheet for
 * chaining.
 */
package org.garvora.qliksense;

import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.QlikSenseKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.AnalyticalResource;
import org.garvora.kos.Resource;

/**
 * Extending AnalyticalResource and Resource lets a sheet built here be passed wherever those types
 * are expected.
 */
public interface QlikSenseSheet
        extends KosStatefulResourceGenerator, AnalyticalResource, Resource {
    default QlikSenseSheet isSheetApproved(Boolean literal) {
        // The returned generator is cast back to QlikSenseSheet, which throws ClassCastException
        // if setLiteral returns anything else.
        return (QlikSenseSheet) setLiteral(QlikSenseKosTerms.isSheetApproved, literal);
    }

    default QlikSenseSheet isSheetApproved(Literal literal) {
        return (QlikSenseSheet) setLiteral(QlikSenseKosTerms.isSheetApproved, literal);
    }

    default QlikSenseSheet isSheetApproved(Iterable literals) {
        // The Iterable is raw, so each element reaches setLiteral as an Object whatever its type.
        // validate checks this property for xsd:boolean.
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isSheetApproved, lit));
        return this;
    }

    default QlikSenseSheet isSheetApproved(Supplier supplier) {
        try {
            // Any Throwable from the supplier or from setLiteral, Errors included, is caught
            // below, and the sheet is returned either way.
            setLiteral(QlikSenseKosTerms.isSheetApproved, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore
        } catch (Throwable e) {
            // ignore
        }
        return this;
    }

    default QlikSenseSheet isSheetPublished(Boolean literal) {
        return (QlikSenseSheet) setLiteral(QlikSenseKosTerms.isSheetPublished, literal);
    }

    default QlikSenseSheet isSheetPublished(Literal literal) {
        return (QlikSenseSheet) setLiteral(QlikSenseKosTerms.isSheetPublished, literal);
    }

    default QlikSenseSheet isSheetPublished(Iterable literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.isSheetPublished, lit));
        return this;
    }

    default QlikSenseSheet isSheetPublished(Supplier supplier) {
        try {
            setLiteral(QlikSenseKosTerms.isSheetPublished, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore
        } catch (Throwable e) {
            // ignore
        }
        return this;
    }

    default QlikSenseSheet sheetPublishTime(XSDDateTime literal) {
        // Takes Jena's XSDDateTime value. validate expects xsd:dateTime for this property.
        return (QlikSenseSheet) setLiteral(QlikSenseKosTerms.sheetPublishTime, literal);
    }

    default QlikSenseSheet sheetPublishTime(Literal literal) {
        return (QlikSenseSheet) setLiteral(QlikSenseKosTerms.sheetPublishTime, literal);
    }

    default QlikSenseSheet sheetPublishTime(Iterable literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.sheetPublishTime, lit));
        return this;
    }

    default QlikSenseSheet sheetPublishTime(Supplier supplier) {
        try {
            setLiteral(QlikSenseKosTerms.sheetPublishTime, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore
        } catch (Throwable e) {
            // ignore
        }
        return this;
    }

    default QlikSenseSheet sheetThumbnail(String literal) {
        // validate expects xsd:string here. The Literal overload below lets a caller supply its
        // own datatype instead.
        return (QlikSenseSheet) setLiteral(QlikSenseKosTerms.sheetThumbnail, literal);
    }

    default QlikSenseSheet sheetThumbnail(Literal literal) {
        return (QlikSenseSheet) setLiteral(QlikSenseKosTerms.sheetThumbnail, literal);
    }

    default QlikSenseSheet sheetThumbnail(Iterable literals) {
        literals.forEach(lit -> setLiteral(QlikSenseKosTerms.sheetThumbnail, lit));
        return this;
    }

    default QlikSenseSheet sheetThumbnail(Supplier supplier) {
        try {
            setLiteral(QlikSenseKosTerms.sheetThumbnail, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore
        } catch (Throwable e) {
            // ignore
        }
        return this;
    }

    default QlikSenseSheet hasVisualizationType(QlikSenseVisualization reference) {
        // Links to another generated visualization. The Jena Resource and String overloads below
        // pass other forms of the same link to setReference.
        return (QlikSenseSheet) setReference(QlikSenseKosTerms.hasVisualizationType, reference);
    }

    default QlikSenseSheet hasVisualizationType(org.apache.jena.rdf.model.Resource reference) {
        return (QlikSenseSheet) setReference(QlikSenseKosTerms.hasVisualizationType, reference);
    }

    default QlikSenseSheet hasVisualizationType(String reference) {
        return (QlikSenseSheet) setReference(QlikSenseKosTerms.hasVisualizationType, reference);
    }

    default QlikSenseSheet hasVisualizationType(Iterable references) {
        // An empty Iterable adds no link. Each element is handed to setReference as an Object.
        references.forEach(ref -> setReference(QlikSenseKosTerms.hasVisualizationType, ref));
        return this;
    }

    default QlikSenseSheet hasVisualizationType(Supplier supplier) {
        try {
            // Only NullPointerException is caught here. Any other exception from the supplier or
            // from setReference reaches the caller, unlike in the literal Supplier overloads
            // above.
            setReference(QlikSenseKosTerms.hasVisualizationType, supplier.get());
        } catch (NullPointerException e) {
            // ignore
        }
        return this;
    }

    default QlikSenseSheet isBookmarked(QlikSenseBookmark reference) {
        // The bookmark link uses the same five forms as hasVisualizationType, each passed to
        // setReference under isBookmarked.
        return (QlikSenseSheet) setReference(QlikSenseKosTerms.isBookmarked, reference);
    }

    default QlikSenseSheet isBookmarked(org.apache.jena.rdf.model.Resource reference) {
        return (QlikSenseSheet) setReference(QlikSenseKosTerms.isBookmarked, reference);
    }

    default QlikSenseSheet isBookmarked(String reference) {
        return (QlikSenseSheet) setReference(QlikSenseKosTerms.isBookmarked, reference);
    }

    default QlikSenseSheet isBookmarked(Iterable references) {
        references.forEach(ref -> setReference(QlikSenseKosTerms.isBookmarked, ref));
        return this;
    }

    default QlikSenseSheet isBookmarked(Supplier supplier) {
        try {
            // The narrower handling matches hasVisualizationType(Supplier): NullPointerException
            // is dropped, and anything else propagates.
            setReference(QlikSenseKosTerms.isBookmarked, supplier.get());
        } catch (NullPointerException e) {
            // ignore
        }
        return this;
    }
}
