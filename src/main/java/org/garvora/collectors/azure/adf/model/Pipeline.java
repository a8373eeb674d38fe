/*
 * Models a pipeline and its tree of activities as read by Jackson, with getters that fall back to
 * empty lists, empty maps or null when properties are absent. PipelineActivity exposes the
 * references an activity makes (datasets, data flows, runtimes, column mappings) and one level of
 * nested activities through getAllInnerActivities. calculateParameterExpression turns a dataset
 * parameter value into text by matching a single pipeline or global parameter reference, using the
 * pipeline's declared defaults or a caller-supplied map of global values. Retry and timeout stay
 * raw JSON and are converted on read, warning through the EventReporter when they are not plain
 * values.
 */
package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.garvora.events.EventReporter;

/**
 * A pipeline (GET .../pipelines): properties {description, activities, parameters, variables,
 * concurrency, annotations, policy {elapsedTimeMetric {duration}}}.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pipeline extends AbstractFactoryResource {

    /**
     * "@pipeline().parameters.name" or "@pipeline().globalParameters.name", also inside "@{...}".
     */
    private static final Pattern PIPELINE_EXPRESSION = Pattern.compile("^@\\{?pipeline\\(\\)\\.(parameters|globalParameters)\\.(\\w+)}?$");

    /**
     * Null when the JSON has no properties; every accessor below checks for it.
     */
    private PipelineProperty properties;

    @Override
    public FactoryResourceType getType() {
        return FactoryResourceType.PIPELINE;
    }

    @Override
    public String getDescription() {
        return properties != null ? properties.getDescription() : null;
    }

    @Override
    public List<String> getAnnotations() {
        return properties != null ? properties.getAnnotations() : List.of();
    }

    public Map<String, ParameterSpecification> getParameters() {
        return properties != null ? properties.getParameters() : Map.of();
    }

    public Map<String, ParameterSpecification> getVariables() {
        // A LinkedHashMap by default, so variables keep their JSON order.
        return properties != null ? properties.variables : Map.of();
    }

    public List<PipelineActivity> getActivities() {
        return properties != null ? properties.activities : List.of();
    }

    public Integer getConcurrency() {
        return properties != null ? properties.concurrency : null;
    }

    public String getElapsedTimeMetricPolicyDuration() {
        // Three optional levels, policy then elapsedTimeMetric then duration; the duration text is
        // returned unparsed.
        return properties != null && properties.policy != null && properties.policy.elapsedTimeMetric != null
                ? properties.policy.elapsedTimeMetric.duration : null;
    }

    public static String getResourceId(AzureDataFactoryInfo factoryInfo, String pipelineName) {
        // Uses the pipelines segment, ending in .../factories/f1/pipelines/p1 for pipeline p1.
        return getResourceId(factoryInfo, "pipelines", pipelineName);
    }

    /**
     * The value a copy activity passes for a dataset parameter: a reference to a pipeline
     * parameter gives its default value, one to a global parameter its value; any other
     * expression (starting with "@") cannot be evaluated and gives null with a warning; any other
     * text is the value itself.
     */
    public static String calculateParameterExpression(String expression, Pipeline pipeline,
                                                      Map<String, String> globalParameters, EventReporter eventReporter) {
        // Starts as the expression itself, so null and text without a leading @ come back
        // unchanged and without a warning.
        String value = expression;
        if (expression != null && expression.startsWith("@")) {
            // The pattern is anchored and matches() needs the whole text, so
            // "@concat(pipeline().parameters.a, 'x')" matches nothing and ends null.
            Matcher matcher = PIPELINE_EXPRESSION.matcher(expression);
            // Reset so any @ expression that the branches below do not resolve ends null.
            value = null;
            // Group 1 picks the source to read: "@pipeline().parameters.table" with a declared
            // default of "orders" gives "orders".
            if (matcher.matches() && matcher.group(1).equals("parameters")) {
                ParameterSpecification parameter = pipeline.getParameters().get(matcher.group(2));
                // Only the declared default is used; a missing parameter or default gives null,
                // and a numeric default 5 becomes "5" through String.valueOf.
                value = parameter != null && parameter.getDefaultValue() != null ? String.valueOf(parameter.getDefaultValue()) : null;
            } else if (matcher.matches()) {
                // Global values come from the caller's map: "@{pipeline().globalParameters.env}"
                // with env mapped to prod gives "prod"; this branch requires a non-null map.
                value = globalParameters.get(matcher.group(2));
            }
            // One warning covers every unresolved case: an unmatched @ expression, an unknown
            // parameter, a missing default or a global name absent from the map.
            if (value == null) {
                eventReporter.reportWarning(String.format("The expression '%s' in pipeline '%s' has no value to resolve it.",
                        expression, pipeline.getName()));
            }
        }
        return value;
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PipelineProperty extends ResourceProperty {
        /**
         * Activity and variable collections default to empty, so a JSON that omits them gives
         * empty results.
         */
        private List<PipelineActivity> activities = new ArrayList<>();
        private Map<String, ParameterSpecification> variables = new LinkedHashMap<>();
        /**
         * Boxed, null when the pipeline sets no concurrency.
         */
        private Integer concurrency;
        private PipelinePolicy policy;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PipelinePolicy {
        private ElapsedTimeMetric elapsedTimeMetric;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ElapsedTimeMetric {
        private String duration;
    }

    /**
     * An activity: {name, type, description, state, onInactiveMarkAs, dependsOn, userProperties,
     * policy, linkedServiceName, inputs, outputs, typeProperties}.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PipelineActivity {
        private String name;
        private String type;
        private String description;
        private String state;
        private String onInactiveMarkAs;
        private List<ActivityDependency> dependsOn = new ArrayList<>();
        private List<UserProperty> userProperties = new ArrayList<>();
        private ActivityRetryPolicy policy;
        private ResourceReference linkedServiceName;
        private List<ResourceReference> inputs = new ArrayList<>();
        private List<ResourceReference> outputs = new ArrayList<>();
        private ActivityTypeProperties typeProperties;

        /**
         * Returns the activity's type, such as Copy, under the same name the resource classes use
         * for their property type.
         */
        public String getResourcePropertyType() {
            return type;
        }

        public boolean isCopyActivity() {
            // Exact, case-sensitive comparison; a null type is not a copy.
            return "Copy".equals(type);
        }

        /**
         * An activity other than a copy that names a dataset (Lookup, GetMetadata, Delete,
         * Validation) or lists datasets among its reference objects (Custom).
         */
        public boolean isDatasetReferencedActivity() {
            // Copy activities are ruled out first; any other activity counts when it names one
            // dataset or a non-empty list of datasets.
            return !isCopyActivity() && (getDatasetReference() != null || !getDatasetReferenceList().isEmpty());
        }

        public ResourceReference getDatasetReference() {
            return typeProperties != null ? typeProperties.dataset : null;
        }

        public List<ResourceReference> getDatasetReferenceList() {
            // Empty List.of() when typeProperties or referenceObjects is absent.
            return typeProperties != null && typeProperties.referenceObjects != null
                    ? typeProperties.referenceObjects.datasets : List.of();
        }

        public ResourceReference getDataflowReference() {
            return typeProperties != null ? typeProperties.dataflow : null;
        }

        public ResourceReference getIntegrationRuntimeReference() {
            return typeProperties != null ? typeProperties.integrationRuntime : null;
        }

        public ResourceReference getConnectViaReference() {
            return typeProperties != null ? typeProperties.connectVia : null;
        }

        /**
         * The column mappings of a copy activity's tabular translator.
         */
        public List<Mapping> getMappings() {
            // Empty when the activity has no typeProperties or no translator.
            return typeProperties != null && typeProperties.translator != null ? typeProperties.translator.mappings : List.of();
        }

        /**
         * The activities held by a ForEach, Until, IfCondition or Switch activity.
         */
        public List<PipelineActivity> getAllInnerActivities() {
            // A new list on each call holding only the direct children; to reach deeper levels,
            // call it again on each returned activity.
            List<PipelineActivity> inner = new ArrayList<>();
            if (typeProperties != null) {
                // Order is activities, ifTrue, ifFalse, default, then each switch case in turn;
                // the lists start empty, so absent branches add nothing.
                inner.addAll(typeProperties.activities);
                inner.addAll(typeProperties.ifTrueActivities);
                inner.addAll(typeProperties.ifFalseActivities);
                inner.addAll(typeProperties.defaultActivities);
                typeProperties.cases.forEach(switchCase -> inner.addAll(switchCase.activities));
            }
            return inner;
        }
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityDependency {
        private String activity;
        private List<String> dependencyConditions = new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserProperty {
        private String name;
        private String value;
    }

    /**
     * retry and timeout may be given as expressions, which are not evaluated.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityRetryPolicy {
        private JsonNode retry;
        private JsonNode timeout;
        private Integer retryIntervalInSeconds;
        /**
         * Primitives, so absent secure flags read as false.
         */
        private boolean secureInput;
        private boolean secureOutput;

        public Integer getRetry(EventReporter eventReporter) {
            // A numeric node that fits an int, such as 3, is returned directly; a text node fails
            // this test and falls to the next branch.
            if (retry != null && retry.canConvertToInt()) {
                return retry.asInt();
            } else if (retry != null && retry.isTextual() && retry.asText().matches("\\d+")) {
                return Integer.valueOf(retry.asText());
            } else if (retry != null) {
                eventReporter.reportWarning("Activity retry '" + retry + "' is not a number.", getClass());
            }
            return null;
        }

        public String getTimeout(EventReporter eventReporter) {
            // A non-text node, such as an expression object, warns and gives null; text such as
            // "0.12:00:00" is returned as is.
            if (timeout != null && !timeout.isTextual()) {
                eventReporter.reportWarning("Activity timeout '" + timeout + "' is not a constant.", getClass());
                return null;
            }
            return timeout != null ? timeout.asText() : null;
        }
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityTypeProperties {
        private Source source;
        private Translator translator;
        private ResourceReference dataset;
        /**
         * Read only by getDatasetReferenceList.
         */
        private ReferenceObjects referenceObjects;
        private ResourceReference dataflow;
        private ResourceReference integrationRuntime;
        private ResourceReference connectVia;
        /**
         * The five nested activity holders below are flattened together by getAllInnerActivities.
         */
        private List<PipelineActivity> activities = new ArrayList<>();
        private List<PipelineActivity> ifTrueActivities = new ArrayList<>();
        private List<PipelineActivity> ifFalseActivities = new ArrayList<>();
        private List<PipelineActivity> defaultActivities = new ArrayList<>();
        private List<SwitchCase> cases = new ArrayList<>();
    }

    /**
     * The source of a copy or lookup activity; its query is "query" or "sqlReaderQuery" by type.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Source {
        private String type;
        /**
         * Filled from either query or sqlReaderQuery, so callers need not check which name the
         * source type uses.
         */
        @JsonAlias("sqlReaderQuery")
        private ValueOrExpression<String> query;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Translator {
        private String type;
        /**
         * Starts empty; getMappings returns it as stored.
         */
        private List<Mapping> mappings = new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Mapping {
        private MappingColumn source;
        private MappingColumn sink;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MappingColumn {
        private String name;
        private String type;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReferenceObjects {
        /**
         * Starts empty, so referenceObjects without datasets gives an empty list.
         */
        private List<ResourceReference> datasets = new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SwitchCase {
        /**
         * Each case's activities are appended in case order by getAllInnerActivities.
         */
        private List<PipelineActivity> activities = new ArrayList<>();
    }
}
