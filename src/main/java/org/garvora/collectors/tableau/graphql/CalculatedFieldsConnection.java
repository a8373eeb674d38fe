/*
 * One page of calculated fields, holding the node list and the PageInfo that describes paging,
 * typed as GraphQLConnection<CalculatedField> so it can be handled through that interface. Both
 * properties stay null until set.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class CalculatedFieldsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<CalculatedField>
{

    private static final long serialVersionUID = 1L;

    private List<CalculatedField> nodes;
    private PageInfo pageInfo;

    public CalculatedFieldsConnection() {
    }

    public List<CalculatedField> getNodes() {
        return nodes;
    }

    public void setNodes(List<CalculatedField> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
