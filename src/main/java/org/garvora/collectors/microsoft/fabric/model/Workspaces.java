/*
 * One page of a workspace listing: the items on the page plus a continuation token and URI for
 * requesting the next page.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Workspaces implements PaginatedResponse<Workspace> {
    /**
     * Starts empty, so a response with no value field gives an empty list instead of null.
     */
    private List<Workspace> value = new ArrayList<>();
    private String continuationToken;
    private String continuationUri;

}
