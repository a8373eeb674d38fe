/*
 * Metadata of an app object read from qMeta: title, description, owner and dates as raw strings,
 * plus published and approved flags that read false when absent. MeasureMeta, SheetMeta and
 * StoryMeta extend it without fields.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class AppObjectMeta {
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;
    @JsonProperty("published")
    private boolean published;
    @JsonProperty("approved")
    private boolean approved;
    @JsonProperty("createdDate")
    private String createdDate;
    @JsonProperty("modifiedDate")
    private String modifiedDate;
    @JsonProperty("ownerId")
    private String ownerId;
}
