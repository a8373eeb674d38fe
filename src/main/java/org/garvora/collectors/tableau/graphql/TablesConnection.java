/*
 * Holds one page of tables from a tablesConnection result, that page's nodes and its page info,
 * behind the generic connection interface so shared paging code can read any connection type.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class TablesConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<Table>
{

    private static final long serialVersionUID = 1L;

    private List<Table> nodes;
    private PageInfo pageInfo;

    public TablesConnection() {
    }

    public List<Table> getNodes() {
        return nodes;
    }

    public void setNodes(List<Table> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
