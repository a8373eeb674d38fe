/*
 * Holds one page of Item records; continuationUri is extra and not exposed through
 * PaginatedResponse.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Items implements PaginatedResponse<Item> {
    /**
     * Empty by default when the JSON omits value.
     */
    private List<Item> value = new ArrayList<>();
    private String continuationToken;
    private String continuationUri;
}
