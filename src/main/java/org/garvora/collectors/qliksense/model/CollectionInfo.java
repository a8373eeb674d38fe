/*
 * Jackson binding for one collection's details: id, name, type, creator and updater ids, item
 * count and links. Timestamps stay raw strings, and itemCount is an Integer, so it is null when
 * the key is absent.
 */
package org.garvora.collectors.qliksense.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class CollectionInfo {
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("type")
    private String type;
    @JsonProperty("createdAt")
    private String createdAt;
    @JsonProperty("updatedAt")
    private String updatedAt;
    @JsonProperty("creatorId")
    private String creatorId;
    @JsonProperty("updaterId")
    private String updaterId;
    @JsonProperty("itemCount")
    private Integer itemCount;
    @JsonProperty("links")
    private Links links;
}
