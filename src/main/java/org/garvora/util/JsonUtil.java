package org.garvora.util;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.core.util.DefaultIndenter;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.IOUtils;

/**
 * Provides common utility methods for various JSON handling requirements
 */
@Slf4j
public final class JsonUtil {
    /**
     * Shared by every method here; the JavaTimeModule lets java.time values be read and written.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper().registerModule(new JavaTimeModule());

    /**
     * Helper method to convert a JSON array in a {@link JsonNode} object into a list of raw JSON objects
     *
     * @param body JSON array to convert
     * @param elementClass Class of the elements of the list
     * @return List of raw JSON objects, empty list if raw JSON not set
     * @throws JsonProcessingException if there was an error processing the JSON array
     */
    public static <T> List<T> convertArrayBodyToList(final JsonNode body, final Class<T> elementClass) throws JsonProcessingException {
        // A null node gives an empty list instead of an exception. Collections.emptyList() is
        // immutable, so callers must not add to the result.
        if (body != null) {
            // The node is written back to text and parsed again, so elements bind to elementClass
            // instead of staying JsonNodes.
            return convertArrayBodyToList(body.toString(), elementClass);
        } else {
            log.debug("Converted body node is null");
        }

        return Collections.emptyList();
    }

    /**
     * Helper method to convert a JSON array in a {@link String} object into a list of raw JSON objects
     *
     * @param body JSON array to convert
     * @param elementClass Class of the elements of the list
     * @return List of raw JSON objects, empty list if raw JSON not set
     * @throws JsonProcessingException if there was an error processing the JSON array
     */
    public static <T> List<T> convertArrayBodyToList(String body, final Class<T> elementClass) throws JsonProcessingException {
        if (body != null) {
            // The collection type is List<elementClass>, so each array element is bound to that
            // class rather than to a generic map.
            return OBJECT_MAPPER.readValue(body, getCollectionType(elementClass));
        } else {
            log.debug("Converted body is null");
        }

        return Collections.emptyList();
    }

    /**
     * Parses a JSON file into a JsonNode object
     * @param resourceClassReference reference to a class that ought to be in the same package as the json file
     * @param jsonResourceName name of the json resource (local to providing package)
     * @return JSON parsed into a single {@link JsonNode} object
     * @throws IOException Exception if there is an issue accessing the JSON file or parsing it into a {@link JsonNode} object.
     */
    public static JsonNode getJsonNodeFromJsonFile(final Class<?> resourceClassReference, final String jsonResourceName)
            throws IOException {
        // getResourceAsStream resolves a name without a leading slash relative to the package of
        // resourceClassReference.
        try (InputStream inputStream = resourceClassReference.getResourceAsStream(jsonResourceName)) {
            return OBJECT_MAPPER.readTree(IOUtils.toString(inputStream, StandardCharsets.UTF_8.name()));
        }
    }

    /**
     * Parses a Object into a JsonNode object
     * @param jsonObject json object.
     * @return JSON parsed into a single {@link JsonNode} object
     */
    public static JsonNode getJsonNodeFromObject(final Object jsonObject){
        return OBJECT_MAPPER.valueToTree(jsonObject);
    }

    /**
     * Parse a given Json String to a list of String
     * @param json The json string to convert
     * @return The generic list of Strings
     * @throws JsonProcessingException if the string is not a valid JSON list of strings
     */
    public static List<String> parseJsonList(String json) throws JsonProcessingException {
        // The empty TypeReference takes its type from the return type, List<String>, so non-string
        // elements cannot bind.
        return OBJECT_MAPPER.readValue(json, new TypeReference<>() {
        });
    }

    /**
     * Parse a given Json String to a map of string value pairs
     * @param json The json string to convert
     * @return the generic map of key string value pairs
     * @throws JsonProcessingException if the string is not a valid JSON object
     */
    public static Map<String, Object> parseJsonMap(String json) throws JsonProcessingException {
        // Same inference as parseJsonList, giving Map<String, Object>; the input must be a JSON
        // object.
        return OBJECT_MAPPER.readValue(json, new TypeReference<>() {
        });
    }

    /**
     * Parse a given Json String to an object of the type provided
     * @param json The json string to convert
     * @param objectType the type of object to convert to
     * @param <T> generic type of object
     * @return Object of the given type
     * @throws JsonProcessingException if the string cannot be converted to the given type
     */
    public static <T> T parseJsonObject(String json, Class<T> objectType)
            throws JsonProcessingException {
        return OBJECT_MAPPER.readValue(json, objectType);
    }

    /**
     * Create an array node out of the given object
     * @param jsonNode the object to make an array node out of
     * @return the array node containing the single object
     */
    public static ArrayNode createArrayNode(JsonNode jsonNode) {
        // The result always holds exactly one element, the given node.
        return OBJECT_MAPPER.createArrayNode().add(jsonNode);
    }

    /**
     * Formats a string as Json if the string is a legal json object, otherwise returns the string as is.
     * @param objectString A formatted json string
     * @return The input string if its not a legal json, or the formated json string if it is a legal json.
     */
    public static String formatAsJsonIfJson(String objectString) {
        // Uses an indent of two spaces per nesting level.
        return formatAsJsonIfJson(objectString,2);
    }

    /**
     * Formats a string as Json if the string is a legal json object, otherwise returns the string as is.
     * @param objectString A formatted json string
     * @param indentSize The indents size to add to the json's prity printing
     * @return The input string if its not a legal json, or the formatted json string if it is a legal json.
     */
    public static String formatAsJsonIfJson(String objectString, int indentSize) {

        // Starts as the input, so any failure below returns the string unchanged.
        String formattedJson = objectString;
        try {
            // Any text Jackson reads as JSON is reformatted, not only objects. A separate mapper
            // does the printing, so the indenter never reaches OBJECT_MAPPER. A negative
            // indentSize makes repeat throw, and the catch then returns the input as is. With
            // indentSize 3 each level gets three spaces, and lines end with LF.
            JsonNode jsonNode = OBJECT_MAPPER.readTree(objectString);

            // Pretty print tab for a new line in json object
            DefaultIndenter indenter
                    = new DefaultIndenter(" ".repeat(indentSize), DefaultIndenter.SYS_LF);

            // Format given string as json, if a parsable json
            formattedJson = new ObjectMapper()
                    .setDefaultPrettyPrinter(new DefaultPrettyPrinter()
                            .withObjectIndenter(indenter)
                            .withArrayIndenter(indenter))
                    .enable(SerializationFeature.INDENT_OUTPUT)
                    .writeValueAsString(jsonNode);
        } catch (Exception e) {
            // Keep the original string value
        }

        return formattedJson;
    }

    private static <T> CollectionType getCollectionType(final Class<T> elementClass) {
        return OBJECT_MAPPER.getTypeFactory().constructCollectionType(List.class, elementClass);
    }

    // Helper class to handle custom date time value conversions
    public static final class ZonedDateTimeJacksonDeserializer extends JsonDeserializer<ZonedDateTime> {
        @Override
        public ZonedDateTime deserialize(final JsonParser jsonParser, final DeserializationContext deserializationContext) throws IOException, JacksonException {
            // Text that fails to parse gives null and a warning, so one bad value does not abort
            // the whole read. The text must be ISO-8601 with an offset or zone.
            ZonedDateTime ret = null;

            if (jsonParser != null && jsonParser.getText() != null) {
                try {
                    ret = ZonedDateTime.parse(jsonParser.getText());
                } catch (DateTimeParseException e) {
                    log.warn("Unable to parse json datetime value: " + jsonParser.getText());
                }
            }

            return ret;
        }
    }

    // Helper class to handle custom date time value conversions
    public static final class LocalDateTimeJacksonDeserializer extends JsonDeserializer<LocalDateTime> {
        @Override
        public LocalDateTime deserialize(final JsonParser jsonParser, final DeserializationContext deserializationContext) throws IOException, JacksonException {
            // Same null-on-failure rule as above; the text must be ISO-8601 without an offset.
            LocalDateTime ret = null;

            if (jsonParser != null && jsonParser.getText() != null) {
                try {
                    ret = LocalDateTime.parse(jsonParser.getText());
                } catch (DateTimeParseException e) {
                    log.warn("Unable to parse json local datetime value: " + jsonParser.getText());
                }
            }

            return ret;
        }
    }
}
