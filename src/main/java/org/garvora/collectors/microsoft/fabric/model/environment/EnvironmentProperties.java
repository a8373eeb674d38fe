/*
 * Jackson binding model for an environment's publish status: the nested static classes mirror the
 * JSON nesting from publish details down to per-component states, each skips unknown keys, and
 * Lombok's @Data supplies the accessors Jackson fills.
 */
package org.garvora.collectors.microsoft.fabric.model.environment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.ZonedDateTime;

import lombok.Data;

import org.garvora.util.JsonUtil;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class EnvironmentProperties {

    private PublishDetails publishDetails;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PublishDetails {

        /**
         * Timestamps go through the JsonUtil deserializer instead of Jackson's default
         * ZonedDateTime handling.
         */
        @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime startTime;

        @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime endTime;

        private String state;
        private ComponentPublishInfo componentPublishInfo;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ComponentPublishInfo {
        /**
         * Each component's publish state is its own object holding just a state string.
         */
        private ComponentPublishState sparkLibraries;
        private ComponentPublishState sparkSettings;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ComponentPublishState {
        private String state;
    }

}
