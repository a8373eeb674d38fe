/*
 * Describes one field entry by binding its q-prefixed JSON keys to plain fields, and drops unknown
 * keys.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class FieldItem {
    @JsonProperty("qIsHidden")
    boolean isHidden;
    @JsonProperty("qIsSystem")
    boolean isSystem;
    @JsonProperty("qName")
    String name;
    @JsonProperty("qCardinal")
    int cardinal;
    /**
     * Empty by default, so an absent qTags or qSrcTables key yields an empty list rather than
     * null.
     */
    @JsonProperty("qTags")
    List<String> tags = Collections.emptyList();
    @JsonProperty("qSrcTables")
    List<String> sourceTables = Collections.emptyList();
}
