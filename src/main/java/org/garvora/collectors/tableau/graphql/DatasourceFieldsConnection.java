/*
 * One page of DatasourceField results, offered through the GraphQLConnection contract as a nodes
 * list with its PageInfo.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class DatasourceFieldsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<DatasourceField>
{

    private static final long serialVersionUID = 1L;

    /**
     * Both start as null and change only through their setters, so callers must handle a page
     * where either one is missing.
     */
    private List<DatasourceField> nodes;
    private PageInfo pageInfo;

    public DatasourceFieldsConnection() {
    }

    public List<DatasourceField> getNodes() {
        return nodes;
    }

    public void setNodes(List<DatasourceField> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
