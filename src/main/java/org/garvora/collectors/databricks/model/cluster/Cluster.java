/*
 * Jackson binding for a cluster specification object, reused by JobCluster and Task as their
 * new_cluster; unknown keys are skipped, absent ints read as 0 and absent objects or maps as null.
 */
package org.garvora.collectors.databricks.model.cluster;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class Cluster {
  @JsonProperty("cluster_id")
  private String clusterId;
  @JsonProperty("cluster_name")
  private String clusterName;
  @JsonProperty("spark_version")
  private String sparkVersion;
  @JsonProperty("node_type_id")
  private String nodeTypeId;
  @JsonProperty("num_workers")
  private int numWorkers;
  @JsonProperty("driver_node_type_id")
  private String driverNodeTypeId;
  @JsonProperty("docker_image")
  private DockerImage dockerImage;
  private Autoscale autoscale;
  @JsonProperty("custom_tags")
  private Map<String,String> customTags;
  @JsonProperty("default_tags")
  private Map<String,String> defaultTags;
  @JsonProperty("spark_conf")
  private Map<String,String> sparkConf;
  @JsonProperty("aws_attributes")
  private AwsAttributes awsAttributes;

  /**
   * Both autoscale getters return 0 when the autoscale block is absent, so 0 means either no
   * autoscaling or a real bound of 0. For example, a fixed cluster with num_workers 4 reports min
   * 0 and max 0.
   */
  public int getAutoscaleMaxWorkers() {
    return autoscale != null ? autoscale.getMaxWorkers() : 0;
  }

  public int getAutoscaleMinWorkers() {
    return autoscale != null ? autoscale.getMinWorkers() : 0;
  }

  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class DockerImage {
    private String url;
  }

  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Autoscale {
    @JsonProperty("max_workers")
    private int maxWorkers;
    @JsonProperty("min_workers")
    private int minWorkers;
  }
}
