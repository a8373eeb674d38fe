/*
 * One page of Database results, offered through the GraphQLConnection contract as a nodes list
 * together with its PageInfo.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class DatabasesConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<Database>
{

    private static final long serialVersionUID = 1L;

    /**
     * Both start as null and are set only through the setters.
     */
    private List<Database> nodes;
    private PageInfo pageInfo;

    public DatabasesConnection() {
    }

    public List<Database> getNodes() {
        return nodes;
    }

    public void setNodes(List<Database> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
