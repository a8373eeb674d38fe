package org.garvora.collectors.marquez.api;

/**
 * The node types of Marquez's lineage (DATASET, JOB) and column lineage (DATASET_FIELD) graphs.
 */
public enum NodeType {
    DATASET,
    JOB,
    DATASET_FIELD
}
