/*
 * Pairs the key that tasks name in job_cluster_key with the Cluster specification the job creates
 * under that key.
 */
package org.garvora.collectors.databricks.model.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.garvora.collectors.databricks.model.cluster.Cluster;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class JobCluster {
  @JsonProperty("job_cluster_key")
  private String jobClusterKey;
  @JsonProperty("new_cluster")
  private Cluster newCluster;
}
