/*
 * Binds one page of a file listing, with entries read from the JSON key "paths" and the next-page
 * token from "ContinuationToken".
 */
package org.garvora.collectors.microsoft.fabric.model.onelake;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.garvora.collectors.microsoft.fabric.model.PaginatedResponse;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class OneLakeFiles implements PaginatedResponse<OneLakeFile> {
    /**
     * Starts empty, so a response without "paths" leaves an empty list rather than null.
     */
    @JsonProperty("paths")
    private List<OneLakeFile> value = new ArrayList<>();
    
    @JsonProperty("ContinuationToken")
    private String continuationToken;
}
