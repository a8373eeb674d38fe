package org.garvora.collectors.powerbi.model.dataflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.garvora.collectors.powerbi.model.PowerBITable;

/**
 * A table (entity) of a dataflow in its model.json: a "LocalEntity" computed by its query, or a
 * "ReferenceEntity" linked to the table "source" of the dataflow "modelId" ("workspaceId/dataflowId").
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataflowEntity implements PowerBITable {

    @JsonProperty("$type")
    private String type;
    private String name;
    private String description;
    private List<DataflowAttribute> attributes = new ArrayList<>();
    private String source;
    private String modelId;

    @Override
    public List<DataflowAttribute> getColumns() {
        return attributes;
    }

    @Override
    @JsonIgnore
    @SuppressWarnings("unchecked")
    public void setColumns(List columns) {
        attributes = columns;
    }

    public boolean isCalculatedTable() {
        return false;
    }

    public boolean isReference() {
        return "ReferenceEntity".equals(type);
    }
}
