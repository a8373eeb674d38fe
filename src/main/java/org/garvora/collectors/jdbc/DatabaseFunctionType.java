/*
 * Pairs each JDBC function type code with its kos term, so a FUNCTION_TYPE value can be matched to
 * the term it stands for.
 */
package org.garvora.collectors.jdbc;

import java.sql.DatabaseMetaData;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.jena.rdf.model.Resource;
import org.garvora.KosTerms;

/**
 * The FUNCTION_TYPE codes of DatabaseMetaData.getFunctions and their kos terms.
 */
@Getter
@AllArgsConstructor
public enum DatabaseFunctionType {
    RESULT_UNKNOWN(DatabaseMetaData.functionResultUnknown, KosTerms.FUNCTION_RESULT_UNKNOWN),
    NO_TABLE(DatabaseMetaData.functionNoTable, KosTerms.FUNCTION_RETURNS_NO_TABLE),
    RETURNS_TABLE(DatabaseMetaData.functionReturnsTable, KosTerms.FUNCTION_RETURNS_TABLE);

    /**
     * The int constant DatabaseMetaData defines for this kind.
     */
    private final int functionType;
    /**
     * The kos term written for this kind.
     */
    private final Resource functionTypeResource;
}
