/*
 * Translates the integer operation_type codes of catalog operations into vocabulary resources from
 * SsisKosTerms, with each constant pairing one code with one resource.
 */
package org.garvora.collectors.ssis.model.resultset;

import org.apache.jena.rdf.model.Resource;
import org.garvora.SsisKosTerms;

/**
 * The type of an operation (the operation_type column of SSISDB.catalog.operations).
 */
public enum OperationType {
    /**
     * The codes are not contiguous (1 to 3, then 101, 106, 200 and so on), so lookup compares the
     * code field and never uses the ordinal.
     */
    INTEGRATION_SERVICES_INITIALIZATION(1, SsisKosTerms.OPERATION_TYPE_INTEGRATION_SERVICES_INITIALIZATION),
    RETENTION_WINDOW(2, SsisKosTerms.OPERATION_TYPE_RETENTION_WINDOW),
    MAX_PROJECT_VERSION(3, SsisKosTerms.OPERATION_TYPE_MAX_PROJECT_VERSION),
    DEPLOY_PROJECT(101, SsisKosTerms.OPERATION_TYPE_DEPLOY_PROJECT),
    RESTORE_PROJECT(106, SsisKosTerms.OPERATION_TYPE_RESTORE_PROJECT),
    CREATE_AND_START_EXECUTION(200, SsisKosTerms.OPERATION_TYPE_CREATE_AND_START_EXECUTION),
    STOP_OPERATION(202, SsisKosTerms.OPERATION_TYPE_STOP_OPERATION),
    VALIDATE_PROJECT(300, SsisKosTerms.OPERATION_TYPE_VALIDATE_PROJECT),
    VALIDATE_PACKAGE(301, SsisKosTerms.OPERATION_TYPE_VALIDATE_PACKAGE),
    CONFIGURE_CATALOG(1000, SsisKosTerms.OPERATION_TYPE_CONFIGURE_CATALOG);

    private final int code;
    private final Resource resource;

    OperationType(int code, Resource resource) {
        this.code = code;
        this.resource = resource;
    }

    /** The individual for the code, or null for a code not listed. */
    public static Resource getResource(int code) {
        // Linear scan over all constants. getResource(202) returns the STOP_OPERATION resource,
        // while getResource(4) matches nothing and falls through to null, which callers must check
        // for.
        for (OperationType value : values()) {
            if (value.code == code) {
                return value.resource;
            }
        }
        return null;
    }
}
