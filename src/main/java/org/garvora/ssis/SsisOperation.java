/*
 * Fluent setters for an SSIS operation. Operation type, status and the starting and stopping
 * parties go through setReference, while machine and server names go through setLiteral. Each
 * setter casts the generator's return value back to SsisOperation so that calls chain.
 */
package org.garvora.ssis;

import org.garvora.KosTerms;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisOperation extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisOperation hasOperationType(Object reference) {
        return (SsisOperation) setReference(SsisKosTerms.hasOperationType, reference);
    }

    default SsisOperation hasStatus(Object reference) {
        return (SsisOperation) setReference(SsisKosTerms.hasStatus, reference);
    }

    default SsisOperation machineName(Object literal) {
        return (SsisOperation) setLiteral(SsisKosTerms.machineName, literal);
    }

    /**
     * serverName is keyed by KosTerms, not SsisKosTerms, matching the execution setter of the same
     * name.
     */
    default SsisOperation serverName(Object literal) {
        return (SsisOperation) setLiteral(KosTerms.serverName, literal);
    }

    default SsisOperation startedBy(Object reference) {
        return (SsisOperation) setReference(SsisKosTerms.startedBy, reference);
    }

    default SsisOperation stoppedBy(Object reference) {
        return (SsisOperation) setReference(SsisKosTerms.stoppedBy, reference);
    }
}
