/*
 * One page of a warehouse listing: the items on the page plus a continuation token and URI for
 * requesting the next page.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Warehouses implements PaginatedResponse<Warehouse> {
    /**
     * Starts empty, so a response with no value field gives an empty list instead of null.
     */
    private List<Warehouse> value = new ArrayList<>();
    private String continuationToken;
    private String continuationUri;
}
