/*
 * Holds one workbook with its version tags, and later its pages and the SQL of its elements.
 */
package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Workbook extends AbstractOrganizationObject {
    private String workbookId;
    private String workbookUrlId;
    private String name;
    private String description;
    private String url;
    private String path;
    /**
     * Boxed, so an absent version reads as null, not zero.
     */
    private Integer latestVersion;
    @JsonProperty("isArchived")
    private boolean archived;
    private List<Tag> tags;
    /** Filled by SigmaApi from workbooks/{id}/pages and workbooks/{id}/queries. */
    private List<WorkbookPage> pages;
    private List<ElementQuery> queries;
}
