/*
 * Fluent setters for a workbook data element: its element and visualization types, its query text
 * and any query error. Each is stored as a String literal and returned for chaining.
 */
package org.garvora.sigma;

import org.garvora.SigmaKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * A workbook element that holds data, with the SQL of its query.
 */
public interface SigmaDataElement extends KosStatefulResourceGenerator, SigmaResource, Resource {

    default SigmaDataElement elementType(String literal) {
        return (SigmaDataElement) setLiteral(SigmaKosTerms.elementType, literal);
    }

    default SigmaDataElement elementVizualizationType(String literal) {
        return (SigmaDataElement) setLiteral(SigmaKosTerms.elementVizualizationType, literal);
    }

    default SigmaDataElement query(String literal) {
        return (SigmaDataElement) setLiteral(SigmaKosTerms.query, literal);
    }

    /**
     * The query error is its own property, separate from the query, so one element can carry both.
     */
    default SigmaDataElement queryError(String literal) {
        return (SigmaDataElement) setLiteral(SigmaKosTerms.queryError, literal);
    }
}
