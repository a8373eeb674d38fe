/*
 * Jackson maps the snake_case keys onto fields named after LakehouseTableInfo's accessors, so
 * Lombok's getters supply them without the hand-written overrides Table needs.
 */
package org.garvora.collectors.microsoft.fabric.model.onelake;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;
import org.garvora.collectors.microsoft.fabric.model.LakehouseTableInfo;

/**
 * A table of the OneLake table API (Unity Catalog shape).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class OneLakeTable implements LakehouseTableInfo {
    private String name;
    @JsonProperty("schema_name")
    private String schemaName;
    @JsonProperty("table_type")
    private String tableType;
    @JsonProperty("data_source_format")
    private String dataFormat;
    @JsonProperty("storage_location")
    private String storageLocation;
    private String comment;
    /**
     * Unlike the other lists in these models, columns has no initializer and is null when omitted.
     */
    private List<OneLakeColumn> columns;
}
