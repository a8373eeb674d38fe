/*
 * Binds a dataflow definition as nested JSON: query metadata with per-query entries keyed by
 * string, beside the raw mashup script text.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class FabricDataflowDefinition {

    private QueryMetadata queryMetadata;
    private String mashupScript;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QueryMetadata {
        private String name;
        /**
         * Keys are whatever strings the JSON object uses; starts empty so a missing field yields
         * no entries.
         */
        private Map<String, QueryMeta> queriesMetadata = new HashMap<>();

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class QueryMeta {
            private String queryId;
            private String queryName;
            /**
             * Boxed Booleans, so an absent flag is null, distinct from false.
             */
            private Boolean loadEnabled;
            private Boolean isHidden;
        }

        @Data
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Connection {
            private String path;
            private String kind;
            private String connectionId;
        }
    }
}
