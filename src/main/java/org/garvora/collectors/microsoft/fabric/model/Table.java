/*
 * Jackson target for one table entry whose fields keep the API names type, location and format;
 * the overrides expose them under the LakehouseTableInfo names so callers can handle it and
 * OneLakeTable alike.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * A table of a lakehouse without schemas (GET /workspaces/{w}/lakehouses/{l}/tables).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Table implements LakehouseTableInfo {
    private String name;
    private String type;
    private String location;
    private String format;

    @Override
    public String getTableType() {
        return type;
    }

    @Override
    public String getStorageLocation() {
        return location;
    }

    @Override
    public String getDataFormat() {
        return format;
    }
}
