package org.garvora.collectors.ssis.model;

/**
 * A named object read from the SSIS catalog or msdb.
 */
public interface SsisResource {
    String getName();
}
