/*
 * Holds one page of GroupField nodes and its paging info, as returned by the groupFieldsConnection
 * query and exposed through GroupFieldsConnectionQueryResponse.getConnection.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class GroupFieldsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<GroupField>
{

    private static final long serialVersionUID = 1L;

    private List<GroupField> nodes;
    /**
     * Null unless pageInfo was selected in GroupFieldsConnectionResponseProjection.
     */
    private PageInfo pageInfo;

    public GroupFieldsConnection() {
    }

    public List<GroupField> getNodes() {
        return nodes;
    }

    public void setNodes(List<GroupField> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
