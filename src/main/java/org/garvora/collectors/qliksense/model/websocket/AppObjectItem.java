/*
 * One listed app object, pairing its qInfo identity with its qMeta metadata; either is null when
 * absent.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class AppObjectItem {
    @JsonProperty("qInfo")
    private AppObjectsInfo info;
    @JsonProperty("qMeta")
    private AppObjectMeta metadata;
}
