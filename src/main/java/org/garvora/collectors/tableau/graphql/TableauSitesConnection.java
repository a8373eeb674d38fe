package org.garvora.collectors.tableau.graphql;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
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
