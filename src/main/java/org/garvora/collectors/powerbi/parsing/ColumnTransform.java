package org.garvora.collectors.powerbi.parsing;

import java.util.List;

import lombok.Builder;
import lombok.Value;

/**
 * What the steps of a query did to one column: a custom column computed by an expression from
 * columns of the same table, or a column merged in from sourceTable by a join.
 */
@Value
@Builder
public class ColumnTransform {

    String name;
    boolean merged;
    boolean custom;
    String expression;
    String sourceTable;
    List<String> sourceColumns;
}
