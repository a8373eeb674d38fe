/*
 * One page of saved SQL queries. Each query carries its text, tags, parent folder and parameters.
 * count covers all pages, while results holds only this page.
 */
package org.garvora.collectors.databricks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A page of preview/sql/queries; count is the number of queries in all pages.
 */
@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class SqlQueryResponse {
  private int count;
  private List<Query> results = new ArrayList<>();

  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Query {
    private String id;
    private String name;
    private String description;
    /**
     * Timestamps stay strings; nothing here parses them.
     */
    @JsonProperty("created_at")
    private String createdAt;
    @JsonProperty("updated_at")
    private String updatedAt;
    private String query;
    /**
     * A primitive, so a missing is_draft reads as false.
     */
    @JsonProperty("is_draft")
    private boolean draft;
    /**
     * Wrappers, so version and runtime stay null when absent rather than 0.
     */
    private Integer version;
    private Double runtime;
    private List<String> tags = new ArrayList<>();
    @JsonProperty("parent_folder_id")
    private String parentFolderId;
    /**
     * An absent key keeps the empty list, as with tags.
     */
    private List<Parameter> parameters = new ArrayList<>();
  }

  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Parameter {
    private String name;
    private String title;
    private String type;
    private String value;
    private String enumOptions;
    private String queryId;
  }
}
