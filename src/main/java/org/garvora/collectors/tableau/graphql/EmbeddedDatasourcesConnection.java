/*
 * Serializable page of an embedded datasources connection, holding the embedded datasource nodes
 * and the page info that came with them. Both fields are null until their setters are called, and
 * the setters store references as given.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class EmbeddedDatasourcesConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<EmbeddedDatasource>
{

    private static final long serialVersionUID = 1L;

    private List<EmbeddedDatasource> nodes;
    private PageInfo pageInfo;

    public EmbeddedDatasourcesConnection() {
    }

    public List<EmbeddedDatasource> getNodes() {
        return nodes;
    }

    public void setNodes(List<EmbeddedDatasource> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
