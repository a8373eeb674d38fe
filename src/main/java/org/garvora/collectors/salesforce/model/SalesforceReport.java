package org.garvora.collectors.salesforce.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * A Report row of the SOQL query of all reports.
 */
@Getter
@Setter
public class SalesforceReport {
    @JsonProperty("Id")
    private String id;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("Format")
    private String format;
}
