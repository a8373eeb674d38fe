/*
 * Holds one page of published datasources: the node list for this page and the PageInfo that
 * reports whether another page exists and which cursor starts it. Both fields stay null until set.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class PublishedDatasourcesConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<PublishedDatasource>
{

    private static final long serialVersionUID = 1L;

    private List<PublishedDatasource> nodes;
    private PageInfo pageInfo;

    public PublishedDatasourcesConnection() {
    }

    public List<PublishedDatasource> getNodes() {
        return nodes;
    }

    public void setNodes(List<PublishedDatasource> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
