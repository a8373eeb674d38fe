/*
 * Holds one deserialized page of Connection items and its continuation strings, typed through
 * PaginatedResponse.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Connections implements PaginatedResponse<Connection> {
    /**
     * Starts empty, so a response that omits value reads as an empty list.
     */
    private List<Connection> value = new ArrayList<>();
    private String continuationToken;
    private String continuationUri;
}
