/*
 * Serializable holder for one page of a table connection, pairing page info with a list of edges.
 * Both fields start as null and change only through their plain setters.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;
import java.util.List;

public class WarehouseTableConnection implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the page metadata that was returned alongside the edges.
     */
    private PageInfo pageInfo;
    private List<WarehouseTableEdge> edges;

    public WarehouseTableConnection() {
    }

    public PageInfo getPageInfo() {
        return this.pageInfo;
    }
    public void setPageInfo(PageInfo pageInfo_) {
        this.pageInfo = pageInfo_;
    }

    public List<WarehouseTableEdge> getEdges() {
        return this.edges;
    }
    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getEdges.
     */
    public void setEdges(List<WarehouseTableEdge> edges_) {
        this.edges = edges_;
    }
}
