/*
 * Holds one measure-list reply: Jackson maps qInfo and qMeasureList onto fields and skips any
 * other keys.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class MeasureObject {
    @JsonProperty("qInfo")
    private AppObjectsInfo info;
    @JsonProperty("qMeasureList")
    private MeasureList measureList;
}
