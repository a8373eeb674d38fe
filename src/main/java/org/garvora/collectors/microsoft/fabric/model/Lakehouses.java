/*
 * Holds one page of Lakehouse records; continuationUri sits beside the token, but
 * PaginatedResponse exposes only the token.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Lakehouses implements PaginatedResponse<Lakehouse> {
    /**
     * Empty by default.
     */
    private List<Lakehouse> value = new ArrayList<>();
    private String continuationToken;
    private String continuationUri;
}
