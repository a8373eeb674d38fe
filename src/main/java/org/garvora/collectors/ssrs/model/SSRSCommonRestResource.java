/*
 * Binds the fields shared by all catalog items, and every SSRS item class extends it through
 * ReportServerItem.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Fields every REST catalog item carries; also filled from SOAP GetProperties replies.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SSRSCommonRestResource extends AbstractSsrsCommonResource {
    @JsonProperty("Id")
    private String id;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("Path")
    private String path;
    /**
     * Jackson maps the Type string to a CatalogItemType constant by its exact name, such as
     * "PowerBIReport".
     */
    @JsonProperty("Type")
    private CatalogItemType type;
    @JsonProperty("Hidden")
    private boolean hidden;
    /**
     * A primitive int, so it reads as 0 when the JSON omits it.
     */
    @JsonProperty("Size")
    private int size;
    @JsonProperty("ModifiedBy")
    private String modifiedBy;
    /**
     * Dates are kept as the server's raw strings; nothing here parses them.
     */
    @JsonProperty("ModifiedDate")
    private String modifiedDate;
    @JsonProperty("CreatedBy")
    private String createdBy;
    @JsonProperty("CreatedDate")
    private String createdDate;
    @JsonProperty("ParentFolderId")
    private String parentFolderId;
    @JsonProperty("ContentType")
    private String contentType;
}
