/*
 * Holds one page of columns: the returned column nodes and the page info that came with them. Both
 * are read through the shared connection interface and stay null until their setters are called.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class ColumnsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<Column>
{

    private static final long serialVersionUID = 1L;

    private List<Column> nodes;
    private PageInfo pageInfo;

    public ColumnsConnection() {
    }

    public List<Column> getNodes() {
        return nodes;
    }

    public void setNodes(List<Column> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
