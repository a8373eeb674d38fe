package org.garvora.collectors.aws.dms;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDmsKosTerms;

/**
 * Maps a DMS task status as the API spells it to its vocabulary individual.
 */
final class TaskStatus {

    private TaskStatus() {
    }

    /**
     * Exact match; any other value or null returns null.
     */
    static Resource getTaskStatusResource(String taskStatus) {
        AWSDmsKosTerms.TaskStatusEnum term = AWSDmsKosTerms.TaskStatusEnum.lookup(taskStatus);
        return term == null ? null : term.getTerm();
    }
}
