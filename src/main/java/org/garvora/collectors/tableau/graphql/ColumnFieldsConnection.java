/*
 * Holds one page of column field results: the returned nodes and the page info that came with
 * them. Both are read through the shared connection interface and stay null until their setters
 * are called.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class ColumnFieldsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<ColumnField>
{

    private static final long serialVersionUID = 1L;

    private List<ColumnField> nodes;
    private PageInfo pageInfo;

    public ColumnFieldsConnection() {
    }

    public List<ColumnField> getNodes() {
        return nodes;
    }

    public void setNodes(List<ColumnField> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
