/*
 * Holds one page of database servers from a paginated query: nodes lists the servers on the page
 * and pageInfo holds the paging state. Both are exposed through GraphQLConnection<DatabaseServer>,
 * so code typed on that interface can read them.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class DatabaseServersConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<DatabaseServer>
{

    private static final long serialVersionUID = 1L;

    private List<DatabaseServer> nodes;
    private PageInfo pageInfo;

    public DatabaseServersConnection() {
    }

    public List<DatabaseServer> getNodes() {
        return nodes;
    }

    public void setNodes(List<DatabaseServer> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
