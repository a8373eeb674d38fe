/*
 * Holds one source reference of a data model, ignoring unknown JSON fields; Lombok generates
 * accessors, equality and both constructors.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class DataModelSource {
    private String type;
    private String tableId;
    private String dataModelId;
    private String connectionId;
    private String datasetId;
}
