package org.garvora.collectors.marquez.api;

/**
 * A job or dataset of Marquez: a name within a namespace, and the node id Marquez's lineage graph
 * gives it ({@code job:<namespace>:<name>} or {@code dataset:<namespace>:<name>}).
 */
public interface NamespacedNode {

    String getNamespace();

    String getName();

    String getNodeId();
}
