/*
 * One edge in a page of incidents, carrying the incident as its node. It is a serializable bean
 * with a plain getter and setter.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;

public class IncidentEdge implements Serializable {

    private static final long serialVersionUID = 1L;

    private Incident node;

    public IncidentEdge() {
    }

    public Incident getNode() {
        return this.node;
    }
    public void setNode(Incident node_) {
        this.node = node_;
    }
}
