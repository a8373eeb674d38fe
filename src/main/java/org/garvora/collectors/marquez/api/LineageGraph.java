package org.garvora.collectors.marquez.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer of /api/v1/lineage and /api/v1/column-lineage: the nodes of the graph.
 */
@Getter
@Setter
public class LineageGraph {

    @JsonProperty("graph")
    private List<GraphNode> nodeList;

    /**
     * The node with this id, or null.
     */
    public GraphNode findNode(String nodeId) {
        return nodeList.stream().filter(node -> nodeId.equals(node.getId())).findFirst().orElse(null);
    }

    public List<GraphNode> getDatasetFieldNodes() {
        return nodeList.stream().filter(node -> node.getType() == NodeType.DATASET_FIELD).toList();
    }
}
