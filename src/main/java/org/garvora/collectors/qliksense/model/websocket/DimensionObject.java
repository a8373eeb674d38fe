/*
 * Holds one dimension-list reply: Jackson maps qInfo and qDimensionList onto fields and ignores
 * other keys, and Lombok supplies the accessors.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class DimensionObject {
    @JsonProperty("qInfo")
    private AppObjectsInfo info;
    @JsonProperty("qDimensionList")
    private DimensionList dimensionList;
}
