package org.garvora.azure;

import org.garvora.AzureKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a resource that runs on refresh schedules.
 */
public interface SchedulableResource extends KosStatefulResourceGenerator {

    default SchedulableResource hasRefreshSchedule(Object reference) {
        return (SchedulableResource) setReference(AzureKosTerms.hasRefreshSchedule, reference);
    }
}
