/*
 * One page of a jobs listing. jobs starts empty when the key is absent, and hasMore, a primitive
 * boolean, reads false when absent.
 */
package org.garvora.collectors.databricks.model.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobsListResponse {
  private List<Job> jobs = new ArrayList<>();
  @JsonProperty("has_more")
  private boolean hasMore;
}
