/*
 * Holds one deserialized page of Eventhouse items with its continuation strings, in the same shape
 * as Connections.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Eventhouses implements PaginatedResponse<Eventhouse> {
    private List<Eventhouse> value = new ArrayList<>();
    private String continuationToken;
    private String continuationUri;

}
