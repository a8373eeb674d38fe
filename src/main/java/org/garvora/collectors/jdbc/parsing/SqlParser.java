package org.garvora.collectors.jdbc.parsing;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Parses SQL for lineage. The parse methods return null for SQL that cannot be parsed.
 */
public interface SqlParser extends AutoCloseable {

    ParsedSelect parseSelectStatement(String sql);

    ParsedSelect parseCreateViewStatement(String sql);

    ParsedSelect parseCreateTableStatement(String sql);

    ParsedInsertUpdate parseInsertStatements(String sql);

    ParsedInsertUpdate parseUpdateStatements(String sql);

    /**
     * The statements of a routine body by kind. Empty when the body has none, otherwise every
     * kind has a (possibly empty) list.
     */
    Map<SqlStatementType, List<String>> extractStatementsFromRoutineBody(String routineDefinition);

    Pair<String, String> extractSchemaAndTableFromSelect(String sql);

    @Override
    void close();
}
