/*
 * Holds one page of incident results: the page information and a list of edges, each of which
 * wraps one incident. It is a plain serializable bean, and each setter stores the reference it is
 * given.
 */
package org.garvora.collectors.montecarlo.graphql;

import java.io.Serializable;
import java.util.List;

public class IncidentConnection implements Serializable {

    private static final long serialVersionUID = 1L;

    private PageInfo pageInfo;
    private List<IncidentEdge> edges;

    public IncidentConnection() {
    }

    public PageInfo getPageInfo() {
        return this.pageInfo;
    }
    public void setPageInfo(PageInfo pageInfo_) {
        this.pageInfo = pageInfo_;
    }

    public List<IncidentEdge> getEdges() {
        return this.edges;
    }
    public void setEdges(List<IncidentEdge> edges_) {
        this.edges = edges_;
    }
}
