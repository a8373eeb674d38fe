/*
 * Fluent setters for an SSIS column resource. Each default method records one property through
 * setLiteral for plain values or setReference for links, then casts the result back to SsisColumn
 * so that calls can be chained. Column-generic properties use KosTerms terms and SSIS-specific
 * ones use SsisKosTerms terms.
 */
package org.garvora.ssis;

import org.garvora.KosTerms;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisColumn extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisColumn columnMaximumLength(Object literal) {
        return (SsisColumn) setLiteral(KosTerms.columnMaximumLength, literal);
    }

    default SsisColumn columnTypeName(Object literal) {
        return (SsisColumn) setLiteral(KosTerms.columnTypeName, literal);
    }

    default SsisColumn errorOrTruncationOperation(Object literal) {
        return (SsisColumn) setLiteral(SsisKosTerms.errorOrTruncationOperation, literal);
    }

    default SsisColumn errorRowDisposition(Object literal) {
        return (SsisColumn) setLiteral(SsisKosTerms.errorRowDisposition, literal);
    }

    default SsisColumn hasSideEffects(Object literal) {
        return (SsisColumn) setLiteral(SsisKosTerms.hasSideEffects, literal);
    }

    default SsisColumn isSorted(Object literal) {
        return (SsisColumn) setLiteral(SsisKosTerms.isSorted, literal);
    }

    default SsisColumn refId(Object literal) {
        return (SsisColumn) setLiteral(SsisKosTerms.refId, literal);
    }

    /**
     * sourcedDataFrom is the only setter in this interface that calls setReference, so its
     * argument is recorded as a link to another resource rather than as a literal value.
     */
    default SsisColumn sourcedDataFrom(Object reference) {
        return (SsisColumn) setReference(KosTerms.sourcedDataFrom, reference);
    }

    default SsisColumn truncationRowDisposition(Object literal) {
        return (SsisColumn) setLiteral(SsisKosTerms.truncationRowDisposition, literal);
    }
}
