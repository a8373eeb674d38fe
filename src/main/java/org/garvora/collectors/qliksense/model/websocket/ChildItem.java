/*
 * One child of a sheet or story: qInfo identity plus qData title and rank.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class ChildItem {
    @JsonProperty("qInfo")
    private AppObjectsInfo info;
    @JsonProperty("qData")
    private ChildData data;
}
