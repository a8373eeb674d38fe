package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * The lineage of a workbook element: its dependencies by key, and the edges between those keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class Lineage {
    private Map<String, Dependency> dependencies;
    private List<Edge> edges;

    /**
     * An element, a connection, or a node (table, dataset, data model) by its inode id.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Data
    public static class Dependency {
        private String nodeId;
        private String type;
        private String name;
        private String elementId;
        private String connectionId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Data
    public static class Edge {
        private String source;
        private String target;
        private String type;
    }
}
