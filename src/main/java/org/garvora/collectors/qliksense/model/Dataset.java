/*
 * One dataset entry of a listing: its resource id and its links, other keys ignored.
 */
package org.garvora.collectors.qliksense.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class Dataset {
    @JsonProperty("resourceId")
    private String resourceId;
    @JsonProperty("links")
    private Links links;
}
