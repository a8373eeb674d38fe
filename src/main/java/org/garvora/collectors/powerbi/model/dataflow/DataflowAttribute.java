/*
 * Holds one dataflow column as Jackson reads it, ignoring unknown keys, and serves as a
 * PowerBIColumn.
 */
package org.garvora.collectors.powerbi.model.dataflow;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.garvora.collectors.powerbi.model.PowerBIColumn;

/**
 * A column (attribute) of a dataflow table in its model.json.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataflowAttribute implements PowerBIColumn {

    private String name;
    private String dataType;
    private String description;

    @Override
    public boolean isCalculated() {
        // Dataflow attributes are never treated as calculated, whatever the JSON says.
        return false;
    }
}
