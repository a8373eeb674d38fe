/*
 * Holds one page of ItemJobInstance records read from JSON, skipping unknown fields.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemJobInstances implements PaginatedResponse<ItemJobInstance> {
    /**
     * Starts as an empty list, so a page whose JSON has no value field still yields a list.
     */
    private List<ItemJobInstance> value = new ArrayList<>();
    private String continuationToken;
}
