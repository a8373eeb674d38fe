/*
 * Holds one slide reply: qInfo and qChildList map onto fields, unknown keys are skipped, and
 * Lombok generates the accessors.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class SlideObject {
    @JsonProperty("qInfo")
    private AppObjectsInfo info;
    @JsonProperty("qChildList")
    private SlideChildList slideChildList;
}
