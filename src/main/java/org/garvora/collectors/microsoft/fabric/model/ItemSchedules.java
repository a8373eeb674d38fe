/*
 * Holds one page of ItemSchedule records from JSON; Lombok's generated getters fulfil
 * PaginatedResponse.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemSchedules implements PaginatedResponse<ItemSchedule> {
    /**
     * Defaults to empty, so a page lacking a value field still gives a list.
     */
    private List<ItemSchedule> value = new ArrayList<>();
    private String continuationToken;
}
