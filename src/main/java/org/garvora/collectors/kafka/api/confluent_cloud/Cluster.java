package org.garvora.collectors.kafka.api.confluent_cloud;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * A Kafka cluster as listed by the cmk/v2 API; its spec names the environment that holds it.
 */
@Data
public class Cluster {
    private String id;
    private Spec spec;

    @Data
    public static class Spec {
        @JsonProperty("display_name")
        private String displayName;
        private Environment environment;
    }

    @Data
    public static class Environment {
        private String id;
    }
}
