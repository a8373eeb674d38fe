package org.garvora.collectors.aws.dms;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDmsKosTerms;

/**
 * Maps a DMS task stop reason as the API spells it to its vocabulary individual.
 */
final class TaskStopReason {

    private TaskStopReason() {
    }

    /**
     * Exact match; any other value or null returns null.
     */
    static Resource getStopReasonResource(String stopReason) {
        AWSDmsKosTerms.TaskStopReasonEnum term = AWSDmsKosTerms.TaskStopReasonEnum.lookup(stopReason);
        return term == null ? null : term.getTerm();
    }
}
