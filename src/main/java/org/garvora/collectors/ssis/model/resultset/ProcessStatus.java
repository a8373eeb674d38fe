package org.garvora.collectors.ssis.model.resultset;

import org.apache.jena.rdf.model.Resource;
import org.garvora.SsisKosTerms;

/**
 * The status of an execution or operation (the status column of SSISDB.catalog.executions and operations).
 */
public enum ProcessStatus {
    CREATED(1, SsisKosTerms.PROCESS_STATUS_CREATED),
    RUNNING(2, SsisKosTerms.PROCESS_STATUS_RUNNING),
    CANCELED(3, SsisKosTerms.PROCESS_STATUS_CANCELED),
    FAILED(4, SsisKosTerms.PROCESS_STATUS_FAILED),
    PENDING(5, SsisKosTerms.PROCESS_STATUS_PENDING),
    ENDED_UNEXPECTEDLY(6, SsisKosTerms.PROCESS_STATUS_ENDED_UNEXPECTEDLY),
    SUCCEEDED(7, SsisKosTerms.PROCESS_STATUS_SUCCEEDED),
    STOPPING(8, SsisKosTerms.PROCESS_STATUS_STOPPING),
    COMPLETED(9, SsisKosTerms.PROCESS_STATUS_COMPLETED);

    private final int code;
    private final Resource resource;

    ProcessStatus(int code, Resource resource) {
        this.code = code;
        this.resource = resource;
    }

    /** The individual for the code, or null for a code not listed. */
    public static Resource getResource(int code) {
        for (ProcessStatus value : values()) {
            if (value.code == code) {
                return value.resource;
            }
        }
        return null;
    }
}
