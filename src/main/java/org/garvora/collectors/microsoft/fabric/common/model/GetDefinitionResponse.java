package org.garvora.collectors.microsoft.fabric.common.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import lombok.Data;

/**
 * The result of a getDefinition call: the parts of the item definition, each a base64 payload.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetDefinitionResponse {
    private Definition definition;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Definition {
        private List<Part> parts = new ArrayList<>();
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Part {
        private String path;
        private String payload;

        /**
         * The payload as UTF-8 text, or null when it is missing or not base64.
         */
        public String getPayloadDecoded() {
            String ret = null;
            if (payload != null) {
                try {
                    ret = new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    ret = null;
                }
            }
            return ret;
        }
    }
}
