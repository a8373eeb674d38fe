package org.garvora.collectors.marquez.api;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A node of a Marquez lineage or column lineage graph. Its data is read by the node type: job data
 * (with the latest run) for JOB nodes, dataset data for the others.
 */
@Getter
@Setter
public class GraphNode {

    private String id;
    private NodeType type;
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXTERNAL_PROPERTY, property = "type",
            visible = true, defaultImpl = GraphNodeDatasetData.class)
    @JsonSubTypes({@JsonSubTypes.Type(value = GraphNodeJobData.class, name = "JOB"),
            @JsonSubTypes.Type(value = GraphNodeDatasetData.class, name = "DATASET")})
    private GraphNodeData data;
    private List<Edge> inEdges;
    private List<Edge> outEdges;

    @Getter
    @Setter
    @ToString
    public static class Edge {
        private String origin;
        private String destination;
    }

    @Getter
    @Setter
    public abstract static class GraphNodeData implements NamespacedNode {
        private String namespace;
        private String name;
    }

    public static class GraphNodeDatasetData extends GraphNodeData {
        @Override
        public String getNodeId() {
            return "dataset:" + getNamespace() + ":" + getName();
        }
    }

    @Getter
    @Setter
    public static class GraphNodeJobData extends GraphNodeData {
        private JobRun latestRun;

        @Override
        public String getNodeId() {
            return "job:" + getNamespace() + ":" + getName();
        }
    }
}
