/*
 * The AWS settings of a cluster as Jackson reads them. Every numeric field is a primitive int, so
 * a missing key reads as 0 and cannot be told apart from an explicit 0.
 */
package org.garvora.collectors.databricks.model.cluster;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class AwsAttributes {
  @JsonProperty("zone_id")
  private String zoneId;
  private String availability;
  @JsonProperty("first_on_demand")
  private int firstOnDemand;
  @JsonProperty("spot_bid_price_percent")
  private int spotBidPricePercent;
  @JsonProperty("ebs_volume_type")
  private String ebsVolumeType;
  @JsonProperty("ebs_volume_count")
  private int ebsVolumeCount;
  @JsonProperty("ebs_volume_iops")
  private int ebsVolumeIops;
  @JsonProperty("ebs_volume_size")
  private int ebsVolumeSize;
  @JsonProperty("ebs_volume_throughput")
  private int ebsVolumeThroughput;
}
