/*
 * Holds one page of a metrics query result: the Metric nodes plus the PageInfo that says whether
 * another page exists and which cursor continues it. Both fields stay null unless set.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class MetricsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<Metric>
{

    private static final long serialVersionUID = 1L;

    private List<Metric> nodes;
    private PageInfo pageInfo;

    public MetricsConnection() {
    }

    public List<Metric> getNodes() {
        return nodes;
    }

    public void setNodes(List<Metric> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
