/*
 * Fluent setters for an SSIS execution record. Memory figures, CPU count, execution count and
 * machine and server names are set as literals, while status and who started or stopped it are set
 * as references. Each setter forwards its argument unchanged to setLiteral or setReference and
 * casts the result back so that calls can chain. This code places no constraint on the order of
 * calls.
 */
package org.garvora.ssis;

import org.garvora.KosTerms;
import org.garvora.SsisKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface SsisExecution extends KosStatefulResourceGenerator, SsisResource, Resource {
    default SsisExecution availablePageMemory(Object literal) {
        return (SsisExecution) setLiteral(SsisKosTerms.availablePageMemory, literal);
    }

    default SsisExecution availablePhysicalMemory(Object literal) {
        return (SsisExecution) setLiteral(SsisKosTerms.availablePhysicalMemory, literal);
    }

    default SsisExecution cpuCount(Object literal) {
        return (SsisExecution) setLiteral(SsisKosTerms.cpuCount, literal);
    }

    default SsisExecution executionCount(Object literal) {
        return (SsisExecution) setLiteral(SsisKosTerms.executionCount, literal);
    }

    /**
     * Status goes through setReference, unlike the memory and count setters, which use setLiteral.
     */
    default SsisExecution hasStatus(Object reference) {
        return (SsisExecution) setReference(SsisKosTerms.hasStatus, reference);
    }

    default SsisExecution machineName(Object literal) {
        return (SsisExecution) setLiteral(SsisKosTerms.machineName, literal);
    }

    /**
     * Uses the shared KosTerms.serverName term rather than an SsisKosTerms one, while machineName
     * above uses SsisKosTerms.
     */
    default SsisExecution serverName(Object literal) {
        return (SsisExecution) setLiteral(KosTerms.serverName, literal);
    }

    default SsisExecution startedBy(Object reference) {
        return (SsisExecution) setReference(SsisKosTerms.startedBy, reference);
    }

    default SsisExecution stoppedBy(Object reference) {
        return (SsisExecution) setReference(SsisKosTerms.stoppedBy, reference);
    }

    default SsisExecution totalPageMemory(Object literal) {
        return (SsisExecution) setLiteral(SsisKosTerms.totalPageMemory, literal);
    }

    default SsisExecution totalPhysicalMemory(Object literal) {
        return (SsisExecution) setLiteral(SsisKosTerms.totalPhysicalMemory, literal);
    }
}
