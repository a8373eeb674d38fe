/*
 * Holds one page of Field nodes and its paging info from a fields connection; each node's class is
 * chosen by its own __typename.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class FieldsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<Field>
{

    private static final long serialVersionUID = 1L;

    private List<Field> nodes;
    /**
     * Stays null unless pageInfo was selected in the projection.
     */
    private PageInfo pageInfo;

    public FieldsConnection() {
    }

    public List<Field> getNodes() {
        return nodes;
    }

    public void setNodes(List<Field> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
