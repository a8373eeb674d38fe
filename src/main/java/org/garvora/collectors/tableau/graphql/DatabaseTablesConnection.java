/*
 * One page of DatabaseTable results, exposed through the GraphQLConnection contract: the nodes of
 * that page together with the PageInfo that describes it.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class DatabaseTablesConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<DatabaseTable>
{

    private static final long serialVersionUID = 1L;

    /**
     * Both fields start as null and change only through their setters, so callers must handle a
     * missing nodes list or pageInfo.
     */
    private List<DatabaseTable> nodes;
    private PageInfo pageInfo;

    public DatabaseTablesConnection() {
    }

    public List<DatabaseTable> getNodes() {
        return nodes;
    }

    public void setNodes(List<DatabaseTable> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
