/*
 * Holds one page of a custom SQL tables connection result, the node list plus its page info, both
 * null until set, and is typed as a GraphQLConnection of CustomSQLTable.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class CustomSQLTablesConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<CustomSQLTable>
{

    private static final long serialVersionUID = 1L;

    private List<CustomSQLTable> nodes;
    private PageInfo pageInfo;

    public CustomSQLTablesConnection() {
    }

    public List<CustomSQLTable> getNodes() {
        return nodes;
    }

    public void setNodes(List<CustomSQLTable> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
