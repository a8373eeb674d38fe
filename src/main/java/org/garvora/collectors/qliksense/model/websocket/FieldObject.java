/*
 * Holds one field-list reply: qInfo and qFieldList map to fields, other keys are ignored, and
 * Lombok adds the accessors.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class FieldObject {
    @JsonProperty("qInfo")
    private AppObjectsInfo info;
    @JsonProperty("qFieldList")
    private FieldList fieldList;
}
