/*
 * A serializable bean wrapping one WarehouseTable in node; the no-argument constructor and setter
 * let a deserializer fill it field by field.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class WarehouseTableEdge implements Serializable {

    private static final long serialVersionUID = 1L;

    private WarehouseTable node;

    public WarehouseTableEdge() {
    }

    public WarehouseTable getNode() {
        return this.node;
    }
    public void setNode(WarehouseTable node_) {
        this.node = node_;
    }
}
