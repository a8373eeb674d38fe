/*
 * Jackson model for one page of environment libraries, carrying the continuation token and URI
 * used by the PaginatedResponse contract.
 */
package org.garvora.collectors.microsoft.fabric.model.environment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.garvora.collectors.microsoft.fabric.model.PaginatedResponse;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Libraries implements PaginatedResponse<Library> {
    /**
     * The JSON key "libraries" binds to a field named value, so Lombok generates getValue.
     */
    @JsonProperty("libraries")
    private List<Library> value;
    private String continuationToken;
    private String continuationUri;

    public Libraries() {
        // Starting with an empty list means a page whose JSON lacks the "libraries" key yields an
        // empty list, not null.
        this.value = new ArrayList<>();
    }
}
