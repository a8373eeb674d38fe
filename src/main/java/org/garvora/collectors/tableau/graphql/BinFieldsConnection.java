/*
 * One page of bin field nodes with its paging info, exposed through GraphQLConnection so code
 * written against that interface can read any connection type the same way. Either member is null
 * when it was not selected.
 */
package org.garvora.collectors.tableau.graphql;

import java.io.Serializable;
import java.util.List;

public class BinFieldsConnection implements Serializable, org.garvora.collectors.tableau.api.GraphQLConnection<BinField>
{

    private static final long serialVersionUID = 1L;

    private List<BinField> nodes;
    private PageInfo pageInfo;

    public BinFieldsConnection() {
    }

    public List<BinField> getNodes() {
        return nodes;
    }

    public void setNodes(List<BinField> nodes) {
        this.nodes = nodes;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
