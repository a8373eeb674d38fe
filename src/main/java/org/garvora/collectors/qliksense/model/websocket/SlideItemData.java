/*
 * Holds one slide item; without @JsonProperty, its fields bind to JSON keys spelled exactly title,
 * sheetId, visualization and visualizationType.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class SlideItemData {
    private String title;
    private String sheetId;
    private String visualization;
    private String visualizationType;
}
