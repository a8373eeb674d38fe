/*
 * Fluent setters for an SSIS data-flow executable. accessesDataFrom, connectsTo and
 * containsDataFlowComponent record links through setReference. refId, type and version record
 * literals through setLiteral, and each method returns the interface for chaining.
 */
package org.garvora.ssis;

import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisDataFlowExecutable extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisDataFlowExecutable accessesDataFrom(Object reference) {
        return (SsisDataFlowExecutable) setReference(SsisKosTerms.accessesDataFrom, reference);
    }

    /**
     * Shares the connectsTo term with SsisControlFlowExecutable.
     */
    default SsisDataFlowExecutable connectsTo(Object reference) {
        return (SsisDataFlowExecutable) setReference(SsisKosTerms.connectsTo, reference);
    }

    default SsisDataFlowExecutable containsDataFlowComponent(Object reference) {
        return (SsisDataFlowExecutable) setReference(SsisKosTerms.containsDataFlowComponent, reference);
    }

    default SsisDataFlowExecutable refId(Object literal) {
        return (SsisDataFlowExecutable) setLiteral(SsisKosTerms.refId, literal);
    }

    default SsisDataFlowExecutable type(Object literal) {
        return (SsisDataFlowExecutable) setLiteral(SsisKosTerms.type, literal);
    }

    default SsisDataFlowExecutable version(Object literal) {
        return (SsisDataFlowExecutable) setLiteral(SsisKosTerms.version, literal);
    }
}
