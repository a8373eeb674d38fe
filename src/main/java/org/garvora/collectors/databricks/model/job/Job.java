/*
 * Jackson binding of a job from the jobs API. The id, the creator and the run-as user sit at the
 * top level, and the definition is nested in Settings; unknown keys are skipped.
 */
package org.garvora.collectors.databricks.model.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.garvora.collectors.databricks.model.job.task.Task;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Job {
  @JsonProperty("job_id")
  private String jobId;
  @JsonProperty("creator_user_name")
  private String creatorUserName;
  @JsonProperty("run_as_user_name")
  private String runAsUserName;
  /**
   * This is a primitive long, so an absent created_time reads as 0.
   */
  @JsonProperty("created_time")
  private long createdTime;
  /**
   * Null when the JSON has no settings object.
   */
  private Settings settings;

  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Settings {
    private String name;
    @JsonProperty("timeout_seconds")
    private int timeoutSeconds;
    @JsonProperty("max_concurrent_runs")
    private int maxConcurrentRuns;
    private String format;
    private Schedule schedule;
    /**
     * Unlike the lists in EmailNotifications, these maps and lists have no default value. They
     * stay null when absent, so callers must check before iterating.
     */
    private Map<String, String> tags;
    /**
     * Tasks refer to these entries through their job_cluster_key.
     */
    @JsonProperty("job_clusters")
    private List<JobCluster> jobClusters;
    private List<Task> tasks;
    @JsonProperty("git_source")
    private GitSource gitSource;
    @JsonProperty("email_notifications")
    private EmailNotifications emailNotifications;
    @JsonProperty("webhook_notifications")
    private WebhookNotifications webhookNotifications;
  }
}
