/*
 * Gives view resources fluent setters for five properties: the query text as a literal, and four
 * references, to a backing query, to columns, to a base dataset and to a query language. Every
 * setter funnels into the inherited setLiteral or setReference with a fixed DwKosTerms property
 * and returns the view so calls can be chained. Each property has overloads for a single value in
 * several forms, an Iterable applied element by element, and a Supplier whose value is read once.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.DwKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatadotworldView
    extends
        KosStatefulResourceGenerator,
        DatadotworldResource,
        Table,
        Resource,
        DataResource {

    // <kos-terms:viewQueryText>
    //-------------------------------------------------------------
    default DatadotworldView viewQueryText(String literal) {
        // The cast narrows whatever setLiteral returns to this interface so the call can chain;
        // the String form here and the Jena Literal form below differ only in argument type.
        return (DatadotworldView) setLiteral(DwKosTerms.viewQueryText, literal);
    }


    default DatadotworldView viewQueryText(Literal literal) {
        return (DatadotworldView) setLiteral(DwKosTerms.viewQueryText, literal);
    }

    
    default DatadotworldView viewQueryText(Iterable literals) {
        // Calls setLiteral once per element in iteration order and ignores each return; an empty
        // Iterable sets nothing, and a null one throws NullPointerException from forEach before
        // any call.
        literals.forEach((lit) -> setLiteral(DwKosTerms.viewQueryText, lit));
        return this;
    }

    default DatadotworldView viewQueryText(Supplier supplier) {
        // Unlike the other Supplier setters in this file, this one catches Throwable, so a null
        // supplier, a failing get() or an error from setLiteral all end with this returned,
        // nothing thrown and no sign whether a value was set.
        try {
            setLiteral(DwKosTerms.viewQueryText, supplier.get());
        } catch(NullPointerException ex) {
            // do nothing
        } catch(Throwable ex) {
            // do nothing
        }
        return this;
    }
    // </kos-terms:viewQueryText>
        
    // <kos-terms:backedByQuery>
    //-------------------------------------------------------------
    default DatadotworldView backedByQuery(DatadotworldQuery reference) {
        // Typed overload for a query object; the Jena Resource and String overloads that follow
        // call setReference with the same property.
        return (DatadotworldView) setReference(DwKosTerms.backedByQuery, reference);
    }

    default DatadotworldView backedByQuery(org.apache.jena.rdf.model.Resource reference) {
        return (DatadotworldView) setReference(DwKosTerms.backedByQuery, reference);
    }
    default DatadotworldView backedByQuery(String reference) {
        return (DatadotworldView)setReference(DwKosTerms.backedByQuery, reference);
    }
    default DatadotworldView backedByQuery(Iterable references) {
        // Each element is passed to setReference as it is, whatever its type, in iteration order;
        // the return of this skips the cast the single-value forms use.
        references.forEach((ref)-> setReference(DwKosTerms.backedByQuery, ref));
        return this;
    }
    default DatadotworldView backedByQuery(Supplier supplier) {
        try {
            // Only NullPointerException is caught here, so a null supplier yields this unchanged,
            // but other exceptions from get() or setReference reach the caller.
            setReference(DwKosTerms.backedByQuery, supplier.get());
        } catch(NullPointerException ex) {
            // do nothing
        }
        return this;
    }
    // </kos-terms:backedByQuery>
        
    // <kos-terms:containsColumn>
    //-------------------------------------------------------------
    default DatadotworldView containsColumn(DatadotworldColumn reference) {
        // containsColumn follows the same five-overload pattern as backedByQuery, keyed on
        // DwKosTerms.containsColumn.
        return (DatadotworldView) setReference(DwKosTerms.containsColumn, reference);
    }

    default DatadotworldView containsColumn(org.apache.jena.rdf.model.Resource reference) {
        return (DatadotworldView) setReference(DwKosTerms.containsColumn, reference);
    }
    default DatadotworldView containsColumn(String reference) {
        return (DatadotworldView)setReference(DwKosTerms.containsColumn, reference);
    }
    default DatadotworldView containsColumn(Iterable references) {
        references.forEach((ref)-> setReference(DwKosTerms.containsColumn, ref));
        return this;
    }
    default DatadotworldView containsColumn(Supplier supplier) {
        try {
            setReference(DwKosTerms.containsColumn, supplier.get());
        } catch(NullPointerException ex) {
            // do nothing
        }
        return this;
    }
    // </kos-terms:containsColumn>
        
    // <kos-terms:hasBaseDataset>
    //-------------------------------------------------------------
    default DatadotworldView hasBaseDataset(DatadotworldDataset reference) {
        // hasBaseDataset repeats the pattern with DwKosTerms.hasBaseDataset; the typed form takes
        // a DatadotworldDataset.
        return (DatadotworldView) setReference(DwKosTerms.hasBaseDataset, reference);
    }

    default DatadotworldView hasBaseDataset(org.apache.jena.rdf.model.Resource reference) {
        return (DatadotworldView) setReference(DwKosTerms.hasBaseDataset, reference);
    }
    default DatadotworldView hasBaseDataset(String reference) {
        return (DatadotworldView)setReference(DwKosTerms.hasBaseDataset, reference);
    }
    default DatadotworldView hasBaseDataset(Iterable references) {
        references.forEach((ref)-> setReference(DwKosTerms.hasBaseDataset, ref));
        return this;
    }
    default DatadotworldView hasBaseDataset(Supplier supplier) {
        try {
            setReference(DwKosTerms.hasBaseDataset, supplier.get());
        } catch(NullPointerException ex) {
            // do nothing
        }
        return this;
    }
    // </kos-terms:hasBaseDataset>
        
    // <kos-terms:implementedInQueryLanguage>
    //-------------------------------------------------------------
    default DatadotworldView implementedInQueryLanguage(DwKosTerms.DatadotworldQueryLanguageEnum reference) {
        // The typed overload takes a DwKosTerms.DatadotworldQueryLanguageEnum constant in place of
        // a resource object, and still goes through setReference like the others.
        return (DatadotworldView) setReference(DwKosTerms.implementedInQueryLanguage, reference);
    }

    default DatadotworldView implementedInQueryLanguage(org.apache.jena.rdf.model.Resource reference) {
        return (DatadotworldView) setReference(DwKosTerms.implementedInQueryLanguage, reference);
    }
    default DatadotworldView implementedInQueryLanguage(String reference) {
        return (DatadotworldView)setReference(DwKosTerms.implementedInQueryLanguage, reference);
    }
    default DatadotworldView implementedInQueryLanguage(Iterable references) {
        references.forEach((ref)-> setReference(DwKosTerms.implementedInQueryLanguage, ref));
        return this;
    }
    default DatadotworldView implementedInQueryLanguage(Supplier supplier) {
        try {
            // As with the other reference setters, only NullPointerException is swallowed here.
            setReference(DwKosTerms.implementedInQueryLanguage, supplier.get());
        } catch(NullPointerException ex) {
            // do nothing
        }
        return this;
    }
    // </kos-terms:implementedInQueryLanguage>
        
    
}
