/*
 * One app variable: qInfo identity, then qName, qDefinition and qDescription as plain strings, and
 * qIsScriptCreated as a boolean that reads false when the key is missing.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class VariableItem {
    @JsonProperty("qInfo")
    private AppObjectsInfo info;
    @JsonProperty("qName")
    private String name;
    @JsonProperty("qDefinition")
    private String definition;
    @JsonProperty("qDescription")
    private String description;
    @JsonProperty("qIsScriptCreated")
    private boolean scriptCreated;
}
