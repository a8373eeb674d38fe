/*
 * Holds one page of dashboards from a dashboardsConnection result: nodes holds the items on the
 * page and pageInfo the paging state, and both are exposed through GraphQLConnection so code typed
 * on GraphQLConnection<Dashboard> can read them.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class DashboardsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<Dashboard>
{

    private static final long serialVersionUID = 1L;

    private List<Dashboard> nodes;
    private PageInfo pageInfo;

    public DashboardsConnection() {
    }

    public List<Dashboard> getNodes() {
        return nodes;
    }

    public void setNodes(List<Dashboard> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
