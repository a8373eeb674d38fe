/*
 * Holds one sheet reply: qInfo, qMeta and qChildList land on the info, metadata and child-list
 * fields, and other keys are ignored.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class SheetObject {
    @JsonProperty("qInfo")
    private AppObjectsInfo info;
    @JsonProperty("qMeta")
    private SheetMeta meta;
    @JsonProperty("qChildList")
    private SheetChildList sheetChildList;
}
