/*
 * Fluent setters for an SSIS control-flow executable. Four methods (connectsTo,
 * containsControlFlowExecutable, containsDataFlowExecutable and executesPackage) record links
 * through setReference. The other three (refId, sqlStatement and type) record literals, and every
 * method returns the interface for chaining.
 */
package org.garvora.ssis;

import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisControlFlowExecutable extends KosStatefulResourceGenerator, SsisResource, Resource {
    /**
     * Uses the same connectsTo term as SsisDataFlowExecutable, so links from both kinds of
     * executable are stored under one property.
     */
    default SsisControlFlowExecutable connectsTo(Object reference) {
        return (SsisControlFlowExecutable) setReference(SsisKosTerms.connectsTo, reference);
    }

    default SsisControlFlowExecutable containsControlFlowExecutable(Object reference) {
        return (SsisControlFlowExecutable) setReference(SsisKosTerms.containsControlFlowExecutable, reference);
    }

    default SsisControlFlowExecutable containsDataFlowExecutable(Object reference) {
        return (SsisControlFlowExecutable) setReference(SsisKosTerms.containsDataFlowExecutable, reference);
    }

    default SsisControlFlowExecutable executesPackage(Object reference) {
        return (SsisControlFlowExecutable) setReference(SsisKosTerms.executesPackage, reference);
    }

    default SsisControlFlowExecutable refId(Object literal) {
        return (SsisControlFlowExecutable) setLiteral(SsisKosTerms.refId, literal);
    }

    default SsisControlFlowExecutable sqlStatement(Object literal) {
        return (SsisControlFlowExecutable) setLiteral(SsisKosTerms.sqlStatement, literal);
    }

    /**
     * Records a literal under SsisKosTerms.type, which is a separate term from the class term that
     * the Impl constructor passes.
     */
    default SsisControlFlowExecutable type(Object literal) {
        return (SsisControlFlowExecutable) setLiteral(SsisKosTerms.type, literal);
    }
}
