package org.garvora.collectors.kafka.api.confluent_cloud;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * A Confluent Cloud environment as listed by the org/v2 API.
 */
@Data
public class Environment {
    private String id;
    @JsonProperty("display_name")
    private String displayName;
}
