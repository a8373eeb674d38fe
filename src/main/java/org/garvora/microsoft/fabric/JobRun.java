/*
 * Chainable generator interface for job run resources. Two methods link references through
 * setReference and two store string literals through setLiteral, all under MicrosoftFabricKosTerms
 * properties, each returning the generator typed as JobRun.
 */
package org.garvora.microsoft.fabric;

import org.garvora.MicrosoftFabricKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

/**
 * Generator for a JobRun resource.
 */
public interface JobRun extends KosStatefulResourceGenerator, Resource {

    /**
     * The reference methods accept any Object. Each cast requires the returned object to implement
     * JobRun, as JobRunImpl does.
     */
    default JobRun hasJobRunInvokeType(Object reference) {
        return (JobRun) setReference(MicrosoftFabricKosTerms.hasJobRunInvokeType, reference);
    }

    default JobRun hasJobRunStatus(Object reference) {
        return (JobRun) setReference(MicrosoftFabricKosTerms.hasJobRunStatus, reference);
    }

    default JobRun jobRunFailureReason(String literal) {
        return (JobRun) setLiteral(MicrosoftFabricKosTerms.jobRunFailureReason, literal);
    }

    default JobRun jobType(String literal) {
        return (JobRun) setLiteral(MicrosoftFabricKosTerms.jobType, literal);
    }
}
