package org.garvora.collectors.powerbi.model;

/**
 * A column of a semantic model or dataflow table.
 */
public interface PowerBIColumn {

    String getName();

    String getDataType();

    /**
     * Whether a DAX expression computes the column.
     */
    boolean isCalculated();
}
