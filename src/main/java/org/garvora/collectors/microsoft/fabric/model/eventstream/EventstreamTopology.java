/*
 * Jackson target for an eventstream's topology: lists of sources and destinations, both empty when
 * absent from the JSON. Sources and destinations share id, name, type and status; only
 * destinations carry DestinationProperties.
 */
package org.garvora.collectors.microsoft.fabric.model.eventstream;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventstreamTopology {
    private List<EventstreamSource> sources = new ArrayList<>();
    private List<EventstreamDestination> destinations = new ArrayList<>();

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventstreamSource {
        private String id;
        private String name;
        private String type;
        private String status;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventstreamDestination {
        private String id;
        private String name;
        private String type;
        private String status;
        private DestinationProperties properties;
    }

    /**
     * Target details of a destination; any of itemId, schema or deltaTable left out of the JSON
     * stays null.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DestinationProperties {
        private String itemId;
        private String schema;
        private String deltaTable;
    }
}
