/*
 * Holds one page of KqlDatabase records plus a continuationUri that PaginatedResponse does not
 * expose.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class KqlDatabases implements PaginatedResponse<KqlDatabase> {
    /**
     * Starts as an empty list.
     */
    private List<KqlDatabase> value = new ArrayList<>();
    private String continuationToken;
    private String continuationUri;
}
