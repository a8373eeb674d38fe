/*
 * Lombok data holder, created through its builder, that names a database object down to a column
 * and carries one extended property and a type.
 */
package org.garvora.collectors.sqlserver;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class DatabaseObject {
    private String dbName;
    private String schemaName;
    private String objectName;
    private String columnName;
    private String extendedPropertyName;
    private String extendedPropertyValue;
    private String type;
}
