/*
 * Maps a visualization-properties JSON document onto nested model classes, and unknown JSON keys
 * are ignored in every class. The three list fields use a contextual deserializer. Jackson first
 * calls createContextual for the field, which builds a new instance holding that list's element
 * type and field name. That instance's deserialize then reads each array element as the element
 * type, or skips a non-array value and yields an empty list. trendBy and the nested classes are
 * bound by Jackson's default rules.
 */
package org.garvora.collectors.servicenow.api.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class VisualizationProperties {
    /**
     * A non-array value here, such as an object or a string, becomes an empty list instead of
     * failing the whole read.
     */
    @JsonDeserialize(using = ArrayOrEmptyDeserializer.class)
    private List<DataSource> dataSources = new ArrayList<>();

    @JsonDeserialize(using = ArrayOrEmptyDeserializer.class)
    private List<Metric> metrics = new ArrayList<>();

    @JsonDeserialize(using = ArrayOrEmptyDeserializer.class)
    private List<GroupByCategory> groupBy = new ArrayList<>();

    private TrendBy trendBy;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataSource {
        private String sourceType;
        private String tableOrViewName;

        /**
         * Lombok names the getter isDatabaseView() for a boolean with this name, and Jackson would
         * then map it to the key "databaseView". The explicit name keeps the key "isDatabaseView".
         */
        @JsonProperty("isDatabaseView")
        private boolean isDatabaseView;

        private String label;
        private String id;
        private IndicatorUuid uuid;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IndicatorUuid {
        private String indicator;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Metric {
        private String id;
        private String dataSource;
        private String aggregateField;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GroupByCategory {
        private List<GroupByField> groupBy = new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class GroupByField {
        private String dataSource;
        private String groupByField;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TrendBy {
        private List<TrendByField> trendByFields = new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TrendByField {
        private String field;
        private String metric;
    }

    /**
     * Deserializes an array field into a {@link List}, or returns an empty list
     * (skipping the value) when the value is not an array.
     */
    static class ArrayOrEmptyDeserializer extends StdDeserializer<List<?>>
            implements ContextualDeserializer {
        private static final Logger log =
                LoggerFactory.getLogger(ArrayOrEmptyDeserializer.class);

        private JavaType elementType;
        private String fieldName;

        /**
         * Jackson creates this instance from the annotation, and its element type is still unset.
         * Only the instance returned by createContextual is used for reading.
         */
        ArrayOrEmptyDeserializer() {
            super(List.class);
        }

        private ArrayOrEmptyDeserializer(JavaType elementType, String fieldName) {
            super(List.class);
            this.elementType = elementType;
            this.fieldName = fieldName;
        }

        @Override
        public JsonDeserializer<?> createContextual(
                DeserializationContext ctxt,
                BeanProperty property) {
            // With no property, the type comes from the context instead. The element type is the
            // list's content type, for example DataSource for dataSources.
            JavaType listType = property != null
                    ? property.getType() : ctxt.getContextualType();
            String name = property != null ? property.getName() : "unknown";
            return new ArrayOrEmptyDeserializer(listType.getContentType(), name);
        }

        @Override
        public List<?> deserialize(JsonParser p,
                                   DeserializationContext ctxt) throws IOException {
            List<Object> result = new ArrayList<>();
            if (p.currentToken() == JsonToken.START_ARRAY) {
                // Each readValue consumes one whole element and leaves the parser on that
                // element's last token, so nextToken moves to the next element or to END_ARRAY.
                // For example, [{},{}] gives two elements and [] gives an empty list.
                p.nextToken();
                while (p.currentToken() != JsonToken.END_ARRAY) {
                    result.add(ctxt.readValue(p, elementType));
                    p.nextToken();
                }
            } else {
                log.debug("Skipping non-array value for '{}' in visualization properties (token: {})",
                        fieldName, p.currentToken());
                // skipChildren moves past an entire object or array so the parser stays in step
                // for the next field. A scalar is already a single consumed token, so nothing more
                // is skipped.
                p.skipChildren();
            }
            return result;
        }
    }
}
