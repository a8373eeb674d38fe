package org.garvora.collectors.jdbc;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.JDBCType;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Packs sample rows into the JSON written as kos:hasSampleData: the columns with their JDBC type
 * names, and the rows as lists of values in column order. Values of sensitive columns are
 * replaced by "***".
 */
public final class SampleDataPackager {

    static final String MASK = "***";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private SampleDataPackager() {
    }

    public record ColumnDefinition(String name, int jdbcType) {
    }

    /**
     * Empty when there are no rows or they cannot be written as JSON.
     */
    public static Optional<String> packageSampleData(List<ColumnDefinition> columns, List<Map<String, Object>> rows,
                                                     Set<String> sensitiveColumns) {
        if (rows.isEmpty()) {
            return Optional.empty();
        }
        List<Map<String, String>> columnList = new ArrayList<>();
        for (ColumnDefinition column : columns) {
            String type;
            try {
                type = JDBCType.valueOf(column.jdbcType()).getName();
            } catch (IllegalArgumentException e) {
                type = JDBCType.OTHER.getName();
            }
            columnList.add(Map.of("name", column.name(), "type", type));
        }
        List<List<String>> rowList = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            List<String> values = new ArrayList<>();
            for (ColumnDefinition column : columns) {
                Object value = row.get(column.name());
                values.add(sensitiveColumns.contains(column.name()) ? MASK : value == null ? null : value.toString());
            }
            rowList.add(values);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("columns", columnList);
        data.put("rows", rowList);
        try {
            return Optional.of(MAPPER.writeValueAsString(data));
        } catch (JsonProcessingException e) {
            return Optional.empty();
        }
    }
}
