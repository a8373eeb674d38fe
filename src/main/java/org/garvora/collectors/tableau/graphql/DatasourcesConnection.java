/*
 * Holds one page of a datasources connection as a serializable bean: the list of datasource nodes
 * and the page info returned with them. Both are null until their setters run.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class DatasourcesConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<Datasource>
{

    private static final long serialVersionUID = 1L;

    private List<Datasource> nodes;
    private PageInfo pageInfo;

    public DatasourcesConnection() {
    }

    public List<Datasource> getNodes() {
        return nodes;
    }

    public void setNodes(List<Datasource> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
