/*
 * The self, next and open links of a reply; each is null when its key is absent.
 */
package org.garvora.collectors.qliksense.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class Links {
    @JsonProperty("self")
    private Link self;
    @JsonProperty("next")
    private Link next;
    @JsonProperty("open")
    private Link open;
}
