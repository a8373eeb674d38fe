/*
 * One page of a runs listing. runs starts empty, so a response without the key yields no runs
 * rather than null.
 */
package org.garvora.collectors.databricks.model.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobRunsListResponse {
  private List<JobRun> runs = new ArrayList<>();
}
