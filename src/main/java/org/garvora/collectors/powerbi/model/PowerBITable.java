package org.garvora.collectors.powerbi.model;

import java.util.List;

/**
 * A table of a semantic model or a dataflow.
 */
public interface PowerBITable {

    String getName();

    String getDescription();

    List<? extends PowerBIColumn> getColumns();

    /**
     * Takes the columns of another table (a dataflow table linked to an upstream one).
     */
    void setColumns(List columns);

    default boolean containsColumn(String columnName) {
        return getColumns().stream().anyMatch(c -> c.getName() != null && c.getName().equals(columnName));
    }
}
