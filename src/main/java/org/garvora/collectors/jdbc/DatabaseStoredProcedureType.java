/*
 * Pairs each JDBC procedure type code with its kos term, so a PROCEDURE_TYPE value can be matched
 * to the term it stands for.
 */
package org.garvora.collectors.jdbc;

import java.sql.DatabaseMetaData;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

/**
 * The PROCEDURE_TYPE codes of DatabaseMetaData.getProcedures and their kos terms.
 */
@Getter
@AllArgsConstructor
public enum DatabaseStoredProcedureType {
    RESULT_UNKNOWN(DatabaseMetaData.procedureResultUnknown, KosTerms.STORED_PROCEDURE_RESULT_UNKNOWN),
    NO_RESULT(DatabaseMetaData.procedureNoResult, KosTerms.STORED_PROCEDURE_NO_RESULT),
    RETURNS_RESULT(DatabaseMetaData.procedureReturnsResult, KosTerms.STORED_PROCEDURE_RETURNS_RESULT);

    /**
     * The int constant DatabaseMetaData defines for this kind.
     */
    private final int storedProcedureType;
    /**
     * The kos term written for this kind.
     */
    private final Resource storedProcedureTypeResource;
}
