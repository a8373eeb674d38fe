package org.garvora.collectors.aws.dms;

import org.apache.jena.rdf.model.Resource;
import org.garvora.AWSDmsKosTerms;

/**
 * Maps a DMS replication instance status as the API spells it to its vocabulary individual.
 */
final class InstanceStatus {

    private InstanceStatus() {
    }

    /**
     * Exact match; any other value or null returns null.
     */
    static Resource getInstanceStatusResource(String instanceStatus) {
        AWSDmsKosTerms.InstanceStatusEnum term = AWSDmsKosTerms.InstanceStatusEnum.lookup(instanceStatus);
        return term == null ? null : term.getTerm();
    }
}
