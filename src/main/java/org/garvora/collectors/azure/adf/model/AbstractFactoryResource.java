package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Value;

import org.garvora.events.EventReporter;
import org.garvora.util.JsonUtil;

/**
 * A resource of the Azure Resource Manager Microsoft.DataFactory API: {id, name, type, etag,
 * properties}. Factories report their entity tag as "eTag", their children as "etag".
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AbstractFactoryResource {

    private String id;

    private String name;

    @JsonProperty("etag")
    @JsonAlias("eTag")
    private String eTag;

    public abstract FactoryResourceType getType();

    public String getDescription() {
        return null;
    }

    public String getResourcePropertyType() {
        return null;
    }

    public List<String> getAnnotations() {
        return Collections.emptyList();
    }

    public enum FactoryResourceType {
        FACTORY, GLOBAL_PARAMETER, LINKED_SERVICE, INTEGRATION_RUNTIME, DATASET, DATAFLOW, PIPELINE, TRIGGER
    }

    /**
     * The "properties" object shared by the factory's children.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResourceProperty {
        private String type;
        private String description;
        private List<String> annotations = new ArrayList<>();
        private Map<String, ParameterSpecification> parameters = new HashMap<>();
    }

    /**
     * A reference by name to another resource of the factory, with the parameter values passed
     * to it: plain values or expressions {"value": ..., "type": "Expression"}.
     */
    @Data
    @NoArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResourceReference {
        private String referenceName;
        private String type;
        private Map<String, Object> parameters = new LinkedHashMap<>();

        public Map<String, ParameterSpecification> getParameters(EventReporter eventReporter) {
            Map<String, ParameterSpecification> specifications = new LinkedHashMap<>();
            if (parameters != null) {
                parameters.forEach((key, value) -> specifications.put(key, value instanceof Map<?, ?> map
                        ? new ParameterSpecification((String) map.get("type"), map.get("value"), null)
                        : new ParameterSpecification(null, value, null)));
            }
            return specifications;
        }

        /**
         * The passed values as text; a null value is left out.
         */
        public Map<String, String> getParameterValueAsString(EventReporter eventReporter) {
            Map<String, String> values = new LinkedHashMap<>();
            getParameters(eventReporter).forEach((key, specification) -> {
                if (specification.getValue() != null) {
                    values.put(key, specification.getStringValue());
                }
            });
            return values;
        }
    }

    /**
     * A declared parameter or variable (type and defaultValue), a global parameter (type and
     * value) or an expression (value and type "Expression").
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParameterSpecification {
        private String type;
        private Object value;
        private Object defaultValue;

        /**
         * The value, else the default value, as text; one entry per element of an array, none
         * when unset. Objects are written as JSON.
         */
        public List<String> getValueList(EventReporter eventReporter) {
            Object effective = value != null ? value : defaultValue;
            List<String> values = new ArrayList<>();
            if (effective instanceof Collection<?> collection) {
                collection.forEach(element -> values.add(asText(element)));
            } else if (effective != null) {
                values.add(asText(effective));
            }
            return values;
        }

        public String getStringValue() {
            Object effective = value != null ? value : defaultValue;
            return effective == null ? null : asText(effective);
        }

        private static String asText(Object value) {
            return value instanceof String text ? text : JsonUtil.getJsonNodeFromObject(value).toString();
        }
    }

    /**
     * Names a factory: the parts of the ARM ids of its resources.
     */
    @Value
    @Builder
    public static class AzureDataFactoryInfo {
        String subscriptionId;
        String resourceGroupName;
        String factoryName;
    }

    /**
     * The ARM id of a child of the factory: /subscriptions/{s}/resourceGroups/{rg}/providers/
     * Microsoft.DataFactory/factories/{f}/{collection}/{name}.
     */
    protected static String getResourceId(AzureDataFactoryInfo factoryInfo, String collection, String name) {
        return String.format("/subscriptions/%s/resourceGroups/%s/providers/Microsoft.DataFactory/factories/%s/%s/%s",
                factoryInfo.getSubscriptionId(), factoryInfo.getResourceGroupName(), factoryInfo.getFactoryName(),
                collection, name);
    }
}
