package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.Getter;
import lombok.Setter;

/**
 * The details of a connection; its configuration comes as JSON text (or as an object).
 */
@Getter
@Setter
public class ConnectionDetails {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private String name;
    private String type;
    private JsonNode configuration;

    /**
     * The configuration read into its fields; null when there is none.
     */
    public ConnectionConfiguration getParsedConfiguration() {
        try {
            JsonNode node = configuration != null && configuration.isTextual()
                    ? MAPPER.readTree(configuration.asText()) : configuration;
            return node == null || node.isNull() ? null : MAPPER.treeToValue(node, ConnectionConfiguration.class);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Unreadable configuration of connection " + name, e);
        }
    }
}
