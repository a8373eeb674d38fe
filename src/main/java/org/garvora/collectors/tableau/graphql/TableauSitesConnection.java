/*
 * Holds one page of sites from a tableauSitesConnection query, made up of the site nodes and the
 * page info. Implementing the project's generic connection interface lets shared paging code read
 * both parts without knowing the node type.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class TableauSitesConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<TableauSite>
{

    private static final long serialVersionUID = 1L;

    private List<TableauSite> nodes;
    private PageInfo pageInfo;

    public TableauSitesConnection() {
    }

    public List<TableauSite> getNodes() {
        return nodes;
    }

    public void setNodes(List<TableauSite> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
