package org.garvora.collectors.thoughtspot.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The warehouse table a logical table maps to.
 */
@Getter
@Setter
public class TableMappingInfo {
    private String databaseName;
    private String schemaName;
    private String tableName;
}
