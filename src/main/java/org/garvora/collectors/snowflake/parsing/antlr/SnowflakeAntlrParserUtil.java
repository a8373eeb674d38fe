package org.garvora.collectors.snowflake.parsing.antlr;

import java.util.List;

import lombok.Value;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.misc.Interval;
import org.garvora.collectors.jdbc.parsing.ParsedColumn;
import org.garvora.collectors.jdbc.parsing.ParsedTable;
import org.garvora.collectors.jdbc.parsing.SourceColumn;

/**
 * Утилитарный класс для общих операций при разборе SQL с использованием ANTLR.
 * Содержит логику извлечения информации о таблицах и колонках из AST.
 */
public final class SnowflakeAntlrParserUtil {

    /**
     * Получает исходный текст контекста ANTLR парсера.
     *
     * @param ctx контекст ANTLR парсера
     * @return исходный текст контекста
     */
    public static String getOriginalText(ParserRuleContext ctx) {
        // Slicing the input stream keeps the whitespace and hidden-channel text between tokens,
        // which ctx.getText() drops. The fallback covers contexts missing a start or stop token.
        // The interval end is inclusive, so the stop token is part of the result.
        return ctx.getStart() != null && ctx.getStop() != null ?
                ctx.getStart().getInputStream().getText(new Interval(ctx.getStart().getStartIndex(), ctx.getStop().getStopIndex())) :
                ctx.getText();
    }

    /**
     * Извлекает ParsedTable из контекста object_name.
     *
     * @param objectName контекст object_name
     * @return объект ParsedTable
     */
    public static ParsedTable extractTableFromObjectName(SnowflakeParser.Object_nameContext objectName) {
        // Each part is optional. A bare name fills only the table name and leaves the database and
        // schema null. The text is used as written, with no unquoting or case folding.
        String databaseName = objectName.d != null ? objectName.d.getText() : null;
        String schemaName = objectName.s != null ? objectName.s.getText() : null;
        String tableName = objectName.o != null ? objectName.o.getText() : null;

        return ParsedTable.builder()
            .databaseName(databaseName)
            .schemaName(schemaName)
            .name(tableName)
            .build();
    }

    /**
     * Создает ParsedColumn на основе списка идентификаторов.
     * Поддерживает форматы: column, table.column, schema.table.column, database.schema.table.column
     *
     * @param idList список контекстов id_ представляющих идентификаторы
     * @return созданный ParsedColumn или null если список пуст
     */
    public static ParsedColumn createParsedColumnFromIdList(List<SnowflakeParser.Id_Context> idList) {
        ParsedColumn result = null;
        
        ColumnParts parts = extractColumnPartsFromIdList(idList);
        
        // A null or empty list leaves the column name null, so this returns null and callers must
        // check for it.
        if (parts.getColumnName() != null) {
            result = ParsedColumn.builder()
                .columnName(parts.getColumnName())
                .tableName(parts.getTableName())
                .schemaName(parts.getSchemaName())
                .databaseName(parts.getDatabaseName())
                .build();
        }
        
        return result;
    }

    /**
     * Создает SourceColumn на основе списка идентификаторов.
     * Поддерживает форматы: column, table.column, schema.table.column, database.schema.table.column
     *
     * @param idList список контекстов id_ представляющих идентификаторы
     * @return созданный SourceColumn или null если список пуст
     */
    public static SourceColumn createSourceColumnFromIdList(List<SnowflakeParser.Id_Context> idList) {
        SourceColumn result = null;
        
        ColumnParts parts = extractColumnPartsFromIdList(idList);
        
        // As above, this returns null rather than a column with an empty name.
        if (parts.getColumnName() != null) {
            result = SourceColumn.builder()
                .name(parts.getColumnName())
                .tableName(parts.getTableName())
                .schemaName(parts.getSchemaName())
                .databaseName(parts.getDatabaseName())
                .build();
        }
        
        return result;
    }

    /**
     * Извлекает части названия колонки из списка идентификаторов.
     * Поддерживает форматы:
     * - 1 элемент: column (только название колонки)
     * - 2 элемента: table.column (таблица + колонка)
     * - 3 элемента: schema.table.column (схема + таблица + колонка)
     * - 4 элемента: database.schema.table.column (полный путь)
     *
     * @param idList список контекстов id_ представляющих идентификаторы
     * @return объект ColumnParts с извлеченными частями названия
     */
    private static ColumnParts extractColumnPartsFromIdList(List<SnowflakeParser.Id_Context> idList) {
        String databaseName = null;
        String schemaName = null;
        String tableName = null;
        String columnName = null;
        
        if (idList != null) {
            // Parts are counted from the end, so a short name fills the column first. Only the
            // last four ids are used. For example, a.b.c.d.e gives database b, schema c, table d,
            // column e, and a is ignored.
            int size = idList.size();
            
            // Название колонки - всегда последний элемент
            columnName = size >= 1 ? idList.get(size - 1).getText() : null;
            
            // Если есть 2+ элементов, второй с конца - это таблица
            tableName = size >= 2 ? idList.get(size - 2).getText() : null;
            
            // Если есть 3+ элементов, третий с конца - это схема
            schemaName = size >= 3 ? idList.get(size - 3).getText() : null;
            
            // Если есть 4+ элементов, четвертый с конца - это база данных
            databaseName = size >= 4 ? idList.get(size - 4).getText() : null;
        }
        
        return new ColumnParts(databaseName, schemaName, tableName, columnName);
    }

    /**
     * Парсит составную ссылку на колонку из контекста column_elem.
     * Может обрабатывать различные форматы:
     * - colName
     * - tableName.colName
     * - schemaName.tableName.colName
     * - databaseName.schemaName.tableName.colName
     *
     * @param columnElem контекст column_elem для парсинга
     * @return объект ColumnParts с разобранными частями названия
     */
    public static ColumnParts parseColumnParts(SnowflakeParser.Column_elemContext columnElem) {
        String databaseName = null;
        String schemaName = null;
        String tableName = null;
        String columnName = null;

        // A null element, or one with no qualified name, yields a ColumnParts with all fields null
        // rather than null itself.
        if (columnElem != null && columnElem.qualified_column_name() != null) {
            List<SnowflakeParser.Id_Context> idList = columnElem.qualified_column_name().id_();
            ColumnParts parts = extractColumnPartsFromIdList(idList);
            databaseName = parts.getDatabaseName();
            schemaName = parts.getSchemaName();
            tableName = parts.getTableName();
            columnName = parts.getColumnName();
        }

        return new ColumnParts(databaseName, schemaName, tableName, columnName);
    }

    /**
     * Класс для хранения частей составного идентификатора колонки (на основе результата ANTLR парсера).
     */
    @Value
    public static class ColumnParts {
        String databaseName;
        String schemaName;
        String tableName;
        String columnName;
    }
}
