package org.garvora.collectors.powerbi.parsing;

import lombok.AllArgsConstructor;
import lombok.Value;

/**
 * A column a DAX expression reads: 'Table'[Column], or [Column] of the expression's own table
 * (null table name).
 */
@Value
@AllArgsConstructor
public class DatasetColumnSourceInfo {

    String tableName;
    String columnName;
}
