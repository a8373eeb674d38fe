/*
 * Status of one mirrored table, identified by source schema and table names; all three fields are
 * raw strings.
 */
package org.garvora.collectors.microsoft.fabric.model.mirroreddatabase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class TableMirroringStatus {
    private String sourceSchemaName;
    private String sourceTableName;
    private String status;
}
