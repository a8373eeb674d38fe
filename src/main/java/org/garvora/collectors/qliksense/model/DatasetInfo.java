/*
 * Jackson binding for a dataset's details. Ids, names, users and times stay raw strings; the table
 * name and selection script sit two levels down, under operational and then tableConnectionInfo,
 * and either level is null when its key is missing.
 */
package org.garvora.collectors.qliksense.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class DatasetInfo {
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("description")
    private String description;
    @JsonProperty("createdTime")
    private String createdTime;
    @JsonProperty("lastModifiedTime")
    private String lastModifiedTime;
    @JsonProperty("createdBy")
    private String createdBy;
    @JsonProperty("lastModifiedBy")
    private String lastModifiedBy;
    @JsonProperty("type")
    private String type;
    @JsonProperty("secureQri")
    private String secureQri;
    @JsonProperty("operational")
    private Operational operational;
}
