/*
 * Holds a Spark compute configuration read from JSON by Jackson, with a nested instance pool, a
 * list of key/value Spark properties and dynamic executor allocation settings. Unknown JSON fields
 * are ignored at every level, and Lombok generates the accessors, equals, hashCode and toString.
 */
package org.garvora.collectors.microsoft.fabric.model.environment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SparkComputeConfiguration {
    private InstancePool instancePool;
    /**
     * Starts as an empty list, so a payload without this field leaves an empty list rather than
     * null.
     */
    private List<SparkProperty> sparkProperties = new ArrayList<>();
    private Integer driverCores;
    /**
     * Memory sizes are kept as raw strings and no units are parsed.
     */
    private String driverMemory;
    private Integer executorCores;
    private String executorMemory;
    private DynamicExecutorAllocation dynamicExecutorAllocation;
    private String runtimeVersion;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InstancePool {
        private String name;
        private String type;
        private String id;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SparkProperty {
        private String key;
        private String value;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DynamicExecutorAllocation {
        /**
         * Boxed types keep a missing value as null, distinct from false or zero.
         */
        private Boolean enabled;
        private Integer minExecutors;
        private Integer maxExecutors;
    }
}
