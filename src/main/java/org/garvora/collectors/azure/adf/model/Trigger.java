/*
 * Binds a factory trigger's JSON into a resource whose nested classes mirror properties,
 * typeProperties.recurrence and the pipelines list, skipping fields Jackson does not know. Every
 * accessor reads through the single properties field and tolerates its absence. Text values fall
 * back to null, lists to an immutable empty list and the schedule to a blank Recurrence, so
 * callers need no null checks of their own on the properties block.
 */
package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.garvora.util.JsonUtil;

/**
 * A trigger (GET .../triggers): properties {type, runtimeState, pipelines [{pipelineReference,
 * parameters}], typeProperties {recurrence {frequency, interval, startTime, endTime}}}.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Trigger extends AbstractFactoryResource {

    /**
     * Null when the JSON has no properties object; every getter below checks it before reading
     * through it.
     */
    private TriggerProperty properties;

    @Override
    public FactoryResourceType getType() {
        return FactoryResourceType.TRIGGER;
    }

    @Override
    public String getDescription() {
        return properties != null ? properties.getDescription() : null;
    }

    @Override
    public String getResourcePropertyType() {
        return properties != null ? properties.getType() : null;
    }

    @Override
    public List<String> getAnnotations() {
        // The annotations come from the inherited property class; an absent block yields an
        // immutable empty list, not null.
        return properties != null ? properties.getAnnotations() : List.of();
    }

    /**
     * The runtime state: Started, Stopped or Disabled.
     */
    public String getState() {
        return properties != null ? properties.runtimeState : null;
    }

    public List<TriggerPipeline> getPipelines() {
        // When properties is present this hands back the live list, so changes to it change the
        // trigger.
        return properties != null ? properties.pipelines : List.of();
    }

    /**
     * The recurrence of a schedule trigger; empty for other triggers.
     */
    public Recurrence getTriggerSchedule() {
        // Checks properties, then typeProperties, then recurrence. If any of them is missing it
        // returns a new Recurrence with every field null, so changing that object changes nothing
        // on the trigger.
        return properties != null && properties.typeProperties != null && properties.typeProperties.recurrence != null
                ? properties.typeProperties.recurrence : new Recurrence();
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TriggerProperty extends ResourceProperty {
        private String runtimeState;
        /**
         * Starts empty so a trigger whose JSON lacks a pipelines field still yields a list.
         */
        private List<TriggerPipeline> pipelines = new ArrayList<>();
        private TriggerTypeProperties typeProperties;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TriggerTypeProperties {
        private Recurrence recurrence;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TriggerPipeline {
        private ResourceReference pipelineReference;
        private Map<String, Object> parameters = new LinkedHashMap<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Recurrence {
        private String frequency;
        private Integer interval;
        /**
         * Both bounds are read with JsonUtil's deserializer instead of Jackson's default handling
         * of ZonedDateTime.
         */
        @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime startTime;
        @JsonDeserialize(using = JsonUtil.ZonedDateTimeJacksonDeserializer.class)
        private ZonedDateTime endTime;
    }
}
