/*
 * Jackson binding for an app's own properties from a websocket reply. The q-prefixed keys qTitle,
 * qFileName, qLastReloadTime and qHasScript map to plain field names; times stay raw strings, and
 * the three booleans read false whenever their keys are missing.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class AppObject {
    @JsonProperty("id")
    private String id;
    @JsonProperty("qTitle")
    private String title;
    @JsonProperty("description")
    private String description;
    @JsonProperty("qFileName")
    private String filename;
    @JsonProperty("qLastReloadTime")
    private String lastReloadTime;
    @JsonProperty("createdDate")
    private String createdDate;
    @JsonProperty("modifiedDate")
    private String modifiedDate;
    @JsonProperty("qHasScript")
    private boolean hasScript;
    @JsonProperty("encrypted")
    private boolean encrypted;
    @JsonProperty("published")
    private boolean published;
    @JsonProperty("ownerId")
    private String ownerId;
}
